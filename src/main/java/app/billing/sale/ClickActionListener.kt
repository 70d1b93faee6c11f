package app.billing.sale

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import app.analytics.AnalyticsLogger
import app.analytics.AudioEventType
import app.bravevel.ui.AudioRemoveNoiseHelpDialog
import app.bravevel.ui.AudioTouchListener
import app.ui.adapter.AdapterHolder
import app.ui.callback.CallbackDialog
import app.ui.detail.AudioDetailAction
import app.ui.detail.AudioDetailFragment
import app.ui.dialog.RateDialog
import app.ui.dialog.ThanksDialog
import app.ui.valsavia.SelectVideoFragment
import ui.effect.CenterEffectView
import ui.adapter.ConstraintBindingHolder
import ui.adapter.ListBindingHolder
import app.ui2.BoardingDataHolder
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.facebook.internal.O_2
import com.skydoves.powerspinner.PowerSpinnerView
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.launch.WalkThoughtActivity
import com.torvozo.videovoicechanger.valsavia.ui.setting.FeedbackActivity
import com.torvozo.videovoicechanger.valsavia.ui.setting.GrantPermissionActivity
import com.torvozo.videovoicechanger.valsavia.ui.voicemessage.DismissClickListener
import com.torvozo.videovoicechanger.valsavia.ui.voicemessage.RecordQualityDialogFragment
import com.torvozo.videovoicechanger.valsavia.ui.widget.AdRounderButton

/**
 * One listener class serves many views; id picks which cast of viewHolder and action apply, and a
 * wrong pairing fails with ClassCastException.
 */
