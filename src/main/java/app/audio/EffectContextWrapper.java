/*
 * A ContextWrapper that overrides nothing, so every call goes to the wrapped Context.
 */
package app.audio;

import android.content.Context;
import android.content.ContextWrapper;

public final class EffectContextWrapper extends ContextWrapper {
    public EffectContextWrapper(Context context) {
        super(context);
    }
}
