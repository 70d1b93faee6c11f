package app.export2

import com.torvozo.videovoicechanger.valsavia.ui.export.ExportAudioActivity
import app.util.CommonUtils
import com.domain.models.IntroApp

/**
 * Observers of ExportAudioActivity.
 * kind 0 = IntroApp, shows or hides view f;  any other kind = Boolean, shows or hides view l
 */
internal class ExportAudioUiUpdater(
    private val kind: Int,
    private val activity: ExportAudioActivity,
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        if (kind == 0) {
            // A null IntroApp hides view f the same way as one whose shouldShow() is false.
            p as IntroApp?
            if (p != null && p.shouldShow()) { activity.binding.f.text = p.displayContent
                CommonUtils.setVisible(activity.binding.f) } else CommonUtils.setGone(activity.binding.f)
        } else {
            val show = p as Boolean?
            if (show == true) CommonUtils.setVisible(activity.binding.l) else CommonUtils.setGone(activity.binding.l)
        }
    }
}
