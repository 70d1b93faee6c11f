/*
 * Wraps a single FrameLayout root with no child views, built from one of two layouts. inflate uses
 * expand_effect_none with no parent and records variant 0. inflateInGroup uses item_expand_effect
 * with the given parent but attachToRoot false, recording variant 1. getRoot returns the same root
 * for either variant.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

public final class ExpandEffectNoneBinding implements ViewBinding {
    // 0 for expand_effect_none, 1 for item_expand_effect.
    public final int variant;
    public final FrameLayout rootLayout;

    public ExpandEffectNoneBinding(FrameLayout rootLayout, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
    }

    public static ExpandEffectNoneBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.expand_effect_none, null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // Both factories cast the inflated root to FrameLayout, so each layout's root element must
        // be one.
        return new ExpandEffectNoneBinding((FrameLayout) view, 0);
    }

    public static ExpandEffectNoneBinding inflateInGroup(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing viewGroup lets the inflater give the root layout params for that parent type,
        // while attachToRoot false leaves adding the view to the caller.
        View view = layoutInflater.inflate(R.layout.item_expand_effect, viewGroup, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ExpandEffectNoneBinding((FrameLayout) view, 1);
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }
}
