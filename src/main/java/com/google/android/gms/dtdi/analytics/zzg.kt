/*
 * Adds Google Play services version details to logs. The package's version code and a build number
 * parsed from its version name are read once, when the object is built. Each log call then adds
 * the caller's SDK version when client info is given.
 */
package com.google.android.gms.dtdi.analytics

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.google.android.gms.common.wrappers.Wrappers
import com.google.android.gms.internal.dtdi.zzax
import com.google.android.gms.internal.dtdi.zzcu
import com.google.android.gms.internal.dtdi.zzdc

/** Adds client info (i.e version code) to the analytics logs. */
class zzg(private val zza: Context) : zzh<ClientInfo?> {
  override fun zza(log: zzax, extra: ClientInfo?) {
    zzb(log, extra)
  }

  /**
   * Computed once during construction; null when the package cannot be found, in which case zzb
   * adds nothing to any log.
   */
  private val zzb: zzcu? =
    try {
      val gmsCorePackageInfo =
        Wrappers.packageManager(zza).getPackageInfo("com.google.android.gms", 0)
      val chinookVersionInfo =
        zzdc.zza(zzcu.zza())
          .apply {
            zzd(gmsCorePackageInfo.versionCode)
            val name = gmsCorePackageInfo.versionName
            // Stays -1 when the version name is null, the pattern finds no match, or group 2 is
            // not a valid long.
            var buildNumber = -1L
            if (name != null) {
              val matcher = AnalyticsLogger.zzb().matcher(name)
              if (matcher.find()) {
                buildNumber = matcher.group(2)?.toLongOrNull() ?: -1L
              }
            }
            zzc(buildNumber)
          }
          .zza()
      chinookVersionInfo
    } catch (ex: PackageManager.NameNotFoundException) {
      Log.w("AnalyticsLogger", "Could not find package info for package: com.google.android.gms")
      null
    }

  fun zzb(log: zzax, clientInfo: ClientInfo?) {
    // With null clientInfo the cached version info is logged as it is; otherwise it is rebuilt
    // with the SDK version added before logging.
    this.zzb
      ?.let { chinookVersionInfo ->
        clientInfo?.let {
          // The SDK version is limited to 14 characters.
          zzdc.zza(chinookVersionInfo.zzw())
            .apply { zzb(it.dtdiSdkVersionCode.take(14)) }
            .zza()
        } ?: chinookVersionInfo
      }
      ?.let { log.zzi(it) }
  }
}
