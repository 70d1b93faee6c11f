/*
 * Plays a single audio file named by the "extra_path" intent extra and lets the user delete,
 * rename or share it. initConfig checks that the file exists and hands the path to the view model.
 * Each stateLiveData emission then loads the player from the same extra. eventLiveData carries the
 * Audio that the name label, the skip buttons and the menu actions act on. The player's callbacks
 * drive the seek bar, time labels and toggle button. The listener is attached in onResume and
 * detached in onPause, and the player is released in onDestroy.
 */
package com.torvozo.videovoicechanger.valsavia.ui.home.videos

import audio.AudioPathListener
import dialogs.DeleteConfirmDialogFragment
import audio.RewardedAdHolder
import app.ui.base.BaseDialogFragment
import app.binding.ActivityPreviewAudioBinding
import app.binding.DeleteConfirmBinding as DeleteConfirmDialogBinding
import app.binding.ShimmerLayoutBinding
import app.ui.base.LiveDataHolder
import app.audio.export.AudioExportViewModel
import app.media.ExoPlayerHolder
import app.media.PlaybackCallback
import app.audio.AudioUtils

import android.animation.ObjectAnimator
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.widget.SeekBar

import androidx.activity.viewModels
import androidx.activity.result.IntentSenderRequest

import app.util.AppHelpers
import app.util.CommonUtils
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio

import java.io.File
import javax.inject.Inject

