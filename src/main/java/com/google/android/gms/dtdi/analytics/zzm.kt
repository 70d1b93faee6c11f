/*
 * Maps the configuration query's Task result to a LoggingConfiguration; logging is allowed only
 * when the response's lookup for the stored id returns exactly 1.
 */
package com.google.android.gms.dtdi.analytics

import com.google.android.gms.dtdi.core.zzk
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.util.concurrent.ExecutionException

/** Continuation for mapping [zzk] to [LoggingConfiguration]. */
public class zzm(@JvmField val zza: Int) : Continuation<zzk, LoggingConfiguration> {

  override fun then(responseTask: Task<zzk>): LoggingConfiguration =
    if (responseTask.isSuccessful) {
      responseTask.result.let { result ->
        LoggingConfiguration(
          result.zza(zza) == 1,
          result.zzb(),
        )
      }
    } else {
      // A failed task becomes an ExecutionException wrapping its exception, so the continuation's
      // task fails instead.
      throw ExecutionException("failed to get logging availability", responseTask.exception)
    }
}
