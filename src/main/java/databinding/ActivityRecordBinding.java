/*
 * Wraps the views of the activity_record layout so callers reach them as typed fields instead of
 * repeated lookups. inflate builds the view tree and hands its root to bind. bind looks up each
 * required id under that root in a fixed order, then either builds the binding or throws for the
 * first id it cannot find. The constructor only stores references, and bind fills in layoutAds1
 * right after construction, so a binding obtained from bind has every field non-null. getRoot
 * returns that same root, typed as ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ads.NativeAdTemplate;
import androidx.viewbinding.ViewBindings;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the activity_record layout.
 */
public final class ActivityRecordBinding implements ViewBinding {
    /**
     * The root given to bind. bind casts it to ConstraintLayout, so a root of any other class
     * fails there with ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final TextView actionMidText;

    public final TextView actionRightText;

    public final AppCompatImageView alwayOnButton;

    public final AppCompatImageView backButton;

    public final TextView btnDone;

    public final FrameLayout layoutAds;

    public final FrameLayout layoutAdsParent;

    public final ConstraintLayout layoutBottom;

    public final TextView quality;

    public final AppCompatImageView recordButton;

    public final TextView recordExtension;

    public final LinearLayout recordFileNameLayout;

    public final EditText recordNameEditText;

    public final ConstraintLayout recordNormalStateLayout;

    public final ConstraintLayout recordRecordingStateLayout;

    public final AppCompatImageView recordToggleButton;

    public final AppCompatImageView recordedStopButton;

    public final AppCompatImageView settingButton;

    public final LinearLayout startState;

    public final TextView tickText;

    /**
     * Typed as plain View, so a view of any class with this id passes the lookup.
     */
    public final View viewRecordNew;

    /**
     * The only non-final field. The constructor does not take it and bind assigns it after
     * construction. Since bind throws when it is absent, a binding from bind always holds it. One
     * built directly through the constructor leaves it null until it is set.
     */
    public NativeAdTemplate layoutAds1;

    /**
     * Stores each reference as given, without checking it; bind is the path that makes sure none
     * of them is null.
     */
    public ActivityRecordBinding(ConstraintLayout rootView, TextView actionMidText, TextView actionRightText, AppCompatImageView alwayOnButton, AppCompatImageView backButton, TextView btnDone, FrameLayout layoutAds, FrameLayout layoutAdsParent, ConstraintLayout layoutBottom, TextView quality, AppCompatImageView recordButton, TextView recordExtension, LinearLayout recordFileNameLayout, EditText recordNameEditText, ConstraintLayout recordNormalStateLayout, ConstraintLayout recordRecordingStateLayout, AppCompatImageView recordToggleButton, AppCompatImageView recordedStopButton, AppCompatImageView settingButton, LinearLayout startState, TextView tickText, View viewRecordNew) {
        this.rootView = rootView;
        this.actionMidText = actionMidText;
        this.actionRightText = actionRightText;
        this.alwayOnButton = alwayOnButton;
        this.backButton = backButton;
        this.btnDone = btnDone;
        this.layoutAds = layoutAds;
        this.layoutAdsParent = layoutAdsParent;
        this.layoutBottom = layoutBottom;
        this.quality = quality;
        this.recordButton = recordButton;
        this.recordExtension = recordExtension;
        this.recordFileNameLayout = recordFileNameLayout;
        this.recordNameEditText = recordNameEditText;
        this.recordNormalStateLayout = recordNormalStateLayout;
        this.recordRecordingStateLayout = recordRecordingStateLayout;
        this.recordToggleButton = recordToggleButton;
        this.recordedStopButton = recordedStopButton;
        this.settingButton = settingButton;
        this.startState = startState;
        this.tickText = tickText;
        this.viewRecordNew = viewRecordNew;
    }

