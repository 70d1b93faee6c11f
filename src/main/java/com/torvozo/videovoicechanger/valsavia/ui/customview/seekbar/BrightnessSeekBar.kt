/*
 * Draws a slider built around the middle of its range: a thin track, a fixed marker at the view's
 * centre, a filled segment from that marker to the thumb, the thumb bitmap, and a signed label.
 * onLayout fixes the track width. updateLayout turns progress into every drawn coordinate, and
 * each progress change runs it and then invalidate. Touches reach setProgressFromPosition, which
 * reports fromUser true; setProgress reports false.
 */
package com.torvozo.videovoicechanger.valsavia.ui.customview.seekbar

import androidx.core.content.ContextCompat as ColorResolver
import app.seekbar.CustomSeekBar
import ext.dpToPx
import ext.getDefaultTextSize
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import com.voicechanger.audioeffect.editor.funnyvoice.R

class BrightnessSeekBar(context: Context, attributeSet: AttributeSet?) :
    CustomSeekBar(context, attributeSet, 0) {
    private val touchPadding: Float
    /**
     * True only between an ACTION_DOWN that lands on the thumb and the next ACTION_UP; ACTION_MOVE
     * changes progress only while it is set.
     */
    private var dragging: Boolean = false

    private val touchSlop: Float

    /**
     * Set in onLayout to measuredWidth minus twice touchPadding, and stays 0 until the first
     * layout.
     */
    private var trackWidth: Float = 0f
    private val trackTop: Float
    private val trackBottom: Float
    private var thumbLeft: Float = 0f
    private val thumbTop: Float
    private var thumbRight: Float = 0f
    private val thumbBottom: Float
    private var thumbLeftPos: Float = 0f
    private var thumbCenterY: Float = 0f


    private val trackRect: RectF
    private val thumbRect: RectF


    private var barLeft: Float = 0f
    private var barRight: Float = 0f
    private val barWidth: Float
    private val barHeight: Float
    private val barRect: RectF
    var thumb: Bitmap

    private var label: String = ""
    private var mCurrentTextX: Float = 0f
    private var mCurrentTextY: Float = 0f
    private var mTextWidth: Int = 0

    private val paint: Paint
    private val paintText: Paint
    private val paintThumb: Paint
    private val paintSeekBar: Paint

    private val mTextBound = Rect()

    /**
     * Maps progress to an x on the track. With maxProgress 100, progress 25, trackWidth 360 and
     * touchPadding 20, the result is 0.25 × 360 + 20 = 110.
     */
    private fun getCurrentPos(): Float {
        val max = maxProgress
        val progress: Int = progress
        return progress.toFloat() / max * trackWidth + touchPadding
    }

    /**
     * Inverse of getCurrentPos: x 200 with trackWidth 360, padding 20 and maxProgress 100 gives
     * (180 / 360) × 100 = 50. The result is clamped to minProgress..maxValue before the listener
     * is told.
     */
    fun setProgressFromPosition(x: Float) {
        val max = maxProgress
        val trackWidth = trackWidth
        val padding = touchPadding
        val position = (x - padding) / trackWidth * max
        val minProgress = minProgress
        if (position < minProgress) {
            progressValue = minProgress.toFloat()
        } else if (position > maxValue) {
            progressValue = maxValue
        } else {
            progressValue = position
        }
        mySeekBarListener?.onProgressChanged(this, progress, true);
        updateLayout()
        invalidate()
    }

    fun updateLayout() {
        // the label shows the offset from the middle of the range
        label = (progress - max / 2).toString()
        // The marker bar is centred horizontally in the view and vertically on the track, whatever
        // the progress.
        barLeft = (measuredWidth / 2f) - (barWidth / 2f)
        var barTop: Float = (trackTop + trackBottom) / 2 - barHeight / 2
        barRight = barWidth + barLeft
        with(barRect) {
            this.left = barLeft
            this.top = barTop
            this.right = barRight
            this.bottom = barTop + barHeight
        }


        thumbCenterY = (trackRect.top + trackRect.bottom) / 2 - thumb.height / 2.0f
        thumbLeftPos = getCurrentPos() - (thumb.width / 2)

        // The filled rect runs from the marker's centre x to the thumb's centre x (thumbLeftPos
        // plus half the thumb width) and shares the track's vertical extent.
        thumbLeft = (barLeft + barRight) / 2
        thumbRight = (thumb.width / 2.0f) + thumbLeftPos
        var cX = thumbLeft
        var cY = thumbTop
        var rX = thumbRight
        var rY = thumbBottom

        with(thumbRect) {
            this.left = cX
            this.top = cY
            this.right = rX
            this.bottom = rY
        }

        progress
        max
        val colorButton = ColorResolver.getColor(context, R.color.colorButton)
        paintThumb.setColor(colorButton)
        var stringLength: Int = label.length
        var paintText: Paint = this.paintText
        paintText.getTextBounds(label, 0, stringLength, mTextBound)
        mTextWidth = mTextBound.width()
        // The label is centred over the thumb, with its baseline 4dp above the thumb bitmap's top
        // edge.
        mCurrentTextX = ((thumbLeftPos + (thumb.width / 2f)) - (mTextWidth / 2f));
        mCurrentTextY = thumbCenterY - context.dpToPx(4f)
    }

    /**
     * Positions that depend on the thumb size are recomputed only at the next updateLayout call,
     * which happens on layout or on a progress change.
     */
    fun setThumb(resId: Int) {
        thumb = BitmapFactory.decodeResource(context.resources, resId)
        invalidate()
    }

    /**
     * Drawing order decides the overlap: track, filled segment, centre marker, thumb bitmap, then
     * the label on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(trackRect, paintSeekBar)
        with(canvas) {
            drawRect(thumbRect, paintThumb)
            drawRect(barRect, paint)
            drawBitmap(thumb, thumbLeftPos, thumbCenterY, null)
            drawText(label, mCurrentTextX, mCurrentTextY, paintText)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Example: measuredWidth 400 and touchPadding 20 put the track's right edge at 380 and
        // make trackWidth 360; updateLayout then reuses that width.
        val measuredWidth = measuredWidth.toFloat()
        val padding: Float = touchPadding
        var rectRight: Float = measuredWidth - padding
        trackWidth = rectRight - padding
        with(trackRect) {
            this.right = rectRight
        }

        updateLayout()

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x

        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // dragging starts only when the touch lands on the thumb (with some slop)
                this.dragging = x >= thumbLeftPos - touchSlop && x <= thumbLeftPos + this.thumb.width + touchSlop &&
                        y >= thumbCenterY - touchSlop && y <= thumbCenterY + this.thumb.height + touchSlop
                if (this.dragging) {
                    mySeekBarListener?.onStartTrackingTouch()
                } else {
                    setProgressFromPosition(x)
                }
            }
            MotionEvent.ACTION_UP -> {
                if (this.dragging) {
                    this.dragging = false
                    mySeekBarListener?.onStopTrackingTouch()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (this.dragging) {
                    setProgressFromPosition(x)
                }
            }
        }
        // Always consuming the event keeps the later MOVE and UP events of the gesture coming to
        // this view.
        return true
    }

    /**
     * Programmatic counterpart of setProgressFromPosition: it clamps the same way but reports
     * fromUser as false.
     */
    override fun setProgress(progress: Int) {
        val value = progress.toFloat()
        val minProgress = minProgress
        if (value < minProgress) {
            progressValue = minProgress.toFloat()
        } else if (value > maxValue) {
            progressValue = maxValue
        } else {
            progressValue = value
        }
        mySeekBarListener?.onProgressChanged(this, progress, false);
        updateLayout()
        invalidate()
    }


    init {

        // The track spans 12dp to 14dp. The thumb rect shares that vertical extent, and
        // updateLayout sets its horizontal edges.
        maxValue = 100f
        touchPadding = resources.getDimension(R.dimen.padding_seekbar)
        trackTop = context.dpToPx(12f)
        trackBottom = context.dpToPx(14f)
        trackRect = RectF(touchPadding, trackTop, 0f, trackBottom)
        thumbTop = trackTop
        thumbBottom = trackBottom
        thumbRect = RectF(thumbLeft, thumbTop, thumbRight, thumbBottom)

        barWidth = context.dpToPx(2f)
        barHeight = context.dpToPx(8f)
        barRect = RectF(0f, 0f, 0f, 0f)
        thumb = BitmapFactory.decodeResource(context.resources, R.drawable.ic_thumb_seekbar)

        val defaultTextSize = context.getDefaultTextSize()

        paint = Paint().also {
            it.color = ColorResolver.getColor(context, R.color.white)
        }
        paintSeekBar = Paint().also {
            it.color = ColorResolver.getColor(context, R.color.bgDialogSecondary)
        }
        paintThumb = Paint().also {
            it.color = ColorResolver.getColor(context, R.color.colorButton)
        }
        paintText = Paint().also {
            it.color = ColorResolver.getColor(context, R.color.white)
            it.textSize = defaultTextSize
        }
        // A touch up to 16dp outside the thumb bitmap's bounds still counts as grabbing it.
        touchSlop = context.dpToPx(16f)
    }
}
