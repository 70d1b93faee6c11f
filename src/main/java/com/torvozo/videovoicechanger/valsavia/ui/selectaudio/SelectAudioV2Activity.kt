/*
 * Connects the audio list to the view model's live data. allTracks fills the list when no search
 * is open, the m4a results and the filtered tracks go through SelectAudioV2Callback, and folders
 * drive the title. isSearching is the state these paths share: while it is true, updates to
 * allTracks leave the list alone. Back or resetSearch clears the search and puts allTracks back.
 * currentPage chooses the folder that names the title. player holds the long-press preview, which
 * is paused on a page change and released on stop.
 */
package com.torvozo.videovoicechanger.valsavia.ui.selectaudio

import android.os.Bundle
import androidx.activity.viewModels
import app.actions.FunctionObserver
import app.audio.AudioUtils
import app.binding.SelectAudioV2Binding
import app.media.ExoPlayerHolder
import app.solnelor.AudioListAdapter
import app.solnelor.SelectAudioClickListener2
import app.solnelor.SelectAudioV2Callback
import app.solnelor.SolneLorViewModel
import app.ui.listeners.InputWatcher
import app.util.CommonUtils
import com.voicechanger.audioeffect.editor.funnyvoice.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Audio picker opened from Home: lists the device's audio with search; a tap opens the cut screen
 * (through SelectAudioV2Callback 2), a long press previews the clip.
 */
@AndroidEntryPoint
class SelectAudioV2Activity : Hilt_SelectAudioV2Activity<SelectAudioV2Binding>() {
    val viewModel: SolneLorViewModel by viewModels()

    lateinit var audioAdapter: AudioListAdapter
    var isSearching = false
    var player: ExoPlayerHolder? = null
    var currentPage = 0

    private val watcher = InputWatcher(this, 2)

    override fun bindingView(): SelectAudioV2Binding = SelectAudioV2Binding.inflate(layoutInflater)

    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        setStatusBarColor(R.color.white, false)
        audioAdapter = AudioListAdapter()
        binding.rvAudio.adapter = audioAdapter
    }

    override fun initListener() {
        super.initListener()
        binding.clearButton.setOnClickListener(SelectAudioClickListener2(this, 0))
        binding.btnCloseSearch.setOnClickListener(SelectAudioClickListener2(this, 1))
        binding.btnSearch.setOnClickListener(SelectAudioClickListener2(this, 2))
        binding.btnBack.setOnClickListener(SelectAudioClickListener2(this, 3))
        binding.edtSearch.addTextChangedListener(watcher)
        // A tap and a long press go to different callback kinds on the same activity.
        audioAdapter.onItemClickListener = SelectAudioV2Callback(this, 2)
        audioAdapter.onItemLongClickListener = SelectAudioV2Callback(this, 3)
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.m4aResults.observe(this, FunctionObserver(10, SelectAudioV2Callback(this, 0)))
        viewModel.filteredTracks.observe(this, FunctionObserver(10, SelectAudioV2Callback(this, 5)))
        // Outside search the list shows every track on the device.
        viewModel.allTracks.observe(this) {
            // Example: if the tracks reload while search results are shown, the results stay on
            // screen, and the new full list appears only after resetSearch.
            if (!isSearching) audioAdapter.setItems(it)
        }
        // The folder list can arrive after currentPage was set, so the title is recomputed on
        // every change.
        viewModel.folders.observe(this) { updateTitle() }
    }

    override fun onActivityBackPressed() {
        // Back first closes an open search, and only leaves the screen when no search is open.
        if (isSearching) {
            resetSearch()
        } else {
            super.onActivityBackPressed()
        }
    }

    override fun onStop() {
        super.onStop()
        // A preview started by a long press does not outlive the screen.
        player?.release()
        // Set to null so that the later pause and release calls, which use ?., skip the released
        // player.
        player = null
    }

    fun resetSearch() {
        isSearching = false
        // Clearing the text also fires the InputWatcher registered on the box.
        binding.edtSearch.setText("")
        CommonUtils.setGone(binding.layoutSearch)
        AudioUtils.hideKeyboard(this)
        // Falls back to an empty list when the tracks have not loaded yet.
        audioAdapter.setItems(viewModel.allTracks.value ?: emptyList())
    }

    // The title names the folder being listed (the storage root shows as internal storage).
    fun updateTitle() {
        // Returns without a change when folders are not loaded or currentPage is past the end, for
        // example page 3 of a two-folder list.
        val dir = viewModel.folders.value?.getOrNull(currentPage) ?: return
        binding.tvAlbum.text = dir.getDisplayName(this)
    }

    fun onPageChanged() {
        // Pausing keeps the preview player; only onStop releases it.
        player?.pause()
        updateTitle()
    }
}
