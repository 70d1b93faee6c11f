/*
 * Serves a fixed list of fragments to a ViewPager2, one page per entry, returning the stored
 * instance for each position. The public constructors differ only in the pageType they record.
 * FragmentActivity gives 0, WalkThoughtActivity gives 1 and MainActivity gives 2. For type 2 each
 * page is cast to BaseScreenFragment, which throws if an entry is of another class.
 */
package app.solnelor

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ui.base.BaseScreenFragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torvozo.videovoicechanger.valsavia.ui.launch.WalkThoughtActivity
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity

class FragmentListPagerAdapter private constructor(
    activity: FragmentActivity,
    private val pageType: Int,
    private val fragments: ArrayList<Fragment>,
) :
    FragmentStateAdapter(activity) {

    /**
     * Kotlin picks the most specific constructor by the argument's static type, so a MainActivity
     * passed as FragmentActivity lands here with type 0.
     */
    constructor(
        activity: FragmentActivity, fragments: ArrayList<Fragment>,
    ) : this(activity, 0, fragments)

    constructor(
        activity: WalkThoughtActivity, fragments: ArrayList<Fragment>,
    ) : this(activity, 1, fragments)

    constructor(
        activity: MainActivity, fragments: ArrayList<Fragment>,
    ) : this(activity, 2, fragments)

    override fun createFragment(position: Int): Fragment {
        return when (pageType) {
            0 -> fragments[position]
            1 -> fragments[position]
            else -> fragments[position] as BaseScreenFragment<*>
        }
    }


    override fun getItemCount(): Int = fragments.size
}
