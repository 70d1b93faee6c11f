/*
 * Builds the onboarding pager's page list once, during configuration; the pager shows the pages in
 * list order. For a non-paying user the list has four pages with the ad page third, and for a
 * paying user it has three. A page-change callback is registered on the pager. showNextPage reads
 * isLastPage to choose between moving one page forward and leaving for CollectUserHabitActivity.
 */
package com.torvozo.videovoicechanger.valsavia.ui.launch

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.audio.editor.CallbackDispatcher
import app.binding.ActivityWalkThoughtBinding
import app.nativead.FullScreenNativeAdFragment
import app.solnelor.FragmentListPagerAdapter
import app.ui2.WalkThoughtFragment
import com.torvozo.videovoicechanger.valsavia.ui.launch.model.BoardingData
import com.torvozo.videovoicechanger.valsavia.ui.setting.CollectUserHabitActivity
import com.voicechanger.audioeffect.editor.funnyvoice.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * First-run onboarding after the language pick: three pages, with a full-screen native ad page
 * before the last one for a user who does not pay. Leaving the last page opens CollectUserHabit.
 */
@AndroidEntryPoint
class WalkThoughtActivity : Hilt_WalkThoughtActivity<ActivityWalkThoughtBinding>() {
    val fragments = ArrayList<Fragment>()
    var isLastPage = false
    var isDragging = false
    val viewPager2: ViewPager2 get() = binding.viewPager

    override fun bindingView() = ActivityWalkThoughtBinding.inflate(layoutInflater)

    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        fragments.add(page("bg_walkthought_1", R.string.walkthought_title_1, R.string.walkthought_des_1))
        fragments.add(page("bg_walkthought_2", R.string.walkthought_title_2, R.string.walkthought_des_2))
        // Example: a non-paying user gets page 1, page 2, the ad page and page 3 at indices 0 to
        // 3; a paying user gets pages 1, 2 and 3 at indices 0 to 2.
        if (!sharePref.isPremium()) fragments.add(FullScreenNativeAdFragment())
        fragments.add(page("bg_walkthought_3", R.string.walkthought_title_3, R.string.walkthought_des_3))
        binding.viewPager.adapter = FragmentListPagerAdapter(this, fragments)
        binding.viewPager.registerOnPageChangeCallback(CallbackDispatcher(this, 4))
    }

    /**
     * Builds the image as an android.resource URI from the drawable's name in this package. Each
     * text page is also told whether to show its own native ad, using the same non-paying test as
     * the ad page.
     */
    private fun page(image: String, title: Int, description: Int) = WalkThoughtFragment().apply {
        val imageUri = "android.resource://$packageName/drawable/$image"
        arguments = bundleOf("arg_data" to BoardingData(imageUri, title, description), "should_show_native_ad" to !sharePref.isPremium())
    }

    fun showNextPage() {
        // Setting currentItem through ViewPager2 moves to the next page with its default smooth
        // scroll.
        if (isLastPage) onLastPageSettled() else viewPager2.currentItem++
    }

    fun onLastPageSettled() {
        startActivity(Intent(this, CollectUserHabitActivity::class.java))
        // Finishing takes onboarding off the back stack, so Back on the next screen does not
        // return here.
        finish()
    }
}
