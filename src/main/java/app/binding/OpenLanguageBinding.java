/*
 * Holds the root and three text views of the open-language dialog as final references, so the
 * dialog reaches them by field instead of repeated lookups; getRoot returns the LinearLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of dialog_open_setting_language; OpenLanguageDialog looks them up itself and hands them
 * to the constructor.
 */
public final class OpenLanguageBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView btnNo;

    public final TextView btnSetting;

    public final TextView tvLanguage;

    /**
     * No argument is checked, so a null passed in stays null in its field.
     */
    public OpenLanguageBinding(LinearLayout rootView, TextView btnNo, TextView btnSetting, TextView tvLanguage) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnSetting = btnSetting;
        this.tvLanguage = tvLanguage;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
