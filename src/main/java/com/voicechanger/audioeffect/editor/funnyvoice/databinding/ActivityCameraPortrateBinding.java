/*
 * Wraps the activity_camera_portrate layout. inflate builds the view tree, and bind looks up each
 * required child by ID and stops at the first one missing. The constructor stores the views found
 * in final fields. The banner container is wrapped again in ShimmerLayoutBinding, so layoutBanner
 * is a nested binding and not a view. The lookup order decides which ID a missing-view error
 * names.
 */
package com.voicechanger.audioeffect.editor.funnyvoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.ShimmerLayoutBinding;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the activity_camera_portrate layout.
 */
public final class ActivityCameraPortrateBinding implements ViewBinding {
    /**
     * The layout root, cast from the view given to bind, so the layout's root must be a
     * ConstraintLayout.
     */
    public final ConstraintLayout rootView;

    public final AppCompatImageView btnAlbum;

    public final AppCompatImageView btnCameraFlash;

    public final AppCompatImageView btnCancelRecord;

    public final AppCompatImageView btnClose;

    public final AppCompatImageView btnOpenFilter;

    public final AppCompatImageView btnRecordVideo;

    public final AppCompatImageView btnSwitchCamera;

    /**
     * A nested binding whose root is the view found under R.id.layoutBanner.
     */
    public final ShimmerLayoutBinding layoutBanner;

    public final FrameLayout wrapView;

    public final LinearLayoutCompat layoutRecordTime;

    public final AppCompatTextView tvRecordTime;

    public final FrameLayout flContent;

    /**
     * Only stores the views and does no lookups of its own; bind is the path that checks them.
     */
    public ActivityCameraPortrateBinding(ConstraintLayout rootView, AppCompatImageView btnAlbum, AppCompatImageView btnCameraFlash, AppCompatImageView btnCancelRecord, AppCompatImageView btnClose, AppCompatImageView btnOpenFilter, AppCompatImageView btnRecordVideo, AppCompatImageView btnSwitchCamera, ShimmerLayoutBinding layoutBanner, FrameLayout wrapView, LinearLayoutCompat layoutRecordTime, AppCompatTextView tvRecordTime, FrameLayout flContent) {
        this.rootView = rootView;
        this.btnAlbum = btnAlbum;
        this.btnCameraFlash = btnCameraFlash;
        this.btnCancelRecord = btnCancelRecord;
        this.btnClose = btnClose;
        this.btnOpenFilter = btnOpenFilter;
        this.btnRecordVideo = btnRecordVideo;
        this.btnSwitchCamera = btnSwitchCamera;
        this.layoutBanner = layoutBanner;
        this.wrapView = wrapView;
        this.layoutRecordTime = layoutRecordTime;
        this.tvRecordTime = tvRecordTime;
        this.flContent = flContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityCameraPortrateBinding inflate(LayoutInflater inflater) {
        // With no parent, the XML root's layout_ attributes are not resolved against one, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ActivityCameraPortrateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false and added by hand afterward, so bind always gets the
        // layout's own root. Passing attachToParent as true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_camera_portrate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static ActivityCameraPortrateBinding bind(View rootView) {
        // id always holds the last ID looked up, so after a break it names the view that was
        // missing.
        int id;
        // Any break leaves the block and falls to the error below. Reaching the return means every
        // view was found.
        missingId: {
            id = R.id.btnAlbum;
            AppCompatImageView btnAlbum = ViewBindings.findChildViewById(rootView, id);
            if (btnAlbum == null) {
                break missingId;
            }

            id = R.id.btnCameraFlash;
            AppCompatImageView btnCameraFlash = ViewBindings.findChildViewById(rootView, id);
            if (btnCameraFlash == null) {
                break missingId;
            }

            id = R.id.btnCancelRecord;
            AppCompatImageView btnCancelRecord = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelRecord == null) {
                break missingId;
            }

            id = R.id.btnClose;
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnOpenFilter;
            AppCompatImageView btnOpenFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenFilter == null) {
                break missingId;
            }

            id = R.id.btnRecordVideo;
            AppCompatImageView btnRecordVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnRecordVideo == null) {
                break missingId;
            }

            id = R.id.btnSwitchCamera;
            AppCompatImageView btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchCamera == null) {
                break missingId;
            }

            id = R.id.layoutBanner;
            // Found as a plain View first, so that a missing container is reported under its own
            // ID before the nested binding looks at its children.
            View layoutBannerView = ViewBindings.findChildViewById(rootView, id);
            if (layoutBannerView == null) {
                break missingId;
            }
            // Failures inside the banner's own layout are raised by ShimmerLayoutBinding.bind, not
            // by the error below.
            ShimmerLayoutBinding layoutBanner = ShimmerLayoutBinding.bind(layoutBannerView);

            id = R.id.wrapView;
            FrameLayout wrapView = ViewBindings.findChildViewById(rootView, id);
            if (wrapView == null) {
                break missingId;
            }

            id = R.id.layoutRecordTime;
            LinearLayoutCompat layoutRecordTime = ViewBindings.findChildViewById(rootView, id);
            if (layoutRecordTime == null) {
                break missingId;
            }

            id = R.id.tvRecordTime;
            AppCompatTextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordTime == null) {
                break missingId;
            }

            id = R.id.flContent;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            // The cast is checked at run time and throws ClassCastException if the layout root is
            // not a ConstraintLayout.
            return new ActivityCameraPortrateBinding((ConstraintLayout) rootView, btnAlbum, btnCameraFlash, btnCancelRecord, btnClose, btnOpenFilter, btnRecordVideo, btnSwitchCamera, layoutBanner, wrapView, layoutRecordTime, tvRecordTime, flContent);
        }
        // Example: if btnClose is absent, the lookup stops there with id still R.id.btnClose, so
        // later views are never checked. The message ends with its full resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
