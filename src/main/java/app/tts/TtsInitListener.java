/*
 * Handles the result of TextToSpeech engine initialisation for a TtsState. A non-zero status posts
 * UiActionRunnable code 3 to the main thread and stops. If init succeeded but the state holds no
 * engine, the listener shows an error toast, finishes the activity and stops. Otherwise it applies
 * the speech rate, posts UiActionRunnable code 6, sets the selected locale and an
 * ExportProgressListener, and marks the state as converting.
 */
package app.tts;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import com.voicechanger.audioeffect.editor.funnyvoice.R;
import com.torvozo.videovoicechanger.valsavia.ui.text_to_speech.TextToSpeechActivity;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final TextToSpeechActivity activity;
    public final TtsState ttsManager;

    public TtsInitListener(TtsState ttsState, TextToSpeechActivity textToSpeechActivity) {
        this.ttsManager = ttsState;
        this.activity = textToSpeechActivity;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int i) {
        TtsState ttsState = ttsManager;
        // 0 is TextToSpeech.SUCCESS; any other status is treated as a failure.
        if (i != 0) {
            TtsState.runOnMain(new UiActionRunnable(ttsState, 3));
            return;
        }
        TextToSpeech textToSpeech = ttsState.tts;
        if (textToSpeech == null) {
            TextToSpeechActivity mActivity = ttsState.activity;
            if (mActivity != null) {
                // Toast duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(mActivity, mActivity.getString(R.string.unknown_exception), 0).show();
                mActivity.finish();
            }
            ttsState.tts = null;
            return;
        }
        float f = ttsState.speechRate;
        ttsState.speechRate = f;
        if (textToSpeech != null) {
            // The stored rate is divided by 100 and doubled: 50 gives 1.0 (the engine's normal
            // rate) and 100 gives 2.0.
            textToSpeech.setSpeechRate((f / 100.0f) * 2.0f);
        }
        TtsState.runOnMain(new UiActionRunnable(ttsState, 6));
        Locale selectedLocale = ttsState.getSelectedLocale();
        // The locale is applied after the rate and after code 6 has been posted.
        textToSpeech.setLanguage(selectedLocale);
        textToSpeech.setOnUtteranceProgressListener(new ExportProgressListener(ttsState, this.activity));
        // Set only on the successful path, after the progress listener is installed.
        ttsState.converting = true;
    }
}
