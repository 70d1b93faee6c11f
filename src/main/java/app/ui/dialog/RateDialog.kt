/*
 * Shows a rating prompt. Ratings of 4 stars or more open the app's store page, and lower ratings
 * ask the host activity for feedback through SettingView. The launch arguments show_main and
 * show_effect decide what onDismiss does. onDismiss may save a cancel timestamp, and may clear a
 * flag and finish MainActivity unless the cancel button was pressed.
 */
package app.ui.dialog

import app.ui.base.BaseDialogFragment
import app.prefs.AppPreferences
import app.binding.RateDialogBinding
import androidx.core.content.ContextCompat as ColorResolver
import app.util.setDebouncedClickListener
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.net.toUri
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity

class RateDialog : BaseDialogFragment<RateDialogBinding>() {
    private var listener: SettingView? = null
    /**
     * Starts at 5, so pressing rate without touching the bar counts as a high rating and opens the
     * store.
     */
    private var defaultRating = 5f
    var showMainScreen = false
    var closeAppOnDismiss = true
    private var showEffectScreen = false
    lateinit var sharePref: AppPreferences

    override fun inflateBinding(): RateDialogBinding = RateDialogBinding.inflate(layoutInflater)

    override fun setupData(savedInstanceState: Bundle?) {
        // Back presses and outside taps can't close it, so only the cancel and rate buttons reach
        // onDismiss.
        isCancelable = false
        showMainScreen = arguments?.getBoolean("show_main") ?: false
        showEffectScreen = arguments?.getBoolean("show_effect") ?: false
        if (isChristmasUi()) {
            binding.btnRate.setTextColor(ColorResolver.getColor(requireContext(), R.color.color_noel_secondary))
            binding.imgCeleb.setImageResource(R.drawable.bg_rate_us_christmas)
        }
    }

    override fun setupListeners() {
        binding.btnCancel.setOnClickListener {
            // Clearing this keeps onDismiss from finishing MainActivity, so cancelling only closes
            // the dialog.
            closeAppOnDismiss = false
            dismiss()
        }
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            defaultRating = rating
        }
        // The rate path leaves closeAppOnDismiss true, so with show_main set the dismissal can
        // also finish MainActivity.
        binding.btnRate.setDebouncedClickListener {
            dismiss()
            // Example: 3.5 falls to the feedback branch, while 4.0 opens the store.
            if (defaultRating >= 4f) {
                try {
                    val rateIntent = Intent(
                        Intent.ACTION_VIEW, Uri.parse("market://details?id=${requireContext().packageName}")
                    )
                    startActivity(rateIntent)
                } catch (e: ActivityNotFoundException) {
                    // Used when nothing handles the market scheme: the same package id is opened
                    // as a web store link instead.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            "https://play.google.com/store/apps/details?id=${requireContext().packageName}".toUri()
                        )
                    )
                }
            } else {
                // Null when the host doesn't implement SettingView, and then a low rating only
                // closes the dialog.
                listener?.onRequestFeedback()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // No Hilt base runs the field injection: the preferences come from the app's entry point,
        // as in AudiosFragment.
        sharePref = dagger.hilt.android.EntryPointAccessors.fromApplication(context, di.AppComponent::class.java).preferences() as AppPreferences
        // A failed cast is caught and logged, leaving listener null.
        try {
            listener = context as SettingView
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Saved for any dismissal, cancel or rate, when launched with show_effect.
        if (showEffectScreen) {
            sharePref.editor().putLong("last_time_cancel_rate", System.currentTimeMillis()).apply()
        }
        // All three must hold. show_main comes from the arguments, and the host must be
        // MainActivity.
        if (closeAppOnDismiss && showMainScreen && requireActivity() is MainActivity) {
            sharePref.editor().putBoolean("close_app_first_time", false).apply()
            requireActivity().finish()
        }
    }
}
