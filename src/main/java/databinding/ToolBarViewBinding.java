/*
 * Binds the five required views of tool_bar_view under a root that has already been inflated.
 * There is no inflate method, so the caller supplies the root. bind checks btnPremium, btnSetting,
 * ivPremium, ivSetting and tvTitle in that order and throws for the first one that is absent.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of tool_bar_view, the home header: title, premium and setting buttons.
 */
public final class ToolBarViewBinding implements ViewBinding {
    /**
     * bind casts the root to FrameLayout after the lookups pass, so a root of another class fails
     * there with ClassCastException.
     */
    public final FrameLayout rootView;

    public final FrameLayout btnPremium;

    public final FrameLayout btnSetting;

    public final AppCompatImageView ivPremium;

    public final AppCompatImageView ivSetting;

    public final TextView tvTitle;

    public ToolBarViewBinding(FrameLayout rootView, FrameLayout btnPremium, FrameLayout btnSetting, AppCompatImageView ivPremium, AppCompatImageView ivSetting, TextView tvTitle) {
        this.rootView = rootView;
        this.btnPremium = btnPremium;
        this.btnSetting = btnSetting;
        this.ivPremium = ivPremium;
        this.ivSetting = ivSetting;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Lookups search only below rootView, so all five ids must be on its descendants; a root that
     * carries one of these ids itself does not count.
     */
    public static ToolBarViewBinding bind(View rootView) {
        // Each lookup sets id first, so a break leaves it naming the missing view.
        int id;
        missingId: {
            id = R.id.btnPremium;
            FrameLayout btnPremium = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnPremium == null) {
                break missingId;
            }

            id = R.id.btnSetting;
            FrameLayout btnSetting = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnSetting == null) {
                break missingId;
            }

            id = R.id.ivPremium;
            AppCompatImageView ivPremium = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPremium == null) {
                break missingId;
            }

            id = R.id.ivSetting;
            AppCompatImageView ivSetting = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ToolBarViewBinding((FrameLayout) rootView, btnPremium, btnSetting, ivPremium, ivSetting, tvTitle);
        }
        // Example: a root lacking ivSetting passes the first two lookups and fails on the third,
        // giving a message that ends in id/ivSetting; tvTitle is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
