/*
 * Both factories write the same shared static fields and then return a new dialog, so whichever
 * call ran last decides what the next dialog shows.
 */
package dialogs

import app.ui.UnlockExportDialog
import app.voice.EffectState
import audio.preset.PresetSettings

/** Builds the unlock dialog of the effect screen for a locked preset and/or ambient sound. */
object UnlockDialogs {
    /**
     * The dialog reads its items from static fields, so they are set here before it is shown; the
     * effect screens use the plain unlock message whatever the unlock type.
     */
    fun newUnlockExportDialog(sound: EffectState?, effect: PresetSettings?, unlockConfig: Int): UnlockExportDialog {
        // Both variant flags are cleared so that an earlier newUnlockDialog call cannot carry its
        // message choice into this dialog.
        UnlockExportDialog.sSoundItem = sound
        UnlockExportDialog.sEffectItem = effect
        UnlockExportDialog.sUseVariantThree = false
        UnlockExportDialog.sUseVariantFour = false
        return UnlockExportDialog()
    }

    /** The export-quality unlock: no items, only the message variant (three: export locked, four: quality only). */
    fun newUnlockDialog(isUseVariantThree: Boolean = false, isUseVariantFour: Boolean = false): UnlockExportDialog {
        // The items are cleared so that a sound or preset from an earlier effect-screen dialog
        // does not appear here.
        UnlockExportDialog.sSoundItem = null
        UnlockExportDialog.sEffectItem = null
        UnlockExportDialog.sUseVariantThree = isUseVariantThree
        UnlockExportDialog.sUseVariantFour = isUseVariantFour
        return UnlockExportDialog()
    }
}
