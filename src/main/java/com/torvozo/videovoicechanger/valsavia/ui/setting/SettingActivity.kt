/*
 * Shows the settings screen: the app version, the audio and video output paths, the flag for the
 * saved language, a privacy-options button and a set of sale and VIP promotion views.
 * updateSaleViews decides which promotion views are visible from isChristmasUI, the discount type
 * from saleUtil and the premium flag. It runs from initConfig, from every onResume and from the
 * isPremium observer whenever premium is not true. The purchaseState observer and the EventBus
 * handler change the same three views, so whichever runs last decides what is shown. All button
 * clicks go to SettingClickListener, each carrying its own integer index.
 */
package com.torvozo.videovoicechanger.valsavia.ui.setting

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.billing.sale.BasicRule
import com.bumptech.glide.Glide
import com.google.android.ump.ConsentInformation
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.base.base.BaseActivity
import app.ads5.ConsentManager
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActivitySettingBinding
import app.binding.ShimmerLayoutBinding
import app.ui.dialog.SettingView
import app.config.DefaultHolder
import app.home.HomeViewModel
import java.util.Locale
import javax.inject.Inject
import languages.LanguageCatalog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.billing.sale.SaleDiscountHelper
import app.setting.ui.SettingClickListener
import app.audio.StorageManager
import app.util.CommonUtils

