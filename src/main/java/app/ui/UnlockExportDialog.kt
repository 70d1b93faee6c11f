/*
 * Shows what a reward ad would unlock and offers three buttons: close, watch ad and upgrade. Its
 * content comes from companion fields that all instances share. The buttons are wired to
 * DialogClickListener. Watching the ad is handed back to the parent fragment or activity through
 * RewardUnlockListener. While resumed, a countdown steps once a second on the main thread, and
 * pausing stops it.
 */
package app.ui

import app.binding.UnlockExportBinding
import app.voice.EffectState
import audio.preset.PresetSettings
import app.util.setGone
import app.util.setVisible
import androidx.core.content.ContextCompat as ColorResolver
import com.voicechanger.audioeffect.editor.funnyvoice.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.widget.TextView

class UnlockExportDialog : HiltDialogFragment<UnlockExportBinding>() {


    companion object {

        /**
         * These pick the message text. If both flags are true, variant three wins. Being static, a
         * value set for one dialog stays for the next one until it is changed.
         */
        var sUseVariantThree = false
        var sUseVariantFour = false

        /**
         * Optional premium items to preview. If one is null or not premium, its section is hidden.
         */
        var sEffectItem: PresetSettings? = null
        var sSoundItem: EffectState? = null
    }

    // The countdown's start time; CountdownCoroutine reads it and countdown as fields
    @JvmField
    val lazyDelegate = lazy {
        System.currentTimeMillis()
    }

    /**
     * The loop in onResume exits once this reaches 8.
     */
    @JvmField
    var countdown = 0
    /**
     * Kept so onPause can cancel the loop.
     */
    private var countdownJob: Job? = null

    override fun setupData(savedInstanceState: Bundle?) {
        sEffectItem?.also { item ->
            if (item.isPro) {
                binding.layoutEffect.setVisible()
                binding.ivIcon.setImageResource(item.icon)
                binding.ivBackground.setImageResource(item.background)
            } else {
                binding.layoutEffect.setGone()
            }
        } ?: binding.layoutEffect.setGone()

        sSoundItem?.also { item ->
            if (item.isPremium) {
                binding.layoutSound.setVisible()
                binding.ivIconSound.setImageResource(item.icon)
            } else {
                binding.layoutSound.setGone()
            }
        } ?: binding.layoutSound.setGone()

        // Example: sUseVariantFour true and sUseVariantThree false gives msg_unlock_4. If neither
        // is set, msg_unlock_2 is used.
        val textRes = when {
            sUseVariantThree -> R.string.msg_unlock_3
            sUseVariantFour -> R.string.msg_unlock_4
            else -> R.string.msg_unlock_2
        }
        // Holds a resolved color int, not a resource id. It is written into the font tag's color
        // attribute.
        val textColorRes = if (isChristmasUi()) {
            ColorResolver.getColor(requireContext(), R.color.color_noel_secondary)
        } else {
            ColorResolver.getColor(requireContext(), R.color.textBlue)
        }

        // Only the variant message sits inside the colored font tag. The leading message and the
        // closing period keep the default color.
        val contentText = StringBuilder()
            .append(getString(R.string.msg_unlock_1))
            .append("<font color='")
            .append(textColorRes)
            .append("'>")
            .append(" ")
            .append(getString(textRes))
            .append("</font>")
            .append(".")
            .toString()
        // API 24 and up use the overload that takes flags; older versions use the one-argument
        // form.
        binding.tvContent.setText(
            if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(contentText, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(contentText),
            TextView.BufferType.SPANNABLE
        )

        if (isChristmasUi()) {
            binding.tvCountDown.background =
                ColorResolver.getDrawable(requireContext(), R.drawable.bg_gradient_christmas)
            binding.ivVip.setImageResource(R.drawable.ic_effect_premium_chrismast)
            binding.ivVipSound.setImageResource(R.drawable.ic_effect_premium_chrismast)
            binding.ivCheck1.setImageResource(R.drawable.ic_premium_check_christmas)
            binding.ivCheck2.setImageResource(R.drawable.ic_premium_check_christmas)
        }
    }


    /**
     * Tries the parent fragment first and falls back to the activity. If neither implements
     * RewardUnlockListener, no ad is shown, but the dialog is dismissed either way.
     */
    fun notifyRewardUnlock() {
        try {
            (parentFragment as RewardUnlockListener).showRewardedAd()
        } catch (ex: Exception) {
            try {
                (requireActivity() as RewardUnlockListener).showRewardedAd()
            } catch (e: Exception) {
            }
        }
        dismiss()
    }

    override fun setupListeners() {
        binding.btnClose.setOnClickListener(DialogClickListener(this, 0))
        binding.tvCountDown.setOnClickListener(DialogClickListener(this, 1))
        binding.btnUpgradePremium.setOnClickListener(DialogClickListener(this, 2))
    }



    override fun inflateBinding(): UnlockExportBinding {
        return UnlockExportBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()

        // Runs one countdown step on the main thread every second until eight steps are done
        countdownJob = CoroutineScope(Dispatchers.IO).launch {
            while (true) {
                // The check comes before each step, so a countdown already at 8 runs no further
                // step after a resume.
                if (countdown >= 8) {
                    break
                }

                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.Main, CountdownCoroutine(this@UnlockExportDialog, null) as suspend CoroutineScope.() -> Unit)

                delay(1000L)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // With isCancelable false, back presses and outside taps do not close the dialog.
        isCancelable = false
    }

    override fun onPause() {
        super.onPause()
        // Cancelling stops the loop at its next suspension, in delay or withContext. onResume then
        // starts a fresh job.
        countdownJob?.cancel()
        countdownJob = null
    }
}
