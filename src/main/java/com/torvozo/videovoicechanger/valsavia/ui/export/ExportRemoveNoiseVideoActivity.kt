/*
 * No export runs here: initConfig goes straight to showResult with the path from the intent. A
 * missing path closes the screen at once, so the result actions always have a file.
 */
package com.torvozo.videovoicechanger.valsavia.ui.export

import android.os.Bundle
import app.audio.StorageManager
import app.binding.ActivityExportBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Result screen of a video whose noise was removed: the video of "extra_path", already saved by
 * the remove-noise screen.
 */
@AndroidEntryPoint
class ExportRemoveNoiseVideoActivity : Hilt_ExportRemoveNoiseVideoActivity<ActivityExportBinding>() {
    lateinit var storageManager: StorageManager

    override fun bindingView(): ActivityExportBinding = ActivityExportBinding.inflate(layoutInflater)

    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        intent.getStringExtra("extra_path")?.let { showResult(it) } ?: finish()
    }
}
