package com.google.android.gms.dtdi.analytics

import com.google.android.gms.internal.dtdi.zzax

/** Adds the cookie bucket id to the log, if one is present. */
class zzc : zzh<Int?> {
  override fun zza(log: zzax, extra: Int?) {
    // A null id leaves the log unchanged.
    extra?.let { log.zzd(it) }
  }
}