class PreviewAudioActivity : Hilt_PreviewAudioActivity<ActivityPreviewAudioBinding>(), PlaybackCallback,
    RewardedAdHolder, AudioPathListener {

    companion object {
        const val initialValue = 0
    }

    @Inject
    lateinit var mediaPreviewManager: ExoPlayerHolder

    /**
     * Set just before the system write-settings screen opens and cleared on the next onResume, so
     * that check runs only once per visit to that screen.
     */
    private var waitingForWriteSettings: Boolean = false

    /**
     * The calls on this animator are null-safe, so onPlayingChanged does nothing with it while it
     * is null.
     */
    private var progressAnimator: ObjectAnimator? = null

    private val viewModel: AudioExportViewModel by viewModels()

    override val bannerAdBinding: ShimmerLayoutBinding
        get() = binding.layoutBanner


    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        setStatusBarColor(R.color.black, true, true)
        // A missing extra shows a generic error; a path whose file is gone also sets the shared
        // refresh flag. Both cases then finish the screen.
        intent.getStringExtra("extra_path")?.let { path ->
            if (File(path).exists()) {
                viewModel.openUrl(path)
            } else {
                LiveDataHolder.isRefreshAudios = true
                AppHelpers.showToast(R.string.file_not_exists, this)
                finish()
            }
        } ?: run {
            AppHelpers.showToast(R.string.error_common, this)
            finish()
        }

        if (isChristmasUI()) {
            binding.imgAudio.setImageResource(2131231668)
        }
    }


    override fun initListener() {
        super.initListener()
        binding.apply {
            btnToggle.setOnClickListener {
                // isActivated mirrors the playing state set in onPlayingChanged, so one button
                // alternates between pause and play.
                if (btnToggle.isActivated) {
                    mediaPreviewManager.pause()
                } else {
                    mediaPreviewManager.play()
                }
            }
            btnBack.setOnClickListener {
                onActivityBackPressed()
            }
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // onPositionChanged also sets progress in code; without the fromUser check,
                    // every position update would be passed back into seekTo.
                    if (fromUser) {
                        mediaPreviewManager.seekTo(progress.toLong())
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })
            btnForward.setOnClickListener {
                // The skip and menu buttons do nothing until the view model has emitted an Audio.
                if (viewModel.eventLiveData.value is Audio) {
                    // The step is 5 seconds in the player's millisecond positions, e.g. 10000
                    // becomes 15000.
                    mediaPreviewManager.seekTo((mediaPreviewManager.player?.currentPosition ?: 0L) + 5000)
                }
            }
            btnRewind.setOnClickListener {
                if (viewModel.eventLiveData.value is Audio) {
                    // The result can be negative, e.g. a position of 3000 gives -2000.
                    mediaPreviewManager.seekTo((mediaPreviewManager.player?.currentPosition ?: 0L) - 5000)
                }
            }
            btnMore.setOnClickListener {
                if (viewModel.eventLiveData.value is Audio) {
                    // The menu gets a one-item list holding the current Audio.
                    MenuBsRenderer(this@PreviewAudioActivity)
                        .showMenuBS(
                            this@PreviewAudioActivity,
                            true,
                            arrayListOf(viewModel.eventLiveData.value as Audio)
                        )
                }
            }

        }
    }

    override fun deleteAudio() {
        // Without a loaded Audio, only the generic error toast is shown.
        if (viewModel.eventLiveData.value is Audio) {
            // xóa 1 bài
            (viewModel.eventLiveData.value as Audio).let { audio ->
                val audioListTemp = arrayListOf(audio)
                // The inherited audioList is replaced rather than appended to, so it holds only
                // this audio when the delete request or dialog runs.
                audioList.clear()
                audioList.addAll(audioListTemp)
                // From Android R, MediaStore.createDeleteRequest lets the user confirm deletion of
                // media this app does not own; older versions fall back to the in-app confirm
                // dialog. A file read from the output folder (file:// uri, no MediaStore row) has
                // no system delete request either, so it takes the dialog too.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && audio.uri.scheme == ContentResolver.SCHEME_CONTENT) {
                    var list = audioListTemp.map {
                        it.uri
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // Uris without write access need the user's consent before deletion
                        val granted =
                            list.filter { checkUriPermission(it, Binder.getCallingPid(), Binder.getCallingUid(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != PackageManager.PERMISSION_GRANTED }
                        // With any such uri, the consent request goes out through
                        // intentSenderLauncher. Otherwise every uri is deleted directly.
                        if (granted.isNotEmpty()) {
                            MediaStore.createDeleteRequest(
                                contentResolver,
                                granted
                            )
                            val pi =
                                MediaStore.createDeleteRequest(contentResolver, granted)
                            intentSenderLauncher.launch(IntentSenderRequest.Builder(pi).build())
                        } else {
                            list.forEach {
                                contentResolver.delete(it, null, null)
                                // refresh shows the success toast and finishes the activity.
                                refresh()
                            }
                        }
                    }
                } else {
                    val dialog: BaseDialogFragment<DeleteConfirmDialogBinding> =
                        DeleteConfirmDialogFragment()
                    dialog.show(
                        supportFragmentManager,
                        DeleteConfirmDialogFragment::class.java.simpleName
                    )
                }
            }
        } else {
            AppHelpers.showToast(R.string.error_common, this)
        }
    }

    override fun renameAudio() {
        if (viewModel.eventLiveData.value is Audio) {
            // The rename result comes back through onAudioRenamed, which forwards to
            // onPathChanged.
            showRenameDialog(arrayListOf(viewModel.eventLiveData.value as Audio))
        } else {
            AppHelpers.showToast(R.string.error_common, this)
        }
    }

    override fun shareAudio() {
        if (viewModel.eventLiveData.value is Audio) {
            val list = arrayListOf(viewModel.eventLiveData.value as Audio)
            audioList.clear()
            audioList.addAll(list)
            // Each uri is converted by CommonUtils.shareableUri. The read grant added below lets
            // the receiving app open these uris.
            val uris = ArrayList(list.map { CommonUtils.shareableUri(this, it.uri) })
            try {
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND_MULTIPLE
                    type = "audio/*"
                    putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            AppHelpers.showToast(R.string.error_common, this)
        }
    }

    override fun initObserver() {
        super.initObserver()
        // The path is read from the intent on each emission; onPathChanged rewrites the extra
        // before calling openUrl, so a renamed file is loaded from its new path.
        viewModel.stateLiveData.observe(this) { state ->
            mediaPreviewManager.setSource(intent.getStringExtra("extra_path")!!)
        }

        viewModel.eventLiveData.observe(this) { media ->
            if (media is Audio) {
                binding.tvAudioName.text = media.name
            }
        }
    }


    /**
     * Sets the shared refresh flag only when an Audio is loaded, but always shows the delete toast
     * and closes the screen.
     */
    override fun refresh() {
        if (viewModel.eventLiveData.value is Audio) {
            LiveDataHolder.isRefreshAudios = true
        }
        AppHelpers.showToast(R.string.delete_file_success, this)
        finish()
    }

    override fun onDurationChanged(duration: Long) {
        // Duration and position share the same unit, so a 185000-long track gives a seek bar max
        // of 185000 and progress updates map straight onto it.
        binding.seekBar.max = duration.toInt()
        binding.tvEndTime.text = AudioUtils.formatDurationHms(duration.toDouble())
    }

    override fun onPositionChanged(currentProgress: Long) {
        binding.seekBar.progress = currentProgress.toInt()
        binding.tvStartTime.text = AudioUtils.formatDurationHms(currentProgress.toDouble())
    }

    override fun onPlayingChanged(playing: Boolean) {
        // This flag is what the toggle click reads to choose between pause and play.
        binding.btnToggle.isActivated = playing
        if (playing) {
            progressAnimator?.resume()
        } else {
            progressAnimator?.pause()
        }
    }

    // Only the playing flag, duration and position drive this screen.
    override fun onPlaybackStateChanged(playbackState: Int) {}

    /**
     * Opens the system's write-settings page for this package; onResume clears the flag on return.
     */
    override fun requestWriteSettings() {
        waitingForWriteSettings = true
        startActivity(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:$packageName")))
    }

    override fun onActivityBackPressed() {
        // finish is passed as the block to executeWithAd.
        executeWithAd {
            finish()
        }
    }

    override fun onPause() {
        // Pausing and clearing the listener stop player callbacks from reaching the views while
        // the screen is paused. onResume reattaches the listener but does not restart playback.
        mediaPreviewManager.pause()
        mediaPreviewManager.playerListener = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mediaPreviewManager.playerListener = this
        if (waitingForWriteSettings) {
            Settings.System.canWrite(this)
            waitingForWriteSettings = false
        }
    }

    override fun onDestroy() {
        // Releases the injected player when the activity is destroyed.
        mediaPreviewManager.release()
        super.onDestroy()
    }

    override fun onPathChanged(newUrl: String) {

        // Runs after a rename. It flags a refresh when an Audio is loaded, then stores the new
        // path in the intent before reopening it, because the stateLiveData observer reads the
        // path from there.
        if (viewModel.eventLiveData.value is Audio) {
            LiveDataHolder.isRefreshAudios = true
        }
        AppHelpers.showToast(R.string.file_successfully_renamed, this)
        intent.putExtra("extra_path", newUrl)
        viewModel.openUrl(newUrl)

    }

    override fun onIndexChanged(index: Int) {

    }

    // The base activity's delete and rename results end the same way as the menu's.
    override fun onAudioDeleted() = refresh()

    override fun onAudioRenamed(newPath: String) = onPathChanged(newPath)

    /**
     * Supplies the inflated layout that the base class exposes as binding.
     */
    override fun bindingView(): ActivityPreviewAudioBinding {
        return ActivityPreviewAudioBinding.inflate(layoutInflater)
    }

}
