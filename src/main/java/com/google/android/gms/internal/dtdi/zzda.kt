/*
 * Wraps a zzbz builder in a zzdb so callers can set its values.
 */
@file:JvmName("zzda")

package com.google.android.gms.internal.dtdi

fun zza(builder: zzbz): zzdb = zzdb(builder)
