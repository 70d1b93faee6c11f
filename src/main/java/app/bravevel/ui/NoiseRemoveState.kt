package app.bravevel.ui

/**
 * One noise-removal level offered on the remove-noise screens. Id 0 keeps the original sound;
 * the others pass nr (reduction, dB) and nf (noise floor, dB) to ffmpeg's afftdn filter.
 */
data class NoiseRemoveState(
    val id: Int,
    val iconRes: Int,
    val label: String,
    val nr: Float,
    val nf: Float,
)
