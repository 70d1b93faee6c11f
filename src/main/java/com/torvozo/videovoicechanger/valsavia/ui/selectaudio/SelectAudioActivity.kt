package com.torvozo.videovoicechanger.valsavia.ui.selectaudio

import app.binding.SelectAudioBinding as ActivitySelectAudioBinding
import D5.DelayedRunnable
import app.media.ExoPlayerHolder
import G9.FunctionObserver
import J8.InputWatcher
import L9.AlbumDropdownAdapter
import L9.AlbumSpinnerListener
import L9.AudioListAdapter
import L9.SolneLorViewModel
import L9.SelectAudioCallback
import L9.SelectAudioClickListener
import androidx.viewbinding.ViewBinding
import Y9.AudioUtils
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import com.voicechanger.audioeffect.editor.funnyvoice.R
import app.util.CommonUtils
import dagger.hilt.android.AndroidEntryPoint
import v1.SpinnerEventsHandler

@AndroidEntryPoint
class SelectAudioActivity : Hilt_SelectAudioActivity() {
    private val viewModel: SolneLorViewModel by viewModels()
    private val spinnerEventsListener = SpinnerEventsHandler(this, 6)

    private lateinit var audioAdapter: AudioListAdapter
    var isSearching = false

    var pendingJob: ExoPlayerHolder? = null

    var searchListener: AlbumDropdownAdapter? = null

    private val watcher = InputWatcher(this, 1)
    override fun bindingView(): ViewBinding {
        return ActivitySelectAudioBinding.inflate(getLayoutInflater(), null, false)
    }

    override fun initConfig(bundle: Bundle?) {
        super.initConfig(bundle)
        setStatusBarColor(R.color.white, false)
        // Runs DelayedRunnable 3000 ms after setup on the main thread; it is not removed in
        // onStop, so it may run after the screen stops.
        Handler(Looper.getMainLooper()).postDelayed(DelayedRunnable(this, 4), 3000)
        audioAdapter = AudioListAdapter()
        (binding as ActivitySelectAudioBinding).rvAudio.adapter = audioAdapter
    }

    override fun initListener() {
        super.initListener()
        (binding as ActivitySelectAudioBinding).btnSpinner.setOnClickListener(SelectAudioClickListener(this, 0))
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.filteredTracks.observe(this, FunctionObserver(10, SelectAudioCallback(this, 2)))

        viewModel.m4aResults.observe(this, FunctionObserver(10, SelectAudioCallback(this, 3)))

        viewModel.pendingTracks.observe(this, FunctionObserver(10, SelectAudioCallback(this, 4)))
    }

    override fun onActivityBackPressed() {
        if (isSearching) {
            resetSearch()
        } else {
            super.onActivityBackPressed()
        }
    }

    fun getViewModel(): SolneLorViewModel {
        return viewModel
    }

    override fun onStart() {
        // Listeners are added here and removed in onStop, so views do not call back into a stopped
        // activity; every listener added here needs a matching removal there.
        super.onStart()
        (binding as ActivitySelectAudioBinding).btnClearText.setOnClickListener(SelectAudioClickListener(this, 1))
        (binding as ActivitySelectAudioBinding).edtSearch.addTextChangedListener(watcher)
        (binding as ActivitySelectAudioBinding).btnCloseSearch.setOnClickListener(SelectAudioClickListener(this, 2))
        (binding as ActivitySelectAudioBinding).btnSearch.setOnClickListener(SelectAudioClickListener(this, 3))
        (binding as ActivitySelectAudioBinding).btnBack.setOnClickListener(SelectAudioClickListener(this, 4))

        audioAdapter.onItemLongClickListener = SelectAudioCallback(this, 0)
        audioAdapter.onItemClickListener = SelectAudioCallback(this, 1)

        (binding as ActivitySelectAudioBinding).spinner.setSpinnerEventsListener(spinnerEventsListener)
        (binding as ActivitySelectAudioBinding).spinner.setOnItemSelectedListener(AlbumSpinnerListener(this, 0))
    }

    override fun onStop() {
        super.onStop()
        (binding as ActivitySelectAudioBinding).btnClearText.setOnClickListener(null)
        (binding as ActivitySelectAudioBinding).edtSearch.removeTextChangedListener(watcher)
        (binding as ActivitySelectAudioBinding).btnCloseSearch.setOnClickListener(null)
        (binding as ActivitySelectAudioBinding).btnSearch.setOnClickListener(null)
        (binding as ActivitySelectAudioBinding).btnBack.setOnClickListener(null)

        audioAdapter.onItemLongClickListener = null
        // Releases the pending player when the screen stops, and clears the selection so playback
        // state does not survive a restart.
        if (pendingJob != null) {
            (pendingJob)!!.release()
        }
        audioAdapter.setSelectedAudio(null)
        audioAdapter.onItemClickListener = null

        (binding as ActivitySelectAudioBinding).spinner.setSpinnerEventsListener(null)
        (binding as ActivitySelectAudioBinding).spinner.setOnItemSelectedListener(null)
    }

    fun updateAudioList(videos: List<Any>?) {
        audioAdapter.setItems(videos)
        // A null list fails here after setItems has already been called.
        if (videos!!.isEmpty()) {
            CommonUtils.setVisible((binding as ActivitySelectAudioBinding).layoutEmptyData.root as LinearLayoutCompat)
        } else {
            CommonUtils.setGone((binding as ActivitySelectAudioBinding).layoutEmptyData.root as LinearLayoutCompat)
        }
    }

    fun resetSearch() {
        isSearching = false
        (binding as ActivitySelectAudioBinding).edtSearch.setText("")
        CommonUtils.setGone((binding as ActivitySelectAudioBinding).layoutSearch)
        (binding as ActivitySelectAudioBinding).edtSearch.requestFocus()
        AudioUtils.hideKeyboard(this)
        // Leaving search shows the full pendingTracks list again instead of the filtered results.
        val audios = viewModel.pendingTracks.getValue()
        if (audios != null) {
            updateAudioList(audios.videos)
        }
    }

    companion object {
        private val SEARCH_IDLE: Int = 0
    }
}
