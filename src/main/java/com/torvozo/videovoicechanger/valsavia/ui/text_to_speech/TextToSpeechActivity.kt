/*
 * Runs a text-to-speech screen where the user types text, picks a language, previews speech and
 * exports it. All engine and text state lives in the process-wide TtsState singleton, not in the
 * activity, so it outlives a recreated activity. initConfig reuses or creates that singleton. Only
 * when no engine exists does it build the language list and start a TextToSpeech engine. It then
 * attaches itself as service.activity so the Marker callbacks below can update its views. Back
 * navigation shuts the engine down through resetService, unless an export is busy.
 */
package com.torvozo.videovoicechanger.valsavia.ui.text_to_speech

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import appdata.AppData
import app.media.CallbackDispatcher
import app.media.SeekBarChangeHandler
import com.torvozo.videovoicechanger.valsavia.ui.App
import com.google.android.gms.ads.nativead.NativeAd
import com.voicechanger.audioeffect.editor.funnyvoice.R
import androidx.core.content.ContextCompat as ColorResolver
import app.binding.TextToSpeechBinding
import app.actions.ObserverDelegate
import app.tts.ExportDialogFragment
import app.tts.LanguageDialogListener
import app.tts.Marker
import app.tts.OpenLanguageDialog
import app.tts.TextToSpeechClickListener
import app.tts.TtsInitListener
import app.tts.TtsState
import app.tts.UiActionRunnable
import androidx.viewbinding.ViewBinding
import app.ui.listeners.InputWatcher
import java.util.Locale

class TextToSpeechActivity : Hilt_TextToSpeechActivity<TextToSpeechBinding>(), LanguageDialogListener, Marker {
    /**
     * Assigned in initConfig; any access before that throws UninitializedPropertyAccessException,
     * so onStop, onBackPressed and the callbacks all rely on initConfig having run.
     */
    lateinit var textToSpeechService: TtsState
    /**
     * When this is null, showExportLayout still shows the export layout but leaves the big ad
     * template unpopulated.
     */
    var nativeAd: NativeAd? = null

    companion object {
        const val ZERO: Int = 0
    }


    override fun bindingView(): TextToSpeechBinding {
        return TextToSpeechBinding.inflate(layoutInflater)
    }

    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        setStatusBarColor(R.color.textBlue, false)
        textToSpeechService = serviceInstance()
        val service = textToSpeechService
        // A null engine means either the first open or a reopen after resetService. The languages
        // list itself is never cleared, so on a reopen the loop below finds every language already
        // present and adds nothing. Example: en_US, en_GB, fr_FR adds en_US, skips en_GB because
        // "en" is present, then adds fr_FR.
        if (service.tts == null) {
            // Keep one locale per language
            val availableLanguages = service.languages
            Locale.getAvailableLocales().forEach { availLocale ->
                val existingLang =
                    availableLanguages.firstOrNull { existLang -> availLocale.language == existLang.language }
                if (existingLang == null) {
                    availableLanguages.add(availLocale)
                }
            }

            // Sorting only runs with two or more entries. It orders by language name as displayed
            // in the device's default locale.
            if (availableLanguages.size > ZERO + 1) {
                availableLanguages.sortWith(compareBy { it.displayLanguage })
            }

            service.appData = AppData(this, 15)
            service.tts = TextToSpeech(
                applicationContext, TtsInitListener(service, this)
            )
        }
        // Attached on every creation, including a recreated instance, so engine callbacks reach
        // the current screen. releaseActivity detaches it.
        service.activity = this
        // A busy flag still set from an earlier instance restores the export overlay instead of
        // the editor.
        if (service.busy) {
            showExportLayout()
        }
        this.binding.btnSelectLanguage.text =
            textToSpeechService.getSelectedLocale().displayLanguage
        this.binding.editText.setText(service.previewText)
        this.updateUi(service.previewText)

