/*
 * Shows a loading dialog whose percent label only ever rises and never reads above 96. Progress
 * comes from two sources: a 100 ms creep started in setupData when auto update is on, and a hook
 * that onResume places in AppHelpers and onPause removes, through which outside work calls
 * updateProgress. If the parent fragment or activity already reports loading, the dialog closes at
 * once instead.
 */
package app.bravevel.ui

import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.binding.LoadingDialogBinding
import app.ui.base.BaseDialogFragment
import app.util.CommonUtils.Companion.setVisible
import com.airbnb.lottie.LottieAnimationView
import app.util.AppHelpers
import com.voicechanger.audioeffect.editor.funnyvoice.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadingDialogFragment : BaseDialogFragment<LoadingDialogBinding>() {

    /**
     * Highest percent accepted so far, starting at 0; updateProgress ignores any value not above
     * it.
     */
    private var progress: Int = 0

    /**
     * Chooses which AppHelpers hook this dialog owns and whether the creep loop runs.
     */
    private var autoUpdateProgress: Boolean = true

    override fun inflateBinding(): LoadingDialogBinding {
        val view = layoutInflater.inflate(R.layout.dialog_remove_noise_loading, null, false)
        // id tracks the view being looked up, so the exception names the first missing one, e.g.
        // tvPercent's resource name when only that view is absent.
        var id = R.id.lottie_icon_view
        val lottieIconView = view.findViewById<LottieAnimationView>(R.id.lottie_icon_view)
        if (lottieIconView != null) {
            id = R.id.tvPercent
            val tvPercent = view.findViewById<TextView>(R.id.tvPercent)
            if (tvPercent != null) {
                // The root is cast to ConstraintLayout, so the layout's root must be one.
                return LoadingDialogBinding(view as ConstraintLayout, lottieIconView, tvPercent)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupData(savedInstanceState: Bundle?) {
        // Missing arguments or a missing key both leave auto update on.
        autoUpdateProgress = arguments?.getBoolean("extra_auto_update_progress", true) ?: true

        // The parent fragment is tried first, then the activity; a failed cast on both gives null,
        // which is treated like not loading.
        val vm: LoadingDialogManager? = try {
            parentFragment as LoadingDialogManager
        } catch (e: Exception) {
            try {
                activity as LoadingDialogManager
            } catch (e: Exception) {
                null
            }
        }

        if (vm != null && vm.isLoading()) {
            vm.hideLoading()
            dismiss()
        } else {
            // The user cannot cancel the dialog, so it stays up until closed from code.
            isCancelable = false
            lifecycleScope.launch {
                observeProgress(this@LoadingDialogFragment)
            }
        }
    }

    override fun onPause() {
        if (autoUpdateProgress) {
            // Removes only the hook that onResume set, so no update reaches the dialog while it is
            // paused.
            AppHelpers.autoProgressHook = null
        } else {
            AppHelpers.manualProgressHook = null
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (autoUpdateProgress) {
            AppHelpers.autoProgressHook = { progress: Int ->
                updateProgress(progress)
            }
        } else {
            AppHelpers.manualProgressHook = { progress: Int ->
                updateProgress(progress)
            }
        }
    }

    /**
     * With auto update on, the percent creeps up one step every 100 ms to the 96 cap, so the
     * dialog moves even while the work reports nothing; real updates only ever push it further.
     * Stops with the fragment's lifecycle scope.
     */
    private suspend fun observeProgress(fragment: LoadingDialogFragment) {
        // The condition is re-read each pass; from 0 the creep reaches 96 after about 96 steps,
        // roughly 9.6 seconds.
        while (fragment.autoUpdateProgress && fragment.progress < 96) {
            delay(100)
            fragment.updateProgress(fragment.progress + 1)
        }
    }

    /**
    Updated UI show Percent.
     */
    fun updateProgress(progress: Int) {
        // Lower or equal values are dropped, e.g. 50 then 40 keeps 50.
        if (this.progress < progress) {
            setVisible(binding.tvPercent)
            this.progress = progress
            // Values above 96 are still stored but shown as 96, e.g. 100 shows 96.
            if (progress > 96) {
                binding.tvPercent.text = getString(R.string.export_percent, "96")
            } else {
                binding.tvPercent.text = getString(R.string.export_percent, progress.toString())
            }
        }
    }
}
