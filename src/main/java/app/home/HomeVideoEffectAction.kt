/*
 * Starts the effect screen with the path under "extra_video_path". Case 0 defers by giving
 * host.action a case-1 copy, so the screen opens only when that copy is invoked.
 */
package app.home

import android.content.Intent
import com.torvozo.videovoicechanger.valsavia.ui.effects.videos.VideoEffectActivity2

/** Launches VideoEffectActivity2 with the given video path; case 0 runs the launch through [HomeFragment.action]. */
internal class HomeVideoEffectAction(
    private val host: HomeFragment,
    private val videoPath: String,
    private val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            // The copy keeps the same path; only its case changes.
            0 -> host.action(HomeVideoEffectAction(host, videoPath, 1))
            else -> {
                host.startActivity(
                    Intent(host.requireContext(), VideoEffectActivity2::class.java)
                        .putExtra("extra_video_path", videoPath)
                )
            }
        }
    }
}
