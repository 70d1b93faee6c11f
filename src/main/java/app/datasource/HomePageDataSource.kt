package app.datasource

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.home.HomeFragment
import app.model2.HomeTab
import app.setting.ui.SettingFragment

/** One page of the main screen's pager with the bottom tab that shows it. */
class HomePage(val page: Fragment, val homeTab: HomeTab)

/**
 * The main screen's two pages, home and settings; the activity sets both tabs before asking for
 * the pages, so page and tab lists come out in the same order.
 */
class HomePageDataSource(val activity: FragmentActivity) {
    lateinit var homeTab: HomeTab
    lateinit var mySetting: HomeTab

    fun provideDataSource(): List<HomePage> = listOf(
        HomePage(HomeFragment(), homeTab),
        HomePage(SettingFragment(), mySetting),
    )
}
