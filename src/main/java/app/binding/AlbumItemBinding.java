/*
 * Packs six unrelated row and screen layouts into one binding type. Every route ends in the
 * private twenty-argument constructor, which records a kind value along with the views. The four
 * public constructors wrap views the caller has already found. The two inflate methods inflate
 * their own layout, resolve three children each in a fixed order, and throw naming the first
 * missing id. Code reading a binding has to know which route built it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * One binding class shared by several small layouts (its callers use it for all of them):
 * item_albums / item_artists rows, the item_language row, the item_video row, the voice-message
 * tutorial screen, the item_album dropdown row and the item_video_album spinner row. Each
 * constructor or inflate method fills the fields of its own layout; the others stay null. Fields
 * the callers cast are typed View.
 */
public final class AlbumItemBinding implements ViewBinding {
    /**
     * root and rootView always hold the same view, because the constructor assigns both from one
     * argument.
     */
    public final View root;

    public final View rootView;

    /** Which layout this binding holds, as given by the caller that built it. */
    public final int kind;

    // item_albums / item_artists
    public final AppCompatImageView ivPhoto;

    public final AppCompatTextView tvName;

    public final AppCompatTextView tvSize;

    // item_language
    public final FrameLayout layoutActivate;

    public final TextView tvActivate;

    public final TextView tvNormal;

    // item_video
    public final AppCompatImageView btnMore;

    public final AppCompatImageView imgVideo;

    public final TextView tvDuration;

    // voice-message tutorial
    public final View btnClose;

    public final View btnGotIt;

    /**
     * This is set from its own constructor argument, independent of rootView.
     */
    public final View layout;

    // item_album
    public final AppCompatImageView ivCover;

    public final TextView tvTitle;

    public final TextView tvNumberAudio;

    // item_video_album
    public final View imageView;

    public final View contentView;

    public final TextView textView;

    /**
     * Every other constructor and both inflate methods end here. The arguments run in field
     * declaration order and many share a type, so a shifted null or swapped view still compiles
     * and lands in the wrong field.
     */
    private AlbumItemBinding(View rootView, int kind, AppCompatImageView ivPhoto,
            AppCompatTextView tvName, AppCompatTextView tvSize, FrameLayout layoutActivate,
            TextView tvActivate, TextView tvNormal, AppCompatImageView btnMore,
            AppCompatImageView imgVideo, TextView tvDuration, View btnClose, View btnGotIt,
            View layout, AppCompatImageView ivCover, TextView tvTitle, TextView tvNumberAudio,
            View imageView, View contentView, TextView textView) {
        this.root = rootView;
        this.rootView = rootView;
        this.kind = kind;
        this.ivPhoto = ivPhoto;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.layoutActivate = layoutActivate;
        this.tvActivate = tvActivate;
        this.tvNormal = tvNormal;
        this.btnMore = btnMore;
        this.imgVideo = imgVideo;
        this.tvDuration = tvDuration;
        this.btnClose = btnClose;
        this.btnGotIt = btnGotIt;
        this.layout = layout;
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
        this.tvNumberAudio = tvNumberAudio;
        this.imageView = imageView;
        this.contentView = contentView;
        this.textView = textView;
    }

    /** An item_albums (kind 0) or item_artists (kind 1) row. */
    public AlbumItemBinding(ConstraintLayout rootView, AppCompatImageView ivPhoto,
            AppCompatTextView tvName, AppCompatTextView tvSize, int kind) {
        // kind is passed through unchanged. The three row views fill the first three view slots,
        // and the other fifteen are null.
        this(rootView, kind, ivPhoto, tvName, tvSize, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null);
    }

    /** An item_language row. */
    public AlbumItemBinding(FrameLayout rootView, FrameLayout layoutActivate,
            TextView tvActivate, TextView tvNormal, int kind) {
        // Only the three item_language slots are set, and kind is whatever the caller passes.
        this(rootView, kind, null, null, null, layoutActivate, tvActivate, tvNormal, null, null,
                null, null, null, null, null, null, null, null, null, null);
    }

    /** An item_video row; the video grid's adapter reads its views as imageView, contentView, textView. */
    public AlbumItemBinding(ConstraintLayout rootView, AppCompatImageView btnMore,
            AppCompatImageView imgVideo, TextView tvDuration, int kind) {
        // Each view is stored twice. binding.imageView is the same object as btnMore, contentView
        // the same as imgVideo, and textView the same as tvDuration.
        this(rootView, kind, null, null, null, null, null, null, btnMore, imgVideo, tvDuration,
                null, null, null, null, null, null, btnMore, imgVideo, tvDuration);
    }

    /** The voice-message tutorial screen, whose root is also its layout field. */
    public AlbumItemBinding(FrameLayout rootView, CardView btnClose, AppCompatTextView btnGotIt,
            FrameLayout layout) {
        // kind is fixed at 2 here. btnClose and btnGotIt are typed View in their fields although
        // the parameters are CardView and AppCompatTextView, so readers must cast them back.
        this(rootView, 2, null, null, null, null, null, null, null, null, null, btnClose,
                btnGotIt, layout, null, null, null, null, null, null);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** The item_album dropdown row. */
    public static AlbumItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false, so view is the row root. With attachToParent true, a
        // null parent throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.item_album, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        int id;
        missingId: {
            // Lookups run ivCover, tvNumberAudio, tvTitle, while the constructor call below takes
            // ivCover, tvTitle, tvNumberAudio. A row missing both labels reports tvNumberAudio.
            id = R.id.ivCover;
            AppCompatImageView ivCover = ViewBindings.findChildViewById(view, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tvNumberAudio;
            TextView tvNumberAudio = ViewBindings.findChildViewById(view, id);
            if (tvNumberAudio == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            // kind is fixed at 4, and only the three item_album slots are filled. The root is kept
            // as a plain View and never cast.
            return new AlbumItemBinding(view, 4, null, null, null, null, null, null, null, null,
                    null, null, null, null, ivCover, tvTitle, tvNumberAudio, null, null, null);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The item_video_album spinner row, inflated into parent's layout params without attaching. */
    public static AlbumItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent only supplies layout params here and may be null. The row is never attached, so
        // the caller adds it.
        View view = inflater.inflate(R.layout.item_video_album, parent, false);
        int id;
        missingId: {
            // contentView and imageView are only checked for presence and kept as plain View, so
            // any view class with those ids passes. textView is the only typed lookup.
            id = R.id.contentView;
            View contentView = ViewBindings.findChildViewById(view, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.imageView;
            View imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView == null) {
                break missingId;
            }

            // kind is fixed at 5. The found views go in the last three slots with imageView before
            // contentView, the opposite of the lookup order.
            return new AlbumItemBinding(view, 5, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, imageView, contentView, textView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
