/*
 * Holds Cloudbridge settings: configure logs the dataset id, URL and access key through f_2.z,
 * saves them as CloudBridgeCredentials and starts transformedEvents as a new empty list.
 */
package app.util

import com.facebook.D_2
import com.facebook.f_2

object CapiTransformer {

    /**
     * Lateinit, so reading it before configure throws UninitializedPropertyAccessException; each
     * configure call replaces it.
     */
    lateinit var transformedEvents: MutableList<Any>
    var retryCount: Int = 0

    private var credentials: CloudBridgeCredentials? = null
    private val successCodes: HashSet<Int> = hashSetOf(200, 202)
    private val retryCodes: HashSet<Int> = hashSetOf(503, 504, 429)

    fun configure(datasetId: String, url: String, accessKey: String) {
        f_2.z(
            D_2.APP_EVENTS, "CAPITransformerWebRequests",
            " \n\nCloudbridge Configured: \n================\ndatasetID: %s\nurl: %s\naccessKey: %s\n\n",
            datasetId, url, accessKey
        )
        credentials = CloudBridgeCredentials(datasetId, url, accessKey)
        transformedEvents = ArrayList()
    }
}
