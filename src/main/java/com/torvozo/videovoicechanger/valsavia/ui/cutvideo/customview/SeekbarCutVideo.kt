/*
 * Draws a video trim bar: a strip of frame thumbnails between two draggable thumb bitmaps, with a
 * thin cursor and its time label, and turns drags into times. Time maps onto a pixel track equal
 * to the view width minus both thumb widths, so time t lies at t / videoDuration of that track.
 * Dragging the left or right thumb writes startTime or endTime in the CutVideoActivity view model,
 * and dragging the cursor seeks that activity's media preview. The set...FromTime methods go the
 * other way, placing parts from times. Every time conversion is skipped while videoPath is null,
 * so setVideo must run first.
 */
package com.torvozo.videovoicechanger.valsavia.ui.cutvideo.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.facebook.appevents.j_2
import com.torvozo.videovoicechanger.valsavia.ui.cutvideo.CutVideoActivity
import app.util.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import callback.ArgsVideoCallback
import com.voicechanger.audioeffect.editor.funnyvoice.R
import kotlin.math.roundToInt

/**
 * Reads the SeekBarRange styleable from XML; drags only publish times once cutVideoOwner and
 * videoPath are set.
 */
class SeekbarCutVideo(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    /**
     * Set on ACTION_DOWN by hit testing and cleared on ACTION_UP; several can be true at once, and
     * dragTo serves the first true one in the order left, right, cursor.
     */
    private var isLeftDragging = false
    private var isRightDragging = false
    private var isCursorDragging = false
    /**
     * X of the right thumb's left edge; the right thumb's bitmap extends to the right of it.
     */
    var rightThumbLeft: Float = 0f
    /**
     * X of the left thumb's left edge, kept by setStartThumbLeft between 0 and rightThumbLeft
     * minus the left thumb width.
     */
    var thumbLeft: Float = 0f


    /**
     * End time last computed from a right-thumb drag, in the units of videoDuration.
     */
    var rightThumbTime: Int = 0
    /**
     * Time shown above the cursor; only setCursorFromTime writes it, truncating the float.
     */
    var  cursorTime: Int = 0

    private var backgroundVisible = true
    var videoPath: String? = null
    var videoDuration: Long = 0
    /**
     * dragTo casts this owner's activity to CutVideoActivity, so a non-null owner with another
     * activity type makes the cast throw.
     */
    var  cutVideoOwner: ArgsVideoCallback? = null


    private val leftThumb: Bitmap =
        BitmapFactory.decodeResource(context.resources, R.drawable.thumbleft_ic)
    private val rightThumb: Bitmap =
        BitmapFactory.decodeResource(context.resources, R.drawable.thumbright_ic)

    /**
     * Runs after leftThumb and rightThumb are decoded, because Kotlin runs initializers in
     * declaration order; styleable index 0 defaults to true.
     */
    init {
        // Đọc thuộc tính hiển thị nền từ XML
        val array = context.obtainStyledAttributes(attrs, R.styleable.SeekBarRange, 0, 0)
        backgroundVisible = array.getBoolean(0, true)
        array.recycle()
    }

    /**
     * Frames from VideoFrameLoader, replaced as a whole by setThumbnails on the main thread.
     */
    private val thumbnails = mutableListOf<Bitmap>()

    /**
     * Top of the thumb row; the space above it holds the cursor time label.
     */
    private val verticalOffset = CommonUtils.dpToPx(context, 18f)
    private val lineInset = CommonUtils.dpToPx(context, 1f)
    /**
     * Extra horizontal reach on each side of a thumb for touch hit testing.
     */
    private val touchTolerance = CommonUtils.dpToPx(context, 12f)
    private val TEXT_SIZE = CommonUtils.dpToPx(context, 26f)
    private val DEFAULT_TEXT_SIZE = with(CommonUtils) { context.getDefaultTextSize() }

    private val cursorPaint = Paint().apply {
        color = Color.parseColor("#F8F8F8")
    }
    private val cursorTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = CommonUtils.dpToPx(context, 14f)
        color = Color.parseColor("#00AFCB")
        typeface = Typeface.DEFAULT


    }
    private val timePaint = Paint().apply {
        color = Color.parseColor("#41ECFF")
        flags = Paint.ANTI_ALIAS_FLAG
        textSize = DEFAULT_TEXT_SIZE
        textAlign = Paint.Align.CENTER
    }
    private val timeTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = CommonUtils.dpToPx(context, 14f)
        color = Color.WHITE
        typeface = Typeface.DEFAULT

    }


    private val dimPaint = Paint().apply {
        color = Color.parseColor("#80000000")
    }
    private val linePainttaiyen = 2f
    private val lineWidth = CommonUtils.dpToPx(context, linePainttaiyen)
    private val linePaint = Paint().apply {
        strokeWidth = lineWidth
        flags = Paint.ANTI_ALIAS_FLAG
        color = Color.parseColor("#F8F8F8")
    }


    private val cursorRect = RectF(0f, 0f, 0f, 0f)

    private val leftDimRect = RectF(0f, 0f, 0f, 0f)

    private val rightDimRect = RectF(0f, 0f, 0f, 0f)


    private var cursorCenterX = 0f
    /**
     * Cursor rectangle width, also used as the gap between the label baseline and the top of the
     * track.
     */
    private val WITCH_CURSOR = CommonUtils.dpToPx(context, 2f)
    var textHeight: Int = 0
    var textWidth: Int = 0

    /**
     * With 50px thumbs and rightThumbLeft 400, position 380 becomes 350 and position -10 becomes
     * 0, so the left thumb's right edge never passes the right thumb; the left dim rect's right
     * edge follows it.
     */
    private fun setStartThumbLeft(position: Float) {
        thumbLeft = when {
            position <= 0f -> 0f
            position + leftThumb.width > rightThumbLeft -> rightThumbLeft - leftThumb.width
            else -> position
        }

        // Cập nhật hình chữ nhật làm mờ bên trái
        leftDimRect.right = thumbLeft + leftThumb.width

    }

    /**
     * The view-edge bound is checked first, so when both bounds apply the edge wins; only the dim
     * rect's left edge moves, its right edge stays where onLayout put it.
     */
    private fun setStartThumbRight(position: Float) {
        val minRightThumbLeft = thumbLeft + leftThumb.width

        rightThumbLeft = when {
            position + rightThumb.width >= this@SeekbarCutVideo!!.measuredWidth -> this@SeekbarCutVideo!!.measuredWidth - rightThumb.width.toFloat()
            position < minRightThumbLeft -> minRightThumbLeft
            else -> position
        }

        // Cập nhật hình chữ nhật làm mờ bên phải
        rightDimRect.left = rightThumbLeft
    }

    fun dragTo(position: Float) {
        // Track length shared by all time conversions, e.g. a 1000px view with 50px thumbs gives
        // 900.
        val lengthLlsad = measuredWidth - rightThumb.width - leftThumb.width
        // Cập nhật vị trí của các thumb dựa trên trạng thái kéo
        when {
            // On a 900px track with duration 60000, thumbLeft 450 gives startTime 30000; the time
            // is published only when videoPath and cutVideoOwner are set, but the redraw always
            // happens.
            isLeftDragging -> {
                // Kéo thumb trái
                setStartThumbLeft(position)
                // Kiểm tra nếu đường dẫn video không null
                videoPath?.let {
                    // Tính toán thời gian dựa trên vị trí của thumb trái
                    val thumbLeftTime =
                        ((thumbLeft / (lengthLlsad)) * videoDuration).roundToInt()

                    // Đăng sự kiện thay đổi thời gian của range nếu cutVideoOwner không null
                    cutVideoOwner?.let { owner ->
                        (owner.activity as CutVideoActivity).viewModel.startTime.value = thumbLeftTime.toFloat()
                    }

                }
                invalidate()
            }
            isRightDragging -> {
                // Kéo thumb phải
                setStartThumbRight(position)
                // Kiểm tra nếu đường dẫn video không null
                videoPath?.let {
                    // Tính toán thời gian dựa trên vị trí của thumb phải
                    val lengthThumb = measuredWidth - rightThumb.width - leftThumb.width
                    // Subtracting the thumb width puts the edge on the track scale: rightThumbLeft
                    // 500 with 50px thumbs, 900px track and duration 60000 gives (450 / 900) *
                    // 60000 = 30000, the inverse of setRightThumbFromTime.
                    rightThumbTime =
                        (((rightThumbLeft - rightThumb.width) / (lengthThumb)) * videoDuration).roundToInt()
                            .toLong().toInt()

                    // Đăng sự kiện thay đổi thời gian của range nếu cutVideoOwner không null
                    cutVideoOwner?.let { owner ->
                        (owner.activity as CutVideoActivity).viewModel.endTime.value =
                            rightThumbTime.toFloat()
                    }

                }
                invalidate()
            }
            isCursorDragging -> {
                // Kéo con trỏ
                val maxPosition = (measuredWidth - rightThumb.width).toFloat() - WITCH_CURSOR
                // Keeps the whole cursor inside the track: its left edge stays between the left
                // thumb's right edge and the right thumb's left edge minus the cursor width.
                cursorRect.apply {
                    left = when {
                        position <= leftThumb.width -> leftThumb.width.toFloat()
                        position >= maxPosition -> maxPosition
                        else -> position
                    }
                    right = cursorRect.left + WITCH_CURSOR
                }
                cursorCenterX = (cursorRect.left + cursorRect.right) / 2f
                videoPath?.let {
                    val availableWidth = (measuredWidth - rightThumb.width - leftThumb.width).toFloat()
                    val cutDuration = videoDuration
                    // Equals cursorRect.left; minus the left thumb width it becomes the offset
                    // into the track.
                    val newCursorLeft = cursorRect.right - cursorRect.width()
                    val adjustedCursorLeft = newCursorLeft - leftThumb.width
                    // Dividing by track length minus cursor width makes the cursor's rightmost
                    // allowed position map to the full duration.
                    val usableCursorWidth = availableWidth - cursorRect.width()

                    val newCursorTime =
                        ((adjustedCursorLeft / usableCursorWidth) * cutDuration).roundToInt()

                    cutVideoOwner?.let { owner ->
                        // Tua video tới thời gian con trỏ
                        (owner.activity as CutVideoActivity).mediaPreviewManager.seekTo(newCursorTime.toFloat().toLong())
                    }
                    // Re-places the cursor from the computed time, which also updates cursorTime
                    // for the label.
                    setCursorFromTime(newCursorTime.toFloat())
                }
                invalidate()
            }
        }
    }

    /**
     * Each layout pass pushes the right thumb to the far right, returns the cursor to the track
     * start and resets the rects' vertical bounds; the left thumb keeps its position.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        setStartThumbRight((measuredWidth - rightThumb.width).toFloat())

        leftDimRect.apply {
            // Empty while thumbLeft is 0; it grows as the left thumb moves right.
            left = leftThumb.width.toFloat()
            top = verticalOffset
            bottom = verticalOffset + leftThumb.height
            right = thumbLeft + leftThumb.width
        }
        rightDimRect.apply {
            // Starts with zero width; setStartThumbRight later moves only the left edge, so the
            // dimmed area spans from the right thumb to this layout-time position.
            right = rightThumbLeft
            top = verticalOffset
            bottom = verticalOffset + rightThumb.height
            left = rightThumbLeft
        }
        cursorRect.apply {
            left = leftThumb.width.toFloat()
            right = left + WITCH_CURSOR
            top = verticalOffset
            bottom = verticalOffset + leftThumb.height
        }
        cursorCenterX = (cursorRect.left + cursorRect.right) / 2f

    }

    private fun setThumbnails(thumbnails: List<Bitmap>) {
        this@SeekbarCutVideo.thumbnails.clear()
        this@SeekbarCutVideo.thumbnails.addAll(thumbnails)
        invalidate()
    }

    // Loads the given video path and starts loading thumbnails
    fun setVideo(data: String) {
        // Each call opens its own scope, so overlapping calls each post a frame list and the last
        // one posted replaces the others.
        CoroutineScope(Dispatchers.IO).launch {
            this@SeekbarCutVideo.videoPath = data
            val thumbnails = VideoFrameLoader(
                this@SeekbarCutVideo, data
            ).loadVideoFrames()
            // Posted to the main thread, so the list is changed and invalidate() is called there.
            post { setThumbnails(thumbnails) }
        }
    }


    /**
     * Inverse of the right-thumb drag formula: 30000 of 60000 on a 900px track with 50px thumbs
     * gives 450 + 50 = 500, then setStartThumbRight clamps it.
     */
    fun setRightThumbFromTime(progress: Float) {
        videoPath?.run {

            setStartThumbRight(
                (progress / videoDuration) * (measuredWidth - rightThumb.width - leftThumb.width) + rightThumb.width
            )

            // A gap narrower than one thumb width snaps the right thumb against the left one; a
            // left thumb ending at 150 and a computed 180 leave 30 < 50, so it becomes 150.
            if (rightThumbLeft - (thumbLeft + leftThumb.width) < leftThumb.width) {
                setStartThumbRight(thumbLeft + leftThumb.width)
            } else if (rightThumbLeft == thumbLeft + leftThumb.width) {
                setStartThumbRight(rightThumbLeft + rightThumb.width)
            }
            invalidate()
        }
    }

    /**
     * Unlike the right thumb there is no thumb-width offset: the track fraction becomes thumbLeft
     * directly.
     */
    fun setLeftThumbFromTime(progress: Float) {
        videoPath?.run {

            setStartThumbLeft(
                (progress / videoDuration) * (measuredWidth - rightThumb.width - leftThumb.width)
            )

            // When the gap to the right thumb is under one thumb width, the left thumb is pushed
            // flush against the right thumb.
            if (thumbLeft + leftThumb.width + leftThumb.width > rightThumbLeft) {
                setStartThumbLeft(rightThumbLeft - leftThumb.width)
            } else if (thumbLeft + leftThumb.width == rightThumbLeft) {
                setStartThumbLeft(rightThumbLeft - leftThumb.width)
            }

            invalidate()
        }
    }

    /**
     * Puts the cursor's left edge at progress / videoDuration of the track past the left thumb,
     * e.g. 15000 of 60000 on 900px with 50px thumbs gives 275; no clamping is done here.
     */
    fun setCursorFromTime(progress: Float) {
        videoPath?.run {

            cursorTime = progress.toInt()

            cursorRect.apply {
                left =
                    progress / videoDuration * (measuredWidth - rightThumb.width - leftThumb.width) + leftThumb.width
                right = left + WITCH_CURSOR
            }

            cursorCenterX = (cursorRect.left + cursorRect.right) / 2f
            invalidate()
        }
    }

    /**
     * Each frame is scaled to a tenth of the track width (integer division) by the thumb height
     * and drawn at leftThumb.width + index * that width, e.g. index 3 on 900px lands at 50 + 270 =
     * 320; frames past the tenth extend beyond the track.
     */
    private fun drawThumbnails(canvas: Canvas) {
        val drawableWidth =
            measuredWidth - leftThumb.width - rightThumb.width // Chiều rộng có thể vẽ
        val thumbWidth = drawableWidth / 10 // Chiều rộng mỗi thumbnail
        var currentX = leftThumb.width.toFloat() // Vị trí hiện tại (bắt đầu từ bên phải leftThumb)

        thumbnails.forEachIndexed { index, thumbnail ->
            val thumbnailHeight = leftThumb.height

            // Giảm kích thước của thumbnail
            val scaledThumbnail = Bitmap.createScaledBitmap(
                thumbnail,
                thumbWidth, // Sử dụng chiều rộng mỗi thumbnail
                thumbnailHeight, // Sử dụng chiều cao của leftThumb
                false
            )
            canvas.drawBitmap(scaledThumbnail, currentX + (scaledThumbnail.width * index), verticalOffset, null)
        }
    }

    val bounds = Rect()

    /**
     * Draws the top and bottom border lines only between the two thumbs, inset by lineInset inside
     * the thumb row.
     */
    fun drawLines(canvas: Canvas) {
        if (backgroundVisible) {

            // Line ở trên
            canvas.drawLine(
                thumbLeft + leftThumb.width,
                verticalOffset + lineInset,
                rightThumbLeft,
                verticalOffset + lineInset, // Đặt y2 bằng y1 để tạo thành đường thẳng
                linePaint
            )

            // Line ở dưới
            canvas.drawLine(
                thumbLeft + leftThumb.width,
                verticalOffset + leftThumb.height - lineInset,
                rightThumbLeft,
                verticalOffset + rightThumb.height - lineInset,
                linePaint
            )

        }
    }


    /**
     * Draw order decides overlap: frames, then cursor and label, then dim areas and thumbs above
     * them, then border lines; any exception is printed and the rest of that frame is skipped.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        try {
            drawThumbnails(canvas)
            canvas.drawRect(cursorRect, cursorPaint)

            val displayText =   j_2.i(cursorTime)

            // timePaint centers the text, so the label centers on the cursor with its baseline
            // just above the track.
            canvas.drawText(
                displayText,
                cursorCenterX, // Center horizontally around cursorRect
                verticalOffset - WITCH_CURSOR, // Adjust Y position as needed
                timePaint
            )

            // Hides thumbs and dim areas, and drawLines checks the same flag, while frames and
            // cursor stay visible.
            if (backgroundVisible) {
                canvas.drawRect(leftDimRect, dimPaint)
                canvas.drawBitmap(leftThumb, thumbLeft, verticalOffset, null)
            }

            if (backgroundVisible) {

                canvas.drawRect(rightDimRect, dimPaint)
                canvas.drawBitmap(rightThumb, rightThumbLeft, verticalOffset, null)
            }
            drawLines(canvas)

        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * ACTION_DOWN hit-tests all three targets and drags at once; the cursor zone covers the whole
     * track, so a press on a thumb also sets isCursorDragging, but the thumb wins in dragTo.
     * Events other than down, move and up return false.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                isLeftDragging = false
                isRightDragging = false
                isCursorDragging = false

            }

            MotionEvent.ACTION_DOWN -> {
                isLeftDragging =
                    x > thumbLeft - touchTolerance && x < (thumbLeft + leftThumb.width + touchTolerance) && y >= verticalOffset && y <= (verticalOffset + leftThumb.height)
                isRightDragging =
                    x > rightThumbLeft - touchTolerance && x < rightThumbLeft + rightThumb.width + touchTolerance && y >= verticalOffset && y <= (verticalOffset + rightThumb.height)
                isCursorDragging =
                    x >= leftThumb.width && x <= (measuredWidth - rightThumb.width) && y >= verticalOffset && y <= (verticalOffset + rightThumb.height)
                dragTo(x)
            }

            // Drives whatever ACTION_DOWN selected; with no flag set dragTo does nothing, yet the
            // event is still consumed.
            MotionEvent.ACTION_MOVE -> dragTo(x)

            else -> return false
        }
        return true
    }

    /**
     * Takes effect on the next draw, since no invalidate is made here.
     */
    fun setBackground(visible: Boolean) {
        backgroundVisible = visible
    }

    /**
     * These setters change the drag flags directly, so the next dragTo call moves that part
     * without a hit test.
     */
    fun setCursorControl(enabled: Boolean) {
        isCursorDragging = enabled
    }

    fun setLeftControl(enabled: Boolean) {
        isLeftDragging = enabled
    }

    fun setRightControl(enabled: Boolean) {
        isRightDragging = enabled
    }
}
