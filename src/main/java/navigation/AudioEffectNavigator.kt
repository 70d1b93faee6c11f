/*
 * The three opener names build the same Intent through AudioEffectActivity.newIntent, so a change
 * there reaches all of them. feedbackIntent names its screen only by a class name string, so a
 * moved or renamed screen is not caught when compiling.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.torvozo.videovoicechanger.valsavia.ui.audioeffect.AudioEffectActivity

/**
 * Intents that open the audio effect screen on a file; the screens call it under several names.
 */
object AudioEffectNavigator {
    /**
     * path may be null and is passed on as it is.
     */
    @JvmStatic
    fun newIntent(context: Context, path: String?): Intent = AudioEffectActivity.newIntent(context, path)

    @JvmStatic
    fun openEffect(context: Context, path: String?): Intent = newIntent(context, path)

    @JvmStatic
    fun createIntent(context: Context, path: String?): Intent = newIntent(context, path)

    /** The feedback screen, named by class name as it is built later; "arg_feedback" as its openers pass it. */
    @JvmStatic
    fun feedbackIntent(context: Context, isFeedback: Boolean): Intent = Intent()
        .setClassName(context, "com.torvozo.videovoicechanger.valsavia.ui.setting.FeedbackActivity")
        .putExtra("arg_feedback", isFeedback)
}
