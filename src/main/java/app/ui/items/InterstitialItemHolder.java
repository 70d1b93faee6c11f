/*
 * EffectsAdapter subclass that adds nothing and passes the context and preferences to the parent
 * constructor.
 */
package app.ui.items;

import app.prefs.AppPreferences;

import android.content.Context;

public final class InterstitialItemHolder extends EffectsAdapter {
    public InterstitialItemHolder(Context context, AppPreferences appPreferences) {
        super(context, appPreferences);
    }
}
