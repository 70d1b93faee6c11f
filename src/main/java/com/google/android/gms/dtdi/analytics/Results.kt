/*
 * Holds prebuilt result values: SUCCESS and CANCELLED carry only a result code, while results from
 * forError carry the error result code plus the given error code.
 */
package com.google.android.gms.dtdi.analytics

import com.google.android.gms.internal.dtdi.zzca
import com.google.android.gms.internal.dtdi.zzda
import com.google.android.gms.internal.dtdi.zzh
import com.google.android.gms.internal.dtdi.zzq

object Results {
  val SUCCESS: zzca =
    zzda.zza(zzca.zza()).apply { zzc(zzq.RESULT_CODE_SUCCESS) }.zza()

  val CANCELLED: zzca =
    zzda.zza(zzca.zza()).apply { zzc(zzq.RESULT_CODE_CANCELLED) }.zza()

  /**
   * Built through forError, so it carries the error result code together with ERROR_CODE_UNKNOWN,
   * unlike SUCCESS and CANCELLED.
   */
  val ERROR_UNKNOWN: zzca = forError(zzh.ERROR_CODE_UNKNOWN)

  init {
    forError(zzh.ERROR_CODE_MEDIA_TRANSFER_NO_ELIGIBLE_MEDIA_CONTROLLER)
    forError(zzh.ERROR_CODE_MEDIA_TRANSFER_NO_ROUTE)
    forError(zzh.ERROR_CODE_MEDIA_TRANSFER_NULL_MEDIA_ROUTER)
    forError(zzh.ERROR_CODE_RADIO_ERROR)
    forError(zzh.ERROR_CODE_CALL_CAST_SETTING_DISABLED)
  }

  /**
   * Every call runs the builder again with the error result code and the caller's error code.
   */
  fun forError(errorCode: zzh): zzca =
    zzda.zza(zzca.zza())
      .apply {
        zzc(zzq.RESULT_CODE_ERROR)
        zzb(errorCode)
      }
      .zza()
}
