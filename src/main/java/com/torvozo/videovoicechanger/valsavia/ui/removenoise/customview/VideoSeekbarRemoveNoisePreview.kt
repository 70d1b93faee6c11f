/*
 * Draws a trim bar for a video: a row of waveform bitmaps between two thumb bitmaps, a thin cursor
 * with its time text above it, and, for videos longer than 60000 ms, a fixed-width window covering
 * 60 seconds that can be dragged while the areas outside it are dimmed. onLayout turns the
 * measured width into pixel positions, including the window width (thumbGap) and its right-hand
 * limit (maxThumbLeft), so it must run before any drag works. On ACTION_DOWN, onTouchEvent decides
 * whether the start thumb, the end thumb or the cursor is held, and dragCursor moves that part on
 * each event. Pixel offsets from the track start are converted to milliseconds and reported
 * through progressListener: cursor moves right away, and the window start on ACTION_UP.
 */
package com.torvozo.videovoicechanger.valsavia.ui.removenoise.customview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import J9.WaveformLoadBlock
import androidx.core.content.ContextCompat as ColorResolver
import app.audio.AudioUtils
import app.util.CommonUtils
import preview.ExtrasHolder
import app.util.CommonUtils.Companion.getDefaultTextSize
import com.voicechanger.audioeffect.editor.funnyvoice.R
import logging.LogUtil
import kotlin.math.roundToInt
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

