/*
 * Holds typed references to the views of fragment_home, found once under the inflated root.
 * inflate builds the tree without a parent and passes it to bind. bind looks up the 22 required
 * ids in declaration order and either builds the binding or throws for the first id it cannot
 * find. Every field is final and set only through the constructor, so a binding from bind has no
 * null fields and always points at the same views. getRoot returns the root the constructor
 * received.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of fragment_home: the create-new card, the feature shortcuts, the sale badges,
 * the audio/video list containers and the native ad slot.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * The root passed to bind; it is cast to ConstraintLayout only after every lookup has
     * succeeded.
     */
    public final ConstraintLayout rootView;

    public final LinearLayoutCompat btnCamera;

    public final AppCompatImageView btnCloseSale;

    public final AppCompatImageView btnFilter;

    public final LinearLayoutCompat btnMyAudio;

    public final LinearLayoutCompat btnMyVideo;

    public final ConstraintLayout btnNewProject;

    public final LinearLayoutCompat btnRecording;

    public final LinearLayoutCompat btnSendVoiceMessage;

    public final LinearLayoutCompat btnTts;

    public final LinearLayoutCompat btnVideoToAudio;

    public final AppCompatImageView circleImagePlusBackground;

    public final CardView cvAds1;

    public final FrameLayout frameAudios;

    public final FrameLayout frameVideos;

    public final AppCompatImageView imageViewPlusIcon;

    public final AppCompatImageView ivCreateNewBg;

    // A BigNativeTemplate; typed as its FrameLayout superclass until BigNativeTemplate builds.
    public final FrameLayout layoutAds1;

    // A ToolBarView; typed as its FrameLayout superclass until ToolBarView builds.
    public final FrameLayout layoutHeader;

    public final LinearLayoutCompat llSale;

    public final LinearLayoutCompat llSaleChrismast;

    public final TextView tvLl2;

    public final TextView tvTimeSale;

    /**
     * Assigns references without checking them. Code that builds a binding this way takes on the
     * non-null rule that bind otherwise enforces.
     */
    public FragmentHomeBinding(ConstraintLayout rootView, LinearLayoutCompat btnCamera, AppCompatImageView btnCloseSale, AppCompatImageView btnFilter, LinearLayoutCompat btnMyAudio, LinearLayoutCompat btnMyVideo, ConstraintLayout btnNewProject, LinearLayoutCompat btnRecording, LinearLayoutCompat btnSendVoiceMessage, LinearLayoutCompat btnTts, LinearLayoutCompat btnVideoToAudio, AppCompatImageView circleImagePlusBackground, CardView cvAds1, FrameLayout frameAudios, FrameLayout frameVideos, AppCompatImageView imageViewPlusIcon, AppCompatImageView ivCreateNewBg, FrameLayout layoutAds1, FrameLayout layoutHeader, LinearLayoutCompat llSale, LinearLayoutCompat llSaleChrismast, TextView tvLl2, TextView tvTimeSale) {
        this.rootView = rootView;
        this.btnCamera = btnCamera;
        this.btnCloseSale = btnCloseSale;
        this.btnFilter = btnFilter;
        this.btnMyAudio = btnMyAudio;
        this.btnMyVideo = btnMyVideo;
        this.btnNewProject = btnNewProject;
        this.btnRecording = btnRecording;
        this.btnSendVoiceMessage = btnSendVoiceMessage;
        this.btnTts = btnTts;
        this.btnVideoToAudio = btnVideoToAudio;
        this.circleImagePlusBackground = circleImagePlusBackground;
        this.cvAds1 = cvAds1;
        this.frameAudios = frameAudios;
        this.frameVideos = frameVideos;
        this.imageViewPlusIcon = imageViewPlusIcon;
        this.ivCreateNewBg = ivCreateNewBg;
        this.layoutAds1 = layoutAds1;
        this.layoutHeader = layoutHeader;
        this.llSale = llSale;
        this.llSaleChrismast = llSaleChrismast;
        this.tvLl2 = tvLl2;
        this.tvTimeSale = tvTimeSale;
    }

    /**
     * This override widens the return type to View, so callers that need the ConstraintLayout must
     * cast it or read rootView.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

    /** Inflates fragment_home without a parent; the caller attaches the root. */
    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not resolved against a container
        // at inflate time. A fragment that returns this root from onCreateView has it attached by
        // the framework.
        return bind(inflater.inflate(R.layout.fragment_home, null, false));
    }

    /**
     * Precondition: rootView is a ConstraintLayout with all 22 ids somewhere below it, as in an
     * inflated fragment_home tree.
     */
    public static FragmentHomeBinding bind(View rootView) {
        // Each lookup sets id first, so a break leaves it naming the missing view.
        int id;
        // The block ends either in the return or in a break, and leaving it by a break goes
        // straight to the exception.
        missingId: {
            id = R.id.btnCamera;
            // The lookup searches only below rootView and gives null when the id is absent. The
            // explicit cast passes null through unchanged, but a found view of the wrong class
            // throws ClassCastException rather than the missing-view message.
            LinearLayoutCompat btnCamera = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (btnCamera == null) {
                break missingId;
            }

            id = R.id.btnCloseSale;
            AppCompatImageView btnCloseSale = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnCloseSale == null) {
                break missingId;
            }

            id = R.id.btnFilter;
            AppCompatImageView btnFilter = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnFilter == null) {
                break missingId;
            }

            id = R.id.btnMyAudio;
            LinearLayoutCompat btnMyAudio = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (btnMyAudio == null) {
                break missingId;
            }

            id = R.id.btnMyVideo;
            LinearLayoutCompat btnMyVideo = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (btnMyVideo == null) {
                break missingId;
            }

            id = R.id.btnNewProject;
            ConstraintLayout btnNewProject = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnNewProject == null) {
                break missingId;
            }

            id = R.id.btnRecording;
            LinearLayoutCompat btnRecording = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (btnRecording == null) {
                break missingId;
            }

            id = R.id.btnSendVoiceMessage;
            LinearLayoutCompat btnSendVoiceMessage = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (btnSendVoiceMessage == null) {
                break missingId;
            }

            id = R.id.btnTts;
            LinearLayoutCompat btnTts = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (btnTts == null) {
                break missingId;
            }

            id = R.id.btnVideoToAudio;
            LinearLayoutCompat btnVideoToAudio = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (btnVideoToAudio == null) {
                break missingId;
            }

            id = R.id.circleImagePlusBackground;
            AppCompatImageView circleImagePlusBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (circleImagePlusBackground == null) {
                break missingId;
            }

            id = R.id.cvAds1;
            CardView cvAds1 = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvAds1 == null) {
                break missingId;
            }

            id = R.id.frameAudios;
            FrameLayout frameAudios = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameAudios == null) {
                break missingId;
            }

            id = R.id.frameVideos;
            FrameLayout frameVideos = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameVideos == null) {
                break missingId;
            }

            id = R.id.imageViewPlusIcon;
            AppCompatImageView imageViewPlusIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewPlusIcon == null) {
                break missingId;
            }

            id = R.id.ivCreateNewBg;
            AppCompatImageView ivCreateNewBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCreateNewBg == null) {
                break missingId;
            }

            id = R.id.layoutAds1;
            // Any view whose class extends FrameLayout passes this cast. The field can then hold a
            // subclass instance while exposing only FrameLayout's members.
            FrameLayout layoutAds1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutAds1 == null) {
                break missingId;
            }

            id = R.id.layoutHeader;
            FrameLayout layoutHeader = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.llSale;
            LinearLayoutCompat llSale = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (llSale == null) {
                break missingId;
            }

            id = R.id.llSaleChrismast;
            LinearLayoutCompat llSaleChrismast = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (llSaleChrismast == null) {
                break missingId;
            }

            id = R.id.tvLl2;
            TextView tvLl2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLl2 == null) {
                break missingId;
            }

            id = R.id.tvTimeSale;
            TextView tvTimeSale = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTimeSale == null) {
                break missingId;
            }

            // Reached only when every lookup found a view, so all constructor arguments are
            // non-null here.
            return new FragmentHomeBinding((ConstraintLayout) rootView, btnCamera, btnCloseSale, btnFilter, btnMyAudio, btnMyVideo, btnNewProject, btnRecording, btnSendVoiceMessage, btnTts, btnVideoToAudio, circleImagePlusBackground, cvAds1, frameAudios, frameVideos, imageViewPlusIcon, ivCreateNewBg, layoutAds1, layoutHeader, llSale, llSaleChrismast, tvLl2, tvTimeSale);
        }
        // Example: if llSale is absent, the lookups through layoutHeader succeed and id holds
        // R.id.llSale at the break. The message ends in id/llSale, and later ids such as
        // tvTimeSale are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException is thrown directly with a message, not by dereferencing null,
        // so whoever catches it sees which id failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
