/*
 * Attaches a battery snapshot to each log: the current capacity and a charging flag, both read
 * from BatteryManager on every call rather than cached.
 */
package com.google.android.gms.dtdi.analytics

import android.os.BatteryManager
import com.google.android.gms.internal.dtdi.zzax
import com.google.android.gms.internal.dtdi.zzw

/** Adds battery level and charging status information to analytics logs. */
class zzd(@JvmField val batteryManager: BatteryManager) : zzh<Unit> {

  override fun zza(log: zzax, extra: Unit) {
    val meta =
      zzw.zza()
        .apply {
          zza(batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY))
          // True for charging, full and not-charging statuses; any other status, such as
          // discharging or unknown, gives false.
          zzb(
            batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS).let { status ->
              status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL ||
                status == BatteryManager.BATTERY_STATUS_NOT_CHARGING
            }
          )
        }
        .zzo()
    log.zza(meta)
  }
}
