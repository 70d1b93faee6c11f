/*
 * Builds a fresh home page and settings page, each with a new fragment, every time
 * provideDataSource runs.
 */
package app.datasource

import androidx.fragment.app.FragmentActivity
import app.home.HomeFragment
import app.model2.HomePage
import app.model2.HomeTab
import app.setting.ui.SettingFragment

/**
 * The main screen's two pages, home and settings; the activity sets both tabs before asking for
 * the pages, so page and tab lists come out in the same order.
 */
class HomePageDataSource(val activity: FragmentActivity) {
    /**
     * Read in provideDataSource; calling it before both are set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var homeTab: HomeTab
    lateinit var mySetting: HomeTab

    fun provideDataSource(): List<HomePage> = listOf(
        HomePage(0, "home", homeTab, HomeFragment()),
        HomePage(1, "setting", mySetting, SettingFragment()),
    )
}
