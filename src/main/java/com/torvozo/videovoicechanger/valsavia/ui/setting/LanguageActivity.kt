/*
 * Shows the language picker, both at app start and from settings, depending on the is_start_app
 * intent extra. initConfig asks the view model's repository to load four native ad placements and
 * styles the screen by launch mode and night mode. It then builds the list: current language, then
 * English, then the rest sorted. initObserver watches the LANGUAGE and LANGUAGE_2 placement data.
 * loadNativeAd binds LANGUAGE_2 to the big native view and keeps the item in nativeAdItems so that
 * onDestroy can release every ad it loaded.
 */
package com.torvozo.videovoicechanger.valsavia.ui.setting

import ui.adapters.LanguageFilterAdapter
import app.adrequest.AdRequest2 as NativeAdSlot
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import app.setting.ui.LanguageClickListener
import app.setting.ui.LanguageNavigator
import app.setting.ui.LanguageAdObserver as LanguageObserverCallback
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.App
import app.ui.sort.ViewSortComparator as LanguageComparator
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActivityLanguageBinding
import app.util.setGone
import app.util.setVisible
import languages.LanguageCatalog
import app.model2.LanguageItem
import app.nativeads.AdLoader2 as NativeAdItem
import app.nativeads.NativeAdLoader
import app.actions.FunctionObserver
import app.placement.AdPlacement
import app.prefs.AppPreferences
import app.text.regex.TextUtils2
import app.audio.StateBaseUsed as LfoLogEvent
import app.audio.AnalyticsLogger as LfoLogger
import app.nativead.NativeAdViewModel
import java.util.ArrayList
import javax.inject.Inject

@AndroidEntryPoint
class LanguageActivity : Hilt_LanguageActivity<ActivityLanguageBinding>() {

    @Inject
    lateinit var sharedPref: AppPreferences

    var isStartApp = false
    /**
     * Set only on the start-app path and left false from settings. loadNativeAd later passes it to
     * the ad item.
     */
    var isNightMode = false
    var isAdLoaded = false
    lateinit var adapter: LanguageFilterAdapter
    val viewModel: NativeAdViewModel by viewModels()
    /**
     * Holds each item created by loadNativeAd, so onDestroy can destroy the ads they own.
     */
    val nativeAdItems = ArrayList<NativeAdItem>()

