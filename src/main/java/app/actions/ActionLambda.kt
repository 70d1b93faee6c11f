/*
 * Dispatches one of sixteen UI actions chosen by an integer kind, so a single Function0 class can
 * stand in for many click and callback handlers. Each branch casts owner and payload to the types
 * that kind expects. Most branches then start a screen with an intent built from a media path, and
 * some first update the shared settings object, which is imported under both EditSession and
 * NoiseSession. Two import branches share a preference counter that decides when the VIP screen
 * appears. The casts are unchecked, so a kind paired with the wrong owner or payload type throws
 * ClassCastException when invoked.
 */
package app.actions

import android.content.Intent
import android.speech.tts.TextToSpeech
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.ui.detail.AudioDetailFragment as AudiosFragment2
import navigation.VideoEffectNavigator as j_2
import com.torvozo.videovoicechanger.valsavia.ui.audioeffect.AudioEffectActivity
import com.torvozo.videovoicechanger.valsavia.ui.garsatec.GarsaTecActivity
import com.torvozo.videovoicechanger.valsavia.ui.export.ExportAudioActivity
import com.torvozo.videovoicechanger.valsavia.ui.home.videos.PreviewAudioActivity
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio
import com.torvozo.videovoicechanger.valsavia.ui.model.Dir
import com.torvozo.videovoicechanger.valsavia.ui.model.Video
import com.torvozo.videovoicechanger.valsavia.ui.preview.PreviewActivity
import com.torvozo.videovoicechanger.valsavia.ui.recordvideo.RecordVideoActivity
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.AudioRemoveNoise2Activity
import com.torvozo.videovoicechanger.valsavia.ui.selectaudio.SelectAudioActivity
import com.torvozo.videovoicechanger.valsavia.ui.selectaudio.SelectAudioV2Activity
import com.torvozo.videovoicechanger.valsavia.ui.selectvideo.SelectVideoActivity
import com.torvozo.videovoicechanger.valsavia.ui.text_to_speech.TextToSpeechActivity
import app.ui.items.EffectsAdapter
import app.ui.adapter.DirItemHolder as DirBrowser
import folders.LoadDirTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model2.AudioInfo
import app.model2.PathName
import config.AppConstants as NoiseSession
import app.audio.pages.FolderPage
import app.navigation.NavigationHelper
import audio.preset.PresetSettings
import config.AppConstants as EditSession
import app.ui.audio.AudiosFragment
import app.ui.audio.VideosFragment
import app.audio.AudioUtils as MediaUtils
import app.tts.ExecuteAdCoroutine
import app.tts.TtsState
import app.ui.valsavia.SelectVideoFragment

/**
 * Kinds 0 to 14 select a branch, and any other value falls to the VideosFragment branch; what
 * owner and payload hold depends entirely on kind.
 */
