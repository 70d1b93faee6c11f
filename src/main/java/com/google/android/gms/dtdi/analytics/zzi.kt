package com.google.android.gms.dtdi.analytics

import android.os.BatteryManager
import android.os.Build

/**
 * Factory function that creates a [zzd] if the platform is new enough to provide a
 * [BatteryManager], or `null` if not.
 */
internal class zzi(private val zza: AnalyticsLogger) : () -> zzd? {
  override operator fun invoke(): zzd? {
    val context = AnalyticsLogger.zza(zza)
    // getSystemService(Class) is called only on Android O or later.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val batteryManager: BatteryManager? = context.getSystemService(BatteryManager::class.java)
      if (batteryManager != null) {
        return zzd(batteryManager)
      }
    }
    // A null result means battery info is skipped for this logger.
    return null
  }
}
