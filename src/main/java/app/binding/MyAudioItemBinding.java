/*
 * Gives several small layouts one binding type, with each layout filling its own subset of the
 * fields. Two public constructors take views the caller has already found, one for the audio row
 * and one for the sliders. inflateInGroup and inflate instead inflate item_effect and
 * item_ambient_sound themselves, look up their views in a labeled block, and throw on the first
 * missing id. Every path ends in the private constructor, which sets both root names and the kind
 * tag. Code that reads a field must first know from kind which layout the binding holds, since the
 * other layouts' fields are null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * One binding class shared by several small layouts (its callers use it for all of them): the
 * item_my_audio row, the seek_bar_effect / seek_bar_center_effect sliders, the item_effect preset
 * cell and the item_ambient_sound cell. Each constructor or inflate method fills the fields of its
 * own layout; the fields of the other layouts stay null. Fields the callers cast are typed View.
 */
public final class MyAudioItemBinding implements ViewBinding {
    /**
     * The same object as rootView; both names are kept so that either works.
     */
    public final ConstraintLayout root;

    public final ConstraintLayout rootView;

    /** Which layout this binding holds; the slider constructor receives it from its caller. */
    public final int kind;

    // item_my_audio
    public final AppCompatImageView btnMore;

    public final AppCompatImageView ivAudio;

    public final TextView tvByte;

    public final TextView tvDuration;

    /**
     * Shared by two layouts: the audio row fills it, and so does the ambient-sound cell, which
     * reuses it for its own label.
     */
    public final TextView tvName;

    // seek_bar_effect / seek_bar_center_effect
    public final View disableView;

    public final View seekbar;

    public final View tvMax;

    public final View tvProgress;

    public final TextView tvTitle;

    // item_effect
    public final View selected;

    public final View premium;

    public final View effectIcon;

    public final View background;

    public final View title;

    // item_ambient_sound
    public final AppCompatImageView ivSelected;

    public final AppCompatImageView ivPremium;

    public final AppCompatImageView ivIcon;

    /**
     * The only place where fields are assigned; every creation path passes null for the fields of
     * layouts it does not hold.
     */
    private MyAudioItemBinding(ConstraintLayout rootView, int kind, AppCompatImageView btnMore,
            AppCompatImageView ivAudio, TextView tvByte, TextView tvDuration, TextView tvName,
            View disableView, View seekbar, View tvMax, View tvProgress, TextView tvTitle,
            View selected, View premium, View effectIcon, View background, View title,
            AppCompatImageView ivSelected, AppCompatImageView ivPremium, AppCompatImageView ivIcon) {
        this.root = rootView;
        this.rootView = rootView;
        // The kind values set in this file are 0 for the audio row, 4 for item_effect and 5 for
        // item_ambient_sound; the slider constructor passes through the value it is given.
        this.kind = kind;
        this.btnMore = btnMore;
        this.ivAudio = ivAudio;
        this.tvByte = tvByte;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
        this.disableView = disableView;
        this.seekbar = seekbar;
        this.tvMax = tvMax;
        this.tvProgress = tvProgress;
        this.tvTitle = tvTitle;
        this.selected = selected;
        this.premium = premium;
        this.effectIcon = effectIcon;
        this.background = background;
        this.title = title;
        this.ivSelected = ivSelected;
        this.ivPremium = ivPremium;
        this.ivIcon = ivIcon;
    }

    /** The item_my_audio row (tvDate is checked by the caller but not kept). */
    public MyAudioItemBinding(ConstraintLayout rootView, AppCompatImageView btnMore,
            AppCompatImageView ivAudio, TextView tvByte, TextView tvDuration, TextView tvName) {
        // Fixes kind at 0 and leaves every slider, effect and ambient field null.
        this(rootView, 0, btnMore, ivAudio, tvByte, tvDuration, tvName, null, null, null, null,
                null, null, null, null, null, null, null, null, null);
    }

    /** A slider layout; kind tells the two slider views apart. */
    public MyAudioItemBinding(ConstraintLayout rootView, View disableView, View seekbar,
            View tvMax, View tvProgress, TextView tvTitle, int kind) {
        // Unlike the other paths, kind comes from an argument rather than a constant, so both
        // slider layouts can use the same set of fields.
        this(rootView, kind, null, null, null, null, null, disableView, seekbar, tvMax,
                tvProgress, tvTitle, null, null, null, null, null, null, null, null);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The item_effect preset cell, inflated into parent's layout params without attaching. */
    public static MyAudioItemBinding inflateInGroup(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false: parent only supplies layout params, and the caller must attach
        // the returned root.
        View view = inflater.inflate(R.layout.item_effect, parent, false);
        // Names the view being sought, so a break reaches the throw with the id of the first
        // missing view.
        int id;
        missingId: {
            // The lookups run in a fixed order, so if both background and title were missing, the
            // message would name background.
            id = R.id.background;
            View background = ViewBindings.findChildViewById(view, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.effectIcon;
            View effectIcon = ViewBindings.findChildViewById(view, id);
            if (effectIcon == null) {
                break missingId;
            }

            id = R.id.premium;
            View premium = ViewBindings.findChildViewById(view, id);
            if (premium == null) {
                break missingId;
            }

            id = R.id.selected;
            View selected = ViewBindings.findChildViewById(view, id);
            if (selected == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }

            // Tag 4 marks an item_effect binding in which only the five effect fields are
            // non-null. The root must be a ConstraintLayout.
            return new MyAudioItemBinding((ConstraintLayout) view, 4, null, null, null, null, null,
                    null, null, null, null, null, selected, premium, effectIcon, background, title,
                    null, null, null);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The item_ambient_sound cell, inflated into parent's layout params without attaching. */
    public static MyAudioItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // This inflate takes no attach flag; the root always comes back detached.
        View view = inflater.inflate(R.layout.item_ambient_sound, parent, false);
        int id;
        missingId: {
            id = R.id.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(view, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivPremium;
            AppCompatImageView ivPremium = ViewBindings.findChildViewById(view, id);
            if (ivPremium == null) {
                break missingId;
            }

            id = R.id.ivSelected;
            AppCompatImageView ivSelected = ViewBindings.findChildViewById(view, id);
            if (ivSelected == null) {
                break missingId;
            }

            // Stored in the shared tvName field rather than in a field of its own for the ambient
            // cell.
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(view, id);
            if (tvName == null) {
                break missingId;
            }

            // Tag 5 marks an ambient-sound binding, with tvName and the three image views filled
            // and all other fields null.
            return new MyAudioItemBinding((ConstraintLayout) view, 5, null, null, null, null,
                    tvName, null, null, null, null, null, null, null, null, null, null,
                    ivSelected, ivPremium, ivIcon);
        }
        // Reports the missing view by resource name rather than by its numeric id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
