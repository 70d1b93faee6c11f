/*
 * Hosts the audio and video library pages in two fixed containers. Every tap is routed through one
 * CreateProjectClickListener class, selected by number, and view-model changes go through
 * CreateProjectStateObserver. Recording takes two steps through launchers registered as fields:
 * the microphone permission first, then RecordVideoActivity for a result. isEditingName ties
 * together the search field, the back key and createProject.
 */
package com.torvozo.videovoicechanger.valsavia.ui.createProject

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.actions.FunctionObserver
import app.audio.editor.AudioFragment
import app.audio.editor.SelectMusicViewModel
import app.binding.CreateProjectBinding
import app.ui.detail.AudioDetailFragment
import app.ui.listeners.CreateProjectClickListener
import app.ui.listeners.CreateProjectResultCallback
import app.ui.listeners.CreateProjectStateObserver
import app.ui.listeners.InputWatcher
import app.ui.valsavia.SelectVideoFragment
import app.util.setGone
import app.util.setVisible
import com.torvozo.videovoicechanger.valsavia.ui.recordvideo.RecordVideoActivity
import com.torvozo.videovoicechanger.valsavia.ui.selectvideo.SelectVideoActivity
import com.voicechanger.audioeffect.editor.funnyvoice.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * New-project screen (Home "new project"): tab 0 is the device's audio library with a record
 * action, tab 1 the video library with a pick action; the name field searches both libraries.
 */
@AndroidEntryPoint
class CreateProjectActivity : Hilt_CreateProjectActivity<CreateProjectBinding>() {
    val viewModel: SelectMusicViewModel by viewModels()

    // True while the search field is open; the library pages show search results only then.
    var isEditingName = false
    /**
     * A read-only view of isEditingName for callers that only need to know whether a search is
     * running.
     */
    val isSearching: Boolean get() = isEditingName

    /**
     * A single watcher kept for the screen's lifetime and attached to edtName in initListener.
     */
    private val watcher = InputWatcher(this, 0)

    // Microphone permission, then the recorder; its result carries the recorded file.
    @Suppress("UNCHECKED_CAST")
    val micPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), CreateProjectResultCallback(this, 0) as ActivityResultCallback<Boolean>
    )
    /**
     * Registered as a field, like micPermissionLauncher, because a result launcher must be
     * registered before the screen reaches STARTED.
     */
    @Suppress("UNCHECKED_CAST")
    val recordLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), CreateProjectResultCallback(this, 1) as ActivityResultCallback<ActivityResult>
    )

    override fun bindingView(): CreateProjectBinding = CreateProjectBinding.inflate(layoutInflater)

    // The listeners written against this screen call getBinding() for the typed binding.
    @JvmName("createProjectBinding")
    fun getBinding(): CreateProjectBinding = binding

    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        setStatusBarColor(R.color.white, false)
        // Runs only on a fresh start, because after recreation the fragment manager restores both
        // fragments into their containers by itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.firstTabContent.id, AudioFragment())
                .replace(binding.secondTabContent.id, SelectVideoFragment())
                .commit()
        }
    }

    override fun initListener() {
        super.initListener()
        // Every view shares CreateProjectClickListener; the number passed picks which action runs
        // for that view.
        binding.tvIntroApp.setOnClickListener(CreateProjectClickListener(this, 0))
        binding.firstTabAction.setOnClickListener(CreateProjectClickListener(this, 2))
        binding.secondTabAction.setOnClickListener(CreateProjectClickListener(this, 3))
        binding.firstTab.setOnClickListener(CreateProjectClickListener(this, 4))
        binding.secondTab.setOnClickListener(CreateProjectClickListener(this, 5))
        binding.clearButton.setOnClickListener(CreateProjectClickListener(this, 6))
        binding.layoutName.setOnClickListener(CreateProjectClickListener(this, 8))
        binding.edtName.addTextChangedListener(watcher)
        // The keyboard's Done closes the field the same way back does; returning false leaves the
        // event unconsumed.
        binding.edtName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) createProject()
            false
        }
    }

    override fun initObserver() {
        super.initObserver()
        // The tab and introduction state use different FunctionObserver kinds (0 and 1) around the
        // same observer class.
        viewModel.selectedTab.observe(this, FunctionObserver(0, CreateProjectStateObserver(this, 0)))
        viewModel.introductionState.observe(this, FunctionObserver(1, CreateProjectStateObserver(this, 1)))
    }

    override fun onActivityBackPressed() {
        // While the field is open, back only closes the field, so leaving the screen takes a
        // second back.
        if (isEditingName) {
            createProject()
        } else {
            super.onActivityBackPressed()
        }
    }

    fun startRecording() {
        // Without the permission, the request is shown and this call ends; the recorder is not
        // started on this path.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            micPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            return
        }
        // Launched for a result, so the recorder's reply reaches recordLauncher's callback.
        recordLauncher.launch(Intent(this, RecordVideoActivity::class.java))
    }

    fun pickFile() {
        // Started without a result, so nothing picked there comes back to this screen.
        startActivity(Intent(this, SelectVideoActivity::class.java))
    }

    // Closes the name/search field: the typed text is cleared so the pages list everything again.
    fun createProject() {
        // Cleared before the text is reset, so anything the watcher does in response already sees
        // the field as closed.
        isEditingName = false
        binding.edtName.setText("")
        binding.layoutEditName.setGone()
        binding.layoutName.setVisible()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard through edtName's window token; flag 0 sets no hide conditions.
        imm.hideSoftInputFromWindow(binding.edtName.windowToken, 0)
    }

    // Shows the tracks of the album, artist or folder the pages put into viewModel.folders.
    fun openDetail() {
        // Added on top of the audio page rather than replacing it, and placed on the back stack,
        // so back pops the detail and the page underneath shows again.
        supportFragmentManager.beginTransaction()
            .add(binding.firstTabContent.id, AudioDetailFragment())
            .addToBackStack(AudioDetailFragment::class.java.name)
            .commit()
    }
}
