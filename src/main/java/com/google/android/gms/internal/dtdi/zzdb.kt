/*
 * Passes each setter straight through to the wrapped zzbz. zza() returns builder.zzo() cast to
 * zzca.
 */
package com.google.android.gms.internal.dtdi

class zzdb internal constructor(private val builder: zzbz) {
  fun zzb(value: zzh) {
    builder.zza(value)
  }

  fun zzc(value: zzq) {
    builder.zzb(value)
  }

  fun zza(): zzca = builder.zzo() as zzca
}
