/*
 * Binds fragment_setting and exposes its clickable rows, the VIP section and three text views as
 * final fields. inflate hands the fresh root straight to bind. bind checks eight ids one after
 * another and either returns a complete binding or throws, so every field of a returned instance
 * is non-null. No other state is kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of fragment_setting: the VIP card, the rate/policy/feedback rows and the path and
 * version texts.
 */
public final class FragmentSettingBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LinearLayoutCompat btnFeedback;

    public final LinearLayoutCompat btnPolicy;

    public final LinearLayoutCompat btnRate;

    public final ConstraintLayout btnVip;

    public final CardView cvVipDes;

    public final TextView tvPathAudio;

    public final TextView tvPathOutput;

    public final TextView tvVersionApp;

    public FragmentSettingBinding(ConstraintLayout rootView, LinearLayoutCompat btnFeedback, LinearLayoutCompat btnPolicy, LinearLayoutCompat btnRate, ConstraintLayout btnVip, CardView cvVipDes, TextView tvPathAudio, TextView tvPathOutput, TextView tvVersionApp) {
        this.rootView = rootView;
        this.btnFeedback = btnFeedback;
        this.btnPolicy = btnPolicy;
        this.btnRate = btnRate;
        this.btnVip = btnVip;
        this.cvVipDes = cvVipDes;
        this.tvPathAudio = tvPathAudio;
        this.tvPathOutput = tvPathOutput;
        this.tvVersionApp = tvVersionApp;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /** Inflates fragment_setting without a parent; the caller attaches the root. */
    public static FragmentSettingBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_setting, null, false));
    }

    /**
     * Lookups run in field order: feedback, policy, rate, VIP, VIP card, then the two paths and
     * the version. Only the first missing id is ever reported.
     */
    public static FragmentSettingBinding bind(View rootView) {
        // Each lookup sets id first, so a break leaves it naming the missing view.
        int id;
        missingId: {
            id = R.id.btnFeedback;
            // findChildViewById searches below rootView, not rootView itself, so none of these ids
            // may sit on the root.
            LinearLayoutCompat btnFeedback = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (btnFeedback == null) {
                break missingId;
            }

            id = R.id.btnPolicy;
            LinearLayoutCompat btnPolicy = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (btnPolicy == null) {
                break missingId;
            }

            id = R.id.btnRate;
            LinearLayoutCompat btnRate = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (btnRate == null) {
                break missingId;
            }

            id = R.id.btnVip;
            // btnVip is a ConstraintLayout, not a button widget, so click handling depends on the
            // container having a listener set.
            ConstraintLayout btnVip = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnVip == null) {
                break missingId;
            }

            id = R.id.cvVipDes;
            CardView cvVipDes = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvVipDes == null) {
                break missingId;
            }

            id = R.id.tvPathAudio;
            // tvPathAudio, tvPathOutput and tvVersionApp are plain TextViews, and the cast fails
            // if any is another widget type.
            TextView tvPathAudio = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPathAudio == null) {
                break missingId;
            }

            id = R.id.tvPathOutput;
            TextView tvPathOutput = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPathOutput == null) {
                break missingId;
            }

            id = R.id.tvVersionApp;
            TextView tvVersionApp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVersionApp == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only here, after every child was found.
            return new FragmentSettingBinding((ConstraintLayout) rootView, btnFeedback, btnPolicy, btnRate, btnVip, cvVipDes, tvPathAudio, tvPathOutput, tvVersionApp);
        }
        // Example: if btnRate is missing, the lookups for btnFeedback and btnPolicy have passed
        // and id holds R.id.btnRate, so that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
