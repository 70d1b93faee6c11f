/*
 * Routes text changes from inputs on several screens to a handler for each screen, chosen by kind.
 * Kind 0 handles the create-project song name, kinds 1 and 2 the two audio pickers, 3 the language
 * dialog, 4 the text-to-speech text and any other value the file-name dialog. Every before and
 * after hook is empty, so all work happens in onTextChanged. Each handler casts target to its
 * screen's type, so a kind paired with the wrong target fails with a ClassCastException. The
 * song-name handler keeps its search jobs in a list, and each keystroke cancels the jobs started
 * by the one before.
 */
package app.ui.listeners

import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import app.audio.editor.filterAudioCoroutine
import app.audio.editor.RefreshDirectoriesAction
import app.audio.editor.SearchAudioAction
import app.audio.editor.SearchMusicAction
import app.audio.editor.SearchVideoAction
import app.binding.CreateProjectBinding
import app.binding.FileNameBinding
import app.binding.SelectAudioBinding
import app.binding.SelectAudioV2Binding
import app.tts.EmptyStateCoroutine
import app.tts.filterLanguages
import app.tts.LanguageDialogFragment
import app.tts.TtsState
import app.tts.UiActionRunnable
import app.ui.rename.FileNameViewModel
import app.util.CommonUtils
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.createProject.CreateProjectActivity
import com.torvozo.videovoicechanger.valsavia.ui.home.model.Extension
import com.torvozo.videovoicechanger.valsavia.ui.selectaudio.SelectAudioActivity
import com.torvozo.videovoicechanger.valsavia.ui.selectaudio.SelectAudioV2Activity
import com.torvozo.videovoicechanger.valsavia.ui.text_to_speech.TextToSpeechActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * TextWatcher shared by several screens; [kind] selects which screen's input
 * [target] is and how its text changes are handled.
 */
