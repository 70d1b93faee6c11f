package com.google.android.gms.dtdi.analytics

import com.google.android.gms.internal.dtdi.zzay

/** Callback that parses [zzay] objects from the bytes produced by the given function. */
internal class zzf<T : Any>(private val zza: (T) -> ByteArray) : (T) -> zzay {
  /**
   * Same parse-on-call behaviour as zze; each invocation parses the bytes again.
   */
  override operator fun invoke(it: T): zzay = zzay.zzb(zza(it))
}
