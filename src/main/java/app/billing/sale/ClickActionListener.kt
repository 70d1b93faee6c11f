/*
 * Handles clicks for many screens through one class: the id picks both the type that viewHolder is
 * cast to and the action, which is mostly dismissing a dialog, closing a screen or forwarding the
 * click. A listener built with a given id must get a viewHolder of the matching type, or the click
 * throws ClassCastException at the cast; ids with no branch do nothing.
 */
package app.billing.sale

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.ui.detail.AudioDetailFragment
import app.ui.dialog.RateDialog
import app.ui.dialog.ThanksDialog
import ui.adapter.ConstraintBindingHolder
import ui.adapter.ListBindingHolder
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.launch.WalkThoughtActivity
import com.torvozo.videovoicechanger.valsavia.ui.setting.FeedbackActivity
import com.torvozo.videovoicechanger.valsavia.ui.setting.GrantPermissionActivity
import com.torvozo.videovoicechanger.valsavia.ui.voicemessage.DismissClickListener
import com.torvozo.videovoicechanger.valsavia.ui.voicemessage.RecordQualityDialogFragment

/**
 * Both fields are fixed at construction, so one instance performs the same action on the same
 * object at every click.
 */
class ClickActionListener(val viewHolder: Any, val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (id) {
            24 -> {
                (viewHolder as WalkThoughtActivity).showNextPage()
                return
            }
            // performClick runs the check button's own click listener, so a click here acts as a
            // click on the check button; id 21 does the same for the other holder type.
            22 -> {
                (viewHolder as ListBindingHolder).binding.btnCheck.performClick()
            }
            21 -> {
                (viewHolder as ConstraintBindingHolder).binding.btnCheck.performClick()
            }
            20 -> {
                val fragment = viewHolder as RecordQualityDialogFragment
                // The layout is inflated with no parent and not attached, because the AlertDialog
                // built below supplies its container through setView.
                val dialogView = fragment.layoutInflater.inflate(R.layout.dialog_audio_tag_info, null, false)
                val builder = AlertDialog.Builder(fragment.requireContext()).setView(dialogView).apply {
                    setTitle(R.string.audio_tag)
                    setPositiveButton(R.string.ok, DismissClickListener())
                }
                // A new dialog is built and shown on every click, so repeated clicks stack
                // dialogs.
                builder.create()
                    .show()
            }
            15 -> {
                (viewHolder as ThanksDialog).dismiss()
            }
            14 -> {
                (viewHolder as RateDialog).dismiss()
            }
            9 -> {
                (viewHolder as GrantPermissionActivity).onActivityBackPressed()
            }
            8 -> {
                (viewHolder as FeedbackActivity).onActivityBackPressed()
            }
            // A fresh callback is created on each click and its handleOnBackPressed is called
            // directly, without registering it with any dispatcher.
            7 -> {
                // The back button goes the way of the fragment's own back press.
                SaleBackPressedCallback(viewHolder as AudioDetailFragment, SaleBackPressedCallback.AUDIO_COMPLETE_TYPE).handleOnBackPressed()
            }
            2 -> {
                (viewHolder as SuccessDialog).dismiss()
            }
            1 -> {
                (viewHolder as ErrorPurchaseDialog).dismiss()
            }
            0 -> {
                (viewHolder as MerryChristmasDialog).dismiss()
            }
            // No caller builds the other ids: 4, 11-13, 17-19 and 26-28 were library views' own
            // listeners (ExoPlayer, Material, PowerSpinner, AppLovin, Facebook) merged here, which
            // the libraries bring themselves; 3, 5, 6, 10, 16, 23 and 25 served views that no screen
            // here wires to this listener.
            else -> {}
        }
    }
}
