/*
 * Keeps the uninstall-reason screen's views in one immutable holder. Its caller finds each view
 * and passes them all to the constructor, which only stores them. getRoot exposes the
 * ConstraintLayout root. The three issue rows and the three mark images sit alongside the back,
 * keep-using and uninstall controls and the native ad container.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_reason_uninstall; ReasonUninstallActivity looks them up itself and hands
 * them to the constructor.
 */
public final class ReasonUninstallBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    // A BigNativeTemplate; typed as its FrameLayout superclass until BigNativeTemplate builds.
    public final FrameLayout nativeAd;

    public final FrameLayout btnBack;

    public final LinearLayoutCompat btnIssue1;

    public final LinearLayoutCompat btnIssue2;

    public final LinearLayoutCompat btnIssue3;

    public final CardView btnKeepUsing;

    public final CardView btnUninstall;

    // Mark of reason 1 (ckBox1): the feature does not work.
    public final AppCompatImageView featureNotWork;

    // Mark of reason 2 (ckBox2): too many ads.
    public final AppCompatImageView tooManyAds;

    // Mark of reason 3 (rdBox3): not needed any more.
    public final AppCompatImageView notNeed;

    /**
     * Arguments must follow the field order exactly. Several neighbours share a type (three
     * LinearLayoutCompat rows, two CardViews, three images), so swapped arguments would still
     * compile and bind the wrong views.
     */
    public ReasonUninstallBinding(ConstraintLayout rootView, FrameLayout nativeAd, FrameLayout btnBack, LinearLayoutCompat btnIssue1, LinearLayoutCompat btnIssue2, LinearLayoutCompat btnIssue3, CardView btnKeepUsing, CardView btnUninstall, AppCompatImageView featureNotWork, AppCompatImageView tooManyAds, AppCompatImageView notNeed) {
        this.rootView = rootView;
        this.nativeAd = nativeAd;
        this.btnBack = btnBack;
        this.btnIssue1 = btnIssue1;
        this.btnIssue2 = btnIssue2;
        this.btnIssue3 = btnIssue3;
        this.btnKeepUsing = btnKeepUsing;
        this.btnUninstall = btnUninstall;
        this.featureNotWork = featureNotWork;
        this.tooManyAds = tooManyAds;
        this.notNeed = notNeed;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
