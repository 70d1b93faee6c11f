/*
 * Routes each home-screen click to one action picked by the case index: dismissing a draggable
 * sale banner, opening a sale screen, requesting the floating permission, setting the view model's
 * billing state to 0 or 1, showing a sort popup, or closing the tutorial. Only the sort case uses
 * the clicked view. It inflates the filter layout, checks the current sort order, and gives one
 * shared popup to two HomeSortClickListener instances. Any index above 7 falls through to the
 * tutorial branch.
 */
package app.home

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.tutorial.TutorialView
import app.util.CommonUtils
import draggable.DraggableHelper as DraggableView
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.billing.SaleActivity
import com.torvozo.videovoicechanger.valsavia.ui.billing.SaleChristmasActivity
import java.util.LinkedList

/** Click listener shared by the home screen's views; [caseIndex] selects the action. */
internal class HomeClickListener(
    private val host: HomeFragment,
    private val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            // Cases 0 and 2 dismiss the Christmas and regular sale banners, and cases 1 and 3 open
            // the matching sale screens.
            0 -> DraggableView.dismiss(host.llSaleChrismastDraggable)
            1 -> {
                val intent = Intent(host.requireContext(), SaleChristmasActivity::class.java)
                intent.putExtra("from_setting", false)
                host.startActivity(intent)
            }
            2 -> DraggableView.dismiss(host.llSaleDraggable)
            3 -> {
                val intent = Intent(host.requireContext(), SaleActivity::class.java)
                intent.putExtra("sale_screen", false)
                host.startActivity(intent)
            }
            4 -> {
                host.requestFloatingPermission()
            }
            5 -> {
                host.viewModel.billingState.value = 0
            }
            6 -> {
                host.viewModel.billingState.value = 1
            }
            7 -> {
                // The popup is anchored to the clicked view, so this case throws if the listener
                // is called with a null view.
                view!!
                val inflate = host.layoutInflater.inflate(R.layout.popup_filter, null, false)
                val btnSortNewToOld = inflate.findViewById<LinearLayoutCompat>(R.id.btnSortNewToOld)
                // Each required view is checked right after inflating. A missing ID throws with
                // the resource name in the message instead of failing later on a null.
                if (btnSortNewToOld == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            inflate.resources.getResourceName(
                                R.id.btnSortNewToOld
                            )
                        )
                    )
                }
                val btnSortOldToNew = inflate.findViewById<LinearLayout>(R.id.btnSortOldToNew)
                if (btnSortOldToNew == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            inflate.resources.getResourceName(
                                R.id.btnSortOldToNew
                            )
                        )
                    )
                }
                val ivCheckNewToOld = inflate.findViewById<AppCompatImageView>(R.id.ivCheckNewToOld)
                if (ivCheckNewToOld == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            inflate.resources.getResourceName(
                                R.id.ivCheckNewToOld
                            )
                        )
                    )
                }
                val ivCheckOldToNew = inflate.findViewById<AppCompatImageView>(R.id.ivCheckOldToNew)
                if (ivCheckOldToNew == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            inflate.resources.getResourceName(
                                R.id.ivCheckOldToNew
                            )
                        )
                    )
                }
                // The cast assumes the layout's root is a ConstraintLayout and throws
                // ClassCastException if it is not.
                val constraintLayout = inflate as ConstraintLayout
                // The check mark reflects the stored order: isSortDesc true marks New-to-Old, and
                // false marks Old-to-New.
                if (host.viewModel.preferences.isSortDesc) {
                    CommonUtils.setVisible(ivCheckNewToOld)
                    CommonUtils.setGone(ivCheckOldToNew)
                } else {
                    CommonUtils.setGone(ivCheckNewToOld)
                    CommonUtils.setVisible(ivCheckOldToNew)
                }

                // -2 is WRAP_CONTENT for both width and height, and true makes the popup
                // focusable.
                val popup = PopupWindow(constraintLayout, -2, -2, true)
                // Both listeners receive the same popup instance. Index 0 goes with New-to-Old and
                // index 1 with Old-to-New.
                btnSortNewToOld.setOnClickListener(HomeSortClickListener(host, popup, 0))
                btnSortOldToNew.setOnClickListener(HomeSortClickListener(host, popup, 1))
                // A y offset of minus the anchor's height lifts the popup from below the view up
                // to the view's top. For example, a 48 px button gives an offset of -48.
                popup.showAsDropDown(view, 0, -view.height, Gravity.BOTTOM)
            }
            else -> {
                // Marks the home tutorial as shown and closes its views.
                host.sharePref.isShowTutorialHome = true
                // adHelper and loader are both nullable, so each step is skipped for whichever one
                // is null.
                val adHelper = host.adHelper
                if (adHelper != null) {
                    adHelper.dismiss()
                }

                val loader = host.loader
                if (loader != null) {
                    // The showing tutorial view is dismissed and the queue is cleared, so no
                    // queued step is left once the flag is set.
                    val current = loader.current as TutorialView?
                    if (current != null) {
                        current.dismiss()
                    }
                    val queue = loader.queue as LinkedList<*>
                    if (!queue.isEmpty()) {
                        queue.clear()
                    }
                }
            }
        }
    }
}
