/*
 * Deferred call that applies a source and a target locale to the text-to-speech activity held by a
 * TtsState.
 */
package app.tts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.torvozo.videovoicechanger.valsavia.ui.text_to_speech.TextToSpeechActivity;

import java.util.Locale;

public final class SetLanguageAction implements Function0<Unit> {
    public final Locale sourceLocale;
    public final Locale targetLocale;
    public final TtsState ttsManager;

    public SetLanguageAction(TtsState ttsState, Locale locale, Locale locale2) {
        this.ttsManager = ttsState;
        this.sourceLocale = locale;
        this.targetLocale = locale2;
    }

    @Override
    public final Unit invoke() {
        Locale locale = this.sourceLocale;
        Locale locale2 = this.targetLocale;
        // The activity is read when the action runs, not when it is built, so if it is null by
        // then nothing happens and Unit is still returned.
        TextToSpeechActivity textToSpeechActivity = this.ttsManager.activity;
        if (textToSpeechActivity != null) {
            // The arguments are passed in source, target order.
            textToSpeechActivity.changeLanguage(locale, locale2);
        }
        return Unit.INSTANCE;
    }
}
