/*
 * Exposes only the members a name check needs, so the check can work against a dialog without
 * knowing its class.
 */
package app.ui.rename

import androidx.viewbinding.ViewBinding
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio

/**
 * A file-name dialog as InputWatcher's name check (kind 5) sees it: the dialog_file_name views it
 * updates, the audio being renamed (null for a new file) and the names it refuses.
 */
interface FileNameViewModel {
    val binding: ViewBinding
    val audio: Audio?
    val invalidNameRegex: Regex

    fun getString(resId: Int): String
}
