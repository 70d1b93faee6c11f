/*
 * Callbacks through which the language dialog and the shared TTS state reach the screen without
 * knowing its class.
 */
package app.tts

import java.util.Locale

/**
 * The text-to-speech screen as its language dialog and its shared TtsState see it: the dialog
 * reports the picked voice, the state drives the screen's views.
 */
interface LanguageDialogListener {
    // OK in the language dialog; the locale is already saved as the voice.
    fun onLanguageChange(locale: Locale)

    /**
     * Unless a screen overrides it, speaking in a locale is handled as picking that locale.
     */
    fun speak(locale: Locale) = onLanguageChange(locale)

    // The engine could not use oldLocale and falls back to newLocale.
    fun changeLanguage(oldLocale: Locale, newLocale: Locale)

    fun showError()

    fun resetPreviewButton()

    fun showExportLayout()

    fun updateUi(text: String)
}
