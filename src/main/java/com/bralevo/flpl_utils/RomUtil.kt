package com.bralevo.flpl_utils

import android.os.Build

object RomUtil {
  fun getName() = when {
    has("ro.miui.ui.version.name") -> "MIUI"
    has("ro.build.version.emui") -> "EMUI"
    has("ro.build.version.opporom") -> "OPPO"
    has("ro.vivo.os.version") -> "VIVO"
    has("ro.smartisan.version") -> "SMARTISAN"
    get("ro.build.display.id").contains("flyme", true) -> "FLYME"
    else -> Build.MANUFACTURER
  }

  private fun has(key: String) = get(key).isNotEmpty()

  // Hidden from apps, so reached by reflection. An unset key reads "".
  private fun get(key: String) =
    Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, key) as String
}