class ActionLambda(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any?,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                val s = payload as String
                val activity = owner as RecordVideoActivity
                activity.run {
                    // The recorded file path goes to j_2.C, whose returned intent is started;
                    // finish() then closes the recording screen.
                    startActivity(
                        j_2.C(
                            this,
                            s
                        )
                    )
                    finish()
                }
            }
            1 -> {
                val path = payload as String
                (owner as AudioEffectActivity).apply {
                    startActivity(
                        AudioEffectActivity.newIntent(
                            this,
                            path
                        )
                    )
                }
            }
            2 -> {
                val video = payload as Video
                val fragment = owner as SelectVideoFragment
                // Same navigation as kind 0 but from a fragment, so it uses requireContext(),
                // which throws if the fragment is not attached.
                fragment.startActivity(
                    j_2.C(
                        fragment.requireContext(),
                        video.url
                    )
                )
            }
            3 -> {
                val path = (payload as Audio).url
                (owner as SelectAudioActivity).apply {
                    startActivity(
                        AudioEffectActivity.newIntent(
                            this,
                            path
                        )
                    )
                }
            }
            4 -> {
                (owner as SelectAudioV2Activity).run {
                    // Only non-VIP users are counted; apply() updates the in-memory preferences at
                    // once, so the read-back sees the new count. Example: counts 1 to 4 do
                    // nothing; at count 5 the first-time flag is still true, so the VIP screen
                    // opens and the flag is cleared; after that only counts 10, 20, 30 and so on
                    // open it.
                    if (!sharePref.isVip()) {
                        val prefs = sharePref.prefs
                        val count = prefs.getLong("view_import_file_count", 0L)
                        val editor = prefs.edit()
                        editor.putLong("view_import_file_count", count + 1L)
                        editor.apply()
                        val viewCount = sharePref.prefs.getLong("view_import_file_count", 1L)
                        // Paywall on every 5th import the first time, then on every 10th
                        if (sharePref.prefs.getBoolean("is_first_time_view_import_file", true) && viewCount % 5 == 0L
                            || !sharePref.prefs.getBoolean("is_first_time_view_import_file", true)
                            && viewCount % 10 == 0L
                        ) {
                            sharePref.editor().putBoolean("is_first_time_view_import_file", false).apply()
                            // Opening the VIP screen does not stop the import; execution continues
                            // and GarsaTecActivity is started right after.
                            startActivity(NavigationHelper.vipIntent(this))
                        }
                    }
                    // Shared editing state is reset before the editor opens: progress goes back to
                    // zero and mediaInfo comes from the track's duration lookup.
                    EditSession.progress = 0.0f
                    val track = payload as Audio
                    EditSession.mediaInfo = MediaUtils.getAudioDuration(track.url)
                    val audioTrack = track.url
                    val intent = Intent(this, GarsaTecActivity::class.java)
                    // The audio URL travels under the "arg_video" key.
                    intent.putExtra("arg_video", audioTrack)
                    startActivity(intent)
                }
            }
            5 -> {
                val dir = payload as Dir
                // The directory load runs as LoadDirTask on the main thread, in a scope created
                // for this one call that is not tied to the owner's lifecycle.
                CoroutineScope(Dispatchers.Main).launch(
                    block = LoadDirTask(owner as DirBrowser, dir, null)
                )
            }
            6 -> {
                val path = (payload as Audio).url
                (owner as AudiosFragment2).apply {
                    startActivity(
                        AudioEffectActivity.newIntent(
                            requireContext(),
                            path
                        )
                    )
                }
            }
            7 -> {
                val path = (payload as PathName).path
                (owner as FolderPage).apply {
                    startActivity(
                        AudioEffectActivity.newIntent(
                            requireContext(),
                            path
                        )
                    )
                }
            }
            8 -> {
                (owner as SelectVideoActivity).run {
                    // Same counter, keys and thresholds as kind 4, so audio and video imports
                    // advance one shared count.
                    if (!sharePref.isVip()) {
                        val prefs = sharePref.prefs
                        val count = prefs.getLong("view_import_file_count", 0L)
                        val editor = prefs.edit()
                        editor.putLong("view_import_file_count", count + 1L)
                        editor.apply()
                        val viewCount = sharePref.prefs.getLong("view_import_file_count", 1L)
                        // Paywall on every 5th import the first time, then on every 10th
                        if (sharePref.prefs.getBoolean("is_first_time_view_import_file", true) && viewCount % 5 == 0L
                            || !sharePref.prefs.getBoolean("is_first_time_view_import_file", true)
                            && viewCount % 10 == 0L
                        ) {
                            sharePref.editor().putBoolean("is_first_time_view_import_file", false).apply()
                            startActivity(NavigationHelper.vipIntent(this))
                        }
                    }
                    val video = payload as Video
                    // When the screen was opened from the recorder, the video URL goes back to the
                    // caller with result code -1 (Activity.RESULT_OK) instead of opening the
                    // editor.
                    if (fromRecordVideo) {
                        setResult(-1, Intent().apply {
                            putExtra("arg_video_result", video.url)
                        })
                        finish()
                    } else {
                        val path = video.url
                        startActivity(j_2.C(this, path))
                    }
                }
            }
            9 -> {
                (owner as EffectsAdapter).run {
                    val listener = onSettingChanged
                    // With no listener set, the chosen preset is dropped without effect.
                    if (listener != null) {
                        listener.invoke(payload as PresetSettings)
                    }
                }
            }
            10 -> {
                // Roles are swapped here: owner is the exported AudioInfo and payload is the
                // activity.
                EditSession.progress = 0.0f
                val audioInfo = owner as AudioInfo
                EditSession.mediaInfo = MediaUtils.getAudioDuration(audioInfo.url)
                val path = audioInfo.url
                (payload as TextToSpeechActivity).apply {
                    startActivity(AudioEffectActivity.newIntent(this, path))
                    finish()
                    // After finish(), the shared text-to-speech state is cleared so a later screen
                    // starts fresh. The engine is stopped and shut down, the activity reference is
                    // dropped, and speechRate is restored to 50.
                    val tts = textToSpeechService
                    tts.activity = null
                    val ttsEngine = tts.tts
                    if (ttsEngine != null) {
                        ttsEngine.stop()
                        ttsEngine.shutdown()
                    }
                    tts.previewText = ""
                    tts.tts = null
                    tts.exportFile = null
                    tts.speechRate = 50.0f
                }
            }
            11 -> {
                val state = owner as TtsState
                val activity = state.activity
                // The language change applies only while a screen is attached to the state;
                // otherwise nothing happens.
                if (activity != null) {
                    val tts = payload as TextToSpeech
                    activity.changeLanguage(
                        state.getSelectedLocale(),
                        tts.getLanguage()
                    )
                }
            }
            12 -> {
                (owner as TtsState).apply {
                    val activity = this.activity ?: return
                    Log.d("log_hehe", "onExportSuccess: ")
                    // The ad step runs in the activity's lifecycleScope, so it is cancelled if the
                    // activity is destroyed.
                    activity.lifecycleScope.launch(
                        block = ExecuteAdCoroutine(activity, payload as AudioInfo, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            13 -> {
                (owner as ExportAudioActivity).apply {
                    val launcher = saveLauncher
                    val exportState = payload as String
                    // NoiseSession aliases the same config.AppConstants object as EditSession, so
                    // this path goes into the shared state the other branches use.
                    NoiseSession.audioPath = exportState
                    MediaUtils.getAudioDuration(exportState)
                    val intent = Intent(this, AudioRemoveNoise2Activity::class.java)
                    intent.putExtra("is_from_effect_screen", false)
                    intent.putExtra("audio_track", exportState)
                    launcher.launch(intent)
                }
            }
            14 -> {
                val audio = payload as Audio
                (owner as AudiosFragment).apply {
                    startActivity(
                        Intent(this.requireContext(), PreviewAudioActivity::class.java).apply {
                            putExtra("extra_path", audio.url)
                            putExtra("from_studio", true)
                        }
                    )
                }
            }
            else -> {
                (owner as VideosFragment).run {
                    val video = payload as Video
                    startActivity(
                        Intent(
                            requireActivity(),
                            PreviewActivity::class.java
                        ).apply {
                            putExtra("extra_preview_local_source", video.url)
                        }
                    )
                }
            }
        }
    }
}
