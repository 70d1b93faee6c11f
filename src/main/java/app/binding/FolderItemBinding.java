/*
 * Binds a folder row from item_folder, inflated against a parent but not attached to it. inflate
 * checks five children, cardView, ivFolder, ivPlaying, tvDuration and tvName, in that order, and
 * throws naming the first absent one. The binding keeps only the image and the two text views,
 * alongside the FrameLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

import androidx.viewbinding.ViewBindings;

public final class FolderItemBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final AppCompatImageView ivFolder;

    public final TextView tvDuration;

    public final TextView tvName;

    public FolderItemBinding(FrameLayout rootView, AppCompatImageView ivFolder,
            TextView tvDuration, TextView tvName) {
        this.rootView = rootView;
        this.ivFolder = ivFolder;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * parent is used only to generate LayoutParams for the root. attachToRoot is false, so the
     * caller adds the view itself. A null parent is accepted and gives the root no LayoutParams.
     */
    public static FolderItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_folder, parent, false);
        int id;
        missingId: {
            // cardView and ivPlaying must exist and have these types, or inflate throws. Their
            // references end at this method, so callers cannot reach them through the binding.
            id = R.id.cardView;
            CardView cardView = (CardView) ViewBindings.findChildViewById(root, R.id.cardView);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.ivFolder;
            AppCompatImageView ivFolder = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ivFolder);
            if (ivFolder == null) {
                break missingId;
            }

            id = R.id.ivPlaying;
            LottieAnimationView ivPlaying = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.ivPlaying);
            if (ivPlaying == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = (TextView) ViewBindings.findChildViewById(root, R.id.tvDuration);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) ViewBindings.findChildViewById(root, R.id.tvName);
            if (tvName == null) {
                break missingId;
            }

            // The root must be a FrameLayout; any other top-level type throws ClassCastException
            // here.
            return new FolderItemBinding((FrameLayout) root, ivFolder, tvDuration, tvName);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
