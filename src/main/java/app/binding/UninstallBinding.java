/*
 * Groups the root and four views of the uninstall screen as final fields. Nothing here looks views
 * up, so every field holds exactly what the constructor received, null included, and getRoot
 * returns the stored root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_unistall; UninstallActivity looks them up itself and hands them to the
 * constructor.
 */
public final class UninstallBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    // A BigNativeTemplate; typed as its FrameLayout superclass until BigNativeTemplate builds.
    public final FrameLayout nativeAd;

    public final FrameLayout btnBack;

    public final CardView btnFeedback;

    public final CardView btnStillWant;

    /**
     * No checks run here, so a caller that passes a view it failed to find leaves a null field
     * that surfaces only on first use.
     */
    public UninstallBinding(ConstraintLayout rootView, FrameLayout nativeAd, FrameLayout btnBack, CardView btnFeedback, CardView btnStillWant) {
        this.rootView = rootView;
        this.nativeAd = nativeAd;
        this.btnBack = btnBack;
        this.btnFeedback = btnFeedback;
        this.btnStillWant = btnStillWant;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
