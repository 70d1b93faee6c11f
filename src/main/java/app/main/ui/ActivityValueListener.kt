/*
 * Feeds a callback value into MainActivity: mode 0 casts it to Float progress and redraws the tab
 * adapter, and other modes cast it to an Int page for the pager without animation.
 */
package app.main.ui

import app.binding.MainActivityBinding
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity

class ActivityValueListener(val activity: MainActivity, val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(mode) {
            0 -> {
                activity.mainBleTabAdapter?.progress = (p1 as Float)
                activity.mainBleTabAdapter?.notifyDataSetChanged()
            }
            else -> {
                (activity.binding as MainActivityBinding).viewPager.setCurrentItem(p1 as Int, false)
            }
        }
    }
}
