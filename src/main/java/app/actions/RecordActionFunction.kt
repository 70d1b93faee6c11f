/*
 * Runs one of three steps for the recording screen: either of two back-press variants, or opening
 * the editor for the saved recording.
 */
package app.actions

import navigation.VideoEffectNavigator as j_2
import com.torvozo.videovoicechanger.valsavia.ui.recordvideo.RecordVideoActivity
import config.AppConstants as EditSession

class RecordActionFunction(
    private val activity: RecordVideoActivity,
    private val step: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (step) {
            0 -> RecordVideoActivity.invokeSuperBackPressedAlt(activity)
            1 -> RecordVideoActivity.invokeSuperBackPressed(activity)
            else ->
                activity.run {
                    // savedFilterName is stored as the shared videoPath and also passed to j_2.C;
                    // the resulting intent starts before finish() closes the recorder.
                    EditSession.videoPath = this.savedFilterName
                    startActivity(
                        j_2.C(
                            this,
                            this.savedFilterName
                        )
                    )
                    finish()
                }
        }
    }
}
