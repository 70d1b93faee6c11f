/*
 * Builds a plain dialog list from label and action pairs; the tapped row's index picks the action
 * from the same list, so labels and actions always line up.
 */
package com.torvozo.videovoicechanger.valsavia.ui.home.videos

import android.content.Context
import androidx.appcompat.app.AlertDialog
import audio.RewardedAdHolder
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio
import com.voicechanger.audioeffect.editor.funnyvoice.R

/**
 * The "more" menu of an audio: rename (one audio only), share and delete, each handed to the host.
 */
class MenuBsRenderer(private val host: RewardedAdHolder) {
    fun showMenuBS(context: Context, single: Boolean, audios: ArrayList<Audio>) {
        // An empty selection shows no menu at all.
        if (audios.isEmpty()) return
        val actions = ArrayList<Pair<Int, () -> Unit>>()
        // With rename left out, share becomes row 0 and delete row 1.
        if (single) actions.add(R.string.rename to { host.renameAudio() })
        actions.add(R.string.share to { host.shareAudio() })
        actions.add(R.string.delete to { host.deleteAudio() })
        AlertDialog.Builder(context)
            .setItems(actions.map { context.getString(it.first) }.toTypedArray()) { _, which -> actions[which].second() }
            .show()
    }
}
