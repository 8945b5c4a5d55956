package com.bralevo.flpl_utils

import android.content.Context

import androidx.annotation.NonNull

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

class FlplUtilsPlugin: FlutterPlugin, MethodCallHandler {
  /// The MethodChannel that will the communication between Flutter and native Android
  ///
  /// This local reference serves to register the plugin with the Flutter Engine and unregister it
  /// when the Flutter Engine is detached from the Activity
  private lateinit var channel : MethodChannel
  private lateinit var mContext : Context

  override fun onAttachedToEngine(@NonNull flutterPluginBinding: FlutterPluginBinding) {
    // The channel name must match the one used on the Dart side, or calls never reach this
    // handler.
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "flpl_utils")
    channel.setMethodCallHandler(this)

    // The application context is stored rather than an activity, so it stays valid across activity
    // changes. onMethodCall reads it, so it must be set here before any call arrives.
    mContext = flutterPluginBinding.applicationContext
  }

  override fun onMethodCall(@NonNull call: MethodCall, @NonNull result: Result) {
    if (call.method == "getPlatformVersion") {
      result.success("Android ${android.os.Build.VERSION.RELEASE}")
    } else if (call.method == "getRomName"){
      result.success(RomUtil.getName())
    } else if (call.method == "isOpenNotification"){
      result.success(NotificationUtil.isNotificationEnabled(mContext))
    } else if (call.method == "getOpenNotification"){
      result.success(NotificationUtil.openPush(mContext))
    } else {
      // Unknown method names reach Dart as a MissingPluginException.
      result.notImplemented()
    }
  }

  override fun onDetachedFromEngine(@NonNull binding: FlutterPluginBinding) {
    // After this, calls on the channel no longer reach this instance.
    channel.setMethodCallHandler(null)
  }
}
