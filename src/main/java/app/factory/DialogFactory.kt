/*
 * Builds the rate and unlock dialogs the screens show. The rate dialog gets its options as
 * fragment arguments. The unlock dialog reads shared companion fields, so those fields are written
 * before the dialog instance is created.
 */
package app.factory

import androidx.core.os.bundleOf
import app.ui.UnlockExportDialog
import app.ui.dialog.RateDialog
import app.voice.EffectState
import audio.preset.PresetSettings

object DialogFactory {
    /**
     * kind names the asking screen (1 effect screen, 2 main screen, 3 settings); the two flags are
     * the arguments RateDialog reads: finish the main screen on dismiss, or note the effect screen's
     * cancel time.
     */
    fun createRateDialog(kind: Int, showMain: Boolean, showEffect: Boolean): RateDialog = RateDialog().apply {
        // Only the two flags reach the dialog, under the keys show_main and show_effect.
        arguments = bundleOf("show_main" to showMain, "show_effect" to showEffect)
    }

    // The settings screen's name for the same rate dialog.
    fun createDialog(kind: Int, showMain: Boolean, showEffect: Boolean): RateDialog =
        createRateDialog(kind, showMain, showEffect)

    /**
     * UnlockExportDialog reads its content from its companion, so that is set here before the
     * dialog is made: the variant picks the message, the items the premium effects it lists.
     */
    fun newUnlockDialog(
        isUseVariantThree: Boolean = false,
        isUseVariantFour: Boolean = false,
        effect: PresetSettings? = null,
        sound: EffectState? = null,
    ): UnlockExportDialog {
        // All four companion fields are written on every call, with null or false as defaults, so
        // items left by an earlier unlock dialog never carry over into this one.
        UnlockExportDialog.sUseVariantThree = isUseVariantThree
        UnlockExportDialog.sUseVariantFour = isUseVariantFour
        UnlockExportDialog.sEffectItem = effect
        UnlockExportDialog.sSoundItem = sound
        return UnlockExportDialog()
    }

    // Unlock of a premium ambient sound (and the premium preset playing with it); the configured
    // unlock type 3 or 4 picks that message variant.
    fun applyChangesAndPlay(sound: EffectState, effect: PresetSettings?, unlockType: Int): UnlockExportDialog =
        newUnlockDialog(unlockType == 3, unlockType == 4, effect, sound)
}
