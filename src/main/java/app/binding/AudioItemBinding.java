/*
 * Wraps an inflated item_audio view tree so callers reach seven required child views through final
 * fields instead of repeated lookups. Both inflate overloads build the tree and always finish in
 * bind. bind checks each id in a fixed order, and it either returns a binding with every field set
 * or throws before any binding object exists.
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

import com.airbnb.lottie.LottieAnimationView;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the item_audio layout.
 */
public final class AudioItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * This holds the same view as rootView, because the constructor assigns both from one
     * argument, so either field can be used.
     */
    public final ConstraintLayout root;

    public final LottieAnimationView animationView;

    public final AppCompatImageView ivAudioPlaying;

    public final AppCompatImageView ivCover;

    public final TextView tvAudioName;

    public final TextView tvDuration;

    public final TextView tvName;

    public final TextView tvTime;

    public AudioItemBinding(ConstraintLayout rootView, LottieAnimationView animationView, AppCompatImageView ivAudioPlaying, AppCompatImageView ivCover, TextView tvAudioName, TextView tvDuration, TextView tvName, TextView tvTime) {
        this.rootView = rootView;
        this.root = rootView;
        this.animationView = animationView;
        this.ivAudioPlaying = ivAudioPlaying;
        this.ivCover = ivCover;
        this.tvAudioName = tvAudioName;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Inflates into parent's layout params without attaching, as list rows and pages do. */
    public static AudioItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static AudioItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater always receives false. If asked, attaching happens through addView below,
        // so a null parent with attachToParent true throws NullPointerException there.
        View root = inflater.inflate(R.layout.item_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static AudioItemBinding bind(View rootView) {
        int id;
        // This is a labeled block. A failed lookup breaks out with id still holding the id it
        // searched for, and success leaves only through the return, so the code after the block
        // runs only for a missing view.
        missingId: {
            id = R.id.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.ivAudioPlaying;
            AppCompatImageView ivAudioPlaying = ViewBindings.findChildViewById(rootView, id);
            if (ivAudioPlaying == null) {
                break missingId;
            }

            id = R.id.ivCover;
            AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tvAudioName;
            TextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioName == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout, and any other root
            // type throws ClassCastException here, after all seven children were found.
            return new AudioItemBinding((ConstraintLayout) rootView, animationView, ivAudioPlaying, ivCover, tvAudioName, tvDuration, tvName, tvTime);
        }
        // getResourceName turns the numeric id into package:type/entry form, so a missing tvTime
        // shows up in the message as package:id/tvTime.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
