/*
 * Gathers three unrelated layouts in one binding type. Two public constructors take views their
 * callers already found, one for the audio row and one for the full-screen native ad, and bind
 * looks up the loading cover in an inflated view. Every route goes through one private
 * constructor, which stores each argument as given. Each route passes null for the other variants'
 * fields, so variant alone decides which fields are usable. getRoot returns the root view
 * whichever route built the binding.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

import androidx.viewbinding.ViewBindings;

/**
 * One binding class shared by three layouts; variant records which one it holds, and only that
 * layout's fields are set, the others stay null: 0 item_multi_audio (an audio row of the
 * multi-select list), 1 full_screen_template_view_new (the full-screen native ad), 2 layout_loading
 * (loading cover with a cancel button).
 */
public final class LayoutLoadingBinding implements ViewBinding {
    /**
     * 0, 1 or 2, fixed by the route that built the binding: the audio-row constructor, the ad
     * constructor or bind.
     */
    public final int variant;
    /**
     * Root of the layout, and the only field set in every variant.
     */
    public final View root;

    // Variant 0.
    public final CheckBox btnCheck;
    public final AppCompatImageView ivAudio;
    public final FrameLayout layoutSelected;
    public final TextView tvDuration;
    public final TextView tvName;
    public final TextView tvSize;
    public final TextView tvTime;

    // Variant 1.
    public final AppCompatTextView bodyView;
    public final AppCompatTextView callToActionView;
    public final CardView cardCallToAction;
    public final AppCompatTextView headlineView;
    public final AppCompatImageView iconView;
    public final MediaView mediaView;
    /**
     * Stored apart from root because the ad constructor takes them as two parameters; nothing here
     * checks that they are the same object.
     */
    public final NativeAdView nativeAdView;

    // Variant 2: typed as View, callers cast them to their layout types.
    public final View loadingRoot;
    public final View btnCancel;

    /**
     * Eighteen parameters in fixed order, with runs of the same type (four TextView, three
     * AppCompatTextView among the ad views, two View at the end), so a misordered call still
     * compiles and fills the wrong fields.
     */
    private LayoutLoadingBinding(int variant, View rootView, CheckBox btnCheck, AppCompatImageView ivAudio,
            FrameLayout layoutSelected, TextView tvDuration, TextView tvName, TextView tvSize, TextView tvTime,
            AppCompatTextView bodyView, AppCompatTextView callToActionView, CardView cardCallToAction,
            AppCompatTextView headlineView, AppCompatImageView iconView, MediaView mediaView,
            NativeAdView nativeAdView, View loadingRoot, View btnCancel) {
        this.variant = variant;
        this.root = rootView;
        this.btnCheck = btnCheck;
        this.ivAudio = ivAudio;
        this.layoutSelected = layoutSelected;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.tvTime = tvTime;
        this.bodyView = bodyView;
        this.callToActionView = callToActionView;
        this.cardCallToAction = cardCallToAction;
        this.headlineView = headlineView;
        this.iconView = iconView;
        this.mediaView = mediaView;
        this.nativeAdView = nativeAdView;
        this.loadingRoot = loadingRoot;
        this.btnCancel = btnCancel;
    }

    /** Variant 0, from the views MediaListAdapter looked up in item_multi_audio. */
    public LayoutLoadingBinding(ConstraintLayout rootView, CheckBox btnCheck, AppCompatImageView ivAudio,
            FrameLayout layoutSelected, TextView tvDuration, TextView tvName, TextView tvSize, TextView tvTime) {
        // Variant is fixed at 0; the nine trailing nulls clear the seven ad fields and the two
        // loading fields.
        this(0, rootView, btnCheck, ivAudio, layoutSelected, tvDuration, tvName, tvSize, tvTime,
                null, null, null, null, null, null, null, null, null);
    }

    /**
     * Variant 1, from the views FullScreenNativeAdViewNew looked up; the template root is both the
     * binding root and the NativeAdView.
     */
    public LayoutLoadingBinding(NativeAdView rootView, AppCompatTextView bodyView,
            AppCompatTextView callToActionView, CardView cardCallToAction, AppCompatTextView headlineView,
            AppCompatImageView iconView, MediaView mediaView, NativeAdView nativeAdView) {
        // rootView goes into root and nativeAdView into its own field; the seven audio-row slots
        // before bodyView and the two loading slots after nativeAdView are null.
        this(1, rootView, null, null, null, null, null, null, null, bodyView, callToActionView,
                cardCallToAction, headlineView, iconView, mediaView, nativeAdView, null, null);
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /** Binds an already inflated layout_loading (variant 2). */
    public static LayoutLoadingBinding bind(View rootView) {
        int id;
        missingId: {
            // btnCancel is searched before loadingRoot, so when both are absent only btnCancel is
            // reported.
            id = R.id.btnCancel;
            View btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.loadingRoot;
            View loadingRoot = ViewBindings.findChildViewById(rootView, id);
            if (loadingRoot == null) {
                break missingId;
            }

            // Fourteen nulls fill the audio-row and ad slots; loadingRoot comes before btnCancel
            // here, the reverse of the lookup order.
            return new LayoutLoadingBinding(2, rootView, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, loadingRoot, btnCancel);
        }
        // Reached only through a break, naming whichever of the two lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