class VideoSeekbarRemoveNoisePreview(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var progressListener: ExtrasHolder? = null
    private val endThumbDrawable: Bitmap
    private var isBackground = true
    private var isLeftControl = false
    private var isRightControl = false
    private var isCursorControl = false
    /**
     * Cursor rectangle, squareStroke wide and as tall as the thumbs; its left edge is measured in
     * track pixels, not relative to the window.
     */
    private var cursor: RectF? = RectF(0f, 0f, 0f, 0f)
    private var startXPreviewCursor = 0f
    /**
     * Milliseconds printed above the cursor, set only by setProgressChanged.
     */
    private var progressCursorControl = 0
    /**
     * Bitmaps drawn by drawWaveForm, each in one tenth of the track width.
     */
    val listWaveFiles: MutableList<Bitmap?> = ArrayList()
    var amplitudesData: List<Int>? = null
    private var paintRectBg: Paint? = null
    private var paintRectLine: Paint? = null
    private var paintRectBlur: Paint? = null
    private var paintText: Paint? = null
    /**
     * Despite the name this is a rectangle; it spans from the track start to the start thumb's
     * right edge and is filled with paintRectBlur.
     */
    private var leftDimPaint: RectF? = RectF(0f, 0f, 0f, 0f)
    /**
     * Dimmed rectangle from the end thumb's left edge to the track end; only its left edge moves
     * after layout.
     */
    private var rightDimPaint: RectF? = RectF(0f, 0f, 0f, 0f)
    /**
     * X of the start thumb bitmap's left edge; because the track starts one thumb width in, it
     * also equals the window start's offset along the track.
     */
    private var startThumbLeft = 0f
    /**
     * X of the end thumb bitmap's left edge, which is the window's right boundary.
     */
    private var startThumbRight = 0f
    private val thumbTop = CommonUtils.dpToPx(context, 18f)
    private val lineStroke = CommonUtils.dpToPx(context, 1f)
    private val squareStroke = CommonUtils.dpToPx(context, 2f)
    private val startThumbDrawable: Bitmap
    /**
     * Upper limit for the start thumb's right edge; it stays 0 unless onLayout finds a video
     * longer than 60000 ms.
     */
    private var maxThumbLeft = 0f
    /**
     * Pixel width of 60000 ms on the track, kept between the start thumb's right edge and the end
     * thumb's left edge.
     */
    private var thumbGap = 0f
    var videoPath: String? = null
    var videoDuration: Long = 0
    /**
     * Window start in milliseconds, computed by syncProgress and sent on ACTION_UP.
     */
    private var progress = 0

    init {
        this.startThumbDrawable = BitmapFactory.decodeResource(context.resources, R.drawable.buoc1)
        this.endThumbDrawable = BitmapFactory.decodeResource(context.resources, R.drawable.buoc2)
        initConfig(context, attrs)
    }

    /**
     * get attribute
     */
    private fun initConfig(context: Context?, attrs: AttributeSet?) {
        val typedArray = context!!.obtainStyledAttributes(attrs, R.styleable.SeekBarRange, 0, 0)
        // Reads styleable index 0 of SeekBarRange; when it is false, drawThumb and
        // drawLineStartEnd draw nothing.
        isBackground = typedArray.getBoolean(0, true)
        typedArray.recycle()
        val textSize = context.getDefaultTextSize()
        paintRectBg = Paint()
        paintRectBg!!.setColor(Color.parseColor("#F8F8F8"))
        paintText = Paint()
        paintText!!.setColor(Color.parseColor("#41ECFF"))
        paintText!!.setFlags(Paint.ANTI_ALIAS_FLAG)
        paintText!!.setTextSize(textSize)
        paintText!!.setTextAlign(Paint.Align.CENTER)
        paintRectBlur = Paint()
        paintRectBlur!!.setColor(Color.parseColor("#80000000"))
        paintRectLine = Paint()
        paintRectLine!!.setStrokeWidth(squareStroke)
        paintRectLine!!.setFlags(Paint.ANTI_ALIAS_FLAG)
        paintRectLine!!.setColor(Color.parseColor("#F8F8F8"))
        val paintXoa = Paint(Paint.ANTI_ALIAS_FLAG)
        CommonUtils.dpToPx(context, 26f)
        val paintKeep = Paint(Paint.ANTI_ALIAS_FLAG)
        val paintOver = Paint()
        paintOver.setColor(
            ColorResolver.getColor(
                context, R.color.white
            )
        )
        paintXoa.setTextSize(CommonUtils.dpToPx(context, 14f))
        paintKeep.setTextSize(CommonUtils.dpToPx(context, 14f))
        paintXoa.setColor(Color.parseColor("#00AFCB"))
        paintXoa.setTypeface(Typeface.DEFAULT)
        paintKeep.setColor(Color.WHITE)
        paintKeep.setTypeface(Typeface.DEFAULT)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        //position thumb end: right edge minus its width
        setStartThumbRight((measuredWidth - endThumbDrawable.getWidth()).toFloat())
        //background left
        leftDimPaint!!.left = startThumbDrawable.getWidth().toFloat()
        leftDimPaint!!.top = thumbTop
        leftDimPaint!!.bottom = startThumbDrawable.getHeight() + thumbTop
        //right edge follows the start thumb
        leftDimPaint!!.right = startThumbLeft + startThumbDrawable.getWidth()
        //background Right
        rightDimPaint!!.right = startThumbRight
        rightDimPaint!!.top = thumbTop
        rightDimPaint!!.bottom = endThumbDrawable.getHeight() + thumbTop
        // Left and right start at the same x, so the right dim is empty until the end thumb moves
        // left of its layout position.
        rightDimPaint!!.left = startThumbRight
        //cursor starts right after the start thumb
        cursor!!.left = startThumbDrawable.getWidth().toFloat()
        cursor!!.right = startThumbDrawable.getWidth() + squareStroke
        //top cursor
        cursor!!.top = thumbTop
        //bottom cursor
        cursor!!.bottom = thumbTop + startThumbDrawable.getHeight()
        // Horizontal centre of the cursor, used as the x of its centred time text.
        startXPreviewCursor = (cursor!!.left + cursor!!.right) / 2.0f

        val width = measuredWidth
        val maxDuration: Long = 60000
        if (videoDuration > maxDuration) {
            // Example: width 1000 and both thumbs 50 wide give a 900 px track; for 120000 ms,
            // maxThumbLeft = 0.5 * 900 + 50 = 500 and thumbGap = 450, so at the far right the
            // start thumb sits at 450 and the end thumb at 950.
            maxThumbLeft = ((videoDuration - maxDuration).toFloat() / videoDuration.toFloat()
                    * (measuredWidth - startThumbDrawable.getWidth() - endThumbDrawable.getWidth()) + startThumbDrawable.getWidth())
            thumbGap = (maxDuration.toFloat() / videoDuration.toFloat()
                    * (measuredWidth - startThumbDrawable.getWidth() - endThumbDrawable.getWidth()))
            // Resets the window to the track start on every layout pass and moves the end thumb to
            // 0 + 50 + thumbGap.
            setStartThumbLeft(0f)

            LogUtil.log(
                "maxPreviewThumbLeft: " + AudioUtils.formatTime(videoDuration - maxDuration) + ", "
                        + AudioUtils.formatTime((maxThumbLeft - startThumbDrawable.getWidth()) / measuredWidth * videoDuration)
            )
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        try {
            //draw waveform
            drawWaveForm(canvas)

            //draw cursor
            canvas.drawRect(cursor!!, paintRectBg!!)

            //draw text top cursor
            canvas.drawText(
                AudioUtils.formatTime(progressCursorControl),
                startXPreviewCursor,
                thumbTop - squareStroke,
                paintText!!
            )

            //draw thumb, background
            drawThumb(canvas)

            //draw line thumb
            drawLineStartEnd(canvas)
        } catch (e: Exception) {
            // An exception skips whatever had not yet been drawn in this frame.
            e.printStackTrace()
        }
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        val action = event.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                val v = y

                if (videoDuration > 60000) {
                    val endThumbBottom = (endThumbDrawable.getHeight() + thumbTop)
                    // Start thumb hit: any x left of its right edge, within the thumb's vertical
                    // band; a hit on either thumb is only possible for videos longer than 60000
                    // ms.
                    isLeftControl =
                        (x < (startThumbLeft + startThumbDrawable.getWidth() + 0) && v >= thumbTop && v <= startThumbDrawable.getHeight() + thumbTop)
                    // End thumb hit: any x right of the end thumb's left edge.
                    isRightControl =
                        (x > (startThumbRight - 0) && v >= thumbTop && v <= endThumbBottom)
                    // isCursorControl still holds its value from before this press here, since it
                    // is recomputed below.
                    if (isLeftControl || isRightControl || isCursorControl) {
                        if (progressListener != null) {
                            progressListener!!.onTrimTouchStarted()
                        }
                    }
                }

                val endThumbBottom = endThumbDrawable.getHeight() + thumbTop
                // Cursor hit covers the whole track between the thumbs, so it can be true together
                // with a thumb hit; dragCursor then gives the thumb priority.
                isCursorControl =
                    (x >= startThumbDrawable.getWidth() && x <= measuredWidth - endThumbDrawable.getWidth() && v >= thumbTop && v <= endThumbBottom)
                // Handles the down position at once, so a tap moves the cursor or thumb without
                // any move.
                dragCursor(x)
            }

            MotionEvent.ACTION_MOVE -> dragCursor(x)
            MotionEvent.ACTION_UP -> {
                // Trim is reported only after a thumb drag, using progress from the last
                // syncProgress.
                if (isLeftControl || isRightControl) {
                    if (progressListener != null) {
                        progressListener!!.onTrimChanged(progress)
                    }
                }
                isLeftControl = false
                isRightControl = false
                isCursorControl = false
            }

            else -> return false
        }
        return true
    }

    /**
     * method change state of cursor, Trim starTime, endTime
     */
    fun dragCursor(x: Float) {
        if (isLeftControl) {
            //position of startThumbLeft
            setStartThumbLeft(x)
            syncProgress()
            invalidate()
        } else if (isRightControl) {
            //move the window so its right edge follows x
            setStartThumbLeft(x - thumbGap - startThumbDrawable.getWidth())
            syncProgress()
            invalidate()
        } else if (isCursorControl) {
            val startLeft = startThumbLeft + startThumbDrawable.getWidth()
            val squareWidth = squareStroke
            val startRight = startThumbRight

            var l = x
            // Keeps the cursor inside the window: no further left than the start thumb's right
            // edge and no further right than the end thumb's left edge minus its width.
            if (l < startLeft) {
                l = startThumbLeft + startThumbDrawable.getWidth()
            } else if (l + squareWidth > startRight) {
                l = startThumbRight - squareWidth
            }
            cursor!!.left = l
            cursor!!.right = l + squareWidth
            startXPreviewCursor = (cursor!!.left + cursor!!.right) / 2.0f

            if (videoPath != null) {
                val measuredWidth2 =
                    measuredWidth - endThumbDrawable.getWidth() - startThumbDrawable.getWidth()
                val right = cursor!!.right
                val width = right - cursor!!.left

                val left1 = ((cursor!!.right - width) - startThumbDrawable.getWidth())
                // Offset along the track divided by the track width minus the cursor width, times
                // duration: with a 900 px track, stroke 2 and cursor.left 499, (449 / 898) *
                // 120000 = 60000 ms.
                val result = (left1 / (measuredWidth2 - width) * videoDuration).roundToInt()
                if (progressListener != null) {
                    progressListener!!.onCursorMoved(result)
                }
                // Sets the time text and places the cursor again from the millisecond value.
                setProgressChanged(result.toFloat())
            }
            invalidate()
        }
    }

    /**
     * clamp and move the start thumb, keeping the end thumb at a fixed gap
     */
    private fun setStartThumbLeft(left: Float) {
        var left = left

        // Clamps to [0, maxThumbLeft - thumb width]; this relies on onLayout having set
        // maxThumbLeft and thumbGap, which happens only for videos over 60000 ms.
        left = if (left < 0) 0f else (if ((left + startThumbDrawable.getWidth() > maxThumbLeft)) (maxThumbLeft - startThumbDrawable.getWidth()) else left)
        this.startThumbLeft = left

        //update startThumbRight, x + width thumb + gap
        setStartThumbRight(startThumbLeft + startThumbDrawable.getWidth() + thumbGap)
        //update leftDimPaint.right, x + width startBitmap
        leftDimPaint!!.right = (startThumbLeft + startThumbDrawable.getWidth())
    }

    /**
     * move the end thumb and the right dimmed area
     */
    private fun setStartThumbRight(right: Float) {
        this.startThumbRight = right
        // Only the dim's left edge moves; its right edge stays at the track end set in onLayout.
        rightDimPaint!!.left = startThumbRight
    }

    /**
     * request draw waves
     */
    private fun drawWaveForm(canvas: Canvas) {
        //frames are laid out in 10 equal slots
        var i = 0
        // With a 900 px track each slot is 90 px wide; an eleventh bitmap would be drawn past the
        // track end.
        val width = (measuredWidth - startThumbDrawable.getWidth() - endThumbDrawable.getWidth())
        var imageWidth = width.toFloat()
        imageWidth = (imageWidth / 10)

        val startX = startThumbDrawable.getWidth().toFloat()
        if (!listWaveFiles.isEmpty()) for (pic in listWaveFiles) {
            // Each bitmap is rescaled on every draw to slot width by thumb height.
            val dest = Bitmap.createScaledBitmap(pic!!, imageWidth.toInt(), startThumbDrawable.getHeight(), false)
            canvas.drawBitmap(dest, startX + i * dest.getWidth(), thumbTop, null)
            i++
        }
    }

    /**
     * request draw thumbs
     */
    private fun drawThumb(canvas: Canvas) {
        if (isBackground) {
            val maxDuration: Long = 60000
            // Short videos get both thumbs fixed at the ends and no dimming.
            if (videoDuration > maxDuration) {
                canvas.drawRect(leftDimPaint!!, paintRectBlur!!)
                canvas.drawBitmap(startThumbDrawable, startThumbLeft, thumbTop, null)
                canvas.drawRect(rightDimPaint!!, paintRectBlur!!)
                canvas.drawBitmap(endThumbDrawable, startThumbRight, thumbTop, null)
            } else {
                val width = measuredWidth
                canvas.drawBitmap(startThumbDrawable, 0f, thumbTop, null)
                canvas.drawBitmap(
                    endThumbDrawable, (width - endThumbDrawable.getWidth()).toFloat(), thumbTop, null
                )
            }
        }
    }

    /**
     * request draw outline start/end
     */
    private fun drawLineStartEnd(canvas: Canvas) {
        // Top and bottom edges of the window, inset by lineStroke; for short videos the thumbs
        // never move, so the lines span the whole track.
        if (isBackground) {
            //top line
            canvas.drawLine(
                startThumbLeft + startThumbDrawable.getWidth(),
                thumbTop + lineStroke,
                startThumbRight,
                thumbTop + lineStroke,
                paintRectLine!!
            )

            //bottom line
            canvas.drawLine(
                (startThumbLeft + startThumbDrawable.getWidth()),
                thumbTop + startThumbDrawable.getHeight() - lineStroke,
                startThumbRight,
                thumbTop + endThumbDrawable.getHeight() - lineStroke,
                paintRectLine!!
            )
        }
    }

    /**
     * toggle drawing of the thumbs and their outline
     */
    fun setBackground(isBackground: Boolean) {
        // Takes effect on the next draw; it does not invalidate.
        this.isBackground = isBackground
    }

    /**
     * update progress cursor in the bar
     */
    fun setProgressChanged(mProgress: Float) {
        // Does nothing until videoPath is set.
        if (videoPath != null) {
            this.progressCursorControl = mProgress.toInt()
            val measuredWidth2 = (measuredWidth - endThumbDrawable.getWidth())
            val measuredWidth3 = measuredWidth2 - startThumbDrawable.getWidth()

            // Maps milliseconds to x: 30000 of 120000 on a 900 px track gives 50 + 225 = 275.
            cursor!!.left =
                (startThumbDrawable.getWidth() + (mProgress / videoDuration * measuredWidth3))
            cursor!!.right = cursor!!.left + squareStroke
            startXPreviewCursor = (cursor!!.left + cursor!!.right) / 2.0f
            invalidate()
        }
    }

    /**
     * start loading the video in the background
     */
    fun setVideo(video: String) {
        // Runs WaveformLoadBlock with this view and the path on a new IO-dispatcher scope per
        // call; it does not set videoPath itself.
        CoroutineScope(Dispatchers.IO).launch { WaveformLoadBlock(this@VideoSeekbarRemoveNoisePreview, video).run() }
    }

    fun setWaveFiles(amplitudesData: List<Int>) {
        // Stores the amplitudes and redraws; drawWaveForm uses listWaveFiles.
        this.amplitudesData = amplitudesData
        invalidate()
    }

    /**
     * convert the start thumb position to a progress value
     */
    fun syncProgress() {
        if (videoPath != null) {
            val width = measuredWidth - endThumbDrawable.getWidth() - startThumbDrawable.getWidth()
            // Window start in milliseconds: startThumbLeft 225 on a 900 px track of a 120000 ms
            // video gives 30000.
            this.progress = (startThumbLeft / width * videoDuration).roundToInt()
        }
    }

    /**
     * Sets from outside a flag that ACTION_DOWN otherwise sets; dragCursor checks left first, then
     * right, then cursor.
     */
    fun setCursorControl(isCursorControl: Boolean) {
        this.isCursorControl = isCursorControl
    }

    fun setLeftControl(isLeftControl: Boolean) {
        this.isLeftControl = isLeftControl
    }

    fun setRightControl(isRightControl: Boolean) {
        this.isRightControl = isRightControl
    }
}
