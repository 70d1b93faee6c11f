/*
 * Holds the four views of the voice changer effect fragment layout and builds them from a root
 * view. inflate inflates the layout, attaches it if asked, and then calls bind. bind looks up
 * btnMusic, the two tab texts and rcvEffect in that order. All fields are final and set together
 * in the constructor, so a binding returned by bind never holds a null view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the fragment_voice_changer_effect layout.
 */
public final class FragmentVoiceChangerEffectBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView btnMusic;

    public final TextView btnTabAll;

    public final TextView btnTabFunny;

    public final RecyclerView rcvEffect;

    public FragmentVoiceChangerEffectBinding(ConstraintLayout rootView, AppCompatImageView btnMusic, TextView btnTabAll, TextView btnTabFunny, RecyclerView rcvEffect) {
        this.rootView = rootView;
        this.btnMusic = btnMusic;
        this.btnTabAll = btnTabAll;
        this.btnTabFunny = btnTabFunny;
        this.rcvEffect = rcvEffect;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentVoiceChangerEffectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVoiceChangerEffectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so root is always the fragment layout. bind casts
        // it to ConstraintLayout, and a root of any other type throws ClassCastException.
        View root = inflater.inflate(R.layout.fragment_voice_changer_effect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static FragmentVoiceChangerEffectBinding bind(View rootView) {
        int id;
        // Each lookup writes id before searching, so the exception after this block names exactly
        // the first view that is absent.
        missingId: {
            id = R.id.btnMusic;
            // findChildViewById searches the descendants of rootView and is generic. A found view
            // of the wrong class fails with ClassCastException at this typed assignment.
            AppCompatImageView btnMusic = ViewBindings.findChildViewById(rootView, id);
            if (btnMusic == null) {
                break missingId;
            }

            id = R.id.btnTabAll;
            TextView btnTabAll = ViewBindings.findChildViewById(rootView, id);
            if (btnTabAll == null) {
                break missingId;
            }

            id = R.id.btnTabFunny;
            TextView btnTabFunny = ViewBindings.findChildViewById(rootView, id);
            if (btnTabFunny == null) {
                break missingId;
            }

            id = R.id.rcvEffect;
            RecyclerView rcvEffect = ViewBindings.findChildViewById(rootView, id);
            if (rcvEffect == null) {
                break missingId;
            }

            // The root is cast only after all four children are found, so a missing child is
            // reported before a wrong root type.
            return new FragmentVoiceChangerEffectBinding((ConstraintLayout) rootView, btnMusic, btnTabAll, btnTabFunny, rcvEffect);
        }
        // Reached only through a break; the message carries the full package:type/name of the
        // missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
