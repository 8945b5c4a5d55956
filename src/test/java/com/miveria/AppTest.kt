package com.miveria

import android.Manifest
import android.app.NotificationManager
import android.os.Build
import android.provider.Settings
import com.bralevo.flpl_utils.FlplUtilsPlugin
import com.umeng.commonsdk.UMConfigure
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class AppTest {
  private val app = RuntimeEnvironment.getApplication() as MyApplication
  private val messenger = BinaryMessenger()
  private val binding = FlutterPluginBinding(app, messenger)
  private val plugin = FlplUtilsPlugin().apply { onAttachedToEngine(binding) }

  private fun call(method: String) = messenger.invokeMethod("flpl_utils", method)

  // Umeng records it on a thread of its own.
  private fun recordsSession(): Boolean {
    Robolectric.buildActivity(MainActivity::class.java).setup().pause()
    val session = app.getSharedPreferences("umeng_general_config", 0)
    repeat(30) { if (session.contains("session_end_time")) return true; Thread.sleep(100) }
    return false
  }

  // Umeng keeps static state: only this test starts it.
  @Test fun startsUmengAndRecordsSessionsOnlyWhenGranted() {
    assertFalse(recordsSession())
    shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
    app.onCreate()
    assertEquals("YOUR_UMENG_APP_KEY", UMConfigure.sAppkey)
    assertTrue(recordsSession())
  }

  @Test fun answersKnownMethodsWhileAttached() {
    assertEquals("Android " + Build.VERSION.RELEASE, call("getPlatformVersion"))
    assertThrows(UnsupportedOperationException::class.java) { call("getBatteryLevel") }
    plugin.onDetachedFromEngine(binding)
    assertThrows(UnsupportedOperationException::class.java) { call("getPlatformVersion") }
  }

  @Test fun namesTheRomElseTheManufacturer() {
    assertEquals(Build.MANUFACTURER, call("getRomName"))
    ShadowSystemProperties.override("ro.miui.ui.version.name", "V14")
    assertEquals("MIUI", call("getRomName"))
  }

  @Test fun readsAndOpensNotificationSettings() {
    assertEquals(true, call("isOpenNotification"))
    shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
    assertEquals(false, call("isOpenNotification"))
    assertEquals(true, call("getOpenNotification"))
    val started = shadowOf(app).nextStartedActivity
    assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.action)
    assertEquals(app.packageName, started.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    shadowOf(app).checkActivities(true)
    assertEquals(false, call("getOpenNotification"))
  }
}

// The start: the app, then the engine's part, calling the plugin with each of -Dcalls.
@RunWith(RobolectricTestRunner::class)
class Example {
  @Test fun start() {
    val messenger = BinaryMessenger()
    val app = Robolectric.buildActivity(MainActivity::class.java).setup().get().application
    FlplUtilsPlugin().onAttachedToEngine(FlutterPluginBinding(app, messenger))
    for (name in System.getProperty("calls").split(","))
      println("$name: " + try { messenger.invokeMethod("flpl_utils", name) } catch (e: UnsupportedOperationException) { "not implemented" })
  }
}
