package app.cutvideo.ui

import android.os.Bundle
import app.audio.AudioUtils
import app.binding.CutTimeDialogBinding
import model.TimeValue
import app.ui.base.BaseViewBindingFragment
import app.util.CommonUtils
import com.voicechanger.audioeffect.editor.funnyvoice.R

/**
 * lateinit TimeValues are assigned in setupData, so any callback that reads them must run after
 * it.
 */
class SetCutEndTimeDialog : BaseViewBindingFragment<CutTimeDialogBinding>() {

    var startTime: Double = 0.0
    var endTime: Double = 0.0
    lateinit var cuttingTimeMax: TimeValue
    lateinit var cuttingTimeMin: TimeValue
    lateinit var cuttingTime: TimeValue
    var duration: Double = 0.0
    var minimumTime: Double = 0.0

    override fun inflateBinding() = CutTimeDialogBinding.inflate(layoutInflater)

    override fun setupData(savedInstanceState: Bundle?) {
        binding.tvTitle.text = getString(R.string.end_time)
        startTime = requireArguments().getDouble("arg_start_time")
        endTime = requireArguments().getDouble("arg_end_time")
        duration = requireArguments().getDouble("arg_duration")
        // The end must fall at least 1000 ms after the start; for example, a start of 2500 gives a
        // minimum of 3500.
        minimumTime = startTime + 1000
        // These are the picker bounds: the duration is the upper limit and minimumTime the lower
        // one.
        cuttingTimeMax = AudioUtils.toCuttingTime(duration)
        cuttingTimeMin = AudioUtils.toCuttingTime(minimumTime)
        cuttingTime = AudioUtils.toCuttingTime(endTime)
        refreshPickers()
    }

    override fun setupListeners() {
        binding.btnClose.setOnClickListener(CutEndTimeClickListener(this, 0))
        binding.btnSave.setOnClickListener(CutEndTimeClickListener(this, 1))
    }

    /**
     * Converts the edited time back to milliseconds, snaps it to the nearer bound when it falls
     * outside, then redraws the pickers. The duration check comes first, so if minimumTime exceeds
     * duration, the duration wins.
     */
    fun adjustCuttingTime() {
        val selectedTime = AudioUtils.toMilliseconds(cuttingTime)
        when {
            selectedTime > duration -> cuttingTime = AudioUtils.toCuttingTime(duration)
            selectedTime < minimumTime -> cuttingTime = AudioUtils.toCuttingTime(minimumTime)
        }
        refreshPickers()
    }

    /**
     * Each picker's range depends on the pickers above it. A lower unit is limited by the max or
     * min bound only when every higher unit equals that bound exactly; otherwise it gets the full
     * 0–59 range, or 0–9 for tenths. Listeners are attached again on each refresh.
     */
    fun refreshPickers() {
        val maxLimit = 59
        val minLimit = 0

        // With no full hour in the duration, the hour row is hidden and the minute picker runs
        // from 0 to the maximum's minutes.
        if (cuttingTimeMax.hours == 0) {
            CommonUtils.setGone(binding.layoutHour)
            binding.pickerMinute.apply {
                maxValue = cuttingTimeMax.minutes
                minValue = minLimit
                value = cuttingTime.minutes
                setOnValueChangedListener(CutEndTimeValueListener(this@SetCutEndTimeDialog, 0))
            }
        } else {
            CommonUtils.setVisible(binding.layoutHour)
            binding.pickerHour.apply {
                maxValue = cuttingTimeMax.hours
                minValue = cuttingTimeMin.hours
                value = cuttingTime.hours
                setOnValueChangedListener(CutEndTimeValueListener(this@SetCutEndTimeDialog, 1))
            }
            binding.pickerMinute.apply {
                // For example, with a maximum of 1:25:30, the minute picker goes up to 25 only
                // while hour 1 is selected, and up to 59 otherwise.
                maxValue = if (cuttingTime.hours == cuttingTimeMax.hours) cuttingTimeMax.minutes else maxLimit
                minValue = if (cuttingTime.hours == cuttingTimeMin.hours) cuttingTimeMin.minutes else minLimit
                value = cuttingTime.minutes
                setOnValueChangedListener(CutEndTimeValueListener(this@SetCutEndTimeDialog, 2))
            }
        }

        binding.pickerSecond.apply {
            // Seconds are capped only when hour and minute both match the maximum; for example, a
            // maximum of 3:25.4 caps seconds at 25 while minute 3 is selected.
            maxValue = if (cuttingTime.hours == cuttingTimeMax.hours && cuttingTime.minutes == cuttingTimeMax.minutes) {
                cuttingTimeMax.seconds
            } else {
                maxLimit
            }
            minValue = if (cuttingTime.hours == cuttingTimeMin.hours && cuttingTime.minutes == cuttingTimeMin.minutes) {
                cuttingTimeMin.seconds
            } else {
                minLimit
            }
            value = cuttingTime.seconds
            setOnValueChangedListener(CutEndTimeValueListener(this@SetCutEndTimeDialog, 3))
        }

        binding.pickerOdd.apply {
            // Tenths are capped only when hour, minute and second all match the maximum; for
            // example, a maximum fraction of 0.4 gives a cap of 4.
            maxValue = if (
                cuttingTime.hours == cuttingTimeMax.hours &&
                cuttingTime.minutes == cuttingTimeMax.minutes &&
                cuttingTime.seconds == cuttingTimeMax.seconds
            ) {
                (cuttingTimeMax.fraction * 10).toInt()
            } else {
                9
            }
            // The tenths picker has no lower clamp; adjustCuttingTime enforces minimumTime after
            // the value changes.
            minValue = minLimit
            value = (cuttingTime.fraction * 10).toInt()
            setOnValueChangedListener(CutEndTimeValueListener(this@SetCutEndTimeDialog, 4))
        }
    }
}
