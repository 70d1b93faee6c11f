/*
 * Implements the DtdiClient interface on top of GoogleApi, whose client type is zzeu and whose Api
 * object is built in the companion. Each one-shot method packs its arguments into an operation
 * object, passes it to run() with a feature set and a method key, and submits it with doWrite or
 * doRead, getting back a Task. The two listener-based methods first wrap the caller's listener in
 * a ListenerHolder, so the registration can later be found by a key built from that listener and a
 * tag. Both constructors pass the companion's Api object zzd to super, so it must be initialised
 * before either constructor runs.
 */
package com.google.android.gms.internal.dtdi

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.os.IBinder
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.Api.ApiOptions.NoOptions
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.ListenerHolders
import com.google.android.gms.common.api.internal.RegistrationMethods
import com.google.android.gms.common.api.internal.TaskApiCall
import com.google.android.gms.dtdi.analytics.CorrelationData
import com.google.android.gms.dtdi.core.AnalyticsInfo
import com.google.android.gms.dtdi.core.ApiAvailability
import com.google.android.gms.dtdi.core.ChannelInfo
import com.google.android.gms.dtdi.core.DeviceAvailabilityListener
import com.google.android.gms.dtdi.core.DeviceFilter
import com.google.android.gms.dtdi.core.DtdiClient
import com.google.android.gms.dtdi.core.OnPayloadReceivedCallback
import com.google.android.gms.dtdi.core.WakeUpRequest
import com.google.android.gms.dtdi.core.zzm
import com.google.android.gms.tasks.Task

internal class zzet : GoogleApi<NoOptions?>, DtdiClient {
  /**
   * Both constructors use the same Api object zzd and default settings; they differ only in
   * whether an Activity or a plain Context is given to GoogleApi.
   */
  public constructor(activity: Activity) : super(activity, zzd, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS)

  public constructor(context: Context) : super(context, zzd, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS)

  public override fun closeConnection(
    channelInfo: ChannelInfo,
    token: IBinder,
    callbackToken: String?,
  ): Task<Void> {
    // doWrite submits the call, the feature set com.google.android.gms.dtdi.zza.zzb is declared as
    // required for it, and 28304 is this call's method key.
    return doWrite(
      TaskApiCall.builder<zzeu, Void>()
        .run(
          zzec(
            channelInfo,
            token,
            callbackToken,
          ),
        )
        .setFeatures(com.google.android.gms.dtdi.zza.zzb)
        .setMethodKey(28304)
        .build(),
    )
  }

  public override fun closeDevice(token: IBinder): Task<Void> {
    return doWrite(
      TaskApiCall.builder<zzeu, Void>()
        .run(zzdu(token))
        .setFeatures(com.google.android.gms.dtdi.zza.zzb)
        .setMethodKey(28307)
        .build(),
    )
  }

  /**
   * Behaves like the five-argument overload below with presentationTheme fixed to the companion
   * constant zza, which is 0; both overloads use method key 28301.
   */
  public override fun createDevicePickerIntent(
    deviceFilters: MutableList<DeviceFilter>,
    preselectAllFilteredDevices: Boolean,
    wakeupRequest: WakeUpRequest,
    correlationData: CorrelationData?,
  ): Task<IntentSender> {
    return doWrite(
      TaskApiCall.builder<zzeu, IntentSender>()
        .run(
          zzdt(
            deviceFilters,
            preselectAllFilteredDevices,
            wakeupRequest,
            correlationData,
            zza,
          ),
        )
        .setFeatures(com.google.android.gms.dtdi.zza.zzb)
        .setMethodKey(28301)
        .build(),
    )
  }

  public override fun getApiAvailability(): Task<ApiAvailability> {
    // Submitted through doRead rather than doWrite, as zza below is; every other one-shot call in
    // this class uses doWrite.
    return doRead(
      TaskApiCall.builder<zzeu, ApiAvailability>()
        .run(zzea())
        .setFeatures(com.google.android.gms.dtdi.zza.zzb)
        .setMethodKey(28310)
        .build(),
    )
  }

  public override fun registerPayloadReceiver(
    channelInfo: ChannelInfo,
    token: IBinder,
    onPayloadReceivedCallback: OnPayloadReceivedCallback,
  ): Task<Void> {
    // registerListener wraps the callback in a holder tagged "payloadReceiverListener"; the
    // holder's key, made of that callback and tag, is what a later unregistration has to match.
    val listenerHolder: ListenerHolder<OnPayloadReceivedCallback> = registerListener(
      onPayloadReceivedCallback,
      "payloadReceiverListener",
    )
    // The register step receives the holder and this client, while the unregister step takes no
    // arguments and depends on the holder set by withHolder to identify which registration to
    // remove.
    return doRegisterEventListener(
      RegistrationMethods.builder<zzeu, OnPayloadReceivedCallback>()
        .register(zzdy(channelInfo, token, listenerHolder, this))
        .unregister(zzdz())
        .withHolder(listenerHolder)
        .setFeatures(com.google.android.gms.dtdi.zza.zzb)
        .setMethodKey(28303)
        .build(),
    )
  }