    override fun bindingView() = ActivityLanguageBinding.inflate(layoutInflater)
    /**
     * Each cast requires the view model's repository to be a NativeAdLoader; any other type throws
     * ClassCastException here.
     */
    override fun initConfig(bundle: Bundle?) {
        (viewModel.nativeAdRepositoryMutil as NativeAdLoader).loadAd(AdPlacement.LANGUAGE_2)
        (viewModel.nativeAdRepositoryMutil as NativeAdLoader).loadAd(AdPlacement.ONBOARDING1)
        (viewModel.nativeAdRepositoryMutil as NativeAdLoader).loadAd(AdPlacement.ONBOARDING_FULL_1)
        (viewModel.nativeAdRepositoryMutil as NativeAdLoader).loadAd(AdPlacement.ONBOARDING_FULL_2)
        isStartApp = intent.getBooleanExtra("is_start_app", false)
        Glide.with(this).load(R.drawable.gif_with_border).centerCrop()
            .into(binding.ivBack)
        if (isStartApp) {
            binding.btnDone.setGone()
            binding.lottieTutorial1.setVisible()
            binding.btnBack.setGone()
            val nightModeFlags =
                resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
                isNightMode = true
                // The adapter receives the night flag at construction. Every branch assigns the
                // lateinit adapter before it is attached.
                adapter = LanguageFilterAdapter(true)
                if (isChristmasUI()) {
                    setStatusBarColor(R.color.color_noel, true)
                    Glide.with(this).load(R.drawable.gif_background_christmas)
                        .into(binding.ivLight)
                    binding.root.setBackgroundColor(getColor(R.color.color_noel))
                } else {
                    setStatusBarColor(R.color.color_background, true)
                    Glide.with(this).load(R.drawable.ic_background_launch)
                        .into(binding.ivLight)
                    binding.root.setBackgroundColor(getColor(R.color.color_background))
                }
            } else {
                isNightMode = false
                adapter = LanguageFilterAdapter(false)
                binding.root.setBackgroundColor(getColor(R.color.white))
                if (isChristmasUI()) {
                    setStatusBarColor(R.color.color_noel_secondary, true)
                    binding.layoutTitle.setBackgroundColor(getColor(R.color.color_noel_secondary))
                } else {
                    setStatusBarColor(R.color.color_6, true)
                    binding.layoutTitle.setBackgroundColor(getColor(R.color.color_6))
                }
            }
            // Only the start-app path gets a click handler here; from settings, selection is
            // finished through the done button.
            adapter.onLanguageClick = LanguageNavigator(this, 0)
        } else {
            binding.btnDone.setVisible()
            binding.lottieTutorial1.setGone()
            binding.btnBack.setVisible()
            setStatusBarColor(R.color.white, false)
            binding.root.setBackgroundColor(getColor(R.color.white))
            binding.ivBack.imageTintList = ColorStateList.valueOf(getColor(R.color.black))
            binding.tevTitle.setTextColor(getColor(R.color.black))
            binding.ivDone.imageTintList = ColorStateList.valueOf(getColor(R.color.black))
            adapter = LanguageFilterAdapter(false)
        }
        binding.recStart.adapter = adapter
        // The ArrayList copy is shallow, so resetting isSelected and defaultLanguage below changes
        // the catalog's shared item objects.
        val list = ArrayList(LanguageCatalog.items)
        var item: LanguageItem? = null
        var item2: LanguageItem? = null
        val currentLang = App.app.locale.language
        val tempRemainItem = mutableListOf<LanguageItem>()
        val value = sharedPref.getValue()
        // If several entries match the current language, the last one wins as item. The same goes
        // for English and item2.
        list.forEach {
            it.isSelected = false
            it.defaultLanguage = false
            if (TextUtils2.isSameLanguage(it.locale.language, currentLang)) {
                item = it
            }
            if (TextUtils2.isSameLanguage(it.locale.language, "en")) {
                item2 = it
            }
        }
        list.forEach {
            // Keeps every language other than the matched current one and "en", so neither appears
            // twice in the final list.
            if (it.locale.language != item?.locale?.language && it.locale.language != "en") {
                tempRemainItem.add(it)
            }
        }
        val sortedList = tempRemainItem.sortedWith(LanguageComparator(this, 1))
        // Current language first, then English, then the remaining languages in sorted order
        val finalList = mutableListOf<LanguageItem>()
        item?.let {
            finalList.add(it)
        }
        item2?.let {
            // When the current language is English, item and item2 are the same entry. For an "en"
            // locale, the list starts with English once and then the sorted rest.
            if (it.locale.language != item?.locale?.language) {
                finalList.add(it)
            }
        }
        finalList.addAll(sortedList)
        // Only the settings path marks the saved language as selected; at app start, nothing is
        // preselected.
        if (!isStartApp) {
            finalList.forEach {
                if (TextUtils2.isSameLanguage(it.locale.language, value)) {
                    it.isSelected = true
                    it.defaultLanguage = true
                }
            }
        }
        adapter.setItems(finalList)
    }

    override fun initListener() {
        binding.btnBack.setOnClickListener(LanguageClickListener(this, 0))
        binding.btnDone.setOnClickListener(LanguageClickListener(this, 1))
    }

    /**
     * A missing placement falls back to a new MutableLiveData holding null, so observe needs no
     * null check; an observer on it receives that null once.
     */
    override fun initObserver() {
        (viewModel.positionLiveData[AdPlacement.LANGUAGE] ?: MutableLiveData(null))
            .observe(this, FunctionObserver(20, LanguageObserverCallback(this, 0)))
        (viewModel.positionLiveData[AdPlacement.LANGUAGE_2] ?: MutableLiveData(null))
            .observe(this, FunctionObserver(20, LanguageObserverCallback(this, 1)))
    }

    fun loadNativeAd() {
        val item = NativeAdItem(
            NativeAdSlot(
                viewModel.nativeAdRepositoryMutil,
                AdPlacement.LANGUAGE_2,
            ),
            binding.bigNativeAdView2.apply { setVisible() }.apply {
                // The ad slot is shown unless the "native_language_2_on_off" preference is false;
                // it defaults to true when the key is absent.
                shouldShowAd = sharedPref.sharedPreferences.getBoolean(
                    "native_language_2_on_off", true
                )
            })
        item.loadAd(isNightMode)
        nativeAdItems.add(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        nativeAdItems.forEach {
            val slot = it.adRequest
            (slot.nativeAd as NativeAd?)?.destroy()
            slot.nativeAd = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the native container hides once the user becomes saved. The
        // view event is logged on each resume either way.
        if (sharedPref.isSaved()) {
            binding.viewNative.setGone()
        }
        LfoLogger.logEvent(LfoLogEvent.LFO_VIEW)
    }

    companion object {
        // Read (and unused) by LanguageAdObserver, as SettingActivity.defaultValue is.
        const val initialCount = 0
    }

}
