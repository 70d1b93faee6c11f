package com.google.android.gms.dtdi.analytics

/** Factory function that creates a [zzg] from the given [AnalyticsLogger]. */
internal class zzl(private val zza: AnalyticsLogger) : () -> zzg {
  /**
   * Passes the logger's context, so package info is read once per created zzg.
   */
  override operator fun invoke(): zzg = zzg(AnalyticsLogger.zza(zza))
}
