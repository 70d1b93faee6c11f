/*
 * Draws a scrolling recording timeline: a strip of major and minor ticks with time labels at the
 * top, a waveform of vertical amplitude lines below it, and a red center marker. Callers add
 * samples to amplitudes and trigger redraws. onDraw reads the newest sample at the center line and
 * older ones further left. onLayout must run with a nonzero width before any draw with samples,
 * because it allocates drawLinesArray and sets waveMaxHeight, which onDraw reuses on every frame.
 */
package com.torvozo.videovoicechanger.valsavia.ui.recordaudio

import units.dp
import androidx.core.content.ContextCompat
import app.audio.AudioUtils
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.voicechanger.audioeffect.editor.funnyvoice.R
import java.util.LinkedList
import kotlin.math.ceil
import kotlin.math.min

class RecordingWaveformView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : View(context, attrs, 0) {
    private val backgroundPaint: Paint
    private val linePaint: Paint
    private val centerPaint: Paint
    private val labelPaint: TextPaint
    private val tickPaint: Paint

    private var viewWidth = 0
    private var waveMaxHeight = 0

    /**
     * Callers add samples here, and onDraw reads them from the end: the last element is drawn at
     * the center line and earlier ones further left.
     */
    val amplitudes: LinkedList<Float> = LinkedList<Float>()
    /**
     * Sized viewWidth / 2 * 4 in onLayout, giving one four-float slot per possible line; a 1080 px
     * view gets 540 lines, or 2160 floats.
     */
    lateinit var drawLinesArray: FloatArray // contains (x1, y1, x2, y2) pairs

    private val labelSize: Float
    private val timelineTop: Float

    /**
     * Spacing of the major ticks; onDraw puts three minor ticks at each quarter between them,
     * which is 500 ms apart with this value.
     */
    val stepMillis = 2_000L
    val showLabels = true

    init {
        isFocusable = false

        val waveformColor = ContextCompat.getColor(context, R.color.wave_line)

        linePaint =
            Paint().apply {
                style = Paint.Style.STROKE
                strokeWidth = 1f.dp
                isAntiAlias = true
                color = waveformColor
            }

        centerPaint =
            Paint().apply {
                style = Paint.Style.STROKE
                strokeWidth = 2f.dp
                isAntiAlias = false
                color = ContextCompat.getColor(context, R.color.md_red_500)
            }

        backgroundPaint = Paint()

        tickPaint =
            Paint().apply {
                color = waveformColor
                strokeWidth = 1f.dp
            }
        labelSize = resources.getDimension(R.dimen.wave_text)
        // Ticks and waveform start below the label row: the top padding, plus the text size, plus
        // the same gap that sets the label baseline in onDraw.
        timelineTop = waveformPaddingTop + labelSize + labelBaselineGap
        labelPaint =
            TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                color = waveformColor
                strokeWidth = 1f.dp
                textAlign = Paint.Align.CENTER
                typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
                textSize = labelSize
            }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Half the width (integer division first) scaled by TIME_SCALE; the tick grid is shifted
        // so that one tick falls at this time, at the center line.
        val axisMillis = (viewWidth / 2 * TIME_SCALE).toLong()
        val firstTickIndex = ceil(viewWidth * TIME_SCALE / stepMillis).toInt()
        val minorStepMillis = stepMillis / 4
        val minorOffset = (minorStepMillis * TIME_SCALE).toFloat()
        // Phase of the tick grid: with axisMillis 5000 and 2000 ms steps the offset is 1000, so
        // ticks fall at 1000, 3000, 5000 and 7000 ms, and 5000 lands at the center.
        val labelOffset = axisMillis % stepMillis

        canvas.drawRect(
            0f,
            timelineTop,
            width.toFloat(),
            height.toFloat(),
            backgroundPaint,
        )

        // Starting at -1 adds one step before the first shifted tick, so minor ticks also fill the
        // left edge; firstTickIndex steps cover the width.
        for (index in -1..firstTickIndex) {
            val tickMillis = labelOffset + (index * stepMillis)
            val tickX = (tickMillis * TIME_SCALE).toFloat()
            canvas.drawLine(
                tickX,
                timelineTop,
                tickX,
                timelineTop + majorTickLength,
                tickPaint,
            )
            canvas.drawLine(
                tickX + minorOffset,
                timelineTop,
                tickX + minorOffset,
                timelineTop + minorTickLength,
                tickPaint,
            )
            canvas.drawLine(
                tickX + minorOffset * 2,
                timelineTop,
                tickX + minorOffset * 2,
                timelineTop + minorTickLength,
                tickPaint,
            )
            canvas.drawLine(
                tickX + minorOffset * 3,
                timelineTop,
                tickX + minorOffset * 3,
                timelineTop + minorTickLength,
                tickPaint,
            )
            if (showLabels) {
                // Labels count from the center: in the example above, 5000 shows 0 and 7000 shows
                // 2000. Ticks left of the center give negative values and get no label.
                val labelMillis = tickMillis - axisMillis
                if (labelMillis >= 0L) {
                    canvas.drawText(
                        AudioUtils.formatTime(labelMillis),
                        tickX,
                        labelSize + labelBaselineGap,
                        labelPaint,
                    )
                }
            }
        }

