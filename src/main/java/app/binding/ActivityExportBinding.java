/*
 * Binds the views of the activity_export layout to typed fields, so callers reach them without
 * repeated lookups. inflate builds the view tree with no parent and looks up each required child
 * by ID in a fixed order. If every lookup succeeds, it hands the views to the constructor, and
 * getRoot then returns the inflated root. The first lookup that finds nothing stops the chain and
 * raises a NullPointerException naming that ID. Four views (ivExport, layout_1, layoutHeader,
 * layoutVideoView) must be present but are not kept in fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.voicechanger.audioeffect.editor.funnyvoice.R;
import com.torvozo.videovoicechanger.valsavia.base.ads.native_ad.BigNativeTemplate;
import com.torvozo.videovoicechanger.valsavia.ui.widget.AdRounderButton;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the constructor, so an instance stays tied to the one view
 * tree it was built from.
 */
public final class ActivityExportBinding implements ViewBinding {
    /**
     * Field names follow the layout IDs in camel case; ivClose comes from iv_close and
     * layoutExporting from layout_exporting.
     */
    public final BigNativeTemplate bigNativeTemplate;
    public final FrameLayout btnBackToHome;
    public final TextView btnCancel;
    public final FrameLayout btnClose;
    public final AdRounderButton btnConvertToAudio;
    public final AdRounderButton btnCutVideo;
    public final AdRounderButton btnRemoveNoise;
    public final AdRounderButton btnShare;
    public final AppCompatImageView ivClose;
    public final AppCompatImageView ivPreview;
    public final FrameLayout layoutContent;
    public final ConstraintLayout layoutExporting;
    public final ConstraintLayout layoutPreview;
    /**
     * Root of the layout and the value getRoot returns; inflate fills it with the inflated view
     * itself, cast to ConstraintLayout.
     */
    public final ConstraintLayout rootLayout;
    public final TextView tvExport;
    public final AppCompatTextView tvPath;
    public final TextView tvTitle;

    /**
     * Arguments are matched by position, and several share a type: four AdRounderButtons, three
     * FrameLayouts, two ConstraintLayouts besides the root. Swapping two same-typed arguments
     * still compiles but binds the wrong views. Nothing here checks for null, so a direct caller's
     * nulls stay in the fields.
     */
    public ActivityExportBinding(ConstraintLayout rootLayout, BigNativeTemplate bigNativeTemplate, FrameLayout btnBackToHome, TextView btnCancel, FrameLayout btnClose, AdRounderButton btnConvertToAudio, AdRounderButton btnCutVideo, AdRounderButton btnRemoveNoise, AdRounderButton btnShare, AppCompatImageView ivClose, AppCompatImageView ivPreview, FrameLayout layoutContent, ConstraintLayout layoutExporting, ConstraintLayout layoutPreview, TextView tvExport, AppCompatTextView tvPath, TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.bigNativeTemplate = bigNativeTemplate;
        this.btnBackToHome = btnBackToHome;
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.btnConvertToAudio = btnConvertToAudio;
        this.btnCutVideo = btnCutVideo;
        this.btnRemoveNoise = btnRemoveNoise;
        this.btnShare = btnShare;
        this.ivClose = ivClose;
        this.ivPreview = ivPreview;
        this.layoutContent = layoutContent;
        this.layoutExporting = layoutExporting;
        this.layoutPreview = layoutPreview;
        this.tvExport = tvExport;
        this.tvPath = tvPath;
        this.tvTitle = tvTitle;
    }

