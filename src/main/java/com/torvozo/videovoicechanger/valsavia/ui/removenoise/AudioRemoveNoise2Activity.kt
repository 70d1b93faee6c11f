package com.torvozo.videovoicechanger.valsavia.ui.removenoise

import app.binding.AudioRemoveNoiseBinding
import app.bravevel.ui.RemoveNoiseItemView
import app.bravevel.ui.LoadingDialogFragment
import app.bravevel.ui.ExportListener
import app.bravevel.ui.AudioRemoveNoiseUi
import app.bravevel.ui.NoiseRemoveState as NoiseState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.audio.AudioUtils
import app.ui.ResultListener
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.util.AppHelpers.showToast
import com.voicechanger.audioeffect.editor.funnyvoice.R
import dagger.hilt.android.AndroidEntryPoint
import ads.NativeAdTemplate
import navigation.AudioEffectNavigator
import app.audio.AudioUtils.getDurationMs as getDuration
import java.io.IOException

@AndroidEntryPoint
class AudioRemoveNoise2Activity : Hilt_AudioRemoveNoise2Activity<AudioRemoveNoiseBinding>(), ResultListener, ExportListener {

    // Khởi tạo viewModel
    val viewModel: AudioRemoveNoiseUi by viewModels<AudioRemoveNoiseUi>()

    // Cờ đánh dấu đang chờ đóng dialog hay không
    private var isWaitingDismissDialog = false

    private var exportJob: Job? = null

    private var originalPlayer: MediaPlayer? = null
    private var removeNoisePlayer: MediaPlayer? = null
    private lateinit var path: String
    private val itemViews = HashMap<NoiseState, RemoveNoiseItemView>()

    companion object {
        // Seeks the source player to a progress inside the preview window, which begins at startPosition.
        fun seekTo(activity: AudioRemoveNoise2Activity, progress: Int) =
            activity.handleSeek(activity.viewModel.startPosition + progress)
    }

    override fun bindingView(): AudioRemoveNoiseBinding {
        return AudioRemoveNoiseBinding.inflate(layoutInflater)
    }

    override val nativeView: NativeAdTemplate get() {
        return binding.bigNativeTemplate
    }

    override fun isWaitingDismiss(): Boolean {
        return isWaitingDismissDialog
    }

    override fun isNativeWhite(): Boolean {
        return false
    }

