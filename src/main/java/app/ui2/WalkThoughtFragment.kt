/*
 * Shows one onboarding page with a native ad under it. bindContent first picks the background, the
 * ivDark image and the status bar color from night mode and isChristmasTheme(). It then reads a
 * BoardingData from the arguments to fill the title, description, image and page dot and log a
 * view event, or hides those views on a white background when there is none. Last it builds an
 * AdLoader2 and loads the ad, so isNightMode must be set before that call. The Next button and the
 * status bar calls cast the host to WalkThoughtActivity, and onDestroy destroys the native ad that
 * the loader's request holds.
 */
package app.ui2

import app.ui.base.BaseBindingFragment
import android.content.res.Configuration
import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.viewModels
import app.placement.AdPlacement
import app.adrequest.AdRequest2
import app.audio.AnalyticsLogger
import app.audio.StateBaseUsed
import app.binding.FragmentWalkThoughtDetailBinding
import androidx.core.content.ContextCompat as ColorResolver
import app.nativead.NativeAdViewModel
import app.nativeads.AdLoader2
import app.util.CommonUtils
import com.google.android.gms.ads.nativead.NativeAd
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.launch.WalkThoughtActivity
import com.torvozo.videovoicechanger.valsavia.ui.launch.model.BoardingData

class WalkThoughtFragment : BaseBindingFragment<FragmentWalkThoughtDetailBinding>() {

    /**
     * Set from the arguments in bindContent; it stays null when they carry no BoardingData, and
     * that switches the page to its hidden, white layout.
     */
    var boardingData: BoardingData? = null

    private val viewModel: NativeAdViewModel by viewModels()

    /**
     * Replaced on every bindContent call and read again in onDestroy to release the ad held by its
     * request.
     */
    var adLoader: AdLoader2? = null

    /**
     * Written by the theme step and then passed to loadAd at the end of bindContent.
     */
    var isNightMode = false


