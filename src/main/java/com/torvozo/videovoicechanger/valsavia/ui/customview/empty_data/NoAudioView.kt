/*
 * Shows the no-audio-found empty state by supplying NoDataView's title text and calling render()
 * during construction.
 */
package com.torvozo.videovoicechanger.valsavia.ui.customview.empty_data

import android.content.Context
import android.util.AttributeSet
import app.ui.nodata.NoDataView
import com.voicechanger.audioeffect.editor.funnyvoice.R

class NoAudioView(context: Context, attrs: AttributeSet?) :
    NoDataView(context, attrs) {

    init {
        render()
    }

    override fun getTitle(): String =
        getContext().getString(R.string.no_audio_found)

}
