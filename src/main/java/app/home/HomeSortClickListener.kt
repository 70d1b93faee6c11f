/*
 * Handles a tap on a row in home's sort popup by closing the popup and passing the row's order to
 * HomeFragment.
 */
package app.home

import android.view.View
import android.widget.PopupWindow

/**
 * A row of home's sort popup: 0 new to old, 1 old to new. The popup closes and the studio list is
 * re-sorted.
 */
internal class HomeSortClickListener(
    private val host: HomeFragment,
    private val popup: PopupWindow,
    private val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        popup.dismiss()
        // Index 0 passes true for new to old, and any other index passes false.
        host.setSortOrder(caseIndex == 0)
    }
}
