/*
 * Lets the user pick the start time of a cut with four number pickers for hours, minutes, seconds
 * and tenths. Start and end come from the fragment arguments, and the choice is kept at least one
 * second before the end. Each picker change writes one field of cuttingTime, clamps the total to
 * maxCuttingTime and rebuilds the ranges of all pickers. As a result, each picker's upper bound
 * depends on the fields above it.
 */
package app.cutvideo.ui

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.audio.AudioUtils
import app.binding.CutTimeDialogBinding
import model.TimeValue
import app.ui.base.BaseViewBindingFragment
import app.util.CommonUtils
import com.shawnlin.numberpicker.NumberPicker
import com.voicechanger.audioeffect.editor.funnyvoice.R

class CuttingTimeDialog : BaseViewBindingFragment<CutTimeDialogBinding>() {
    var startTime: Double = 0.0
    var endTime: Double = 0.0
    var maxCuttingTime: Double = 0.0
    lateinit var cuttingTimeMax: TimeValue
    lateinit var cuttingTimeMin: TimeValue
    lateinit var cuttingTime: TimeValue

    override fun inflateBinding(): ViewBinding {
        return CutTimeDialogBinding.inflate(layoutInflater)
    }

    override fun setupData(savedInstanceState: Bundle?) {
        binding.tvTitle.text = getString(R.string.start_time)
        startTime = requireArguments().getDouble("arg_start_time")
        endTime = requireArguments().getDouble("arg_end_time")
        requireArguments().getDouble("arg_duration")
        // Times are in milliseconds, as clampCuttingTime compares them through toMilliseconds; for
        // example, an end of 65000 gives a maximum start of 64000.
        maxCuttingTime = endTime - 1000
        cuttingTimeMax = AudioUtils.toCuttingTime(maxCuttingTime)
        cuttingTimeMin = AudioUtils.toCuttingTime(0.0)
        cuttingTime = AudioUtils.toCuttingTime(startTime)
        updatePickers()
    }

    override fun setupListeners() {
        binding.apply {
            btnClose.setOnClickListener(CutStartTimeClickListener(this@CuttingTimeDialog, 0))
            btnSave.setOnClickListener(CutStartTimeClickListener(this@CuttingTimeDialog, 1))
        }
    }

    /**
     * Runs after any single field change. Raising one field, such as seconds, can push the total
     * past the maximum, so the whole time snaps to the maximum before the picker ranges are
     * refreshed.
     */
    fun clampCuttingTime() {
        if (AudioUtils.toMilliseconds(cuttingTime) > maxCuttingTime) {
            cuttingTime = AudioUtils.toCuttingTime(maxCuttingTime)
        }
        updatePickers()
    }

    private val hoursChangedListener = NumberPicker.OnValueChangeListener { _, _, newValue ->
        cuttingTime.hours = newValue
        clampCuttingTime()
    }

    private val minutesChangedListener = NumberPicker.OnValueChangeListener { _, _, newValue ->
        cuttingTime.minutes = newValue
        clampCuttingTime()
    }

    private val secondsChangedListener = NumberPicker.OnValueChangeListener { _, _, newValue ->
        cuttingTime.seconds = newValue
        clampCuttingTime()
    }

    /**
     * The tenths picker holds 0 to 9, so a value of 7 stores a fraction of 0.7, and updatePickers
     * turns that back into 7.
     */
    private val millisChangedListener = NumberPicker.OnValueChangeListener { _, _, newValue ->
        cuttingTime.fraction = newValue / 10.0
        clampCuttingTime()
    }

    fun updatePickers() {
        // With a maximum under one hour, the hour row is hidden and the minutes are capped
        // directly by the maximum's minutes.
        if (cuttingTimeMax.hours == 0) {
            CommonUtils.setGone(binding.layoutHour)

            binding.pickerMinute.apply {
                maxValue = cuttingTimeMax.minutes
                minValue = 0
                value = cuttingTime.minutes
                setOnValueChangedListener(minutesChangedListener)
            }
        } else {
            CommonUtils.setVisible(binding.layoutHour)

            binding.pickerHour.apply {
                maxValue = cuttingTimeMax.hours
                minValue = cuttingTimeMin.hours
                value = cuttingTime.hours
                setOnValueChangedListener(hoursChangedListener)
            }

            binding.pickerMinute.apply {
                // A picker is capped by the maximum only while every field above it equals the
                // maximum's. For example, with a maximum of 1 h 20 m, hour 0 allows minutes 0 to
                // 59 and hour 1 allows 0 to 20.
                maxValue = if (cuttingTime.hours == cuttingTimeMax.hours) {
                    cuttingTimeMax.minutes
                } else {
                    59
                }
                minValue = 0
                value = cuttingTime.minutes
                setOnValueChangedListener(minutesChangedListener)
            }
        }

        binding.pickerSecond.apply {
            maxValue = if (cuttingTime.hours == cuttingTimeMax.hours && cuttingTime.minutes == cuttingTimeMax.minutes) {
                cuttingTimeMax.seconds
            } else {
                59
            }
            minValue = 0
            value = cuttingTime.seconds
            setOnValueChangedListener(secondsChangedListener)
        }

        binding.pickerOdd.apply {
            // The same rule carries down to tenths: only when hours, minutes and seconds all match
            // the maximum is this picker limited to the maximum's tenths.
            maxValue = if (cuttingTime.hours == cuttingTimeMax.hours && cuttingTime.minutes == cuttingTimeMax.minutes && cuttingTime.seconds == cuttingTimeMax.seconds) {
                (cuttingTimeMax.fraction * 10).toInt()
            } else {
                9
            }
            minValue = 0
            value = (cuttingTime.fraction * 10).toInt()
            setOnValueChangedListener(millisChangedListener)
        }
    }
}
