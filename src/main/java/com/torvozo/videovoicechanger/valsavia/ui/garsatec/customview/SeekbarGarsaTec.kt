/*
 * Custom View for picking a time range on a media file: it draws an amplitude waveform, two thumb
 * bitmaps with dimming overlays and border lines around the selection, and a thin cursor with a
 * time label. setVideo reads the file's duration on a background coroutine and records videoPath,
 * which gates every pixel-to-time conversion. On ACTION_DOWN, touch handling sets one or more
 * control flags, and dragTo moves the left thumb, the right thumb or the cursor, reporting times
 * through the listener or the activity's view model. Time and pixels are related by the track
 * width, the view width minus both thumb widths, scaled by duration. onLayout must run before
 * dragging, because it places the right thumb and sizes every rectangle.
 */
package com.torvozo.videovoicechanger.valsavia.ui.garsatec.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.media.MediaMetadataRetriever
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import callback.OnChangeCallback
import com.facebook.appevents.j_2
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.garsatec.GarsaTecActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.CommonUtils
import kotlin.math.roundToInt

class SeekbarGarsaTec(context: Context, atr: AttributeSet?) : View(context, atr, 0) {

    /**
     * x of the left edge of the left thumb bitmap; the selection starts at this value plus the
     * left thumb width.
     */
    private var startThumbLeft: Float = 0f
    /**
     * x of the left edge of the right thumb bitmap, which is also where the selection ends.
     */
    private var startThumbRight: Float = 0f

    var listener: OnChangeCallback? = null

    /**
     * Anchor for the time label, recomputed whenever cursorRect moves.
     */
    private var cursorCenterX: Float = 0.toFloat()

