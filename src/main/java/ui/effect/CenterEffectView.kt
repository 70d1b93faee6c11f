/*
 * Shows a labelled effect slider built from a custom seek bar, with title, max and progress labels
 * and a cover view for selected items. The layout is inflated without a parent, wrapped in a
 * binding, and added as this view's child in init. Seek bar events are forwarded to whichever
 * SeekBarListener was last passed to setOnProgressChanged, so the listener can be swapped after
 * construction. Taps on the cover view call the constructor's lambda instead. bind sets the title,
 * range, progress and thumb, while setTextMax and setTextProgress only change the labels.
 */
package ui.effect

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.MyAudioItemBinding
import app.util.setGone
import app.util.setVisible
import app.seekbar.CustomSeekBar
import app.seekbar.SeekBarListener
import evnorio.EffectCallbacks
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.customview.seekbar.BrightnessSeekBar

class CenterEffectView @JvmOverloads constructor(
    context: Context, val listener: (() -> Any?)? = null
) : FrameLayout(context, null) {
    /**
     * requireChild throws as soon as an expected id is missing, so a layout mismatch fails when
     * the view is built rather than at first use.
     */
    private val binding = LayoutInflater.from(context).inflate(
        R.layout.seek_bar_center_effect,
        null,
        false
    ).run {
        MyAudioItemBinding(
            this as ConstraintLayout,
            requireChild(R.id.disaleView),
            requireChild(R.id.seekbar) as BrightnessSeekBar,
            requireChild(R.id.tvMax) as TextView,
            requireChild(R.id.tvProgress) as TextView,
            requireChild(R.id.tvTitle) as TextView,
            2
        )
    }

    init {
        with(binding) {
            disableView.setOnClickListener {
                listener?.invoke()
            }
            (seekbar as BrightnessSeekBar).setListener(object : SeekBarListener {
                override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
                    // The null-safe calls drop events that arrive before a listener is set or
                    // after null is passed.
                    onProgressChanged?.onProgressChanged(seekBar, progress, fromUser)
                }

                override fun onStartTrackingTouch() {
                    onProgressChanged?.onStartTrackingTouch()
                }

                override fun onStopTrackingTouch() {
                    onProgressChanged?.onStopTrackingTouch()
                }

            })
        }
        // The layout is added once here; bind only updates the existing child views.
        addView(binding.root)
    }

    /**
     * Max is set before progress, so a progress above the old max is not clamped to it.
     */
    fun bind(title: Int, progress: Int, max: Int, isSelected: Boolean) {
        with(binding) {
            tvTitle.setText(title)
            (seekbar as BrightnessSeekBar).run {
                setMax(max.toFloat())
                setProgress(progress)
            }
            // A selected item gets one thumb bitmap and a visible cover view, whose click listener
            // calls the constructor lambda. An unselected item gets the other thumb and the cover
            // is gone. Each bind decodes a new bitmap.
            if (isSelected) {
                (seekbar as BrightnessSeekBar).thumb = (
                    BitmapFactory.decodeResource(
                        context.resources,
                        2131231794
                    )
                )
                disableView.setVisible()
            } else {
                (seekbar as BrightnessSeekBar).thumb = (
                    BitmapFactory.decodeResource(
                        context.resources,
                        2131231789
                    )
                )
                disableView.setGone()
            }
        }
    }

    /**
     * bind never sets the max or progress labels, so callers fill them in through these setters.
     */
    fun setTextMax(text: String) {
        (binding.tvMax as TextView).text = text
    }

    fun setTextProgress(text: String) {
        (binding.tvProgress as TextView).text = text
    }

    /**
     * Read on every seek bar event by the forwarding listener built in init.
     */
    private var onProgressChanged: SeekBarListener? = null

    fun setOnProgressChanged(listener: SeekBarListener?) {
        onProgressChanged = listener
    }
    companion object {
        var instance : EffectCallbacks? = null
    }
}

// Finds a required child view, failing the same way generated view bindings do
private fun View.requireChild(id: Int): View =
    findViewById<View>(id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
