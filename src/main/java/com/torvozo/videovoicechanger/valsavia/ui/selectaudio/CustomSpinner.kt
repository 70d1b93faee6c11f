package com.torvozo.videovoicechanger.valsavia.ui.selectaudio

import app.binding.SelectAudioBinding as ActivitySelectAudioBinding
import app.solnelor.SpinnerEventsListener
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner
import app.solnelor.SpinnerEventsHandler

/**
 * Spinner that tells its open and closed state by toggling the selected state of the activity's
 * btnSpinner.
 */
class CustomSpinner constructor(context: Context, attrs: AttributeSet?) :
    AppCompatSpinner(context, attrs) {
    var isOpen: Boolean = false
        private set
    private var mListener: SpinnerEventsListener? = null

    /**
     * When focus returns after the dropdown was opened, mark the spinner button as not selected.
     */
    override fun onWindowFocusChanged(hasBeenOpened: Boolean) {
        // Window focus coming back after performClick means the dropdown has closed.
        if (isOpen && hasBeenOpened) {
            isOpen = false

            if (mListener != null) {
                (((mListener as SpinnerEventsHandler).activity as SelectAudioActivity).binding as ActivitySelectAudioBinding).btnSpinner.setSelected(
                    false
                )
            }
        }
    }

    /**
     * Mark the spinner button as selected when the dropdown opens.
     */
    override fun performClick(): Boolean {
        isOpen = true
        if (mListener != null) {
            (((mListener as SpinnerEventsHandler).activity as SelectAudioActivity).binding as ActivitySelectAudioBinding).btnSpinner.setSelected(
                true
            )
        }

        return super.performClick()
    }

    /**
     * Register the listener which will listen for events.
     */
    fun setSpinnerEventsListener(onSpinnerEventsListener: SpinnerEventsListener?) {
        mListener = onSpinnerEventsListener
    }
}