        // When ads are not removed, the observer is tied to this activity's lifecycle. The
        // LiveData therefore stops delivering once the activity is destroyed.
        if (sharePref.isAdRemoved()) {
            this.binding.normalNativeTemplate.visibility = View.GONE
        } else {
            App.app.nativeManager.liveData.observe(
                this, ObserverDelegate(
                    5, CallbackDispatcher(this, 13)::invoke
                )
            )
        }

    }

    override fun initListener() {
        super.initListener()
        // One listener class serves all six buttons; the integer selects which action it runs.
        this.binding.btnExportBack.setOnClickListener(TextToSpeechClickListener(this, 0))
        this.binding.btnBack.setOnClickListener(TextToSpeechClickListener(this, 1))
        this.binding.btnSelectLanguage.setOnClickListener(TextToSpeechClickListener(this, 2))
        this.binding.btnError.setOnClickListener(TextToSpeechClickListener(this, 3))
        this.binding.btnPreview.setOnClickListener(TextToSpeechClickListener(this, 4))
        this.binding.btnExport.setOnClickListener(TextToSpeechClickListener(this, 5))
        this.binding.editText.addTextChangedListener(InputWatcher(this, 4))
        this.binding.seekbar.setOnSeekBarChangeListener(SeekBarChangeHandler(this, 6))
    }

    override fun onBackPressed() {
        // While exporting, back only opens a dialog, so the engine is not shut down mid-export.
        if (textToSpeechService.busy) {
            ExportDialogFragment().show(
                this.supportFragmentManager, ExportDialogFragment::class.java.name
            )
        } else {
            executeWithAd {
                resetService(this)
            }
        }
    }

    /** Back after the ad (DelegateAction case 16): tears the shared state down, then closes. */
    fun onBackClick() = resetService(this)

    override fun onStop() {
        super.onStop()
        // Only a preview is interrupted when the screen stops; an export in progress keeps
        // running. The follow-up UI action is posted to the main thread.
        if (!textToSpeechService.busy && textToSpeechService.isSpeaking()) {
            textToSpeechService.tts?.stop()
            TtsState.runOnMain(UiActionRunnable(textToSpeechService, 7))
        }
    }

    override fun releaseActivity() {
        textToSpeechService.activity = null
        super.releaseActivity()
    }

    /**
     * Lazily creates the singleton and stores it, so later calls and later activities share the
     * same state.
     */
    private fun serviceInstance(): TtsState {
        var ttsState = TtsState.instance
        if (ttsState == null) {
            ttsState = TtsState()
            TtsState.instance = ttsState
        }
        return ttsState
    }

    /**
     * Order matters: the activity is detached first, then the engine is stopped and shut down and
     * nulled. Because of this, the next initConfig creates a fresh engine. speechRate returns to
     * 50, which updateUi shows as 1.0.
     */
    private fun resetService(activity: TextToSpeechActivity) {
        val textToSpeechService = activity.textToSpeechService
        with(textToSpeechService) {
            this.activity = null
            tts?.apply {
                stop()
                shutdown()
            }
            this.previewText = ""
            textToSpeechService.tts = null
            textToSpeechService.exportFile = null
            textToSpeechService.speechRate = 50.0f
        }
        super.onBackPressed()
    }

    override fun changeLanguage(oldLocale: Locale, newLocale: Locale) {
        // When canChangeState() returns false, the method returns early: no dialog is shown and
        // the button text is not updated.
        if (!canChangeState()) return
        val language = oldLocale.getDisplayLanguage()
        val args = Bundle()
        // The dialog receives the previous language's display name, while the button already shows
        // the new one.
        args.putString("arg_open_language", language)
        val dialog = OpenLanguageDialog()
        dialog.setArguments(args)
        dialog.show(this.getSupportFragmentManager(), OpenLanguageDialog::class.simpleName)
        this.binding.btnSelectLanguage.setText(newLocale.getDisplayLanguage())
        this.resetPreviewButton()
    }

    // The language dialog saved the picked voice; the screen shows it.
    override fun onLanguageChange(locale: Locale) {
        this.binding.btnSelectLanguage.text = locale.displayLanguage
        this.resetPreviewButton()
    }

    /**
     * Replaces the loading view with the error view; btnError is wired in initListener.
     */
    override fun showError() {
        this.binding.layoutLoading.visibility = View.GONE
        this.binding.layoutError.visibility = View.VISIBLE
    }

    override fun resetPreviewButton() {
        this.binding.btnPreview.text = this.getString(R.string.preview)
    }

    override fun showExportLayout() {
        // Does nothing unless an export is running.
        if (this.textToSpeechService.busy) {
            this.binding.layoutExport.visibility = View.VISIBLE
            val nativeAd = this.nativeAd
            if (nativeAd != null) {
                (this.binding.bigTemplateNative as ads.NativeAdTemplate).populateAd(nativeAd, true)
            }
        }
    }

    override fun updateUi(text: String) {
        // The counter uses the stored previewText rather than the text parameter. For example, 12
        // stored characters show "12/" followed by the engine's maximum input length.
        this.binding.tvTotal.text =
            "" + textToSpeechService.previewText.length + '/' + TextToSpeech.getMaxSpeechInputLength()
        // Shows the rate the engine was given: rate 50 shows 1.0, and a rate of 100 shows 2.0.
        this.binding.tvSpeed.text = (textToSpeechService.speechRate / 100.0f * 2).toString()
        this.binding.btnPreview.isSelected = text.isNotEmpty()
        this.binding.btnExport.isSelected = text.isNotEmpty()
        this.binding.btnPreview.isEnabled = text.isNotEmpty()
        this.binding.btnExport.isEnabled = text.isNotEmpty()
        // With empty text, both buttons are disabled and drawn black, and the method returns
        // before the white colors are set.
        if (text.isEmpty()) {
            this.binding.btnPreview.setTextColor(
                ColorResolver.getColor(
                    this, R.color.black
                )
            )
            this.binding.btnExport.setTextColor(
                ColorResolver.getColor(
                    this, R.color.black
                )
            )
            return
        }
        this.binding.btnPreview.setTextColor(
            ColorResolver.getColor(
                this, R.color.white
            )
        )
        this.binding.btnExport.setTextColor(
            ColorResolver.getColor(
                this, R.color.white
            )
        )
    }
}
