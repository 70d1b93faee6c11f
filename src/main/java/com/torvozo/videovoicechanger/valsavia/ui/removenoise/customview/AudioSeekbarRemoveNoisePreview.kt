/*
 * Draws an audio waveform between two thumb bitmaps, with a draggable playback cursor. When
 * durationMs is over 60 seconds, it also shows a fixed-width 60-second window that moves when
 * either thumb is dragged. A press sets one of three drag flags, dragTo moves the matching element
 * on each move, and release reports the window's start time to listener. Pixels and times are
 * converted using the waveform width (measuredWidth minus both thumb widths) and durationMs. The
 * window is sized in onLayout from durationMs as it is then. Time work is skipped until videoPath
 * is non-null.
 */
package com.torvozo.videovoicechanger.valsavia.ui.removenoise.customview

import seekbar.StateBaseUsed

import androidx.core.content.ContextCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.audio.AudioUtils

import app.util.dpToPx
import app.util.CommonUtils.Companion.getDefaultTextSize

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.facebook.appevents.j_2
import com.voicechanger.audioeffect.editor.funnyvoice.R

import logging.LogUtil

import kotlin.math.roundToInt

class AudioSeekbarRemoveNoisePreview(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {

    /**
     * These flags pick what the current gesture moves. dragTo checks start, then end, then cursor,
     * so the first set flag wins.
     */
    private var draggingStart: Boolean = false
    private var draggingEnd: Boolean = false
    private var draggingCursor: Boolean = false

    /**
     * Window start time in ms, derived from startThumbLeft by updateCursorTime and reported on
     * release.
     */
    private var cursorTime: Int = 0

    private val startThumbBitmap: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.bg_thumb_seekbar_left_cutter)
    /**
     * Upper bound for the start thumb's right edge. At that bound the end thumb lands exactly at
     * the waveform's right edge.
     */
    private var rightThumbLeft: Float = 0f
    /**
     * Pixel width of the 60-second window, kept constant between the start thumb's right edge and
     * startThumbRight.
     */
    private var thumbGap: Float = 0f
    /**
     * Clamps the start thumb's left to 0..rightThumbLeft minus its width, then moves the end thumb
     * and both shades with it. Example: a 1000 px view, 40 px thumbs and 120000 ms give
     * rightThumbLeft 500 and thumbGap 460. A value of 480 clamps to 460, so startThumbRight
     * becomes 960, which is 1000 minus 40.
     */
    private fun layoutStartThumbLeft(value: Float) {
        var left = value

        if (left < 0f) {
            left = 0f
        } else {
            val thumbRightPos = left + startThumbBitmap.width
            if (thumbRightPos > rightThumbLeft) {
                left = rightThumbLeft - startThumbBitmap.width
            }
        }

        startThumbLeft = left
        val right = startThumbLeft + startThumbBitmap.width + thumbGap
        layoutStartThumbRight(right)

        // The start shade ends at the thumb's right edge. Its left stays at the thumb-width value
        // set in onLayout.
        startShadeRect.right = startThumbLeft + startThumbBitmap.width

    }
    private var startThumbLeft: Float = 0f

    /**
     * Stores the x of the end thumb's left edge. The end shade starts there and keeps the right
     * edge set in onLayout.
     */
    private fun layoutStartThumbRight(value: Float) {
        startThumbRight = value
        endShadeRect.left = startThumbRight

    }
    private var startThumbRight: Float = 0f

    private var cursorCenterX: Float = 0f

    private val endThumbBitmap: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.bg_thumb_seekbar_right_cutter)

    var videoPath: String? = null

    var durationMs = 0L

    var listener: StateBaseUsed? = null

    // Told the time (ms) where the cursor is dropped.
    var onSeekListener: ((Int) -> Unit)? = null

    /**
     * Time in ms shown above the cursor; only updateCursor sets it.
     */
    private var previewTime = 0

    /**
     * When false, thumbs, shades and border lines are skipped, but the waveform and cursor still
     * draw.
     */
    private var backgroundEnabled: Boolean = true

    private val thumbTop: Float
    private val lineInset: Float
    private val cursorWidth: Float
    private val touchSlop: Float

    private val waveformPoints = ArrayList<Int>()
    private val backgroundPaint: Paint
    private val timeTextPaint: Paint
    private val shadePaint: Paint
    private val linePaint: Paint

    private val cursorRect = RectF(0f, 0f, 0f, 0f)
    private val startShadeRect = RectF(0f, 0f, 0f, 0f)
    private val endShadeRect = RectF(0f, 0f, 0f, 0f)
    /**
     * Read by drawWaveform; null draws no waveform.
     */
    private var amplitudes: List<Int>? = null
    private val waveformPaint: Paint

    init {

        // Attribute index 0 of SeekBarRange enables the thumb background, defaulting to true. The
        // TypedArray is recycled right after.
        val a = context.obtainStyledAttributes(attrs, R.styleable.SeekBarRange)
        backgroundEnabled = a.getBoolean(0, true)
        a.recycle()

        thumbTop = context.dpToPx(18f)
        lineInset = context.dpToPx(1f)
        cursorWidth = context.dpToPx(2f)
        touchSlop = context.dpToPx(12f)

        val textSize = context.getDefaultTextSize()

        backgroundPaint = Paint().apply {
            color = Color.parseColor("#F8F8F8")
        }

        timeTextPaint = Paint().apply {
            color = Color.parseColor("#41ECFF")
            flags = Paint.ANTI_ALIAS_FLAG
            this.textSize = textSize
            textAlign = Paint.Align.CENTER
        }

        shadePaint = Paint().apply { color = Color.parseColor("#80000000") }

        linePaint = Paint().apply {
            strokeWidth = cursorWidth
            flags = Paint.ANTI_ALIAS_FLAG
            color = Color.parseColor("#F8F8F8")
        }

        val paint1 = Paint(Paint.ANTI_ALIAS_FLAG)
        val textPadding = context.dpToPx(26f)
        val mPaintDuration = Paint(Paint.ANTI_ALIAS_FLAG)
        waveformPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.white)
        }

        paint1.textSize = context.dpToPx(14f)
        mPaintDuration.textSize = context.dpToPx(14f)
        paint1.color = Color.parseColor("#00AFCB")
        paint1.typeface = Typeface.DEFAULT
        mPaintDuration.color = Color.WHITE
        mPaintDuration.typeface = Typeface.DEFAULT
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Places the end thumb at its rest position, flush right. Short media keeps it there, and
        // the end shade's right edge is taken from it below.
        layoutStartThumbRight((measuredWidth - endThumbBitmap.width).toFloat())

        // Both shades span the thumb band vertically and start empty at their rest positions.
        startShadeRect.apply {
            this.left = startThumbBitmap.width.toFloat()
            this.top = thumbTop
            this.bottom = thumbTop + startThumbBitmap.height
            this.right = startThumbLeft + startThumbBitmap.width
        }

        endShadeRect.apply {
            this.right = startThumbRight
            this.top = thumbTop
            this.bottom = thumbTop + endThumbBitmap.height
            this.left = startThumbRight
        }

        cursorRect.apply {
            this.left = startThumbBitmap.width.toFloat()
            this.right = startThumbBitmap.width.toFloat() + cursorWidth
            this.top = thumbTop
            this.bottom = thumbTop + startThumbBitmap.height
        }

        cursorCenterX = (cursorRect.left + cursorRect.right) / 2f
        if (durationMs > 60000L) {
            val totalWidth = measuredWidth
            val thumbWidth = startThumbBitmap.width
            val endThumbWidth = endThumbBitmap.width

            val durationInMillis: Long = durationMs
            val maxPreviewDurationInMillis = 60000L
            // Share of the duration the window can travel. With 120000 ms this is 0.5.
            val startFraction = (durationInMillis - maxPreviewDurationInMillis) / durationInMillis.toFloat()

            // Furthest position the left edge of the start thumb may reach
            rightThumbLeft = thumbWidth + (totalWidth - thumbWidth - endThumbWidth) * startFraction

            val maxXRange = totalWidth - thumbWidth - endThumbWidth
            thumbGap = (maxPreviewDurationInMillis / durationInMillis.toFloat()) * maxXRange

            // Returns the window to the start on every layout pass with long media.
            layoutStartThumbLeft(0f)

            // Only feeds the debug log, shown beside the latest possible start time.
            val maxPreviewThumbLeft = (rightThumbLeft - thumbWidth) / totalWidth * durationInMillis

            LogUtil.debug("maxPreviewThumbLeft: ${AudioUtils.formatTime(durationMs - maxPreviewDurationInMillis)}, ${AudioUtils.formatTime(maxPreviewThumbLeft)}")
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (durationMs > 60000L) {
                    // A thumb is selected by a press anywhere on its outer side or within
                    // touchSlop past its inner edge, inside the band. If thumbGap is under twice
                    // touchSlop, both flags can be set.
                    draggingStart = x < startThumbLeft + startThumbBitmap.width + touchSlop && y >= thumbTop && y <= thumbTop + startThumbBitmap.height
                    draggingEnd = x > startThumbRight - touchSlop && y >= thumbTop && y <= thumbTop + endThumbBitmap.height

                    // draggingCursor is reassigned only below, so here it still holds its value
                    // from before this press.
                    if (draggingStart || draggingEnd || draggingCursor) {
                        listener?.onThumbTouched()
                    }
                }

                // The cursor is grabbed anywhere over the waveform band, even when a thumb is also
                // grabbed. Calling dragTo at once makes a tap jump the cursor.
                draggingCursor = x >= startThumbBitmap.width && x <= measuredWidth - endThumbBitmap.width && y >= thumbTop && y <= thumbTop + endThumbBitmap.height
                dragTo(x)
            }
            MotionEvent.ACTION_MOVE -> dragTo(x)
            MotionEvent.ACTION_UP -> {
                // Only thumb drags report, using the cursorTime left by the last dragTo. Other
                // actions, such as cancel, return false and leave the flags set.
                if (draggingStart || draggingEnd) {
                    listener?.onStartTimeChanged(cursorTime)
                }
                draggingStart = false
                draggingEnd = false
                draggingCursor = false
            }
            else -> return false
        }
        return true
    }

    /**
     * Public, so callers can drive a drag after setting a flag with the set*Control methods.
     */
    fun dragTo(x: Float) {
        if (draggingStart) {
            layoutStartThumbLeft(x)
            updateCursorTime()
            invalidate()
        } else if (draggingEnd) {
            // x is treated as the end thumb's left edge and converted back to a start thumb
            // position, so the window moves as one piece.
            layoutStartThumbLeft(x - thumbGap - startThumbBitmap.width)
            updateCursorTime()
            invalidate()
        } else if (draggingCursor) {
            var left = x

            // Keeps the cursor between the start thumb's right edge and the end thumb's left edge
            // minus the cursor width.
            if (x < startThumbLeft + startThumbBitmap.width)
                left = startThumbLeft + startThumbBitmap.width
            else if (left + cursorWidth > startThumbRight)
                left = startThumbRight - cursorWidth

            cursorRect.left = left
            cursorRect.right = left + cursorWidth
            cursorCenterX = (cursorRect.left + cursorRect.right) / 2f

            if (videoPath != null) {
                val videoLength = durationMs

                val viewWidthWithoutThumbs =
                    (measuredWidth - endThumbBitmap.width - (startThumbBitmap.width)).toFloat()
                val currentCursorWidth = cursorRect.right - cursorRect.left
                val totalCursorXRange = viewWidthWithoutThumbs - currentCursorWidth

                // Computes (cursor left minus start thumb width) divided by (waveform width minus
                // cursor width), times the duration. Example: 40 px thumbs, a 1000 px view, a 4 px
                // cursor and 120000 ms with the cursor left at 498 give 458/916*120000 = 60000.
                val seekTime = ((cursorRect.right - currentCursorWidth - startThumbBitmap.width) / totalCursorXRange * videoLength).roundToInt()
                listener?.onCursorSeek(seekTime)
                onSeekListener?.invoke(seekTime)
                // Re-places the cursor from seekTime using the full waveform width. 60000 gives a
                // left of 40 + 460 = 500, and the shown time updates.
                updateCursor(seekTime.toFloat())
            }

            invalidate()
        }
    }

    /**
     * Computes startThumbLeft / waveform width * duration; for example, 460 / 920 * 120000 =
     * 60000.
     */
    fun updateCursorTime() {
        if (videoPath != null) {
            val videoLength = durationMs
            val viewWidthWithoutThumbs =
                measuredWidth - endThumbBitmap.width - startThumbBitmap.width

            cursorTime = (startThumbLeft / viewWidthWithoutThumbs * videoLength).roundToInt()
        }
    }

    /**
     * x is a time in ms: 30000 of 120000 over a 920 px waveform sets the start thumb's left to 230
     * before clamping.
     */
    fun seekStart(x: Float) {
        if (videoPath != null) {
            val videoLength = durationMs
            val viewWidthWithoutThumbs =
                measuredWidth - endThumbBitmap.width - startThumbBitmap.width

            val seekX = x / videoLength * viewWidthWithoutThumbs

            var left = seekX
            layoutStartThumbLeft(left)
            invalidate()
        }
    }

    /**
     * Draws one vertical line per pixel column between two start-thumb widths from the edges.
     * Column c reads index (c minus thumb width) / column count * list size. Example: with 920
     * columns and 460 amplitudes, column 500 reads index 230. An amplitude of 50 against a max of
     * 100, with an 80 px thumb, gives half-height 20.
     */
    fun drawWaveform(canvas: Canvas) {
        try {
            amplitudes?.let { amplitudes ->
                var start = startThumbBitmap.width
                val end = measuredWidth - startThumbBitmap.width

                val centerY =
                    thumbTop + startThumbBitmap.height / 2
                val arraySize = amplitudes.size
                val numSamples = end - start
                // An empty list throws here; the catch below then leaves the waveform undrawn.
                val maxAmplitude = amplitudes.max().toInt()
                val maxHeight = startThumbBitmap.height

                while (start < end) {
                    var amplitude = (amplitudes[(((start - startThumbBitmap.width) / numSamples.toFloat()) * arraySize).toInt()] / maxAmplitude.toFloat()) * maxHeight / 2
                // A zero amplitude draws 1 px each way, so silent columns still show.
                amplitude = if (amplitude == 0f) 1f else amplitude
                canvas.drawLine(start.toFloat(), centerY - amplitude, start.toFloat(), centerY + amplitude, waveformPaint)
                start++
            }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun drawThumbs(canvas: Canvas) {
        if (!backgroundEnabled) {
            return
        }

        val start = startThumbBitmap
        val end = endThumbBitmap
        val top = thumbTop

        // Long media draws the movable window with shades; otherwise the thumbs are pinned to both
        // edges.
        if (durationMs > 60000L) {
            canvas.drawRect(startShadeRect, shadePaint)
            canvas.drawBitmap(start, startThumbLeft, top, null)
            canvas.drawRect(endShadeRect, shadePaint)
            canvas.drawBitmap(end, startThumbRight, top, null)
        } else {
            canvas.drawBitmap(start, 0f, top, null)
            canvas.drawBitmap(end, measuredWidth.toFloat() - end.width, top, null)
        }
    }

    fun drawBorders(canvas: Canvas) {
        if (!backgroundEnabled) {
            return
        }

        val top = thumbTop + lineInset

        // Top and bottom lines run between the thumbs, inset by lineInset so they sit inside the
        // band.
        canvas.drawLine((startThumbLeft + startThumbBitmap.width), top, startThumbRight, top, linePaint)
        canvas.drawLine((startThumbLeft + startThumbBitmap.width), (thumbTop + startThumbBitmap.height - lineInset), startThumbRight, (thumbTop + endThumbBitmap.height - lineInset), linePaint)
    }

    /**
     * Later drawings cover earlier ones, so thumbs and borders cover the cursor where they
     * overlap. The time text is centred on cursorCenterX with its baseline just above the band.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        try {
            canvas.drawRect(cursorRect, backgroundPaint)
            canvas.drawText(j_2.i(previewTime), cursorCenterX, thumbTop - cursorWidth, timeTextPaint)

            drawWaveform(canvas)
            drawThumbs(canvas)
            drawBorders(canvas)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getAmplitudesData(): List<Int>? {
        return amplitudes
    }

    /**
     * Does not redraw; setWaveFiles does.
     */
    fun setAmplitudesData(amplitudes: List<Int>?) {
        this.amplitudes = amplitudes
    }

    fun setLeftControl(draggingLeft: Boolean) {
        this.draggingStart = draggingLeft
    }

    fun setRightControl(draggingRight: Boolean) {
        this.draggingEnd = draggingRight
    }

    fun setCursorControl(draggingCursor: Boolean) {
        this.draggingCursor = draggingCursor
    }

    fun setBackground(background: Boolean) {
        this.backgroundEnabled = background
    }

    /**
     * Sets left to time / duration * waveform width + start thumb width, so 60000 of 120000 over
     * 920 px gives 500.
     */
    fun updateCursor(time: Float) {
        if (videoPath != null) {
            previewTime = time.toInt()

            val viewWidthWithoutEndThumb = measuredWidth - endThumbBitmap.width
            val viewWidthWithoutThumbs = viewWidthWithoutEndThumb - startThumbBitmap.width
            val seekX = time / durationMs * viewWidthWithoutThumbs
            cursorRect.left = seekX + startThumbBitmap.width
            cursorRect.right = cursorRect.left + cursorWidth
            cursorCenterX = (cursorRect.left + cursorRect.right) / 2f

            invalidate()
        }
    }

    /**
     * videoPath is assigned on an IO coroutine, so it may still be null right after this returns,
     * and time work is skipped until it is set.
     */
    fun setVideo(video: String) {
        CoroutineScope(Dispatchers.IO).launch {
            videoPath = video
        }
    }

    fun setWaveFiles(amplitudesData: List<Int>) {
        this.amplitudes = amplitudesData
        invalidate()

    }

}