    /**
     * Khởi tạo cấu hình cho activity dựa trên trạng thái đã lưu.
     * @param savedInstanceState State được lưu của activity, có thể null.
     * Đặt màu status bar, lấy đường dẫn file âm thanh từ Intent,
     * xử lý chuẩn bị media player, và tạo các item remove noise.
     */
    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)

        // Nếu đã lưu trước đó file, kết thúc activity và trả về kết quả
        if (savedInstanceState != null) {
            // A saved export path means the result was already produced before recreation, so the
            // activity hands it on at once and skips player setup and item creation.
            val exported = savedInstanceState.getString("key_save_exported")
            if (exported != null) {
                finishWithResult(exported)
                return
            }
        }

        setStatusBarColor(R.color.textPrimary, true)

        // The "audio_track" extra is required; the !! throws if the launching intent omits it.
        path = intent.getStringExtra("audio_track")!!

        viewModel.prepare(this, path)

        // Cập nhật warning duration
        binding.tvWarning.text = getString(R.string.msg_remove_noise_warning, 60)

        // Chuẩn bị file ban đầu
        try {
            // This player always loads the source file at path. The processed audio only ever goes
            // into originalPlayer, in showExportDialog.
            removeNoisePlayer = MediaPlayer()
            removeNoisePlayer?.apply {
                setDataSource(path)
                prepare()
                start()
                // Reaching the end only pauses and resets the toggle button; it does not rewind,
                // so the next start resumes from the end position.
                setOnCompletionListener {
                    stopPlayback()
                }
            }
        } catch (e: IOException) {
            // Any IOException from loading or starting the source ends the screen before durations
            // and items are set up.
            showToast(R.string.remove_noise_not_available, this)
            finish()
            return
        }

        val durationMs = getDuration(path)
        val duration = durationMs.toInt()
        viewModel.duration = duration
        binding.audioTrimmer.setVideo(path)
        // Chỉ xem trước tối đa 60 giây
        val maxDuration = if (durationMs <= 60000.0) duration else 60000
        binding.tvSeekBarEndTime.text = AudioUtils.formatTime(maxDuration)
        binding.btnToggle.isSelected = true
        binding.seekBar.max = maxDuration

        // Hiện các item view tương ứng với cấu hình của viewModel
        val noiseStates = viewModel.noiseStates()
        noiseStates.forEachIndexed { index, state ->
            val view = RemoveNoiseItemView(this)
            view.set(state)
            view.setOnClickListener {
                selectNoise(state)
            }
            // Only the item whose id matches the view model's current noise state starts
            // highlighted.
            view.setItemSelected(state.id == viewModel.noiseState.id)
            itemViews[state] = view
            binding.layoutRemoveItem.addView(
                view,
                index,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }

        // Khôi phục item đã chọn trước khi activity bị tạo lại
        savedInstanceState?.getInt("key_save_remove_item")?.let { id ->
            noiseStates.find { it.id == id }?.let {
                // Restoring goes through selectNoise, so a saved id equal to the current state
                // changes nothing. Any other id re-runs processing, or plain playback for id 0.
                selectNoise(it)
            }
        }
    }

    /**
     * Khởi tạo các event cho các button và non-view.
     */
    override fun initListener() {
        super.initListener()

        binding.apply {
            // Click event cho các button
            btnExport.setOnClickListener {
                stopPlayback()
                // The flag is set before the dialog flow starts and stays set until onDismissed
                // clears it. isWaitingDismiss reports it meanwhile.
                isWaitingDismissDialog = true
                onFinished()
            }

            btnInfo.setOnClickListener {
                tvWarning.isVisible = !tvWarning.isVisible
            }

            btnClose.setOnClickListener {
                onActivityBackPressed()
            }

            btnToggle.setOnClickListener {
                if (removeNoisePlayer?.isPlaying == true) {
                    stopPlayback()
                } else {
                    startPlayback()
                }
            }

            audioTrimmer.onSeekListener = { timeMs ->
                handleSeek(timeMs.toInt())
            }

            // Cập nhật progress hiện tại
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only user drags seek. Progress set from handleProgressCallback also fires
                    // this listener and must not stop playback or seek back.
                    if (fromUser) {
                        stopPlayback()
                        handleSeek(progress)
                        seekOriginal(progress)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })
        }
    }

    /**
     * Khởi tạo các observer cho viewmodel.
     */
    override fun initObserver() {
        super.initObserver()

        viewModel.stateLiveData.observe(this) { output ->
            if (output != null) {
                finishWithResult(output)
            }
        }
    }

    /**
     * Xử lý sự kiện ấn nút back của activity.
     */
    override fun onActivityBackPressed() {
        executeWithAd {
            if (intent.getBooleanExtra("is_from_effect_screen", true)) {
                startActivity(AudioEffectNavigator.newIntent(this, path))
                finish()
            } else {
                super.onActivityBackPressed()
            }
        }
    }

    /**
     * Xử lý khi activity bị pause: dừng vòng lặp cập nhật,
     * dừng phát và bỏ callback progress.
     */
    override fun onPause() {
        // The polling coroutine is cancelled here and a new one is launched in onResume, so one
        // loop runs only while the screen is resumed.
        exportJob?.cancel()
        stopPlayback()
        // The progress callback is cleared so view model updates don't touch the UI while paused;
        // onResume sets it again.
        viewModel.onProgress = null
        super.onPause()
    }

    /**
     * Xử lý sự kiện khi activity được hiện trở lại sau khi pause: chạy vòng lặp
     * cập nhật progress của player và đăng ký callback progress.
     */
    override fun onResume() {
        super.onResume()

        // Every 100 ms the loop reads the source player's position off the main thread and posts
        // it to the UI on Main. Nothing is posted while that player is paused or null.
        exportJob = CoroutineScope(Dispatchers.IO).launch {
            while (true) {
                val player = removeNoisePlayer
                if (player != null && player.isPlaying) {
                    val position = player.currentPosition
                    withContext(Dispatchers.Main) {
                        handleProgressCallback(position)
                    }
                }
                delay(100)
            }
        }

        viewModel.onProgress = { progress ->
            handleProgressCallback(progress)
        }
    }

    /**
     * Xử lý sự kiện khi activity bị hủy thì cũng phải giải phóng các mediaplayer.
     */
    override fun releaseActivity() {
        super.releaseActivity()
        removeNoisePlayer?.release()
        originalPlayer?.release()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("key_save_remove_item", viewModel.noiseState.id)
        outState.putBoolean("key_save_waiting_dismiss_dialog", isWaitingDismissDialog)
        // exportedPath may be null. initConfig then reads back null and continues normally.
        outState.putString("key_save_exported", viewModel.exportedPath)
    }

    override fun onDismissed() {
        isWaitingDismissDialog = false
    }

    override fun onFinished() {
        // The loading dialog and export start only when canChangeState allows a fragment
        // transaction now.
        if (canChangeState()) {
            LoadingDialogFragment().apply {
                arguments = bundleOf("extra_auto_update_progress" to false)
            }.show(supportFragmentManager, "LoadingDialog")

            // The second argument is true only when the caller explicitly passed
            // is_from_effect_screen as false.
            viewModel.export(path, !intent.getBooleanExtra("is_from_effect_screen", true))
        }
    }

    /**
     * Dừng playback cả 2 file audio.
     */
    private fun stopPlayback() {
        // With no source player nothing is paused and the toggle button keeps its state, even if
        // originalPlayer exists.
        removeNoisePlayer?.also {
            // Pause both players first
            if (it.isPlaying) {
                it.pause()
            }

            if (originalPlayer?.isPlaying == true) {
                originalPlayer?.pause()
            }

            // Change UI
            binding.btnToggle.isSelected = false
        }
    }

    /**
     * Chạy playback. Nếu noise state hiện tại là off (id 0) thì chỉ phát
     * removeNoisePlayer với volume đầy đủ, ngược lại removeNoisePlayer bị tắt tiếng
     * và originalPlayer được phát cùng lúc.
     */
    private fun startPlayback() {
        removeNoisePlayer?.also {
            // Id 0 means the source is heard at full volume. Otherwise the source runs muted
            // beside originalPlayer and still drives the seek bar through the polling loop.
            if (viewModel.noiseState.id == 0) {
                originalPlayer?.pause()
                it.setVolume(1f, 1f)
                it.start()
            } else {
                it.setVolume(0.0f, 0.0f)
                it.start()
                originalPlayer?.start()
            }

            // Thay đổi UI
            binding.btnToggle.isSelected = true
        }
    }

    /**
     * Hiển thị dialog loading và áp dụng mức remove noise được chọn cho audio hiện tại.
     */
    private fun showExportDialog(noise: NoiseState) {
        LoadingDialogFragment().apply {
            arguments = bundleOf("extra_auto_update_progress" to false)
        }.show(supportFragmentManager, "LoadingDialog")

        viewModel.removeNoise(
            this,
            path,
            noise,
            { output ->
                (supportFragmentManager.findFragmentByTag("LoadingDialog") as? LoadingDialogFragment)
                    ?.dismissAllowingStateLoss()
                // The previous processed player is released before being replaced, so repeated
                // selections never leave an unreleased player behind.
                originalPlayer?.release()
                originalPlayer = MediaPlayer().apply {
                    setDataSource(output)
                    prepare()
                }
                // Both players seek to the last stored progress so the muted source and the
                // audible output start in step.
                handleSeek(viewModel.progress)
                seekOriginal(viewModel.progress)
                startPlayback()
            },
            {
                (supportFragmentManager.findFragmentByTag("LoadingDialog") as? LoadingDialogFragment)
                    ?.dismissAllowingStateLoss()
                showToast(R.string.remove_noise_not_available, this)
            }
        )
    }

    // The export listener (ResumeCallback) hands the exported file here.
    fun showResult(result: String) = finishWithResult(result)

    /**
     * Mở lại màn hình hiệu ứng với audio kết quả, hoặc trả kết quả về màn hình trước.
     */
    private fun finishWithResult(result: String) {
        val fromEffect = intent.getBooleanExtra("is_from_effect_screen", true)
        if (fromEffect == true) {
            // The activity finishes and opens the effect screen with the result path, so that
            // screen gets the new file rather than the original.
            finish()
            startActivity(AudioEffectNavigator.newIntent(this, result))
        } else {
            Intent().let {
                it.putExtra("remove_noise_result_key", result)
                setResult(RESULT_OK, it)
                finish()
            }
        }
    }

    // The preview window now begins at timeMs; both players go there.
    fun onStartTimeSet(timeMs: Int) {
        viewModel.startPosition = timeMs
        handleSeek(timeMs)
        seekOriginal(timeMs)
    }

    /**
     * Thay đổi vị trí thời gian đang phát của removeNoisePlayer.
     */
    private fun handleSeek(timeMs: Int) {
        // The SEEK_CLOSEST overload needs API 26. Older versions fall back to seekTo(Int), which
        // may land on a nearby sync point instead of the exact time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            removeNoisePlayer?.seekTo(timeMs.toLong(), MediaPlayer.SEEK_CLOSEST)
        } else {
            removeNoisePlayer?.seekTo(timeMs)
        }
    }

    /**
     * Thay đổi vị trí thời gian đang phát của originalPlayer.
     */
    private fun seekOriginal(timeMs: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            originalPlayer?.seekTo(timeMs.toLong(), MediaPlayer.SEEK_CLOSEST)
        } else {
            originalPlayer?.seekTo(timeMs)
        }
    }


    /**
     * Cập nhật seek bar, thời gian hiện tại và progress lưu trong viewModel.
     */
    private fun handleProgressCallback(progress: Int) {
        binding.seekBar.progress = progress
        viewModel.progress = progress
        val time: String = AudioUtils.formatTime(progress)
        binding.tvSeekBarStartTime.text = time
    }

    /**
     * @param state Trạng thái được chọn hiện tại.
     */
    private fun selectNoise(state: NoiseState) {
        stopPlayback()

        // Picking the current state only stops playback and leaves the highlighting as it is.
        if (state.id == viewModel.noiseState.id) {
            return
        } else if (state.id == 0) {
            // For id 0 no processing is needed; the source file is simply replayed from the stored
            // progress.
            viewModel.noiseState = state
            handleSeek(viewModel.progress)
            startPlayback()
        } else {
            // The state is not assigned here. The highlight below still moves to the chosen item
            // before processing finishes, and also if processing fails.
            showExportDialog(state)
        }

        itemViews.forEach {
            it.value.setItemSelected(false)
        }
        itemViews[state]?.setItemSelected(true)
    }
}
