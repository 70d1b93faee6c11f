package com.google.android.gms.dtdi.analytics

import com.google.android.gms.internal.dtdi.zzay

/** Function that parses [zzay] objects from the bytes produced by the given function. */
internal class zze<T : Any>(private val zza: (T) -> ByteArray) : (T) -> zzay {
  /**
   * Bytes come from the wrapped function and are parsed on every call, with no caching.
   */
  override operator fun invoke(it: T): zzay = zzay.zzb(zza(it))
}