class ClickActionListener(val viewHolder: Any, val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (id) {
            27 -> {
                val controlView = (viewHolder as p5.j_2).l
                val player = controlView.h0
                // Only acts when a player exists and j(29) is true; otherwise the click does
                // nothing.
                if (player != null && (player as A4.e_2).j(29)) {
                    val parameters = (controlView.h0 as q4.E_2).Q()
                    val currentPlayer = controlView.h0
                    val parametersBuilder = o5.g_2(parameters)
                    // Rebuilds the parameters from a copy of the current ones, changing only what
                    // these two calls set.
                    parametersBuilder.a(1)
                    parametersBuilder.e(1)
                    val newParameters = o5.h_2(parametersBuilder)
                    (currentPlayer as q4.E_2).g0(newParameters)
                    val autoLabel = controlView.resources.getString(R.string.exo_track_selection_auto)
                    // Slot 1 of the label array is set to the "auto" text so the menu shows the
                    // new choice.
                    controlView.f.j[1] = autoLabel
                    controlView.k.dismiss()
                }
                return
            }
            26 -> {
                p5.t_2.a(viewHolder as p5.t_2)
                return
            }
            25 -> {
                val boardingFragment = viewHolder as BoardingDataHolder
                val boardData = boardingFragment.boardingData
                val titleRes = boardData?.titleRes
                // Logs the onboarding step from the page title; an unknown or null title logs
                // nothing but still advances.
                when (titleRes) {
                    R.string.walkthought_title_1 -> {
                        AnalyticsLogger.log(AudioEventType.ONBOARDING_1_CLICK_NEXT)
                    }
                    R.string.walkthought_title_2 -> {
                        AnalyticsLogger.log(AudioEventType.ONBOARDING_2_CLICK_NEXT)
                    }
                    R.string.walkthought_title_3 -> {
                        AnalyticsLogger.log(AudioEventType.ONBOARDING_3_CLICK_NEXT)
                    }
                    else -> {

                    }
                }
                (boardingFragment.requireActivity() as WalkThoughtActivity).showNextPage()
                return
            }
            24 -> {
                (viewHolder as WalkThoughtActivity).showNextPage()
                return
            }
            23 -> {
                val dialog = viewHolder as CallbackDialog
                dialog.listener?.onButtonClick()
                dialog.dismiss()
                return
            }
            22 -> {
                (viewHolder as ListBindingHolder<*>).binding.actionButton.performClick()
            }
            21 -> {
                ((viewHolder as ConstraintBindingHolder<*>).binding.checkBox as CheckBox).performClick()
            }
            20 -> {
                val fragment = viewHolder as RecordQualityDialogFragment
                val dialogView = fragment.layoutInflater.inflate(R.layout.dialog_audio_tag_info, null, false)
                // The positive button only dismisses; the dialog shows static info.
                val builder = AlertDialog.Builder(fragment.requireContext()).setView(dialogView).apply {
                    setTitle(R.string.audio_tag)
                    setPositiveButton(R.string.ok, DismissClickListener())
                }
                builder.create()
                    .show()
            }
            19 -> {
                val picker = viewHolder as com.google.android.material.datepicker.l<*>
                picker.h()
            }
            18 -> {
                (viewHolder as O_2).cancel()
            }
            17 -> {
                MaxNativeAdView.b(
                    viewHolder as MaxNativeAd,
                    view
                )
            }
            16 -> {
                val adRounderButton = viewHolder as AdRounderButton
                adRounderButton.clickListener?.onClick(adRounderButton)
            }
            15 -> {
                (viewHolder as ThanksDialog).dismiss()
            }
            14 -> {
                (viewHolder as RateDialog).dismiss()
            }
            13 -> {
                val delegate = viewHolder as V5.w_2
                // If the field is null nothing happens, including the q() call.
                delegate.f?.apply {
                    // The cursor is read before the transformation changes, since setting it can
                    // move the selection; it is restored only if non-negative.
                    val selection = selectionEnd
                    // Toggles between hidden and plain text on each click.
                    if (delegate.f?.transformationMethod is PasswordTransformationMethod) {
                        delegate.f!!.setTransformationMethod(null)
                    } else {
                        delegate.f!!.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    }
                    if (selection >= 0) {
                        delegate.f!!.setSelection(selection)
                    }
                    delegate.q()
                }
            }
            12 -> {
                (viewHolder as V5.j_2).u()
            }
            11 -> {
                val delegate = viewHolder as V5.d_2
                delegate.i?.run {
                    // Clears the text only when the field exists, then runs q() on the same
                    // delegate.
                    text?.clear()
                    delegate.q()
                }
            }
            10 -> {
                val centerEffectView = viewHolder as CenterEffectView
                // Clicking only attaches the touch listener; later touches do the work.
                centerEffectView.binding.touchTarget.setOnTouchListener(
                    AudioTouchListener(
                        centerEffectView,
                        5
                    )
                )
                return
            }
            9 -> {
                (viewHolder as GrantPermissionActivity).onActivityBackPressed()
            }
            8 -> {
                (viewHolder as FeedbackActivity).onActivityBackPressed()
            }
            7 -> {
                val audioDetailFragment = viewHolder as AudioDetailFragment<*>
                audioDetailFragment.launchAction(AudioDetailAction(audioDetailFragment, 0))
            }
            6 -> {
                val adapterHolder = viewHolder as AdapterHolder
                adapterHolder.onDirClick.invoke(adapterHolder.dir.path)
            }
            5 -> {
                val selectVideoFragment = viewHolder as SelectVideoFragment
                // The icon is chosen after q(0, 0) so it matches the state of spinnerView.j after
                // the toggle.
                selectVideoFragment.binding.spinnerView.q(0, 0)
                if (selectVideoFragment.binding.spinnerView.j) {
                    // These are fixed drawable resource ids chosen by the open state.
                    selectVideoFragment.binding.spinnerIcon.setImageResource(2131231903)
                } else {
                    selectVideoFragment.binding.spinnerIcon.setImageResource(2131231708)
                }
                return
            }
            4 -> {
                (viewHolder as PowerSpinnerView).q(0, 0)
            }
            3 -> {
                (viewHolder as AudioRemoveNoiseHelpDialog).dismiss()
            }
            2 -> {
                (viewHolder as SuccessDialog).dismiss()
            }
            1 -> {
                (viewHolder as ErrorPurchaseDialog).dismiss()
            }
            0 -> {
                (viewHolder as StateContextUsed).dismiss()
            }
            else -> {
                val holder = viewHolder as p5.n_2
                // Position 0 and 1 open a sub-menu anchored at z, which must be non-null or this
                // throws; any other row just closes the popup.
                val adapterPosition = holder.adapterPosition
                val controlView = holder.e
                val anchor = controlView.z
                if (adapterPosition == 0) {
                    controlView.e(controlView.g, anchor!!)
                } else if (adapterPosition == 1) {
                    controlView.e(controlView.i, anchor!!)
                } else {
                    controlView.k.dismiss()
                }
            }
        }
    }
}