@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity<ActivitySettingBinding>(), SettingView {
    @Inject
    lateinit var storageManager: StorageManager

    @Inject
    lateinit var saleUtil: SaleDiscountHelper

    /**
     * viewModels() creates the HomeViewModel on first access and keeps it across configuration
     * changes of this activity.
     */
    private val viewModel: HomeViewModel by viewModels()

    /**
     * lazy builds the ConsentManager only on first access, which happens in initConfig when
     * consentInformation is read.
     */
    val consentManager by lazy {
        ConsentManager(
            this
        )
    }
    override val hasEventBus = true
    override fun bindingView(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    /**
     * Opens FeedbackActivity with the "arg_feedback" extra set to false.
     */
    override fun onRequestFeedback() {
        val intent = Intent(this, FeedbackActivity::class.java)
        intent.putExtra("arg_feedback", false)
        startActivity(intent)
    }

    /**
     * Gives the base activity the layoutAd shimmer binding to use as the banner container.
     */
    override val bannerAdBinding: ShimmerLayoutBinding get() {
        return binding.layoutAd
    }

    /**
     * The premium check at the end runs after both branches, so premium users never see the sale
     * views. For example, with "end_of_month" and no premium, tvPremium shows the monthly text,
     * btnSale is shown, cvVipDes is hidden and selectedPlan becomes "monthly_discount_25". If the
     * user is premium, the final block hides btnSale again, but selectedPlan keeps that value.
     */
    fun updateSaleViews() {
        // Christmas UI shows the Christmas sale button together with the VIP description
        if (isChristmasUI()) {
            Glide.with(this@SettingActivity)
                .load(2131231455)
                .centerCrop()
                .into(binding.imgVip)
            Glide.with(this@SettingActivity).load(R.drawable.ic_dot_vip_chrismast).centerCrop().into(binding.ivDot1)
            Glide.with(this@SettingActivity).load(R.drawable.ic_dot_vip_chrismast).centerCrop().into(binding.ivDot2)
            Glide.with(this@SettingActivity).load(R.drawable.ic_dot_vip_chrismast).centerCrop().into(binding.ivDot3)

            CommonUtils.setVisible(binding.btnChristmasSale)
            CommonUtils.setVisible(binding.cvVipDes)
            CommonUtils.setGone(binding.btnSale) // Force hide original button
        } else {
            // Outside the Christmas UI the Christmas button is hidden first, so only the discount
            // type controls btnSale and cvVipDes.
            CommonUtils.setGone(binding.btnChristmasSale)

            when (saleUtil.getDiscountType()) {
                "end_of_month" -> { // Main Month Sale
                    binding.tvPremium.text = getString(R.string.monthly_premium)
                    CommonUtils.setVisible(binding.btnSale)
                    CommonUtils.setGone(binding.cvVipDes) // Only show Banner, not Vertical Des
                    // Writes the discounted monthly plan id into the view model's selectedPlan.
                    viewModel.selectedPlan.value = "monthly_discount_25"
                }

                "Yearly Discount" -> { // Main Year Sale
                    binding.tvPremium.text = getString(R.string.annual_premium)
                    CommonUtils.setVisible(binding.btnSale)
                    CommonUtils.setGone(binding.cvVipDes)
                    viewModel.selectedPlan.value = "yearly_discount_25"
                }

                // These sale types leave the views as they are
                "middle_of_month" -> {}

                "weekly_of_month" -> {}

                else -> { // No Main Sale active
                    CommonUtils.setGone(binding.btnSale)
                    CommonUtils.setVisible(binding.cvVipDes) // Fallback
                }
            }
        }

        // Premium users see no sale views
        if (sharePref.isPremium()) {
            CommonUtils.setGone(binding.cvVipDes)
            CommonUtils.setGone(binding.btnChristmasSale)
            CommonUtils.setGone(binding.btnSale)
        }
    }

    /**
     * super.initConfig runs first, and the screen's texts and images are filled in after it.
     */
    override fun initConfig(bundle: Bundle?) {
        super.initConfig(bundle)
        Glide.with(this@SettingActivity).load(2131231818).centerInside().into(binding.imgSettingPrivacy)
        setStatusBarColor(R.color.bgMainHome, false)
        val appVersion = "2.0.8"
        binding.tvVersionApp.text = getString(R.string.version_app, appVersion)
        binding.tvPathAudio.text = storageManager.outputAudioPath.value
        binding.tvPathOutput.text = storageManager.outputVideoPath.value

        // Setup language view
        val selectedCode = sharePref.language
        // The catalog is searched by Locale equality, so the language, country and variant must
        // all match. If no entry matches, imgLanguage keeps the image set in the layout.
        val currentLocale = Locale(selectedCode)

        val selectedLanguage = LanguageCatalog.items.firstOrNull {
            it.locale == currentLocale
        }

        selectedLanguage?.iconId?.let { binding.imgLanguage.setImageResource(it) }
        // This runs here and again in onResume, so the sale views are worked out twice when the
        // screen first opens.
        updateSaleViews()

        // Only REQUIRED shows the privacy button; every other status hides it.
        val privacyOptionsRequirementStatus = consentManager.consentInformation.privacyOptionsRequirementStatus
        if (privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            // The privacy options entry point is required
            CommonUtils.setVisible(binding.btnPrivacySetting)
        } else {
            CommonUtils.setGone(binding.btnPrivacySetting)
        }
    }

    /**
     * Each button gets its own SettingClickListener instance, and the index it carries selects the
     * action.
     */
    override fun initListener() {
        super.initListener()
        // Each index selects the click action
        binding.run {
            btnBack.setOnClickListener(SettingClickListener(this@SettingActivity, 3))
            btnBuyNow.setOnClickListener(SettingClickListener(this@SettingActivity, 4))
            btnVip.setOnClickListener(SettingClickListener(this@SettingActivity, 5))
            btnVip.setOnClickListener(SettingClickListener(this@SettingActivity, 6))
            btnChristmasSale.setOnClickListener(SettingClickListener(this@SettingActivity, 0))
            btnRate.setOnClickListener(SettingClickListener(this@SettingActivity, 7))
            btnPolicy.setOnClickListener(SettingClickListener(this@SettingActivity, 8))
            btnFeedback.setOnClickListener(SettingClickListener(this@SettingActivity, 9))
            btnPrivacySetting.setOnClickListener(
                SettingClickListener(
                    this@SettingActivity,
                    1
                )
            )
            btnSale.setOnClickListener(SettingClickListener(this@SettingActivity, 2))
            btnLanguage.setOnClickListener(SettingClickListener(this@SettingActivity, 10))
        }
    }

    /**
     * On a false or null value, cvVipDes is shown first and updateSaleViews may hide it again. For
     * example, "end_of_month" hides it in favour of btnSale.
     */
    override fun initObserver() {
        viewModel.isPremium.observe(this@SettingActivity) {
            if (it == true) {
                CommonUtils.setGone(binding.cvVipDes)
                CommonUtils.setGone(binding.btnSale)
                CommonUtils.setGone(binding.btnChristmasSale)
            } else {
                CommonUtils.setVisible(binding.cvVipDes)
                updateSaleViews()
            }
        }

        // A BasicRule value hides the same three views as premium does.
        viewModel.purchaseState.observe(this@SettingActivity) {
            when (it) {
                is BasicRule -> {
                    CommonUtils.setGone(binding.cvVipDes)
                    CommonUtils.setGone(binding.btnSale)
                    CommonUtils.setGone(binding.btnChristmasSale)
                }

                else -> {
                    // Only a successful purchase changes the views
                }
            }
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which view changes need. Unlike
     * updateSaleViews, this handler does not check premium: it always shows cvVipDes and hides
     * both sale buttons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideShowEvent(event: DefaultHolder) {
        CommonUtils.setVisible(binding.cvVipDes)
        CommonUtils.setGone(binding.btnChristmasSale)
        CommonUtils.setGone(binding.btnSale)
    }

    /**
     * Re-evaluating here applies any change to the sale type or premium state that happened while
     * the screen was not in the foreground.
     */
    override fun onResume() {
        super.onResume()
        updateSaleViews()
    }
    companion object {
        const val defaultValue = 0
    }
}
