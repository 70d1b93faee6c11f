/*
 * Two actions a screen exposes; rename receives both the new name and the audio to rename.
 */
package audiodialogs

import com.torvozo.videovoicechanger.valsavia.ui.model.Audio

/**
 * What a screen holding a selection of MediaStore audios does with it once access is granted.
 */
interface AudioListCallback {
    fun deleteSelected()

    fun renameAudio(newName: String, audio: Audio)
}
