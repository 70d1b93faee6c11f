package com.google.android.gms.dtdi.analytics

/**
 * Factory function that creates the [zzc]. It is always safe to return this, but this doesn't do
 * anything if there is no cookie bucketing information.
 */
internal object zzj : () -> zzc {
  /**
   * Returns a new instance on each call.
   */
  override operator fun invoke(): zzc = zzc()
}
