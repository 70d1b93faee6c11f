package com.google.android.gms.dtdi.core

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.IBinder
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.HasApiKey
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.dtdi.analytics.CorrelationData
import com.google.android.gms.tasks.Task

/**
 * A client for the Dtdi API.
 */
interface DtdiClient : HasApiKey<Api.ApiOptions.NoOptions> {
    /**
     * Submits an internal request and returns its pending result.
     */
    fun zza(request: zzm): Task<*>

    /**
     * Retrieve the `ApiAvailability` of Dtdi functionality.
     *
     * @return A `Task` containing an `ApiAvailability` object
     */
    fun getApiAvailability(): Task<ApiAvailability?>

    /**
     * Start scanning for the availability of a set of devices. Availability updates are
     * delivered to [listener].
     *
     * @param deviceFilters the devices of interest.
     * @param listener receives the availability updates. See [DeviceAvailabilityListener].
     * @param samplingRate The requested rate of sampling for device availability.
     * @param analyticsInfo An optional object containing analytics information.
     * @return See [Task] for further information.
     */
    fun startScanningForDeviceAvailability(
        deviceFilters: List<DeviceFilter?>?,
        listener: DeviceAvailabilityListener,
        samplingRate: Int,
        analyticsInfo: AnalyticsInfo?
    ): Task<Void?>

    /**
     * Stops the previously started (see [startScanningForDeviceAvailability]) device
     * availability scanning.
     *
     * @param listener A listener that the caller previously submitted via
     * [startScanningForDeviceAvailability].
     * @param analyticsInfo An optional object containing analytics information.
     * @return See [Task] for further information.
     */
    fun stopScanningForDeviceAvailability(
        listener: DeviceAvailabilityListener, analyticsInfo: AnalyticsInfo?
    ): Task<Void?>

    /**
     * Returns an intent sender for the device picker activity. Its activity result can be
     * parsed with [getDevicesResultFromActivityResult].
     *
     * @param deviceFilters a list of [DeviceFilter] instances to filter devices by.
     * @param multiSelect true to allow multiple devices to be selected. false to allow only a
     * single device to be selected.
     * @param wakeUpRequest an object that describes whether and how to wake up the remotely
     * selected entity.
     * @param correlationData an optional [com.google.android.gms.dtdi.analytics.CorrelationData] object to use in correlating
     * events.
     * @return a `Task` wrapping an `IntentSender`.
     */
    fun createDevicePickerIntent(
        deviceFilters: List<DeviceFilter?>,
        multiSelect: Boolean,
        wakeUpRequest: WakeUpRequest,
        correlationData: CorrelationData?
    ): Task<IntentSender?>

    /**
     * Returns an intent sender for the device picker activity. Its activity result can be
     * parsed with [getDevicesResultFromActivityResult].
     *
     * @param deviceFilters a list of [DeviceFilter] instances to filter devices by.
     * @param multiSelect true to allow multiple devices to be selected. false to allow only a
     * single device to be selected.
     * @param wakeUpRequest an object that describes whether and how to wake up the remotely
     * selected entity.
     * @param correlationData an optional [com.google.android.gms.dtdi.analytics.CorrelationData] object to use in correlating
     * events.
     * @param requestCode a request code.
     * @return a `Task` wrapping an `IntentSender`.
     */
    fun createDevicePickerIntent(
        deviceFilters: List<DeviceFilter?>,
        multiSelect: Boolean,
        wakeUpRequest: WakeUpRequest,
        correlationData: CorrelationData?,
        requestCode: Int
    ): Task<IntentSender?>

    /**
     * The device token identifies a device returned in a SelectedDevice from the picker result.
     */
    fun closeDevice(deviceToken: IBinder): Task<Void?>
    fun closeConnection(scopeInfo: ChannelInfo, deviceToken: IBinder, aampId: String?): Task<Void?>
    fun sendPayload(scope: ChannelInfo, deviceToken: IBinder, payload: ByteArray): Task<Void?>
    fun registerPayloadReceiver(
        scope: ChannelInfo,
        deviceToken: IBinder,
        onReceivedCallback: OnPayloadReceivedCallback
    ): Task<Void>

    /**
     * Parses the picker result without needing a client instance.
     */
    companion object {
        /**
         * Processes an activity result from a call to [Activity.startActivityForResult],
         * returning a parsed [GetDevicesResult] object if possible.
         */
        fun getDevicesResultFromActivityResult(
            resultCode: Int,
            resultData: Intent
        ): GetDevicesResult? {
            // Anything other than RESULT_OK, including cancellation, yields null before the intent
            // is inspected at all.
            if (resultCode != Activity.RESULT_OK) {
                return null
            }
            // The SAFE_DEVICES bundle takes precedence; only when it is absent does parsing fall
            // back to the parcelable under the DEVICES extra.
            if (resultData.hasExtra("com.google.android.gms.dtdi.discovery.SAFE_DEVICES")) {
                val devicesBundle = resultData.getBundleExtra("com.google.android.gms.dtdi.discovery.SAFE_DEVICES")
                checkNotNull(devicesBundle) { "Missing extra." }
                // A missing version key reads as 0, so 0 is reported as "Missing version." and any
                // other value except 1 as "Invalid version."; both throw IllegalStateException.
                val version = devicesBundle.getInt("com.google.android.gms.dtdi.core.extra.SELECTED_DEVICES_VERSION", 0)
                check(version != 0) { "Missing version." }
                check(version == 1) { "Invalid version." }
                // Analytics info is read before the device loop; if its bytes are absent the
                // result is null and the later non-null assertion throws.
                val analyticsInfo = SafeParcelableSerializer.deserializeFromBytes(
                    devicesBundle.getByteArray("com.google.android.gms.dtdi.core.extra.ANALYTICS_INFO"),
                    AnalyticsInfo.CREATOR)
                val devices = ArrayList<SelectedDevice>()
                var i = 0
                var deviceBundle: Bundle?
                while (devicesBundle.getBundle("com.google.android.gms.dtdi.core.extra.DEVICE_$i").also {
                        deviceBundle = it
                    } != null) {
                    // The display name and token are required; a device bundle lacking either
                    // throws instead of being skipped.
                    val friendlyName = deviceBundle!!.getString("com.google.android.gms.dtdi.core.extra.SELECTED_DEVICE_DISPLAY_NAME")
                    checkNotNull(friendlyName)
                    val deviceToken = deviceBundle!!.getBinder("com.google.android.gms.dtdi.core.extra.SELECTED_DEVICE_TOKEN")
                    checkNotNull(deviceToken)
                    val scopeInfoBytes = deviceBundle!!.getByteArray("com.google.android.gms.dtdi.core.extra.SELECTED_DEVICE_REMOTE_SCOPE")
                    // The remote scope is optional and stays null when its bytes are absent.
                    var scopeInfo: RemoteAppScope? = null
                    if (scopeInfoBytes != null) {
                        scopeInfo = SafeParcelableSerializer.deserializeFromBytes(scopeInfoBytes, RemoteAppScope.CREATOR)
                    }
                    devices.add(SelectedDevice(deviceToken, friendlyName, scopeInfo))
                    i += 1
                }
                return GetDevicesResult(devices, analyticsInfo!!)
            }
            // The cast yields null when the extra is missing.
            return resultData.getParcelableExtra<GetDevicesResult?>("com.google.android.gms.dtdi.discovery.DEVICES") as GetDevicesResult?
        }
    }
}
