package com.torvozo.videovoicechanger.valsavia.ui.preview

import app.binding.AudioPlayerItemBinding
import app.binding.PlayerContainerBinding
import D9.CallbackDispatcher
import app.media.PreviewViewModel
import J7.ActivityLauncher
import androidx.viewbinding.ViewBinding
import Oa.CoroutineLauncher
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.c0_2
import androidx.lifecycle.viewModelScope
import com.voicechanger.audioeffect.editor.funnyvoice.R
import dagger.hilt.android.AndroidEntryPoint
import app.home.ViewModelCoroutineBlock
import androidx.viewbinding.ViewBindings

/**
 * Preview screen for a local video file whose path comes from the launching intent.
 */
@AndroidEntryPoint
class PreviewActivity : BaseVideoPlayerActivity<PlayerContainerBinding>(){

    /**
     * The result launcher is registered in init because registration has to happen before the
     * activity is started.
     */
    init {
        registerForActivityResult(c0_2(4), ActivityLauncher(this, 1))
    }

    val viewModel: PreviewViewModel by viewModels()
    /**
     * Empty until initConfig reads the intent extra.
     */
    override var videoPath: String = ""

    override val playerBinding: AudioPlayerItemBinding
        get() = binding.layoutPreviewVideo
    override fun bindingView(): ViewBinding {
        val view: View = layoutInflater.inflate(R.layout.dialog_vertical_preview, null, false)
        // Binding is built by hand; a layout without the nested player view fails at once with the
        // missing view's resource name.
        val playerView = ViewBindings.findChildViewById<View>(view, R.id.layoutPreviewVideo)
        if (playerView == null) {
            val resourceName = view.resources.getResourceName(R.id.layoutPreviewVideo)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val playerBinding = AudioPlayerItemBinding.bind(playerView)
        return PlayerContainerBinding(view as ConstraintLayout, playerBinding)
    }

    /**
     * Passes the path to the view model inside its scope, so the work is cancelled when the view
     * model is cleared.
     */
    override fun onVideoPathSet(videoPath: String) {
        val model = viewModel
        val callback = CallbackDispatcher(this, 0)
        CoroutineLauncher.launch(
            model.viewModelScope,
            null,
            null,
            ViewModelCoroutineBlock(callback, model, videoPath, null),
            3
        )
    }
    override fun initConfig(savedInstanceState: Bundle?) {
        // The path must be set before super.initConfig, which hands it to the player; a missing
        // extra throws here.
        videoPath = intent.getStringExtra("extra_preview_local_source")!!
        super.initConfig(savedInstanceState)
        setStatusBarColor(R.color.black, true, true)
        // start play video
        mediaPreviewManager.play()
    }

    companion object{
        const val DEFAULT_STATE = 0
    }
}
