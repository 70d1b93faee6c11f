/*
 * Passes one String and two Long setters through to the wrapped zzct. zza() returns builder.zzo()
 * cast to zzcu.
 */
package com.google.android.gms.internal.dtdi

class zzdd internal constructor(private val builder: zzct) {
  fun zzb(value: String) {
    builder.zza(value)
  }

  fun zzc(value: Long) {
    builder.zzb(value)
  }

  fun zzd(value: Long) {
    builder.zzc(value)
  }

  fun zza(): zzcu = builder.zzo() as zzcu
}