    /**
     * Returns the root as a ConstraintLayout, a covariant override of ViewBinding.getRoot, so
     * callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attach. The root's layout_ attributes
     * are then not resolved against any container, and the caller has to attach the root itself.
     */
    public static ActivityRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. With attach
        // on, inflate would return the parent rather than the inflated layout, and bind needs the
        // inflated layout's own root.
        View root = inflater.inflate(R.layout.activity_record, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly. The view is added before bind runs, so it is already attached if bind then
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static ActivityRecordBinding bind(View rootView) {
        // A break out of the labelled block skips the return, so the only way past the block is
        // the throw below. The order of the lookups decides which id is reported when several are
        // absent: with both quality and tickText missing, the message names quality.
        int id;
        missingId: {
            id = R.id.actionMidText;
            // findChildViewById searches the views below rootView, not rootView itself, and
            // returns null when nothing has the id. Its generic result is assigned to a TextView,
            // so a view of another class with this id throws ClassCastException instead of giving
            // the missing-view message.
            TextView actionMidText = ViewBindings.findChildViewById(rootView, id);
            if (actionMidText == null) {
                break missingId;
            }

            id = R.id.actionRightText;
            TextView actionRightText = ViewBindings.findChildViewById(rootView, id);
            if (actionRightText == null) {
                break missingId;
            }

            id = R.id.alwayOnButton;
            AppCompatImageView alwayOnButton = ViewBindings.findChildViewById(rootView, id);
            if (alwayOnButton == null) {
                break missingId;
            }

            id = R.id.backButton;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.btnDone;
            TextView btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.layoutAds;
            FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
            if (layoutAds == null) {
                break missingId;
            }

            id = R.id.layoutAdsParent;
            FrameLayout layoutAdsParent = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdsParent == null) {
                break missingId;
            }

            id = R.id.layoutBottom;
            ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.quality;
            TextView quality = ViewBindings.findChildViewById(rootView, id);
            if (quality == null) {
                break missingId;
            }

            id = R.id.recordButton;
            AppCompatImageView recordButton = ViewBindings.findChildViewById(rootView, id);
            if (recordButton == null) {
                break missingId;
            }

            id = R.id.recordExtension;
            TextView recordExtension = ViewBindings.findChildViewById(rootView, id);
            if (recordExtension == null) {
                break missingId;
            }

            id = R.id.recordFileNameLayout;
            LinearLayout recordFileNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (recordFileNameLayout == null) {
                break missingId;
            }

            id = R.id.recordNameEditText;
            EditText recordNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (recordNameEditText == null) {
                break missingId;
            }

            id = R.id.recordNormalStateLayout;
            ConstraintLayout recordNormalStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (recordNormalStateLayout == null) {
                break missingId;
            }

            id = R.id.recordRecordingStateLayout;
            ConstraintLayout recordRecordingStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (recordRecordingStateLayout == null) {
                break missingId;
            }

            id = R.id.recordToggleButton;
            AppCompatImageView recordToggleButton = ViewBindings.findChildViewById(rootView, id);
            if (recordToggleButton == null) {
                break missingId;
            }

            id = R.id.recordedStopButton;
            AppCompatImageView recordedStopButton = ViewBindings.findChildViewById(rootView, id);
            if (recordedStopButton == null) {
                break missingId;
            }

            id = R.id.settingButton;
            AppCompatImageView settingButton = ViewBindings.findChildViewById(rootView, id);
            if (settingButton == null) {
                break missingId;
            }

            id = R.id.startState;
            LinearLayout startState = ViewBindings.findChildViewById(rootView, id);
            if (startState == null) {
                break missingId;
            }

            id = R.id.tickText;
            TextView tickText = ViewBindings.findChildViewById(rootView, id);
            if (tickText == null) {
                break missingId;
            }

            id = R.id.viewRecordNew;
            View viewRecordNew = ViewBindings.findChildViewById(rootView, id);
            if (viewRecordNew == null) {
                break missingId;
            }

            // Reached only after every required lookup has succeeded; this is also the first point
            // where rootView is cast to ConstraintLayout.
            ActivityRecordBinding binding = new ActivityRecordBinding((ConstraintLayout) rootView, actionMidText, actionRightText, alwayOnButton, backButton, btnDone, layoutAds, layoutAdsParent, layoutBottom, quality, recordButton, recordExtension, recordFileNameLayout, recordNameEditText, recordNormalStateLayout, recordRecordingStateLayout, recordToggleButton, recordedStopButton, settingButton, startState, tickText, viewRecordNew);

            // The native ad shown instead of the banner when the record screen's new UI is off.
            id = R.id.layoutAds1;
            // The explicit cast makes a view with this id that is not a NativeAdTemplate throw
            // ClassCastException. A null result breaks out instead, which drops the half-built
            // binding and throws as for any other missing view.
            binding.layoutAds1 = (NativeAdTemplate) ViewBindings.findChildViewById(rootView, id);
            if (binding.layoutAds1 == null) {
                break missingId;
            }
            return binding;
        }
        // getResourceName returns the id's full name in package:type/entry form, so a missing
        // layoutAds gives a message ending in id/layoutAds. If id has no resource entry at all,
        // getResourceName itself throws Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
