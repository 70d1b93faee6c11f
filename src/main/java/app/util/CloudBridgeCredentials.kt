package app.util

/** Holds the three config values required to connect to a Cloudbridge server. */
data class CloudBridgeCredentials(
    val datasetID: String,
    val cloudBridgeURL: String,
    val accessKey: String,
)
