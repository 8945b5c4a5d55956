/*
 * On process start, installs MultiDex and pre-initializes the Umeng SDK with a key and the channel
 * from AnalyticsConfig, with logging off. This happens only when READ_PHONE_STATE is already
 * granted. The permission check matches MainActivity's, so SDK setup and the activity's resume and
 * pause reporting share one condition.
 */
package com.miveria

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.multidex.MultiDex

import com.umeng.analytics.AnalyticsConfig
import com.umeng.commonsdk.UMConfigure

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // MultiDex.install runs first so classes in secondary dex files can load before the Umeng
        // setup uses them.
        MultiDex.install(this)
        if(checkPermission(this)){
            initUMeng()
        }
    }

    private fun initUMeng(){
        UMConfigure.preInit(this,"YOUR_UMENG_APP_KEY",AnalyticsConfig.getChannel(this));
        UMConfigure.setLogEnabled(false)
    }

    fun checkPermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                true
            } else false
        } else {
            if (context.packageManager.checkPermission(Manifest.permission.READ_PHONE_STATE,  context.packageName) == PackageManager.PERMISSION_GRANTED)     {
                true
            } else false
        }
    }
}