  public override fun sendPayload(
    channelInfo: ChannelInfo,
    token: IBinder,
    bytes: ByteArray,
  ): Task<Void> {
    // The channel, the token and the bytes are passed unchanged to the operation object.
    return doWrite(
      TaskApiCall.builder<zzeu, Void>()
        .run(
          zzeb(
            channelInfo,
            token,
            bytes,
          ),
        )
        .setFeatures(com.google.android.gms.dtdi.zza.zzb)
        .setMethodKey(28302)
        .build(),
    )
  }

  public override fun startScanningForDeviceAvailability(
    deviceFilters: MutableList<DeviceFilter>?,
    listener: DeviceAvailabilityListener,
    presentationTheme: Int,
    analyticsInfo: AnalyticsInfo?,
  ): Task<Void> {
    // This tag must stay identical to the one stopScanningForDeviceAvailability uses to build its
    // key, or that method will not find this registration.
    val listenerHolder: ListenerHolder<DeviceAvailabilityListener> = registerListener(
      listener,
      "deviceAvailabilityListener",
    )
    // presentationTheme and analyticsInfo are captured in both the register and the unregister
    // step, so unregistering this registration reuses the values given at start; deviceFilters may
    // be null and is forwarded as given.
    return doRegisterEventListener(
      RegistrationMethods.builder<zzeu, DeviceAvailabilityListener>()
        .withHolder(listenerHolder)
        .setFeatures(com.google.android.gms.dtdi.zza.zzb)
        .register(
          zzdw(
            deviceFilters,
            presentationTheme,
            analyticsInfo,
            listenerHolder,
          ),
        )
        .unregister(zzdx(presentationTheme, analyticsInfo))
        .setMethodKey(28321)
        .build(),
    )
  }

  public override fun stopScanningForDeviceAvailability(
    listener: DeviceAvailabilityListener,
    analyticsInfo: AnalyticsInfo?,
  ): Task<Void> {
    // Builds a key from the listener and the same tag used at start; ListenerKey compares the
    // listener by identity, so the very same listener object that was registered must be passed
    // here.
    val listenerKey: ListenerHolder.ListenerKey<DeviceAvailabilityListener> = ListenerHolders.createListenerKey(
      listener,
      "deviceAvailabilityListener",
    )
    // Unregisters with method key 28322 (start used 28321), declares no feature set, and chains
    // the result through the zzed continuation, whose task is what the caller receives.
    return doUnregisterEventListener(listenerKey, 28322)
      .continueWithTask(zzed())
  }

  /**
   * The result type is Any, so callers get an untyped Task.
   */
  public override fun zza(request: zzm): Task<*> {
    return doRead(
      TaskApiCall.builder<zzeu, Any>()
        .run(zzdv(request))
        .setFeatures(com.google.android.gms.dtdi.zza.zzb)
        .setMethodKey(28306)
        .build(),
    )
  }

  /**
   * Same method key and feature set as the four-argument overload, but here the caller chooses
   * presentationTheme.
   */
  override fun createDevicePickerIntent(
    deviceFilters: MutableList<DeviceFilter>,
    preselectAllFilteredDevices: Boolean,
    wakeupRequest: WakeUpRequest,
    correlationData: CorrelationData?,
    presentationTheme: Int,
  ): Task<IntentSender> {
    return doWrite(
      TaskApiCall.builder<zzeu, IntentSender>()
        .run(
          zzdt(
            deviceFilters,
            preselectAllFilteredDevices,
            wakeupRequest,
            correlationData,
            presentationTheme,
          ),
        )
        .setFeatures(com.google.android.gms.dtdi.zza.zzb)
        .setMethodKey(28301)
        .build(),
    )
  }

  companion object {
    /**
     * Declared before zzd because companion initialisers run in textual order and zzd reads both
     * zzb and zzc.
     */
    private val zzb: Api.ClientKey<zzeu?> = Api.ClientKey<zzeu?>()
    private val zzc: zzee = zzee()
    /**
     * Combines the builder zzc and the key zzb under the name "Dtdi.API"; both constructors hand
     * this object to GoogleApi.
     */
    private val zzd: Api<NoOptions?> = Api<NoOptions?>(
      "Dtdi.API",
      zzc,
      zzb,
    )
    /**
     * The presentationTheme value that the four-argument createDevicePickerIntent passes on.
     */
    const val zza: Int = 0
  }
}
