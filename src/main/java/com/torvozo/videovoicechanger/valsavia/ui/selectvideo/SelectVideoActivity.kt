/*
 * Sets up the video grid and the album spinner, then routes clicks, album changes and view model
 * updates to handler objects. SelectVideoObserver kind 0 takes a picked video. Kinds 1 and 2
 * receive the loading state and the video data, and ListChangeHandler receives the spinner's
 * change. initTask asks the view model to load the videos.
 */
package com.torvozo.videovoicechanger.valsavia.ui.selectvideo

import android.os.Bundle
import androidx.activity.viewModels
import app.actions.FunctionObserver
import app.adapter.SpinnerAdapter
import app.adapter.VideoListAdapter
import app.binding.SelectVideoBinding
import app.model2.Album
import app.selectvideo.SelectVideoObserver
import app.selectvideo.SelectVideoViewModel
import app.ui.valsavia.ListChangeHandler
import com.voicechanger.audioeffect.editor.funnyvoice.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Video picker: the device's videos by album (spinner) in a grid; a tap opens the video effect
 * screen, or, when the camera screen opened this one, returns the pick as arg_video_result.
 */
@AndroidEntryPoint
class SelectVideoActivity : Hilt_SelectVideoActivity<SelectVideoBinding>() {
    val viewModel: SelectVideoViewModel by viewModels()

    lateinit var adapter: VideoListAdapter
    lateinit var spinnerAdapter: SpinnerAdapter

    /**
     * Read from the launching intent on first use; it is false when the extra is absent.
     */
    val fromRecordVideo: Boolean by lazy {
        intent.getBooleanExtra("extra_from_record_video_activity", false)
    }

    override fun bindingView(): SelectVideoBinding = SelectVideoBinding.inflate(layoutInflater)

    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        setStatusBarColor(R.color.white, false)
        adapter = VideoListAdapter(null)
        binding.rcvVideo.adapter = adapter
        spinnerAdapter = SpinnerAdapter(binding.powerSpinner)
        binding.powerSpinner.setSpinnerAdapter(spinnerAdapter)
        // Ties the spinner's popup to the activity's lifecycle.
        binding.powerSpinner.lifecycleOwner = this
    }

    override fun initListener() {
        super.initListener()
        binding.btnBack.setOnClickListener { onActivityBackPressed() }
        // One handler instance serves every video click; the lambda adapts the adapter's callback
        // to it.
        val pick = SelectVideoObserver(this, 0)
        adapter.onVideoClickListener = { pick(it) }
        val albumChange = ListChangeHandler(this, 1)
        // The old and new index and item are passed on unchanged.
        binding.powerSpinner.setOnSpinnerItemSelectedListener<Album> { oldIndex, oldItem, newIndex, newItem ->
            albumChange(oldIndex, oldItem, newIndex, newItem)
        }
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.isLoading.observe(this, FunctionObserver(1, SelectVideoObserver(this, 1)))
        viewModel.videoData.observe(this, FunctionObserver(2, SelectVideoObserver(this, 2)))
    }

    override fun initTask() {
        super.initTask()
        // LiveData gives the latest loading state and data to each observer once it is active, so
        // results of this load reach the observers registered in initObserver.
        viewModel.loadVideos()
    }

    companion object {
        const val INITIAL_VALUE: Int = 0
    }
}
