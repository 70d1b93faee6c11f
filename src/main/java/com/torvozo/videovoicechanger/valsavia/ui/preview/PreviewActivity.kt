/*
 * Provides the concrete, Hilt-injected preview screen on top of BaseVideoPlayerActivity. It builds
 * its view binding by hand and reads the video path from the intent before the base setup uses it.
 * Playback starts as soon as setup finishes. onVideoPathSet passes the path to PreviewViewModel in
 * its own coroutine.
 */
package com.torvozo.videovoicechanger.valsavia.ui.preview

import app.binding.AudioPlayerItemBinding
import app.binding.PlayerContainerBinding
import app.media.CallbackDispatcher
import app.media.PreviewViewModel
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewModelScope
import com.voicechanger.audioeffect.editor.funnyvoice.R
import dagger.hilt.android.AndroidEntryPoint
import app.home.ViewModelCoroutineBlock
import androidx.viewbinding.ViewBindings

@AndroidEntryPoint
class PreviewActivity : Hilt_PreviewActivity<PlayerContainerBinding>(){

    /**
     * Registering in the constructor satisfies the rule that result launchers be registered before
     * the activity reaches STARTED. The result callback is empty.
     */
    init {
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }
    }

    val viewModel: PreviewViewModel by viewModels()
    /**
     * Stays empty until initConfig reads the intent extra.
     */
    override var videoPath: String = ""

    /**
     * Read through binding each time, so it must not be used before bindingView has produced the
     * binding.
     */
    override val playerBinding: AudioPlayerItemBinding
        get() = binding.playerBinding
    /**
     * The layout is inflated without a parent. A missing layoutPreviewVideo child throws with the
     * resource name, and a root that is not a ConstraintLayout throws ClassCastException.
     */
    override fun bindingView(): PlayerContainerBinding {
        val view: View = layoutInflater.inflate(R.layout.dialog_vertical_preview, null, false)
        val playerView = ViewBindings.findChildViewById<View>(view, R.id.layoutPreviewVideo)
        if (playerView == null) {
            val resourceName = view.resources.getResourceName(R.id.layoutPreviewVideo)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val playerBinding = AudioPlayerItemBinding.bind(playerView)
        return PlayerContainerBinding(view as ConstraintLayout, playerBinding)
    }

    /**
     * viewModelScope ties the work to the view model, not the activity, so it survives
     * configuration changes.
     */
    override fun onVideoPathSet(videoPath: String) {
        val model = viewModel
        val callback = CallbackDispatcher(this, 0)
        model.viewModelScope.launch {
            ViewModelCoroutineBlock(callback, model, videoPath, null)(this)
        }
    }
    /**
     * The path must be set before super.initConfig, because the base passes videoPath to
     * setSource. A missing extra makes !! throw NullPointerException.
     */
    override fun initConfig(savedInstanceState: Bundle?) {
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
