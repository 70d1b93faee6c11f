/*
 * Shows a list of audio items with an album spinner and a search field, backed by a Hilt-provided
 * view model. Three LiveData streams from the view model reach the screen through FunctionObserver
 * wrappers around SelectAudioCallback, each with its own integer code; updateAudioList is where
 * the list and its empty view get refreshed. Click, text and spinner listeners are attached in
 * onStart and removed in onStop, which also releases the player and clears the adapter's
 * selection. Back presses close an active search before leaving the screen.
 */
package com.torvozo.videovoicechanger.valsavia.ui.selectaudio

import app.binding.SelectAudioBinding as ActivitySelectAudioBinding
import app.runnables.TaskDispatcher as DelayedRunnable
import app.media.ExoPlayerHolder
import app.actions.FunctionObserver
import app.ui.listeners.InputWatcher
import app.solnelor.AlbumDropdownAdapter
import app.solnelor.AlbumSpinnerListener
import app.solnelor.AudioListAdapter
import app.solnelor.SolneLorViewModel
import app.solnelor.SelectAudioCallback
import app.solnelor.SelectAudioClickListener
import androidx.viewbinding.ViewBinding
import app.audio.AudioUtils
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import com.voicechanger.audioeffect.editor.funnyvoice.R
import app.util.CommonUtils
import dagger.hilt.android.AndroidEntryPoint
import app.solnelor.SpinnerEventsHandler

@AndroidEntryPoint
class SelectAudioActivity : Hilt_SelectAudioActivity<ActivitySelectAudioBinding>() {
    val viewModel: SolneLorViewModel by viewModels()
    /**
     * Passed to the spinner in onStart and removed in onStop; CustomSpinner casts it back and
     * reaches this activity's binding through it.
     */
    private val spinnerEventsListener = SpinnerEventsHandler(this, 6)

    private lateinit var audioAdapter: AudioListAdapter
    /**
     * When true, a back press resets the search instead of leaving the screen.
     */
    var isSearching = false

    /**
     * Released in onStop when non-null.
     */
    var player: ExoPlayerHolder? = null

    lateinit var albumAdapter: AlbumDropdownAdapter

    /**
     * Kept in a field so onStop can remove the same instance that onStart added.
     */
    private val watcher = InputWatcher(this, 1)
    override fun bindingView(): ActivitySelectAudioBinding {
        return ActivitySelectAudioBinding.inflate(getLayoutInflater(), null, false)
    }

    override fun initConfig(bundle: Bundle?) {
        super.initConfig(bundle)
        setStatusBarColor(R.color.white, false)
        // Runs once on the main thread 3000 ms after configuration.
        Handler(Looper.getMainLooper()).postDelayed(DelayedRunnable(this, 4), 3000)
        // Created here; it is lateinit, so onStart and onStop rely on this running first.
        audioAdapter = AudioListAdapter()
        (binding as ActivitySelectAudioBinding).rvAudio.adapter = audioAdapter
    }

    override fun initListener() {
        super.initListener()
        (binding as ActivitySelectAudioBinding).btnSpinner.setOnClickListener(SelectAudioClickListener(this, 0))
    }

    override fun initObserver() {
        super.initObserver()
        // Observing with the activity as lifecycle owner means values arrive only while it is
        // started.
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

    /**
     * The JVM name keeps this getter from clashing with the generated getter of viewModel.
     */
    @JvmName("viewModelOf") // the property's getter holds the JVM name
    fun getViewModel(): SolneLorViewModel {
        return viewModel
    }

    override fun onStart() {
        super.onStart()
        (binding as ActivitySelectAudioBinding).btnClearText.setOnClickListener(SelectAudioClickListener(this, 1))
        (binding as ActivitySelectAudioBinding).edtSearch.addTextChangedListener(watcher)
        (binding as ActivitySelectAudioBinding).btnCloseSearch.setOnClickListener(SelectAudioClickListener(this, 2))
        (binding as ActivitySelectAudioBinding).btnSearch.setOnClickListener(SelectAudioClickListener(this, 3))
        (binding as ActivitySelectAudioBinding).btnBack.setOnClickListener(SelectAudioClickListener(this, 4))

        // Set again on each start, because onStop sets both item listeners to null.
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
        if (player != null) {
            (player)!!.release()
        }
        // Clears the adapter's selected item along with the listeners.
        audioAdapter.selectedAudio = null
        audioAdapter.onItemClickListener = null

        (binding as ActivitySelectAudioBinding).spinner.setSpinnerEventsListener(null)
        (binding as ActivitySelectAudioBinding).spinner.setOnItemSelectedListener(null)
    }

    fun updateAudioList(videos: List<Any>?) {
        // A null list is passed to the adapter as empty.
        audioAdapter.setItems(videos ?: emptyList())
        // A null list is treated as empty.
        if (videos.isNullOrEmpty()) {
            CommonUtils.setVisible((binding as ActivitySelectAudioBinding).layoutEmptyData.root as LinearLayoutCompat)
        } else {
            CommonUtils.setGone((binding as ActivitySelectAudioBinding).layoutEmptyData.root as LinearLayoutCompat)
        }
    }

    fun resetSearch() {
        // The watcher stays attached while the screen is started, so it also sees the setText
        // below.
        isSearching = false
        (binding as ActivitySelectAudioBinding).edtSearch.setText("")
        CommonUtils.setGone((binding as ActivitySelectAudioBinding).layoutSearch)
        (binding as ActivitySelectAudioBinding).edtSearch.requestFocus()
        AudioUtils.hideKeyboard(this)
        // Restores the list from pendingTracks; if that holds no value, the list is left as it is.
        val audios = viewModel.pendingTracks.getValue()
        if (audios != null) {
            updateAudioList(audios.videos)
        }
    }

    companion object {
        private val SEARCH_IDLE: Int = 0
    }
}
