/*
 * Wraps the activity_setting tree so each row, card and label is reachable through a final field.
 * inflate() builds the tree without a parent and passes its root to bind(). bind() resolves
 * twenty-two views in declaration order and hands the ad slot to ShimmerLayoutBinding.bind. It
 * then either returns a fully populated binding or throws, naming the first missing id. No partly
 * filled binding is returned, so every field of a binding from bind() is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of activity_setting: VIP and sale cards, language, rate, policy, feedback and
 * privacy rows, the output paths, the version and the banner slot.
 */
public final class ActivitySettingBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final FrameLayout btnBack;

    public final TextView btnBuyNow;

    public final ConstraintLayout btnChristmasSale;

    public final LinearLayoutCompat btnFeedback;

    public final LinearLayoutCompat btnLanguage;

    public final LinearLayoutCompat btnPolicy;

    public final LinearLayoutCompat btnPrivacySetting;

    public final LinearLayoutCompat btnRate;

    public final ConstraintLayout btnSale;

    public final ConstraintLayout btnVip;

    public final CardView cvVipDes;

    public final AppCompatImageView imgLanguage;

    public final AppCompatImageView imgSettingPrivacy;

    public final AppCompatImageView imgVip;

    /**
     * The three dot images are looked up one by one, so a layout with only two of them fails in
     * bind() naming ivDot3.
     */
    public final AppCompatImageView ivDot1;

    public final AppCompatImageView ivDot2;

    public final AppCompatImageView ivDot3;

    /**
     * Unlike the other fields this is not a View. It is a binding built in bind() from the view
     * found under layoutAd.
     */
    public final ShimmerLayoutBinding layoutAd;

    public final TextView tvPathAudio;

    public final TextView tvPathOutput;

    public final TextView tvPremium;

    public final TextView tvVersionApp;

    /**
     * Stores the twenty-two views in the same order bind() looks them up. Many parameters share a
     * type (five LinearLayoutCompat, three ConstraintLayout, six AppCompatImageView, five
     * TextView), so swapped arguments still compile and bind the wrong views.
     */
    public ActivitySettingBinding(ConstraintLayout rootView, FrameLayout btnBack, TextView btnBuyNow, ConstraintLayout btnChristmasSale, LinearLayoutCompat btnFeedback, LinearLayoutCompat btnLanguage, LinearLayoutCompat btnPolicy, LinearLayoutCompat btnPrivacySetting, LinearLayoutCompat btnRate, ConstraintLayout btnSale, ConstraintLayout btnVip, CardView cvVipDes, AppCompatImageView imgLanguage, AppCompatImageView imgSettingPrivacy, AppCompatImageView imgVip, AppCompatImageView ivDot1, AppCompatImageView ivDot2, AppCompatImageView ivDot3, ShimmerLayoutBinding layoutAd, TextView tvPathAudio, TextView tvPathOutput, TextView tvPremium, TextView tvVersionApp) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnBuyNow = btnBuyNow;
        this.btnChristmasSale = btnChristmasSale;
        this.btnFeedback = btnFeedback;
        this.btnLanguage = btnLanguage;
        this.btnPolicy = btnPolicy;
        this.btnPrivacySetting = btnPrivacySetting;
        this.btnRate = btnRate;
        this.btnSale = btnSale;
        this.btnVip = btnVip;
        this.cvVipDes = cvVipDes;
        this.imgLanguage = imgLanguage;
        this.imgSettingPrivacy = imgSettingPrivacy;
        this.imgVip = imgVip;
        this.ivDot1 = ivDot1;
        this.ivDot2 = ivDot2;
        this.ivDot3 = ivDot3;
        this.layoutAd = layoutAd;
        this.tvPathAudio = tvPathAudio;
        this.tvPathOutput = tvPathOutput;
        this.tvPremium = tvPremium;
        this.tvVersionApp = tvVersionApp;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /** Inflates activity_setting without a parent; the caller attaches the root. */
    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        // With no parent, LayoutInflater generates no layout params from the root tag's layout
        // attributes. The container the caller adds the root to supplies its own.
        return bind(inflater.inflate(R.layout.activity_setting, null, false));
    }

    /**
     * Returns only after all twenty-two lookups succeed. On the first null it jumps out of the
     * labelled block, skipping construction and every lookup after the failure.
     */
    public static ActivitySettingBinding bind(View rootView) {
        // Each lookup sets id first, so a break leaves it naming the missing view.
        int id;
        missingId: {
            id = R.id.btnBack;
            // A view that has the id but another class fails with ClassCastException at its own
            // line, not with the missing-view message.
            FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnBuyNow;
            TextView btnBuyNow = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnBuyNow == null) {
                break missingId;
            }

            id = R.id.btnChristmasSale;
            ConstraintLayout btnChristmasSale = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnChristmasSale == null) {
                break missingId;
            }

            id = R.id.btnFeedback;
            LinearLayoutCompat btnFeedback = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (btnFeedback == null) {
                break missingId;
            }

            id = R.id.btnLanguage;
            LinearLayoutCompat btnLanguage = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (btnLanguage == null) {
                break missingId;
            }

            id = R.id.btnPolicy;
            LinearLayoutCompat btnPolicy = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (btnPolicy == null) {
                break missingId;
            }

            id = R.id.btnPrivacySetting;
            LinearLayoutCompat btnPrivacySetting = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (btnPrivacySetting == null) {
                break missingId;
            }

            id = R.id.btnRate;
            LinearLayoutCompat btnRate = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (btnRate == null) {
                break missingId;
            }

            id = R.id.btnSale;
            ConstraintLayout btnSale = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnSale == null) {
                break missingId;
            }

            id = R.id.btnVip;
            ConstraintLayout btnVip = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnVip == null) {
                break missingId;
            }

            // cvVipDes is a card separate from btnVip and is looked up after the rows. Its absence
            // is reported only when btnBack through btnVip all exist.
            id = R.id.cvVipDes;
            CardView cvVipDes = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvVipDes == null) {
                break missingId;
            }

            id = R.id.imgLanguage;
            AppCompatImageView imgLanguage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgLanguage == null) {
                break missingId;
            }

            id = R.id.imgSettingPrivacy;
            AppCompatImageView imgSettingPrivacy = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgSettingPrivacy == null) {
                break missingId;
            }

            id = R.id.imgVip;
            AppCompatImageView imgVip = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgVip == null) {
                break missingId;
            }

            id = R.id.ivDot1;
            AppCompatImageView ivDot1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDot1 == null) {
                break missingId;
            }

            id = R.id.ivDot2;
            AppCompatImageView ivDot2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDot2 == null) {
                break missingId;
            }

            id = R.id.ivDot3;
            AppCompatImageView ivDot3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDot3 == null) {
                break missingId;
            }

            id = R.id.layoutAd;
            // The slot is fetched as a plain View because only its subtree is bound. The null
            // check comes first so a missing slot is reported by name, and
            // ShimmerLayoutBinding.bind only ever gets a non-null view.
            View layoutAdView = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdView == null) {
                break missingId;
            }
            // Anything this call throws propagates at once, and the four label lookups after it
            // never run.
            ShimmerLayoutBinding layoutAd = ShimmerLayoutBinding.bind(layoutAdView);

            id = R.id.tvPathAudio;
            TextView tvPathAudio = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPathAudio == null) {
                break missingId;
            }

            id = R.id.tvPathOutput;
            TextView tvPathOutput = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPathOutput == null) {
                break missingId;
            }

            id = R.id.tvPremium;
            TextView tvPremium = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPremium == null) {
                break missingId;
            }

            id = R.id.tvVersionApp;
            TextView tvVersionApp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVersionApp == null) {
                break missingId;
            }

            // rootView is cast only now, after every lookup. A root of another class fails with
            // ClassCastException instead of the missing-view message.
            return new ActivitySettingBinding((ConstraintLayout) rootView, btnBack, btnBuyNow, btnChristmasSale, btnFeedback, btnLanguage, btnPolicy, btnPrivacySetting, btnRate, btnSale, btnVip, cvVipDes, imgLanguage, imgSettingPrivacy, imgVip, ivDot1, ivDot2, ivDot3, layoutAd, tvPathAudio, tvPathOutput, tvPremium, tvVersionApp);
        }
        // On any break, id is the id that failed. For example, a tree missing tvPremium but
        // holding everything before it yields a message with tvPremium's full resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
