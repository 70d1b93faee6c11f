package utils

/**
 * Process-wide flags of the effect screens.
 */
object AdUtils {
    // True while the voice engine of an effect screen is built; cleared when it is released.
    @JvmField
    var adReady: Boolean = false
}
