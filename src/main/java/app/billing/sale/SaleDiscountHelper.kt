/*
 * Picks today's sale from the date and counts its time down to midnight. The companion's
 * getDiscountType holds the calendar rule, the instance method delegates to it, and
 * currentSaleType adds the premium check from AppPreferences. Each helper keeps one CountDownTimer
 * in countdown, so every startCountdown call stops the previous timer before the new one writes to
 * its TextView.
 */
package app.billing.sale

import android.os.CountDownTimer
import android.widget.TextView
import app.prefs.AppPreferences
import java.util.Calendar
import java.util.Locale

/**
 * Which sale runs today. The types are the ones the screens switch on; the products they sell are
 * "yearly_discount_25" for "Yearly Discount" and "monthly_discount_25" for "end_of_month".
 */
class SaleDiscountHelper(val prefs: AppPreferences) {
    private var countdown: CountDownTimer? = null

    fun getDiscountType(): String = Companion.getDiscountType()

    // A paying user is offered no sale.
    fun currentSaleType(): String = if (prefs.isPremium()) NO_DISCOUNT else getDiscountType()

    /**
     * Counts the time left in today's sale down to midnight as hours:minutes:seconds; a new call
     * replaces the running countdown.
     */
    fun startCountdown(textView: TextView) {
        countdown?.cancel()
        // This is tomorrow at 00:00 local time. Calendar rolls the month and year over, so from 31
        // January it gives 1 February.
        val end = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        countdown = object : CountDownTimer(end - System.currentTimeMillis(), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                // For example, 3,725,000 ms left is 3725 s, shown as 01:02:05; Locale.US keeps the
                // digits ASCII.
                textView.text = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
            }

            override fun onFinish() {
                textView.text = String.format(Locale.US, "%02d:%02d:%02d", 0, 0, 0)
            }
        }.start()
    }

    companion object {
        const val NO_DISCOUNT = "No Discount"

        /**
         * The sale calendar: the last three days of a month run the monthly sale, the first three
         * the yearly one, the 14th to 16th the mid-month sale and other weekends the weekly one.
         */
        fun getDiscountType(): String {
            val today = Calendar.getInstance()
            val day = today.get(Calendar.DAY_OF_MONTH)
            val lastDay = today.getActualMaximum(Calendar.DAY_OF_MONTH)
            val weekDay = today.get(Calendar.DAY_OF_WEEK)
            return when {
                // The order of the branches decides overlaps. In a 30-day month, days 28 to 30 are
                // end_of_month, and a weekend falling on day 2 or day 15 takes the earlier branch,
                // not weekly_of_month.
                day > lastDay - 3 -> "end_of_month"
                day <= 3 -> "Yearly Discount"
                day in 14..16 -> "middle_of_month"
                weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY -> "weekly_of_month"
                else -> NO_DISCOUNT
            }
        }
    }
}
