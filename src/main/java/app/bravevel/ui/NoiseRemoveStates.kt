/*
 * From Level 1 up, each step adds 10 dB of reduction, and after Level 1 the floor also rises 5 dB
 * per step; for example, Level 3 passes nr 30 and nf -40.
 */
package app.bravevel.ui

import com.voicechanger.audioeffect.editor.funnyvoice.R

/**
 * The six levels, from the original sound to the strongest reduction.
 */
object NoiseRemoveStates {
    @JvmField
    val state1 = NoiseRemoveState(0, R.drawable.ic_normal, "Original", 0f, -50f)

    @JvmField
    val state2 = NoiseRemoveState(1, R.drawable.ic_mid, "Level 1", 10f, -50f)

    @JvmField
    val state3 = NoiseRemoveState(2, R.drawable.ic_mid, "Level 2", 20f, -45f)

    @JvmField
    val state4 = NoiseRemoveState(3, R.drawable.ic_mid, "Level 3", 30f, -40f)

    @JvmField
    val state5 = NoiseRemoveState(4, R.drawable.ic_mid, "Level 4", 40f, -35f)

    @JvmField
    val state6 = NoiseRemoveState(5, R.drawable.ic_mid, "Level 5", 50f, -30f)

    // Nothing removed yet: the screens start on the original sound.
    @JvmField
    val IDLE = state1
}