    /**
     * The three control flags are set on ACTION_DOWN; dragTo tests them in the order left, right,
     * cursor, so only the first true one acts.
     */
    private var leftControl: Boolean = false
    private var rightControl: Boolean = false
    private var cursorControl: Boolean = false
    private val leftThumbBitmap: Bitmap =
        BitmapFactory.decodeResource(context.resources, R.drawable.thumb_left)
    private val rightThumbBitmap: Bitmap =
        BitmapFactory.decodeResource(context.resources, R.drawable.thumb_right)
    private val waveformPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.white)
    }

    /**
     * When false, thumbs, overlays and selection borders are skipped in drawing.
     */
    private var showBackground = true

    init {
        val attributes =
            context.obtainStyledAttributes(atr, R.styleable.SeekBarRange, 0, 0)
        showBackground = attributes.getBoolean(R.styleable.SeekBarRange_barBackground, true)
        attributes.recycle()

    }

    /**
     * Raw amplitudes; drawWaveform scales each one against the largest in the list.
     */
    var amplitudesData: List<Int>? = null

    /**
     * Stays 0 if metadata is missing or not numeric.
     */
    private var duration: Long = 0

    /**
     * Last value given to setCursorPosition, truncated; it feeds the label text.
     */
    private var cursorPosition: Int = 0

    private val thumbTop =
        CommonUtils.dpToPx(context, 18f)
    private val lineInset =
        CommonUtils.dpToPx(context, 1f)

    /**
     * Runs on Dispatchers.IO, so duration and videoPath are written off the UI thread and
     * postInvalidate is used to request a redraw. If setDataSource throws, videoPath keeps its
     * previous value, so time mapping stays off until a later call succeeds.
     */
    fun setVideo(video: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // Read the media duration so positions can be mapped to time
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(video)
                duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ?.toLongOrNull() ?: 0L
                videoPath = video
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                retriever.release()
            }
            postInvalidate()
        }
    }

    /**
     * Clamps to 0 on the left and keeps the thumb's right edge at or before startThumbRight.
     * Example: with thumb width 50 and startThumbRight 600, position 580 gives 550. The overlay
     * rect's right edge follows the thumb.
     */
    private fun setStartThumbLeft(position: Float) {
        startThumbLeft = when {
            position <= 0 -> {
                0f
            }
            position + leftThumbBitmap.width <= startThumbRight -> {
                position
            }
            else -> {
                startThumbRight - leftThumbBitmap.width
            }
        }
        leftThumbRect.right = startThumbLeft + leftThumbBitmap.width
    }

    /**
     * The right-edge check comes first, so it wins over the minimum. Example: width 1000, thumbs
     * 50, position 980 gives 950; position 20 with startThumbLeft 0 gives 50.
     */
    private fun setStartThumbRight(position: Float) {
        val min = startThumbLeft + leftThumbBitmap.width
        startThumbRight = when {
            position + rightThumbBitmap.width >= measuredWidth -> {
                measuredWidth - rightThumbBitmap.width.toFloat()
            }
            position < min -> {
                min
            }
            else -> {
                position
            }
        }
        rightThumbRect.left = startThumbRight
    }

    /**
     * Moves whichever element is under control to x and converts its pixel position to time.
     */
    fun dragTo(x: Float) {
        if (leftControl) {
            setStartThumbLeft(x)
            if (videoPath != null) {
                // Example: view 1000, thumbs 50 each gives track width 900; startThumbLeft 450
                // with duration 60000 reports 30000.
                val width = measuredWidth - rightThumbBitmap.width - leftThumbBitmap.width
                val trackStart = (startThumbLeft / width * duration).roundToInt()

                listener?.onStartThumbMoved(trackStart)
            }

            invalidate()

        } else if (rightControl) {
            setStartThumbRight(x)
            if (videoPath != null) {
                val width = measuredWidth - rightThumbBitmap.width - leftThumbBitmap.width
                // The right thumb's time is its left edge minus one thumb width. It is written to
                // the activity's endPosition, so the listener's activity must be a
                // GarsaTecActivity.
                val trackStart = ((startThumbRight - rightThumbBitmap.width) / width * duration).roundToInt()
                listener?.let {
                    (it.activity as GarsaTecActivity).cutViewModel.endPosition.value = trackStart.toFloat()
                }
            }
            invalidate()
        } else if (cursorControl) {
            // The cursor stays between the left thumb width and the last position where it still
            // fits before the right thumb area.
            val max = measuredWidth - rightThumbBitmap.width - cursorWidth
            cursorRect.apply {
                left = when {
                    x <= leftThumbBitmap.width -> {
                        leftThumbBitmap.width.toFloat()
                    }
                    x >= max -> {
                        max
                    }
                    else -> {
                        x
                    }
                }
                right = left + cursorWidth
                cursorCenterX = (left + right) / 2
            }
            if (videoPath != null) {
                val width = (measuredWidth - rightThumbBitmap.width - leftThumbBitmap.width).toFloat()
                val cursorSize = cursorRect.right - cursorRect.left
                // cursorRect.right minus cursorSize equals left, so time is (left minus left thumb
                // width) over (width minus cursor width). Example: left 498, width 900, cursor 4,
                // duration 60000 gives 448/896 of 60000, which is 30000.
                val cursor = ((cursorRect.right - cursorSize - leftThumbBitmap.width) / (width - cursorSize) * duration).roundToInt()
                listener?.onCursorMoved(cursor)

                // Repositions the rect from that time using the full width, so it can end up a few
                // pixels away from the clamped x.
                setCursorPosition(cursor.toFloat())
            }
            invalidate()
        }
    }


    private val cursorWidth =
        CommonUtils.dpToPx(context, 2f)

    /**
     * Widens each thumb's horizontal hit area on both sides.
     */
    private val touchSlop =
        CommonUtils.dpToPx(context, 12f)

    private val cursorPaint: Paint = Paint().apply {
        color = Color.parseColor("#F8F8F8")
    }

    private val timePaint = Paint().apply {
        color = Color.parseColor("#41ECFF")
        flags = Paint.ANTI_ALIAS_FLAG
        textSize = with(CommonUtils) { context.getDefaultTextSize() }
        textAlign = Paint.Align.CENTER
    }

    private val overlayPaint: Paint = Paint().apply { color = Color.parseColor("#80000000") }
    private val linePaint: Paint = Paint().apply {
        strokeWidth = cursorWidth
        flags = Paint.ANTI_ALIAS_FLAG
        color = Color.parseColor("#F8F8F8")
    }

    /**
     * cursorRect, leftThumbRect and rightThumbRect are sized in onLayout and then moved by the
     * drag, seek and setter methods.
     */
    private val cursorRect: RectF = RectF(0f, 0f, 0f, 0f)
    private val leftThumbRect: RectF = RectF(0f, 0f, 0f, 0f)
    private val rightThumbRect: RectF = RectF(0f, 0f, 0f, 0f)

    init {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        val cornerRadius =
            CommonUtils.dpToPx(context, 26f)

        val paint2 = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = CommonUtils.dpToPx(context, 14f)
        paint2.textSize = CommonUtils.dpToPx(context, 14f)
        paint.color = Color.parseColor("#00AFCB")
        val typeface = Typeface.DEFAULT
        paint.typeface = typeface
        paint2.color = Color.WHITE
        paint2.typeface = typeface
    }

    /**
     * Non-null only after setVideo has read metadata.
     */
    private var videoPath: String? = null

    /**
     * Drawing order matters: the cursor and label go first, the waveform is painted over them,
     * then the overlays and thumbs, then the borders. Any exception is caught so a bad frame does
     * not crash.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        try {
            canvas.drawRect(cursorRect, cursorPaint)
            // The label is centred on the cursor because of Align.CENTER, with its baseline one
            // cursor width above the thumbs.
            canvas.drawText(
                j_2.i(cursorPosition),
                cursorCenterX,
                thumbTop - cursorWidth,
                timePaint
            )
            drawWaveform(canvas)
            if (showBackground) {
                canvas.drawRect(leftThumbRect, overlayPaint)
                canvas.drawBitmap(leftThumbBitmap, startThumbLeft, thumbTop, null)
            }
            if (showBackground) {
                canvas.drawRect(rightThumbRect, overlayPaint)
                canvas.drawBitmap(rightThumbBitmap, startThumbRight, thumbTop, null)
            }
            drawSelectionBorders(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws one 1-pixel vertical line per column, from the left thumb width to the view width
     * minus that same width, centred on the thumbs' middle.
     */
    fun drawWaveform(canvas: Canvas) {
        try {
            val amplitudes = amplitudesData ?: return
            val barWidth = 1
            val waveformStart = leftThumbBitmap.width
            val waveformEnd = measuredWidth - leftThumbBitmap.width
            val centerY =
                thumbTop + leftThumbBitmap.height / 2
            val availableWidth = waveformEnd - waveformStart
            // An empty list makes max() throw, which is caught, so nothing is drawn.
            val maxAmplitude = amplitudes.max()
            val maxHeight =
                leftThumbBitmap.height
            var x = waveformStart
            while (x < waveformEnd) {
                // Maps the column to an amplitude index. Example: availableWidth 900, 300
                // amplitudes, x 350 gives 300/900 of 300, which is 100.
                val index = ((x - leftThumbBitmap.width) / availableWidth.toFloat() * amplitudes.size).toInt()
                var amplitude = amplitudes[index].toFloat()
                val scaledHeight = (amplitude / maxAmplitude) * maxHeight / 2
                // A zero height becomes 1 px, so silent columns still show a short line.
                amplitude = if (scaledHeight == 0f) 1f else scaledHeight
                canvas.drawLine(
                    x.toFloat(),
                    centerY - amplitude,
                    x.toFloat(),
                    centerY + amplitude,
                    waveformPaint
                )

                x += barWidth

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws top and bottom lines, inset by lineInset, from the inner edge of the left thumb to the
     * right thumb.
     */
    fun drawSelectionBorders(canvas: Canvas) {
        if (!showBackground) return
        canvas.drawLine(
            startThumbLeft + leftThumbBitmap.width,
            thumbTop + lineInset,
            startThumbRight,
            thumbTop + lineInset,
            linePaint
        )
        canvas.drawLine(
            startThumbLeft + leftThumbBitmap.width,
            thumbTop + leftThumbBitmap.height - lineInset,
            startThumbRight,
            thumbTop + rightThumbBitmap.height - lineInset,
            linePaint
        )
    }

    /**
     * Each layout pass resets the right thumb to the far right and the cursor to the track start;
     * startThumbLeft is kept.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        setStartThumbRight((measuredWidth - rightThumbBitmap.width).toFloat())
        // The left overlay covers from the left thumb width to the selection start.
        leftThumbRect.apply {
            this.left = leftThumbBitmap.width.toFloat()
            this.top = thumbTop
            this.bottom = thumbTop + leftThumbBitmap.height
            this.right = startThumbLeft + leftThumbBitmap.width
        }
        // Both edges start at startThumbRight; later drags move only left, so the overlay grows
        // from the thumb out to this layout position.
        rightThumbRect.apply {
            this.right = startThumbRight
            this.top = thumbTop
            this.bottom = thumbTop + rightThumbBitmap.height
            this.left = startThumbRight
        }
        cursorRect.apply {
            this.left = leftThumbBitmap.width.toFloat()
            this.right = this.left + cursorWidth
            this.top = thumbTop
            this.bottom = thumbTop + leftThumbBitmap.height
            cursorCenterX = (this.left + this.right) / 2
        }

        if (measuredWidth > 0) {

        }
    }

    /**
     * Converts time to pixels as x over duration times width. Example: 30000 of 60000 on 900 gives
     * 450.
     */
    fun seekLeftThumb(x: Float) {
        if (videoPath != null) {
            val width = measuredWidth - rightThumbBitmap.width - leftThumbBitmap.width
            val scrollPos = (x / duration * width)
            setStartThumbLeft(scrollPos)
            when {
                // Pins the left thumb against the right one when less than one thumb width would
                // separate them.
                startThumbLeft + leftThumbBitmap.width + leftThumbBitmap.width > startThumbRight -> {
                    setStartThumbLeft(startThumbRight - leftThumbBitmap.width)
                }
                startThumbLeft + leftThumbBitmap.width == startThumbRight -> {
                    setStartThumbLeft(startThumbRight - leftThumbBitmap.width)
                }
            }
            invalidate()
        }
    }

    /**
     * Adds one thumb width, mirroring the subtraction in dragTo. Example: 45000 of 60000 on 900
     * gives 725 with thumbs of 50.
     */
    fun seekRightThumb(x: Float) {
        if (videoPath != null) {
            val width = measuredWidth - rightThumbBitmap.width - leftThumbBitmap.width
            val scrollPos = (x / duration * width)
            setStartThumbRight(rightThumbBitmap.width + scrollPos)
            when {
                // A gap smaller than a thumb width snaps the right thumb onto the selection start;
                // the when takes only its first matching branch.
                startThumbRight - (startThumbLeft + leftThumbBitmap.width) < leftThumbBitmap.width -> {
                    setStartThumbRight(startThumbLeft + leftThumbBitmap.width)
                }
                startThumbRight == startThumbLeft + leftThumbBitmap.width -> {
                    setStartThumbRight(startThumbRight + rightThumbBitmap.width)
                }
            }
            invalidate()
        }
    }

    /**
     * progress is in duration units. Example: 15000 of 60000 on 900 with thumb 50 puts left at
     * 275. The position is not clamped here.
     */
    fun setCursorPosition(progress: Float) {
        if (videoPath != null) {
            this.cursorPosition = progress.toInt()
            val width = measuredWidth - rightThumbBitmap.width - leftThumbBitmap.width
            cursorRect.apply {
                left = progress / duration * width + leftThumbBitmap.width.toFloat()
                right = left + cursorWidth
                cursorCenterX = (left + right) / 2
            }
            invalidate()
        }
    }

    fun setWaveFiles(amplitudes: List<Int>) {
        amplitudesData = amplitudes
        invalidate()
    }

    /**
     * Does not invalidate, so the change shows at the next draw.
     */
    fun setBackground(show: Boolean) {
        showBackground = show
    }

    /**
     * The next ACTION_DOWN overwrites all three flags set by these setters.
     */
    fun setCursorControl(enabled: Boolean) {
        cursorControl = enabled
    }

    fun setLeftControl(enabled: Boolean) {
        leftControl = enabled
    }

    fun setRightControl(enabled: Boolean) {
        rightControl = enabled
    }

    /**
     * The cursor hit area spans the whole track, so a touch on a thumb can set a thumb flag and
     * the cursor flag together; dragTo's order gives the thumb priority.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                leftControl = x > startThumbLeft - touchSlop && x < startThumbLeft + leftThumbBitmap.width + touchSlop && y >= thumbTop && y <= thumbTop + leftThumbBitmap.height
                rightControl = x > startThumbRight - touchSlop && x < startThumbRight + rightThumbBitmap.width + touchSlop && y >= thumbTop && y <= thumbTop + rightThumbBitmap.height
                cursorControl =
                    x >= leftThumbBitmap.width && x <= measuredWidth - rightThumbBitmap.width && y >= thumbTop && y <= thumbTop + rightThumbBitmap.height

                // Calling dragTo on down makes a tap jump the cursor straight to the finger.
                dragTo(x)
            }
            MotionEvent.ACTION_MOVE -> {
                dragTo(x)
            }
            MotionEvent.ACTION_UP -> {
                leftControl = false
                rightControl = false
                cursorControl = false
            }
            else -> {
                // Actions other than down, move and up return false and leave the flags unchanged.
                return false
            }
        }
        return true
    }
}
