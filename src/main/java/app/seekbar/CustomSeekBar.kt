/*
 * Base for seek bar views. It keeps min, max and progress as floats, exposes them as truncated
 * ints and redraws when progress is set. The stored listener is exposed through mySeekBarListener
 * but never called here.
 */
package app.seekbar

import android.content.Context
import android.util.AttributeSet
import android.view.View

@Suppress("unused")
abstract class CustomSeekBar(context: Context, attrs: AttributeSet?, defStyle: Int) : View(context, attrs, defStyle) {

    protected var maxValue = 0.0f
    protected var minValue = 0.0f
    protected var progressValue = 0.0f

    private var listener: SeekBarListener? = null
    val mySeekBarListener get() = listener

    open fun setListener(listener: SeekBarListener) {
        this.listener = listener
    }

    fun setMax(value: Float) {
        maxValue = value
    }

    open fun setMaxProgress(maxProgress: Int) {
        maxValue = maxProgress.toFloat()
    }

    open val maxProgress: Int
        get() = maxValue.toInt()

    open fun setMinProgress(minProgress: Int) {
        minValue = minProgress.toFloat()
    }

    open val minProgress: Int
        get() = minValue.toInt()

    @Throws(Exception::class)
    open fun setProgress(progress: Int) {
        // The bounds are the truncated ints, so with maxValue 10.7, 10 is accepted and 11 throws.
        // setMax and setMaxProgress do not clamp a progress that is already set.
        if (progress < minProgress || progress > maxProgress) {
            throw Exception("Invalid progress!")
        }
        progressValue = progress.toFloat()
        invalidate()
    }

    open val progress: Int
        get() = progressValue.toInt()
    val max: Float
        get() = maxValue
}
