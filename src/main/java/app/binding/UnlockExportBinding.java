/*
 * Wraps the root of dialog_unlock_export together with thirteen of its descendants as typed final
 * fields. The inflate overloads create the root and pass it to bind. bind searches for each ID in
 * turn and constructs the object only after all thirteen are found. Otherwise it throws a
 * NullPointerException naming the first absent ID. The root itself must be a ConstraintLayout,
 * since both the field and the final cast assume it.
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

import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the dialog_unlock_export layout.
 */
public final class UnlockExportBinding implements ViewBinding {
    /**
     * getRoot returns this with its concrete type, so dialog code can use it without casting.
     */
    public final ConstraintLayout rootView;

    public final AppCompatImageView btnClose;

    public final TextView btnUpgradePremium;

    public final AppCompatImageView ivBackground;

    public final AppCompatImageView ivCheck1;

    public final AppCompatImageView ivCheck2;

    public final AppCompatImageView ivIcon;

    public final AppCompatImageView ivIconSound;

    public final AppCompatImageView ivVip;

    public final AppCompatImageView ivVipSound;

    public final ConstraintLayout layoutEffect;

    public final ConstraintLayout layoutSound;

    public final TextView tvContent;

    public final TextView tvCountDown;

    /**
     * Performs no validation; bind is what ensures none of these arrive null.
     */
    public UnlockExportBinding(ConstraintLayout rootView, AppCompatImageView btnClose, TextView btnUpgradePremium, AppCompatImageView ivBackground, AppCompatImageView ivCheck1, AppCompatImageView ivCheck2, AppCompatImageView ivIcon, AppCompatImageView ivIconSound, AppCompatImageView ivVip, AppCompatImageView ivVipSound, ConstraintLayout layoutEffect, ConstraintLayout layoutSound, TextView tvContent, TextView tvCountDown) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnUpgradePremium = btnUpgradePremium;
        this.ivBackground = ivBackground;
        this.ivCheck1 = ivCheck1;
        this.ivCheck2 = ivCheck2;
        this.ivIcon = ivIcon;
        this.ivIconSound = ivIconSound;
        this.ivVip = ivVip;
        this.ivVipSound = ivVipSound;
        this.layoutEffect = layoutEffect;
        this.layoutSound = layoutSound;
        this.tvContent = tvContent;
        this.tvCountDown = tvCountDown;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static UnlockExportBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and false, so the addView branch never runs from this
        // overload.
        return inflate(inflater, null, false);
    }

    public static UnlockExportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false with a real parent still gives the root layout params from parent, and keeps the
        // returned view the layout root rather than parent, which is the view bind must receive.
        View root = inflater.inflate(R.layout.dialog_unlock_export, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static UnlockExportBinding bind(View rootView) {
        // Written before every lookup, so after a break it names the view that was not found.
        int id;
        // Any failed check breaks to the throw below and skips the constructor; one error path
        // serves all thirteen lookups.
        missingId: {
            id = R.id.btnClose;
            // The target variable's type drives the generic return, so a view of another class
            // under this ID throws ClassCastException instead of the missing-view error.
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnUpgradePremium;
            TextView btnUpgradePremium = ViewBindings.findChildViewById(rootView, id);
            if (btnUpgradePremium == null) {
                break missingId;
            }

            id = R.id.ivBackground;
            AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.ivCheck1;
            AppCompatImageView ivCheck1 = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck1 == null) {
                break missingId;
            }

            id = R.id.ivCheck2;
            AppCompatImageView ivCheck2 = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck2 == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivIconSound;
            AppCompatImageView ivIconSound = ViewBindings.findChildViewById(rootView, id);
            if (ivIconSound == null) {
                break missingId;
            }

            id = R.id.ivVip;
            AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.ivVipSound;
            AppCompatImageView ivVipSound = ViewBindings.findChildViewById(rootView, id);
            if (ivVipSound == null) {
                break missingId;
            }

            id = R.id.layoutEffect;
            ConstraintLayout layoutEffect = ViewBindings.findChildViewById(rootView, id);
            if (layoutEffect == null) {
                break missingId;
            }

            id = R.id.layoutSound;
            ConstraintLayout layoutSound = ViewBindings.findChildViewById(rootView, id);
            if (layoutSound == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvCountDown;
            TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            // Runs only when every lookup succeeded; the root cast throws ClassCastException if
            // the layout's top element is not a ConstraintLayout.
            return new UnlockExportBinding((ConstraintLayout) rootView, btnClose, btnUpgradePremium, ivBackground, ivCheck1, ivCheck2, ivIcon, ivIconSound, ivVip, ivVipSound, layoutEffect, layoutSound, tvContent, tvCountDown);
        }
        // For example, with ivCheck2 absent the four earlier checks have passed and id is
        // R.id.ivCheck2, so the message ends with ":id/ivCheck2"; the eight later IDs are never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
