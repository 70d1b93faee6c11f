/*
 * Opens one home destination per case index, mostly by starting an activity from the host
 * fragment. Case 5 instead goes through the document picker launcher, so a result comes back
 * through that launcher's callback. Case 7 starts nothing itself and only hands a case-2 instance
 * to host.action. Index 8 and above open settings.
 */
package app.home

import android.content.Intent
import com.torvozo.videovoicechanger.valsavia.ui.billing.VipActivity
import com.torvozo.videovoicechanger.valsavia.ui.createProject.CreateProjectActivity
import com.torvozo.videovoicechanger.valsavia.ui.recordvideo.RecordVideoActivity
import com.torvozo.videovoicechanger.valsavia.ui.selectaudio.SelectAudioV2Activity
import com.torvozo.videovoicechanger.valsavia.ui.selectvideo.SelectVideoActivity
import com.torvozo.videovoicechanger.valsavia.ui.setting.SettingActivity
import com.torvozo.videovoicechanger.valsavia.ui.text_to_speech.TextToSpeechActivity
import com.torvozo.videovoicechanger.valsavia.ui.voicemessage.RecordActivity
import app.navigation.NavigationHelper

/** Opens the screen selected by [caseIndex]. */
internal class HomeNavigationAction(
    private val host: HomeFragment,
    private val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val requireContext = host.requireContext()
                host.startActivity(Intent(requireContext, CreateProjectActivity::class.java))
            }
            1 -> {
                val requireContext = host.requireContext()
                host.startActivity(Intent(requireContext, SelectAudioV2Activity::class.java))
            }
            2 -> {
                // The VIP intent is built by NavigationHelper from the activity rather than
                // constructed here.
                host.startActivity(NavigationHelper.createVipIntent(host.requireActivity()))
            }
            3 -> {
                host.startActivity(Intent(host.context, RecordActivity::class.java))
            }
            4 -> {
                host.startActivity(Intent(host.requireActivity(), TextToSpeechActivity::class.java))
            }
            5 -> {
                val launch = host.documentPickerLauncher
                val requireContext = host.requireContext()
                // This screen is launched for a result rather than simply started, so the recorded
                // video can be returned to the fragment.
                launch.launch(Intent(requireContext, RecordVideoActivity::class.java))
            }
            6 -> {
                val requireContext = host.requireContext()
                host.startActivity(Intent(requireContext, SelectVideoActivity::class.java))
            }
            // Case 7 only forwards: host.action receives a new instance with case 2, which opens
            // the VIP screen when it is invoked.
            7 -> host.action(HomeNavigationAction(host, 2))
            else -> {
                host.startActivity(Intent(host.requireActivity(), SettingActivity::class.java))
            }
        }
    }
}
