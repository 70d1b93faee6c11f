package app.ui

import app.prefs.AppPreferences
import app.binding.AudioQualityBinding
import androidx.core.content.ContextCompat as ColorResolver
import app.ads2.FullScreenAdCallback
import app.util.onDebouncedClick
import app.util.setGone
import com.google.android.gms.ads.rewarded.RewardedAd
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.base.base.BaseActivity
import app.factory.DialogFactory
import app.reward.RewardUnlockExport
import app.reward.RewardedAdState
import android.content.Context
import android.os.Bundle
import android.widget.Toast

class ExportQualityDialog : HiltFragment<AudioQualityBinding>(), RewardUnlockListener {

    private lateinit var rewardUnlockExport: RewardUnlockExport

    var listener: OnExportVideoEffectListener? = null
    private var exportMode = 0

    lateinit var sharePref: AppPreferences

    override fun setupData(savedInstanceState: Bundle?) {
        try {
            binding.tvLow.text = getString(R.string.export_audio_1_4, getString(R.string.minute))
            binding.tvGreat.text = getString(R.string.export_audio_2_0, getString(R.string.minute))
            binding.tvHigh.text = getString(R.string.export_audio_11_0, getString(R.string.minute))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Restores the option chosen before recreation; with no saved state the first option,
        // index 0, is selected.
        exportMode = savedInstanceState?.getInt("extra_export_mode") ?: 0

        // Premium users never see the VIP badges on the 720p and 1080p options.
        if (sharePref.isPremium()) {
            binding.imgVip720.setGone()
            binding.imgVip1080.setGone()
        }

        // Values outside 0..2 leave every option unselected.
        when (exportMode) {
            0 -> selectFirstOption()
            1 -> selectSecondOption()
            2 -> selectThirdOption()
        }

        try {
            if ((requireActivity() as BaseActivity<*>).isChristmasUI()) {
                binding.btnNext.background =
                    ColorResolver.getDrawable(requireContext(), R.drawable.bg_gradient_christmas)
                binding.btnExport480p.background =
                    ColorResolver.getDrawable(requireContext(), R.drawable.bg_icon_audio_christmas)
                binding.btnExport720p.background =
                    ColorResolver.getDrawable(requireContext(), R.drawable.bg_icon_audio_christmas)
                binding.btnExport1080p.background =
                    ColorResolver.getDrawable(requireContext(), R.drawable.bg_icon_audio_christmas)
                binding.imgVip720.setImageResource(2131231840)
                binding.imgVip1080.setImageResource(2131231840)
                binding.radCheck480P.setImageResource(R.drawable.ic_radio_christmast)
                binding.radCheck720P.setImageResource(R.drawable.ic_radio_christmast)
                binding.radCheck1080P.setImageResource(R.drawable.ic_radio_christmast)
            }
        } catch (e: Exception) {
        }
    }

    fun getRewardUnlockExport(): RewardUnlockExport {
        return rewardUnlockExport
    }

    /**
     * When no ad is attached yet, the ad held by the pending state is moved over and the state's
     * reference is cleared, so the same ad is held in one place only.
     */
    override fun showRewardedAd() {
        // Take the preloaded ad over from the pending state if none is attached yet
        var ad = getRewardUnlockExport().ad as RewardedAd?
        if (ad == null) {
            val state = getRewardUnlockExport().state as RewardedAdState
            ad = state.ad
            state.ad = null
            getRewardUnlockExport().ad = ad
        }

        // Shows the rewarded ad if one could be found; otherwise a short toast tells the user the
        // ad cannot be loaded.
        if (ad != null) {
            getRewardUnlockExport().prepare(requireActivity())
            getRewardUnlockExport().show(
                requireActivity(), FullScreenAdCallback(this, 2)
            )
        } else {
            Toast.makeText(
                requireContext(), getString(R.string.str_str_cannot_load_ad), Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun setupListeners() {
        // The first option is free, so only its selection changes and no unlock check runs.
        binding.btnExport480p.setOnClickListener {
            selectFirstOption()
        }
        binding.btnExport720p.setOnClickListener {
            selectSecondOption()
            selectExportMode(1)
        }
        binding.btnExport1080p.setOnClickListener {
            selectThirdOption()
            selectExportMode(2)
        }

        // Debounced so a fast double tap does not call onFinished twice or dismiss twice.
        binding.btnNext.onDebouncedClick {
            listener?.onFinished()
            dismiss()
        }
    }

    private fun selectFirstOption() {
        binding.btnExport480p.isSelected = true
        binding.btnExport720p.isSelected = false
        binding.btnExport1080p.isSelected = false
    }

    private fun selectSecondOption() {
        binding.btnExport480p.isSelected = false
        binding.btnExport720p.isSelected = true
        binding.btnExport1080p.isSelected = false
    }

    private fun selectThirdOption() {
        binding.btnExport480p.isSelected = false
        binding.btnExport720p.isSelected = false
        binding.btnExport1080p.isSelected = true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The listener comes from the parent fragment first; if that cast fails, the host
            // context is tried; if both fail, the listener stays null and callbacks are skipped.
            listener = parentFragment as OnExportVideoEffectListener
        } catch (ex: Exception) {
            try {
                listener = context as OnExportVideoEffectListener
            } catch (e: Exception) {
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved under the same key that setupData reads back.
        outState.putInt("extra_export_mode", exportMode)
        super.onSaveInstanceState(outState)
    }

    /**
     * Premium finishes at once without storing the mode. Otherwise the mode is stored and both
     * unlock flags must be set to finish. If either is missing, the ad is prepared and an unlock
     * dialog is shown, with variant four when export is already unlocked and variant three when it
     * is not.
     */
    private fun selectExportMode(mode: Int) {
        if (sharePref.isPremium()) {
            listener?.onFinished()
            dismiss()
            return
        }
        exportMode = mode

        if (sharePref.isExportUnlocked() && sharePref.isQualityUnlocked()) {
            listener?.onFinished()
            dismiss()
        } else {
            getRewardUnlockExport().prepare(requireActivity())

            if (sharePref.isExportUnlocked()) {
                val dialog = DialogFactory.newUnlockDialog(
                    isUseVariantFour = true
                )
                dialog.show(childFragmentManager, UnlockExportDialog::class.java.simpleName)
            } else {
                val dialog = DialogFactory.newUnlockDialog(
                    isUseVariantThree = true
                )
                dialog.show(childFragmentManager, UnlockExportDialog::class.java.simpleName)
            }
        }
    }

    override fun inflateBinding(): AudioQualityBinding {
        return AudioQualityBinding.inflate(layoutInflater)
    }
}
