/*
 * Back-press handler shared by several screens; type picks how the untyped activity reference is
 * cast and what back does. Both sale screens show NoticeDiscountDialog instead of leaving. The
 * audio detail fragment pops its parent's back stack. The home fragment can spend a back press on
 * closing its tutorial. Any other type hands back to the BaseActivity. The callback is built
 * enabled, so it intercepts back as soon as it is registered.
 */
package app.billing.sale

import androidx.activity.OnBackPressedCallback
import app.tutorial.TutorialView as AdHelper
import app.ui.detail.AudioDetailFragment
import app.home.HomeFragment
import com.torvozo.videovoicechanger.valsavia.base.base.BaseActivity
import com.torvozo.videovoicechanger.valsavia.ui.billing.DiscountPremiumActivity
import com.torvozo.videovoicechanger.valsavia.ui.billing.SaleChristmasActivity
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity

class SaleBackPressedCallback(
    private val activity: Any?,
    private val type: Int,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (type) {
            // Each cast is unchecked: a reference that does not match the type throws
            // ClassCastException.
            DISCOUNT -> NoticeDiscountDialog().show((activity as DiscountPremiumActivity).supportFragmentManager, null)
            CHRISTMAS_SALE -> NoticeDiscountDialog().show((activity as SaleChristmasActivity).supportFragmentManager, null)
            // The detail page was added on the back stack (CreateProjectActivity.openDetail).
            AUDIO_COMPLETE_TYPE -> (activity as AudioDetailFragment).parentFragmentManager.popBackStack()

            HOME_DETAIL -> {
                (activity as HomeFragment).apply {
                    if (adHelper != null) {
                        // The first press while adHelper is set only marks the tutorial as shown
                        // and tears it down, along with the loader's current item and queue. Later
                        // presses, or presses without adHelper, go to MainActivity.
                        val shouldShowIntro = !sharePref.preferences.getBoolean("key_show_tutorial_home", false)
                        if (shouldShowIntro) {
                            sharePref.edit().putBoolean("key_show_tutorial_home", true).apply()

                            adHelper?.destroy()
                            loader?.apply {
                                (current as AdHelper?)?.destroy()
                                if (queue.isNotEmpty()) {
                                    queue.clear()
                                }
                            }
                        } else {
                            (requireActivity() as MainActivity).onActivityBackPressed()
                        }
                    } else (requireActivity() as MainActivity).onActivityBackPressed()
                }
            }

            else -> {
                val baseActivity: BaseActivity<*> = activity as BaseActivity<*>
                if (baseActivity.fragmentBackPressedCallbacks.isEmpty()) baseActivity.onActivityBackPressed()
                else baseActivity.onActivityBackPressed()
            }
        }
    }

    companion object {
        const val DISCOUNT = 0
        const val CHRISTMAS_SALE = 1
        const val AUDIO_COMPLETE_TYPE = 2
        const val HOME_DETAIL = 3
    }
}
