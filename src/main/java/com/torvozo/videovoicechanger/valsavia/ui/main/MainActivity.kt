/*
 * Main screen that builds a pager of fragment pages and a matching tab list from
 * HomePageDataSource. It links tab clicks to the pager, and pager changes back to the tab
 * highlight, and it runs the back button through a fixed order of checks. initConfig sets up the
 * adapters and view models that initListener then uses. Values in sharePref decide whether to show
 * the redirect dialog, record the first open, show the rate prompt and hide the banner for premium
 * users.
 */
package com.torvozo.videovoicechanger.valsavia.ui.main

import android.Manifest
import android.content.res.Resources
import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.actions.ObserverDelegate
import app.solnelor.FragmentListPagerAdapter
import app.binding.MainActivityBinding
import app.datasource.HomePageDataSource
import app.factory.DialogFactory
import app.home.HomeViewModel
import app.home.StateValueUsed
import app.model2.HomeTab
import app.redirect.RedirectDialog
import app.redirect.StateBaseUsed
import app.main.ui.HomeTabAdapter
import app.ui.dialog.RateDialog
import app.util.CommonUtils
import app.viewmodel.ImportFragment
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.base.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : StateValueUsed, StateBaseUsed,
    Hilt_MainActivity<MainActivityBinding>() {
    private val mainViewModel by viewModels<ImportFragment>()

    private val tabViewModel by viewModels<HomeViewModel>()

    override val bannerAdBinding get() = binding.layoutAd

    private var pageAdapter: FragmentListPagerAdapter? = null
    override fun bindingView() = MainActivityBinding.inflate(layoutInflater)

    private var tabAdapter: HomeTabAdapter? = null

    // The tab adapter under the name ActivityValueListener reads.
    val mainBleTabAdapter get() = tabAdapter


    private lateinit var homePageDataSource: HomePageDataSource

    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        setStatusBarColor(R.color.bgMainHome, false)
        if (sharePref.getRedirectIsShowDialog()) {
            RedirectDialog().show(supportFragmentManager, RedirectDialog::class.java.simpleName)
        }
        // Posts the tab_export intent extra to billingState, or 1 when the extra is absent.
        tabViewModel.billingState.postValue(intent.getIntExtra("tab_export", 1))

        homePageDataSource = HomePageDataSource((this)).apply {
            homeTab = HomeTab(getString(R.string.home), R.drawable.ic_home_selected)
            mySetting = HomeTab(getString(R.string.settings), R.drawable.ic_setting_home)
        }
        // Make sure the view model is created
        mainViewModel
        // Pages and tabs are mapped from the same list in the same order, so tab i always matches
        // page i.
        val dataSource = homePageDataSource.provideDataSource()
        pageAdapter = FragmentListPagerAdapter(this,
            ArrayList(dataSource.map { it.page })
        )
        tabAdapter = HomeTabAdapter(dataSource.map { it.homeTab })
        // Jumps without animation, and skips the call when the pager already shows that page.
        tabAdapter?.onTabSelected = {
            if (binding.viewPager.currentItem != it) {
                binding.viewPager.setCurrentItem(it, false)
            }
        }
        binding.viewPager.setAdapter(pageAdapter)
        binding.rvMainTab.setAdapter(tabAdapter)
        // With swiping off, pages change only through tab clicks, showPage, initListener and back
        // presses.
        binding.viewPager.setUserInputEnabled(false)

        // Splits the full screen width evenly across the tabs: for example, 1080 px with 2 tabs
        // gives 540f. tabAdapter was assigned just above, so the !! holds.
        mainViewModel.setMoveLineValue(
            Resources.getSystem().displayMetrics.widthPixels.toFloat() / tabAdapter!!.items.size
        )
        // Runs once: it clears the first-open flag and stores the current time as the first open.
        if (sharePref.getIsFirstTimeOpenMainApp() == true) {
            sharePref.putIsFirstTimeOpenMainApp(false)
            sharePref.putTimeFirstTimeOpenApp(System.currentTimeMillis())
        }
    }

    override fun initListener() {
        // Keeps the tab highlight in step with whichever page the pager shows.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabAdapter?.currentTabSelected = position
            }
        })
        // On the first main-screen visit, starts on page 0 and clears the repository flag so that
        // this runs only once.
        if (mainViewModel.mainRepository.getIsMainFirstTime() == true) {
            binding.viewPager.setCurrentItem(
                0, false
            )
            mainViewModel.mainRepository.setIsMainFirstTime(false)
        }
    }

    override fun initObserver() {
        mainViewModel.billingStatus.observe(
            this, ObserverDelegate(0) {
            }
        )
    }


    override fun onActivityBackPressed() {
        // Checks run top to bottom and only the first match acts. A first load exits; page 1 goes
        // back to page 0; a user who has closed once and not rated gets the rate dialog; otherwise
        // the activity finishes.
        when {
            tabViewModel.isFirstLoad == true -> {
                tabViewModel.isFirstLoad = false
                super.onActivityBackPressed()
            }

            binding.viewPager.currentItem == 1 -> {
                binding.viewPager.setCurrentItem(0, false)
            }

            sharePref.getIsCloseFirstTime() == true && sharePref.getIsRate() == false -> DialogFactory.createRateDialog(
                2,
                true,
                false
            )
                .show(supportFragmentManager, RateDialog::class.java.simpleName)
            else -> finish()
        }

    }

    companion object {
        /**
         * The API 30 set drops WRITE_EXTERNAL_STORAGE, and the API 33 set asks for
         * READ_MEDIA_AUDIO instead of storage access.
         */
        val legacyPermissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
        )
        val permissionsApi30 = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
        )
        val permissionsApi33 = arrayOf(
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.RECORD_AUDIO,
        )
    }

    // CallbackDispatcher's main-screen kind turns to a page this way.
    fun showPage(position: Int) = binding.viewPager.setCurrentItem(position, false)

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only at creation, so premium users lose the banner container
        // each time the screen returns.
        mainViewModel.adsRepository.updateIsShowInterAd()
        if (sharePref.isPremium()) {
            CommonUtils.setGone(binding.layoutAd.root)
        }
    }
}
