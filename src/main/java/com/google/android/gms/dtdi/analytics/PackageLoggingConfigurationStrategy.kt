package com.google.android.gms.dtdi.analytics

import android.content.Context
import com.google.android.gms.dtdi.Dtdi
import com.google.android.gms.dtdi.core.DtdiClient
import com.google.android.gms.tasks.Task

/** Implementation of [LoggingConfigurationStrategy] that queries the Dtdi configuration system. */
class PackageLoggingConfigurationStrategy(
  private val dtdiClient: DtdiClient,
  private val zzb: Int,
) : LoggingConfigurationStrategy {

  /**
   * Built once per strategy from the single id given at construction and reused on every query.
   */
  private val zzc = com.google.android.gms.dtdi.core.zzm(setOf(zzb))

  /**
   * A failed lookup surfaces as a failed task, because the continuation throws.
   */
  override fun getLoggingConfiguration(): Task<LoggingConfiguration> =
    dtdiClient.zza(zzc).continueWith(zzm(zzb))

  companion object {
    /** Constructs a [PackageLoggingConfigurationStrategy] for the specified context and id. */
    fun fromContext(context: Context, id: Int): PackageLoggingConfigurationStrategy =
      PackageLoggingConfigurationStrategy(Dtdi.getClient(context), id)
  }
}
