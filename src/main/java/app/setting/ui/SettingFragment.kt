/*
 * Fills the settings page, wires its buttons and hides the VIP description card for premium users.
 * The version line and the video and audio output paths come from the injected storageManager and
 * are read once, when the views are set up. isPremium comes from a HomeViewModel shared with the
 * host activity, so the card follows premium state set anywhere in that activity.
 */
package app.setting.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.audio.StorageManager
import app.binding.FragmentSettingBinding
import app.factory.DialogFactory
import navigation.AudioEffectNavigator
import app.home.HomeViewModel
import app.navigation.NavigationHelper
import app.ui.dialog.RateDialog
import app.ui.dialog.SettingView
import app.util.AppHelpers
import com.voicechanger.audioeffect.editor.funnyvoice.R
import javax.inject.Inject

/**
 * As a SettingView, onRequestFeedback opens the same feedback screen as the feedback button.
 */
class SettingFragment : BaseHiltFragment<FragmentSettingBinding>(), SettingView {
    /**
     * Being lateinit, reading this before Hilt injects it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var storageManager: StorageManager

    /**
     * Scoped to the host activity, so every fragment of that activity using activityViewModels
     * gets the same instance.
     */
    private val viewModel : HomeViewModel by activityViewModels()

    override fun onRequestFeedback() {
        startActivity(AudioEffectNavigator.feedbackIntent(requireActivity(), false))
    }

    override fun createBinding(): ViewBinding {
        return FragmentSettingBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        // The version is a fixed string formatted into the version_app resource, not read from
        // package info.
        binding.tvVersionApp.text = getString(R.string.version_app, "2.0.8")
        // Only the current values are copied; a later path change shows after setupViews runs
        // again.
        binding.tvPathOutput.text = storageManager.outputVideoPath.value
        binding.tvPathAudio.text = storageManager.outputAudioPath.value
    }

    override fun setupListeners() {
        binding.btnVip.setOnClickListener {
            startActivity(NavigationHelper.vipIntent(requireActivity()))
        }
        binding.btnVip.setOnClickListener {
            startActivity(NavigationHelper.vipIntent(requireActivity()))
        }

        binding.btnRate.setOnClickListener {
            DialogFactory.createRateDialog(3, false, false)
                .show(requireActivity().supportFragmentManager, RateDialog::class.java.simpleName)
        }

        binding.btnPolicy.setOnClickListener {
            // Fetched at tap time; requireContext throws if the fragment is no longer attached.
            val context = requireContext()
            val policyLink = context.getString(R.string.link_policy)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(policyLink))
            // Without a browser or other handler for the URI, startActivity throws, and the catch
            // shows the common error toast instead of crashing.
            try {
                context.startActivity(intent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                AppHelpers.showToast(R.string.error_common, context)
            }
        }

        binding.btnFeedback.setOnClickListener {
            startActivity(AudioEffectNavigator.feedbackIntent(requireActivity(), false))
        }


    }

    override fun initData() {
        // The fragment itself is the lifecycle owner; the card hides only when isPremium is
        // exactly true, so false or null keeps it visible.
        viewModel.isPremium.observe(this) {
            binding.cvVipDes.visibility = if (it == true) View.GONE else View.VISIBLE
        }
    }
}