class InputWatcher(
    val target: Any,
    val kind: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
            0 -> beforeSongNameChanged(start, count, after, s)
            1 -> beforeAudioQueryChanged(start, count, after, s)
            2 -> beforeAudioV2QueryChanged(start, count, after, s)
            3 -> beforeLanguageQueryChanged(start, count, after, s)
            4 -> beforeSpeechTextChanged(start, count, after, s)
            else -> beforeFileNameChanged(start, count, after, s)
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> onSongNameChanged(start, before, count, s)
            1 -> onAudioQueryChanged(start, before, count, s)
            2 -> onAudioV2QueryChanged(start, before, count, s)
            3 -> onLanguageQueryChanged(start, before, count, s)
            4 -> onSpeechTextChanged(start, before, count, s)
            else -> onFileNameChanged(start, before, count, s)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> afterSongNameChanged(s)
            1 -> afterAudioQueryChanged(s)
            2 -> afterAudioV2QueryChanged(s)
            3 -> afterLanguageQueryChanged(s)
            4 -> afterSpeechTextChanged(s)
            else -> afterFileNameChanged(s)
        }
    }

    /**
     * These six hooks and the six before-hooks below have no body.
     */
    private fun afterSongNameChanged(editable: Editable?) {}
    private fun afterAudioQueryChanged(editable: Editable?) {}
    private fun afterAudioV2QueryChanged(editable: Editable?) {}
    private fun afterLanguageQueryChanged(editable: Editable?) {}
    private fun afterSpeechTextChanged(editable: Editable?) {}
    private fun afterFileNameChanged(editable: Editable?) {}

    private fun beforeSongNameChanged(start: Int, count: Int, after: Int, s: CharSequence?) {}
    private fun beforeAudioQueryChanged(start: Int, count: Int, after: Int, s: CharSequence?) {}
    private fun beforeAudioV2QueryChanged(start: Int, count: Int, after: Int, s: CharSequence?) {}
    private fun beforeLanguageQueryChanged(start: Int, count: Int, after: Int, s: CharSequence?) {}
    private fun beforeSpeechTextChanged(start: Int, count: Int, after: Int, s: CharSequence?) {}
    private fun beforeFileNameChanged(start: Int, count: Int, after: Int, s: CharSequence?) {}

    /**
     * Belongs to this watcher instance, so only searches started through the same watcher get
     * cancelled.
     */
    private val songSearchJobs = mutableListOf<Job>()

    /**
     * Every keystroke stores the trimmed name and starts five separate coroutines. The search
     * coroutines from earlier keystrokes are cancelled first.
     */
    private fun onSongNameChanged(start: Int, before: Int, count: Int, s: CharSequence?) {
        // Null text does nothing: the button, the stored name and any running jobs stay as they
        // were.
        if (s != null) {
            val activity = target as CreateProjectActivity
            // Visibility is decided on the untrimmed text, so "  " leaves the clear button shown
            // even though the stored name trims to "".
            if (s.isEmpty()) {
                CommonUtils.setGone((activity.binding as CreateProjectBinding).clearButton)
            } else {
                CommonUtils.setVisible((activity.binding as CreateProjectBinding).clearButton)
            }
            val viewModel = activity.viewModel
            val songName = s.toString().trim()
            viewModel.songName = songName
            songSearchJobs.forEach { it.cancel() }
            songSearchJobs.clear()
            // Each launch uses a new CoroutineScope that is not tied to the activity, so this list
            // is the only handle kept on these jobs.
            songSearchJobs += CoroutineScope(Dispatchers.IO).launch { filterAudioCoroutine(viewModel, songName) }
            // The search actions set LiveData after their own IO step, so they start on the main thread.
            songSearchJobs += CoroutineScope(Dispatchers.Main).launch { SearchAudioAction(viewModel, songName)() }
            songSearchJobs += CoroutineScope(Dispatchers.Main).launch { SearchVideoAction(viewModel, songName)() }
            songSearchJobs += CoroutineScope(Dispatchers.Main).launch { SearchMusicAction(viewModel, songName)() }
            // The directory refresh is not added to songSearchJobs, so a later keystroke never
            // cancels it.
            CoroutineScope(Dispatchers.Main).launch { RefreshDirectoriesAction(viewModel)() }
        }
    }

    /**
     * Like the song-name handler, the button follows the untrimmed text and the query is trimmed,
     * but search is called directly with no jobs tracked here.
     */
    private fun onAudioQueryChanged(start: Int, before: Int, count: Int, s: CharSequence?) {
        if (s != null) {
            val activity = target as SelectAudioActivity
            if (s.isEmpty()) {
                CommonUtils.setGone((activity.binding as SelectAudioBinding).btnClearText)
            } else {
                CommonUtils.setVisible((activity.binding as SelectAudioBinding).btnClearText)
            }
            activity.viewModel.search(s.toString().trim())
        }
    }

    /**
     * Same steps as kind 1, using the clearButton of the second picker's binding.
     */
    private fun onAudioV2QueryChanged(start: Int, before: Int, count: Int, s: CharSequence?) {
        if (s != null) {
            val activity = target as SelectAudioV2Activity
            if (s.isEmpty()) {
                CommonUtils.setGone((activity.binding as SelectAudioV2Binding).clearButton)
            } else {
                CommonUtils.setVisible((activity.binding as SelectAudioV2Binding).clearButton)
            }
            activity.viewModel.search(s.toString().trim())
        }
    }

    /**
     * Two independent coroutines start: the empty-state step runs once the dialog's lifecycle is
     * at least STARTED, and the language filter runs on the IO dispatcher, so their finishing
     * order is not fixed.
     */
    private fun onLanguageQueryChanged(start: Int, before: Int, count: Int, s: CharSequence?) {
        if (s != null) {
            val dialog = target as LanguageDialogFragment
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            dialog.lifecycleScope.launchWhenStarted(EmptyStateCoroutine(dialog, s, null) as suspend CoroutineScope.() -> Unit)
            CoroutineScope(Dispatchers.IO).launch { filterLanguages(dialog, s) }
        }
    }

    /**
     * Only the service's previewText is shortened here, and the edit field's own text is left as
     * typed.
     */
    private fun onSpeechTextChanged(start: Int, before: Int, count: Int, s: CharSequence?) {
        val activity = target as TextToSpeechActivity
        val service = activity.textToSpeechService
        service.previewText = s.toString()
        // Example: with a limit of L, text of L + 5 characters keeps its first L characters, then
        // UiActionRunnable with code 8 is posted to the main thread.
        if (service.previewText.length > TextToSpeech.getMaxSpeechInputLength()) {
            val truncated = service.previewText.substring(0, TextToSpeech.getMaxSpeechInputLength())
            service.previewText = truncated
            TtsState.runOnMain(UiActionRunnable(service, 8))
        }
        // updateUi gets the possibly shortened text, read back from the service.
        activity.updateUi(activity.textToSpeechService.previewText)
    }

    /**
     * Checks run in order: non-empty, no leading ".", no backslash after trimming, no match of
     * invalidNameRegex, a path can be built, and no file exists there. Any failure shows errorText
     * and disables save.
     */
    private fun onFileNameChanged(start: Int, before: Int, count: Int, s: CharSequence?) {
        val length = s.toString().length
        val dialog = target as FileNameViewModel
        // Example: ".mp3" fails the leading-dot check and "a\b" fails the backslash check, so both
        // go to the invalid-name message at the end.
        if (length != 0 && !s.toString().startsWith(".") && !s.toString().trim().contains("\\")) {
            if (!dialog.invalidNameRegex.containsMatchIn(s.toString())) {
                val audio = dialog.audio
                var newPath = ""
                val path = if (audio == null) "" else audio.url
                // With no audio the path is "" and the extension is Extension.MP3.value, so the
                // new path has no directory part.
                val fileExt = if (audio == null) {
                    Extension.MP3.value
                } else {
                    File(dialog.audio!!.url).extension
                }
                // Dots are removed so that "$s.$extStr" has exactly one separator before the
                // extension.
                val extStr = fileExt.replace(".", "")
                try {
                    // Example: url "/music/song.wav" and text "new" give directory "/music/",
                    // extStr "wav" and newPath "/music/new.wav". The typed text is inserted
                    // untrimmed.
                    val directory = path.substring(0, path.lastIndexOf("/") + 1)
                    newPath = "$directory$s.$extStr"
                } catch (e: Exception) {
                    // newPath stays empty and is reported as an error below
                }
                if (newPath.isEmpty()) {
                    CommonUtils.setVisible((dialog.binding as FileNameBinding).errorText)
                    (dialog.binding as FileNameBinding).errorText.text = dialog.getString(R.string.error_common)
                    (dialog.binding as FileNameBinding).saveButton.isEnabled = false
                    return
                }
                // Example: keeping the current name, "song" for "/music/song.wav", finds that file
                // and shows the already-exists message.
                if (File(newPath).exists()) {
                    CommonUtils.setVisible((dialog.binding as FileNameBinding).errorText)
                    (dialog.binding as FileNameBinding).errorText.text =
                        dialog.getString(R.string.file_name_is_already_exists)
                    (dialog.binding as FileNameBinding).saveButton.isEnabled = false
                    return
                }
                // Only a name that passes every check hides the error and enables save.
                CommonUtils.setInvisible((dialog.binding as FileNameBinding).errorText)
                (dialog.binding as FileNameBinding).saveButton.isEnabled = true
                return
            }
        }
        // Reached when the first three checks or the regex check fail.
        CommonUtils.setVisible((dialog.binding as FileNameBinding).errorText)
        (dialog.binding as FileNameBinding).errorText.text = dialog.getString(R.string.invalid_file_name)
        (dialog.binding as FileNameBinding).saveButton.isEnabled = false
    }
}
