package com.google.android.gms.dtdi.analytics

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/**
 * [OnFailureListener] for getting logging configuration. Logs a warning to Logcat when the
 * [LoggingConfigurationStrategy] fails to provide a result.
 */
class zzb : OnFailureListener {
  /**
   * Only logs the failure; the error is neither rethrown nor replaced with a default
   * configuration.
   */
  override fun onFailure(e: Exception) {
    Log.w("AnalyticsLogger", "unable to determine logging consent", e)
  }
}
