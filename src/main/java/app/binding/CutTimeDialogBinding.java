/*
 * Binds the dialog_set_cut_time layout: close and save icons, a title, a LinearLayoutCompat named
 * layoutHour, and four NumberPicker wheels for hour, minute, second and pickerOdd. inflate creates
 * the tree with no parent and looks up eight children in declaration order. It throws a
 * NullPointerException naming the first absent id. When all eight are found, it returns a binding
 * whose fields never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.shawnlin.numberpicker.NumberPicker;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

import androidx.viewbinding.ViewBindings;

public final class CutTimeDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView btnClose;

    public final AppCompatImageView btnSave;

    public final LinearLayoutCompat layoutHour;

    public final NumberPicker pickerHour;

    public final NumberPicker pickerMinute;

    public final NumberPicker pickerOdd;

    public final NumberPicker pickerSecond;

    public final TextView tvTitle;

    /**
     * The four NumberPicker parameters sit side by side in hour, minute, odd, second order.
     * Because they share a type, a mix-up in argument order compiles without complaint and binds
     * the wrong picker.
     */
    public CutTimeDialogBinding(ConstraintLayout rootView,
            AppCompatImageView btnClose, AppCompatImageView btnSave,
            LinearLayoutCompat layoutHour, NumberPicker pickerHour,
            NumberPicker pickerMinute, NumberPicker pickerOdd,
            NumberPicker pickerSecond, TextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnSave = btnSave;
        this.layoutHour = layoutHour;
        this.pickerHour = pickerHour;
        this.pickerMinute = pickerMinute;
        this.pickerOdd = pickerOdd;
        this.pickerSecond = pickerSecond;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * A null parent with attachToRoot false means the returned root has no LayoutParams and
     * belongs to no container. The caller must place getRoot() into a window or view itself.
     */
    public static CutTimeDialogBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_set_cut_time, null, false);
        int id;
        missingId: {
            // Each step records its id before the lookup, so a break leaves id on the failing
            // view. Example: if pickerMinute is missing, btnClose through pickerHour are found, id
            // becomes R.id.pickerMinute, and the message names that entry.
            id = R.id.btnClose;
            AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.btnClose);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnSave;
            AppCompatImageView btnSave = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.btnSave);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.layoutHour;
            LinearLayoutCompat layoutHour = (LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.layoutHour);
            if (layoutHour == null) {
                break missingId;
            }

            id = R.id.pickerHour;
            NumberPicker pickerHour = (NumberPicker) ViewBindings.findChildViewById(root, R.id.pickerHour);
            if (pickerHour == null) {
                break missingId;
            }

            id = R.id.pickerMinute;
            NumberPicker pickerMinute = (NumberPicker) ViewBindings.findChildViewById(root, R.id.pickerMinute);
            if (pickerMinute == null) {
                break missingId;
            }

            id = R.id.pickerOdd;
            NumberPicker pickerOdd = (NumberPicker) ViewBindings.findChildViewById(root, R.id.pickerOdd);
            if (pickerOdd == null) {
                break missingId;
            }

            id = R.id.pickerSecond;
            NumberPicker pickerSecond = (NumberPicker) ViewBindings.findChildViewById(root, R.id.pickerSecond);
            if (pickerSecond == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tvTitle);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ConstraintLayout. Otherwise this
            // throws ClassCastException, and only after every child was found.
            return new CutTimeDialogBinding((ConstraintLayout) root, btnClose, btnSave, layoutHour,
                    pickerHour, pickerMinute, pickerOdd, pickerSecond, tvTitle);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
