/*
 * Wraps a zzct builder in a zzdd so callers can set its fields.
 */
@file:JvmName("zzdc")

package com.google.android.gms.internal.dtdi

fun zza(builder: zzct): zzdd = zzdd(builder)
