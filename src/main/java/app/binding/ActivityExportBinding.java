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

import util.ViewFinder;

/**
 * View binding for the activity_export layout, holding its required child views, with the inflated
 * ConstraintLayout as root.
 */
public final class ActivityExportBinding implements ViewBinding {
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
    public final ConstraintLayout rootLayout;
    public final TextView tvExport;
    public final AppCompatTextView tvPath;
    public final TextView tvTitle;

    /**
     * Every argument is stored as given, with no null checks; inflate() guarantees each is
     * non-null before calling this.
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
     * Inflates without a parent, so layout params from the XML root are not applied until the
     * caller attaches the view. Each required child is looked up in turn, and the first one absent
     * ends the chain.
     */
    public static ActivityExportBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_export, null, false);
        // id is reassigned before every lookup so that, on failure, it names exactly the view that
        // was missing.
        int id = R.id.bigNativeTemplate;
        // The cast assumes the XML declares this id with a compatible type; a mismatch raises
        // ClassCastException rather than the missing-view error.
        BigNativeTemplate bigNativeTemplate = (BigNativeTemplate) ViewFinder.findChildViewById(R.id.bigNativeTemplate, view);
        if (bigNativeTemplate != null) {
            id = R.id.btnBackToHome;
            FrameLayout btnBackToHome = (FrameLayout) ViewFinder.findChildViewById(R.id.btnBackToHome, view);
            if (btnBackToHome != null) {
                id = R.id.btnCancel;
                TextView btnCancel = (TextView) ViewFinder.findChildViewById(R.id.btnCancel, view);
                if (btnCancel != null) {
                    id = R.id.btnClose;
                    FrameLayout btnClose = (FrameLayout) ViewFinder.findChildViewById(R.id.btnClose, view);
                    if (btnClose != null) {
                        id = R.id.btnConvertToAudio;
                        AdRounderButton btnConvertToAudio = (AdRounderButton) ViewFinder.findChildViewById(R.id.btnConvertToAudio, view);
                        if (btnConvertToAudio != null) {
                            id = R.id.btnCutVideo;
                            AdRounderButton btnCutVideo = (AdRounderButton) ViewFinder.findChildViewById(R.id.btnCutVideo, view);
                            if (btnCutVideo != null) {
                                id = R.id.btnRemoveNoise;
                                AdRounderButton btnRemoveNoise = (AdRounderButton) ViewFinder.findChildViewById(R.id.btnRemoveNoise, view);
                                if (btnRemoveNoise != null) {
                                    id = R.id.btnShare;
                                    AdRounderButton btnShare = (AdRounderButton) ViewFinder.findChildViewById(R.id.btnShare, view);
                                    if (btnShare != null) {
                                        id = R.id.iv_close;
                                        AppCompatImageView ivClose = (AppCompatImageView) ViewFinder.findChildViewById(R.id.iv_close, view);
                                        if (ivClose != null) {
                                            // ivExport is required to exist but is not kept on the
                                            // binding; a layout without it still fails inflation.
                                            id = R.id.ivExport;
                                            AppCompatImageView ivExport = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivExport, view);
                                            if (ivExport != null) {
                                                id = R.id.ivPreview;
                                                AppCompatImageView ivPreview = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivPreview, view);
                                                if (ivPreview != null) {
                                                    // layout_1, layoutHeader and layoutVideoView below
                                                    // are likewise checked for presence only and then
                                                    // dropped.
                                                    id = R.id.layout_1;
                                                    LinearLayoutCompat layout1 = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.layout_1, view);
                                                    if (layout1 != null) {
                                                        id = R.id.layoutContent;
                                                        FrameLayout layoutContent = (FrameLayout) ViewFinder.findChildViewById(R.id.layoutContent, view);
                                                        if (layoutContent != null) {
                                                            id = R.id.layout_exporting;
                                                            ConstraintLayout layoutExporting = (ConstraintLayout) ViewFinder.findChildViewById(R.id.layout_exporting, view);
                                                            if (layoutExporting != null) {
                                                                id = R.id.layoutHeader;
                                                                LinearLayoutCompat layoutHeader = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.layoutHeader, view);
                                                                if (layoutHeader != null) {
                                                                    id = R.id.layoutPreview;
                                                                    ConstraintLayout layoutPreview = (ConstraintLayout) ViewFinder.findChildViewById(R.id.layoutPreview, view);
                                                                    if (layoutPreview != null) {
                                                                        id = R.id.layoutVideoView;
                                                                        CardView layoutVideoView = (CardView) ViewFinder.findChildViewById(R.id.layoutVideoView, view);
                                                                        if (layoutVideoView != null) {
                                                                            id = R.id.tvExport;
                                                                            TextView tvExport = (TextView) ViewFinder.findChildViewById(R.id.tvExport, view);
                                                                            if (tvExport != null) {
                                                                                id = R.id.tvPath;
                                                                                AppCompatTextView tvPath = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvPath, view);
                                                                                if (tvPath != null) {
                                                                                    id = R.id.tvTitle;
                                                                                    TextView tvTitle = (TextView) ViewFinder.findChildViewById(R.id.tvTitle, view);
                                                                                    if (tvTitle != null) {
                                                                                        // The root cast requires activity_export's top-level
                                                                                        // element to be a ConstraintLayout.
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
        // Reached only when a lookup returned null. getResourceName turns id into a readable
        // "package:type/name" string; it throws Resources.NotFoundException if the id is not a
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        // Always the view inflated from the layout, passed as the first constructor argument.
        return this.rootLayout;
    }
}
