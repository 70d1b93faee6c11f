/*
 * Opens the multi-select dialog over a studio list when an item is long-pressed.
 */
package app.main

import app.multiedit.MultiAudioFragment
import app.multiedit.MultiVideoFragment
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity

/**
 * Opens multi-select over a studio list (long press on an item): kind 1 the audios, any other kind
 * the videos.
 */
class MainActivityAction(private val activity: MainActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val dialog = if (kind == 1) MultiAudioFragment() else MultiVideoFragment()
        // The tag is the dialog's class name, so the audio and video dialogs each get their own
        // tag.
        dialog.show(activity.supportFragmentManager, dialog.javaClass.simpleName)
    }
}
