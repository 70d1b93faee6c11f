/*
 * Dialog telling the user that a language is not supported and offering to open the system
 * text-to-speech settings. inflateBinding binds three required views by hand, and setupData reads
 * the language name from the arguments and formats it into the message. setupListeners attaches a
 * SettingsClickListener to each button: action 0 for settings and 1 for no.
 */
package app.tts;

import app.binding.OpenLanguageBinding;
import app.ui.base.BaseDialogFragment;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

public final class OpenLanguageDialog extends BaseDialogFragment<OpenLanguageBinding> {
    /**
     * Stays "" when the argument is missing, and the message is then formatted with an empty name.
     */
    public String language = "";

    @Override // app.ui.base.BaseDialogFragment
    public final ViewBinding inflateBinding() {
        View viewInflate = getLayoutInflater().inflate(R.layout.dialog_open_setting_language, null, false);
        // i always holds the ID being looked up, so the exception names the first missing view in
        // the order btn_no, btn_setting, tv_language.
        int i = R.id.btn_no;
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.btn_no);
        if (textView != null) {
            i = R.id.btn_setting;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.btn_setting);
            if (textView2 != null) {
                i = R.id.tv_language;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_language);
                if (textView3 != null) {
                    return new OpenLanguageBinding((LinearLayout) viewInflate, textView, textView2, textView3);
                }
            }
        }
        // Reached only when one of the lookups returned null; for example, a layout without
        // btn_setting reports that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override // app.ui.base.BaseDialogFragment
    public final void setupData(Bundle bundle) {
        String str;
        BaseBundle arguments = getArguments();
        // Null arguments and a missing "arg_open_language" key both fall back to "".
        if (arguments == null || (str = arguments.getString("arg_open_language")) == null) {
            str = "";
        }
        this.language = str;
        ((OpenLanguageBinding) getBinding()).tvLanguage.setText(getString(R.string.not_support_locale, language));
    }

    @Override // app.ui.base.BaseDialogFragment
    public final void setupListeners() {
        ((OpenLanguageBinding) getBinding()).btnSetting.setOnClickListener(new SettingsClickListener(this, 0));
        ((OpenLanguageBinding) getBinding()).btnNo.setOnClickListener(new SettingsClickListener(this, 1));
    }
}
