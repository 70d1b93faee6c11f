/*
 * Pure functions that keep no state; the treble conversion reuses the volume curve.
 */
package audio

/**
 * Maps the effect panels' 0..100 sliders (50 = neutral) onto engine factors, where 1.0 leaves
 * the sound unchanged.
 */
object ProgressConverter {
    // Below the middle the factor runs 0..1, above it grows one unit per ten steps up to 6.0.
    @JvmStatic
    fun toVolume(progress: Int): Float {
        val value = progress / 10f
        // Examples: 25 gives 2.5 / 5 = 0.5, 50 gives 1.0, and 80 gives 8 - 4 = 4.0.
        return if (value <= 5f) value / 5f else value - 4f
    }

    // Band gain grows linearly: 50 gives 1.0, 100 doubles the band.
    @JvmStatic
    fun toGain(progress: Int): Float = progress / 50f

    @JvmStatic
    fun toTreble(progress: Int): Float = toVolume(progress)
}