        if (amplitudes.isNotEmpty()) {
            // Cleared on every frame so that line slots filled on an earlier frame, but not on
            // this one, are not drawn again; unused slots stay zero.
            for (i in drawLinesArray.indices) {
                drawLinesArray[i] = 0f
            }
            val verticalCenter = timelineTop + (height - timelineTop) / 2
            val maxCount = viewWidth / 2
            // Capped at maxCount so the loop never asks for more lines than drawLinesArray has
            // slots for.
            val linesToDraw = min(((viewWidth / 2 * TIME_SCALE) / 1).toInt(), maxCount)

            var lineIndex = 0
            for (index in 0 until linesToDraw) {
                var amplitudeIndex = (index * TIME_SCALE).toInt()
                // When there are fewer samples than lines, the remaining columns repeat the oldest
                // sample, amplitudes[0].
                if (amplitudeIndex >= amplitudes.size) amplitudeIndex = amplitudes.size - 1
                // The column index counts leftward from the center, so older samples sit further
                // left.
                val x = (viewWidth / 2 - index).toFloat()
                try {
                    // Skips columns that fall outside the view, and stops writing once the four
                    // floats of a line would no longer fit.
                    if (x in 0f..viewWidth.toFloat() && lineIndex + 3 < drawLinesArray.size) {
                        val rawHeight = amplitudes[amplitudes.size - 1 - amplitudeIndex].toFloat()
                        val heightScale = 2.5f
                        // The sample is scaled by 2.5 and capped at half of waveMaxHeight. With
                        // waveMaxHeight 200, a sample of 30 gives 75 and a sample of 50 is cut to
                        // 100, so the line spans the center ±101 after the extra 1 px on each
                        // side.
                        var lineHeight = rawHeight * heightScale
                        if (lineHeight > waveMaxHeight / 2) {
                            lineHeight = waveMaxHeight / 2f
                        }
                        val topY = verticalCenter + lineHeight + 1f
                        val bottomY = verticalCenter - lineHeight - 1f
                        // draw rect by line
                        drawLinesArray[lineIndex++] = x
                        drawLinesArray[lineIndex++] = topY
                        drawLinesArray[lineIndex++] = x
                        drawLinesArray[lineIndex++] = bottomY
                    }
                } catch (e: Exception) {
                    // A column that throws is printed and skipped; the remaining columns still
                    // draw.
                    e.printStackTrace()
                }
            }

            // Draws every slot in one call, including the zeroed ones.
            canvas.drawLines(drawLinesArray, 0, drawLinesArray.size, linePaint)
        }
        // Drawn last so the red marker sits on top of the ticks and the waveform.
        canvas.drawLine(
            viewWidth / 2f,
            timelineTop,
            viewWidth / 2f,
            height.toFloat(), //nét đỏ
            centerPaint,
        )
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // Recomputes only when the width changes, so waveMaxHeight and the line buffer keep their
        // values while the width stays the same, even if the height changes.
        if (viewWidth != width) {
            viewWidth = width
            waveMaxHeight =
                (height - timelineTop - majorTickLength * 2).toInt()
            drawLinesArray = FloatArray(viewWidth / 2 * 4)
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Replaces the wave_line color set in init with grey 500 when selected and grey 700
        // otherwise; tickPaint and labelPaint keep their colors.
        if (selected) {
            linePaint.color = ContextCompat.getColor(context, R.color.md_grey_500)
        } else {
            linePaint.color = ContextCompat.getColor(context, R.color.md_grey_700)
        }
    }

    companion object {
        val majorTickLength = 16f.dp
        val minorTickLength = 8f.dp
        val labelBaselineGap = 20f.dp
        val labelTextSize = 35f.dp
        val waveformPaddingTop = 6f.dp
        private const val TIME_SCALE = 0.0
    }
}