    /**
     * Inflating with a null parent and attachToRoot false returns an unattached tree whose root
     * has no parent layout params; the caller attaches getRoot() itself.
     */
    public static ActivityExportBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_export, null, false);
        // id is set before each lookup, so when the chain falls through it holds the ID of the
        // first view not found. For example, if btnClose is absent, id is left at R.id.btnClose
        // and the exception names btnClose.
        int id = R.id.bigNativeTemplate;
        // Each cast assumes the layout declares that view with a compatible class; a mismatch
        // throws ClassCastException here instead of the NullPointerException below.
        BigNativeTemplate bigNativeTemplate = (BigNativeTemplate) ViewBindings.findChildViewById(view, R.id.bigNativeTemplate);
        if (bigNativeTemplate != null) {
            id = R.id.btnBackToHome;
            FrameLayout btnBackToHome = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btnBackToHome);
            if (btnBackToHome != null) {
                id = R.id.btnCancel;
                TextView btnCancel = (TextView) ViewBindings.findChildViewById(view, R.id.btnCancel);
                if (btnCancel != null) {
                    id = R.id.btnClose;
                    FrameLayout btnClose = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btnClose);
                    if (btnClose != null) {
                        id = R.id.btnConvertToAudio;
                        AdRounderButton btnConvertToAudio = (AdRounderButton) ViewBindings.findChildViewById(view, R.id.btnConvertToAudio);
                        if (btnConvertToAudio != null) {
                            id = R.id.btnCutVideo;
                            AdRounderButton btnCutVideo = (AdRounderButton) ViewBindings.findChildViewById(view, R.id.btnCutVideo);
                            if (btnCutVideo != null) {
                                id = R.id.btnRemoveNoise;
                                AdRounderButton btnRemoveNoise = (AdRounderButton) ViewBindings.findChildViewById(view, R.id.btnRemoveNoise);
                                if (btnRemoveNoise != null) {
                                    id = R.id.btnShare;
                                    AdRounderButton btnShare = (AdRounderButton) ViewBindings.findChildViewById(view, R.id.btnShare);
                                    if (btnShare != null) {
                                        id = R.id.iv_close;
                                        AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
                                        if (ivClose != null) {
                                            // ivExport, layout_1, layoutHeader and layoutVideoView
                                            // are looked up only to require their presence; their
                                            // values are never passed to the constructor.
                                            id = R.id.ivExport;
                                            AppCompatImageView ivExport = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivExport);
                                            if (ivExport != null) {
                                                id = R.id.ivPreview;
                                                AppCompatImageView ivPreview = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivPreview);
                                                if (ivPreview != null) {
                                                    id = R.id.layout_1;
                                                    LinearLayoutCompat layout1 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.layout_1);
                                                    if (layout1 != null) {
                                                        id = R.id.layoutContent;
                                                        FrameLayout layoutContent = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layoutContent);
                                                        if (layoutContent != null) {
                                                            id = R.id.layout_exporting;
                                                            ConstraintLayout layoutExporting = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_exporting);
                                                            if (layoutExporting != null) {
                                                                id = R.id.layoutHeader;
                                                                LinearLayoutCompat layoutHeader = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.layoutHeader);
                                                                if (layoutHeader != null) {
                                                                    id = R.id.layoutPreview;
                                                                    ConstraintLayout layoutPreview = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutPreview);
                                                                    if (layoutPreview != null) {
                                                                        id = R.id.layoutVideoView;
                                                                        CardView layoutVideoView = (CardView) ViewBindings.findChildViewById(view, R.id.layoutVideoView);
                                                                        if (layoutVideoView != null) {
                                                                            id = R.id.tvExport;
                                                                            TextView tvExport = (TextView) ViewBindings.findChildViewById(view, R.id.tvExport);
                                                                            if (tvExport != null) {
                                                                                id = R.id.tvPath;
                                                                                AppCompatTextView tvPath = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvPath);
                                                                                if (tvPath != null) {
                                                                                    id = R.id.tvTitle;
                                                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                                                                    if (tvTitle != null) {
                                                                                        // Reached only after all twenty lookups succeed;
                                                                                        // casting the inflated view to ConstraintLayout
                                                                                        // requires the layout's root element to be one.
                                                                                        return new ActivityExportBinding((ConstraintLayout) view, bigNativeTemplate, btnBackToHome, btnCancel, btnClose, btnConvertToAudio, btnCutVideo, btnRemoveNoise, btnShare, ivClose, ivPreview, layoutContent, layoutExporting, layoutPreview, tvExport, tvPath, tvTitle);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry form, so the message
        // reads as the name ending in id/btnClose rather than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        // Returns the same view on every call, the inflated root when the binding came from
        // inflate.
        return this.rootLayout;
    }
}