    override fun bindContent() {
        val white =
            ColorResolver.getColor(requireContext(), R.color.white)
        // Masking uiMode keeps only the night bits, so only UI_MODE_NIGHT_YES takes the dark
        // branch; NIGHT_NO and NIGHT_UNDEFINED both go to else.
        val nightMode =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (nightMode) {
            Configuration.UI_MODE_NIGHT_YES -> {
                isNightMode = true
                // The holiday look is the same in both modes: the image fills ivDark with
                // centerCrop, and the root and status bar use the secondary holiday color.
                if (isChristmasTheme()) {
                    com.bumptech.glide.Glide.with(this)
                        .load(R.drawable.bg_noel_main_200).centerCrop()
                        .into(binding.ivDark)
                    binding.root.setBackgroundColor(
                        ColorResolver.getColor(
                            requireContext(),
                            R.color.color_noel_secondary
                        )
                    )
                    (requireActivity() as WalkThoughtActivity).setStatusBarColor(
                        R.color.color_noel_secondary,
                        true
                    )
                } else {
                    com.bumptech.glide.Glide.with(this)
                        .load(R.drawable.ic_background_launch).fitCenter()
                        .into(binding.ivDark)
                    binding.root.setBackgroundColor(
                        ColorResolver.getColor(
                            requireContext(),
                            R.color.color_background
                        )
                    )
                    (requireActivity() as WalkThoughtActivity).setStatusBarColor(
                        R.color.color_background,
                        true
                    )
                }
            }

            else -> {
                isNightMode = false
                if (isChristmasTheme()) {
                    com.bumptech.glide.Glide.with(this)
                        .load(R.drawable.bg_noel_main_200).centerCrop().into(
                            binding.ivDark
                        )
                    binding.root.setBackgroundColor(
                        ColorResolver.getColor(
                            requireContext(),
                            R.color.color_noel_secondary
                        )
                    )
                    (requireActivity() as WalkThoughtActivity).setStatusBarColor(
                        R.color.color_noel_secondary,
                        true
                    )
                } else {
                    // In light mode without the holiday theme nothing is loaded into ivDark; the
                    // root takes a drawable background instead of a color.
                    binding.root.setBackgroundResource(R.drawable.bg_walkthought_light)
                    (requireActivity() as WalkThoughtActivity).setStatusBarColor(
                        R.color.color_6,
                        true
                    )
                }

            }
        }

        binding.tvTitle.setTextColor(white)
        binding.tvDes.setTextColor(white)

        // From API 33 (TIRAMISU) the typed getParcelable is used; below that, the as? cast turns a
        // value of another type into null, and null arguments also give null.
        val data = arguments?.let { data ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelable(
                    ARG_DATA,
                    BoardingData::class.java
                )
            } else {
                data.getParcelable<Parcelable>(ARG_DATA) as? BoardingData
            }
        }
        boardingData = data
        // The title resource tells which of the three pages this is; any other title, or no data,
        // logs nothing and leaves the dot image as the layout set it.
        when (data?.titleRes) {
            R.string.walkthought_title_1 -> {
                AnalyticsLogger.logEvent(StateBaseUsed.ONBOARDING_1_VIEW)
                binding.dotsIndicator.setImageResource(R.drawable.ic_dot_1)
            }

            R.string.walkthought_title_2 -> {
                AnalyticsLogger.logEvent(StateBaseUsed.ONBOARDING_2_VIEW)
                binding.dotsIndicator.setImageResource(R.drawable.ic_dot_2)
            }

            R.string.walkthought_title_3 -> {
                AnalyticsLogger.logEvent(StateBaseUsed.ONBOARDING_3_VIEW)
                binding.dotsIndicator.setImageResource(R.drawable.ic_dot_3)
            }
        }
        boardingData?.let { data ->
            CommonUtils.setVisible(binding.tvTitle)
            CommonUtils.setVisible(binding.tvDes)
            CommonUtils.setVisible(binding.imageBg)
            CommonUtils.setVisible(binding.layoutIndicator)
            com.bumptech.glide.Glide.with(this)
                .load(data.imageID)
                .centerCrop()
                .into(
                    binding.imageBg
                )

            // The !! means titleRes and descriptionRes must be set whenever data is present, or a
            // NullPointerException is thrown here.
            binding.tvTitle.text = getString(data.titleRes!!)
            binding.tvDes.text = getString(data.descriptionRes!!)


        } ?: kotlin.run {
            // Hides ivDark too and sets a white root, which overrides whatever background the
            // theme step chose.
            CommonUtils.setGone(binding.tvTitle)
            CommonUtils.setGone(binding.tvDes)
            CommonUtils.setGone(binding.imageBg)
            CommonUtils.setGone(binding.layoutIndicator)
            CommonUtils.setGone(binding.ivDark)
            binding.root.setBackgroundColor(
                ColorResolver.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        }

        val bigNativeAdView = binding.bigNativeAdView
        // The ad shows unless the arguments hold should_show_native_ad = false; a missing key or
        // null arguments give true.
        bigNativeAdView.shouldShowAd = arguments?.getBoolean("should_show_native_ad") ?: true
        // Every page uses the ONBOARDING1 placement, whatever its title.
        adLoader =
            AdLoader2(AdRequest2(viewModel.nativeAdRepositoryMutil, AdPlacement.ONBOARDING1), bigNativeAdView)
        adLoader?.loadAd(isNightMode)

    }

    override fun setupListeners() {
        // Moves the host's ViewPager2 on by one page.
        binding.btnNext.setOnClickListener {
            requireActivity().runOnUiThread {
                (requireActivity() as WalkThoughtActivity).viewPager2.currentItem++
            }
        }
    }

    companion object {
        /**
         * Key under which the page's BoardingData parcelable is read.
         */
        private const val ARG_DATA = "arg_data"
    }

    override fun createBinding(): androidx.viewbinding.ViewBinding {
        return FragmentWalkThoughtDetailBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys the native ad and clears the reference so the request no longer holds it;
        // nothing happens if no loader was created.
        adLoader?.let { loader ->
            val request = loader.adRequest
            (request.nativeAd as NativeAd?)?.destroy()
            request.nativeAd = null
        }
    }
}
