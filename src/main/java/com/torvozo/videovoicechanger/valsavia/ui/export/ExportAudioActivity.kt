/*
 * initConfig names the output after the source file, with an .mp3 extension, in the cache folder,
 * and starts the export with this screen as listener. On success the cached file goes through
 * setupExportedFile, which saves it and then hands over to the preview. Failure shows a toast and
 * closes the screen; cancel and delete just close it.
 */
package com.torvozo.videovoicechanger.valsavia.ui.export

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.audio.PermissionManager
import app.audio.StorageManager
import app.binding.ExportAudioBinding
import app.export.ExportListener
import app.export2.ExportHolder
import app.media.ExoPlayerHolder
import app.ui.base.LiveDataHolder
import app.util.AppHelpers
import com.torvozo.videovoicechanger.valsavia.ui.home.videos.PreviewAudioActivity
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio
import com.voicechanger.audioeffect.editor.funnyvoice.R
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/**
 * Exports the edited audio (ExportHolder) as an mp3, saves it to the ringtone folder and opens it
 * in the audio preview.
 */
@AndroidEntryPoint
class ExportAudioActivity : Hilt_ExportAudioActivity<ExportAudioBinding>(), ExportListener {
    lateinit var mediaPreviewManager: ExoPlayerHolder
    lateinit var storageManager: StorageManager
    lateinit var permissionManager: PermissionManager

    val viewModel: ExportHolder by viewModels()

    // The remove-noise screen opened on the exported audio returns the cleaned file.
    val saveLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringExtra("remove_noise_result_key")?.let { setupExportedFile(it) }
    }

    override fun bindingView(): ExportAudioBinding = ExportAudioBinding.inflate(layoutInflater)

    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        // Set before startExport, so no callback of the run is missed.
        viewModel.listener = this
        // For a source "clip.wav" the output is cacheDir/clip.mp3, so two exports of the same
        // source target the same file.
        val output = File(cacheDir, File(viewModel.sourcePath).nameWithoutExtension + ".mp3")
        viewModel.startExport(output.absolutePath)
    }

    // Saves the file to the ringtone folder and shows it in the preview; Home's audio list reads
    // its folder again when next shown.
    fun setupExportedFile(path: String) {
        LiveDataHolder.isRefreshAudios = true
        // When saveRingtone returns null, the cache copy is previewed instead.
        openPreview(storageManager.saveRingtone(path) ?: path)
    }

    private fun openPreview(path: String) {
        startActivity(Intent(this, PreviewAudioActivity::class.java).putExtra("extra_path", path))
        // Finishes, so back from the preview does not return to the completed export.
        finish()
    }

    fun processSelectedAudios(audios: List<Audio>) {
        audioList.clear()
        audioList.addAll(audios)
        // Only the first audio is previewed; an empty list opens nothing.
        audios.firstOrNull()?.let { openPreview(it.url) }
    }

    override fun onProgress(progress: Int, timestamp: Long) {
        // Progress is shown as text through export_percent.
        binding.tvPercent.text = getString(R.string.export_percent, progress.toString())
    }

    override fun onSuccess(timestamp: Long, outputPath: String) = setupExportedFile(outputPath)

    override fun onFailure(timestamp: Long, errorMessage: String) {
        AppHelpers.showToast(R.string.something_went_wrong, this)
        finish()
    }

    override fun onCancel(timestamp: Long) = finish()

    override fun onAudioDeleted() = finish()

    override fun onAudioRenamed(newPath: String) {}
}
