/*
 * Hosts the Flutter UI and reports resume and pause events to the Umeng analytics agent, but only
 * while READ_PHONE_STATE is granted. Each lifecycle hook calls checkPermission after the
 * superclass call, so a permission change between resume and pause can leave the two reports
 * unpaired.
 */
package com.miveria

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import com.umeng.analytics.MobclickAgent

import io.flutter.embedding.android.FlutterActivity

class MainActivity: FlutterActivity() {
    override fun onResume() {
        super.onResume()
        if(checkPermission(this)){
            MobclickAgent.onResume(this)
        }
    }

    override fun onPause() {
        super.onPause()
        if(checkPermission(this)){
            MobclickAgent.onPause(this)
        }
    }


    /**
     * Returns true only for a granted result; any other result gives false.
     */
    fun checkPermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                true
            } else false
        } else {
            // Below API 23 there is no runtime grant, so the package manager reports what was
            // granted at install time.
            if (context.packageManager.checkPermission(Manifest.permission.READ_PHONE_STATE,  context.packageName) == PackageManager.PERMISSION_GRANTED)     {
                true
            } else false
        }
    }
}
