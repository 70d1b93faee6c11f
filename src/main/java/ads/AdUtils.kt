/*
 * Two process-wide flags held in a singleton; both start false and last only as long as the
 * process.
 */
package ads

/**
 * Flags other screens raise so the home lists reload when home is next resumed (audios and
 * videos respectively).
 */
object AdUtils {
    @JvmStatic
    var pendingAdsRefresh = false

    @JvmStatic
    var pendingVideosRefresh = false
}
