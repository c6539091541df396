/*
 * Handles the buttons of a date dialog: mode 0 only dismisses it. Any other mode turns the
 * dialog's chosen pay day into a UTC Calendar according to the billing frequency, hands it to the
 * dialog's optional listener and pay-day listener, and then dismisses. Each helper starts from the
 * current UTC date, replaces fields with the view model's weekday, day or month, zeroes the time
 * and moves the result to 10:00 UTC.
 */
package app.ui2

import android.view.View
import java.util.Calendar
import java.util.TimeZone

class DatePickerClickListener(val dialog: CustomSubCommonDateFragment, val mode: Int): View.OnClickListener {

    override fun onClick(v: View) {

        when (mode) {
            0 -> {
                dialog.dialog?.dismiss()
            }
            else -> {
                val period = dialog.frequency

                // Frequencies other than weekly, monthly and annually produce null. In that case
                // neither listener is called, but the dialog is still dismissed.
                when (period) {
                    BillingPeriod2.WEEKLY -> {
                        setUTCWeeklyDate()
                    }

                    BillingPeriod2.MONTHLY -> {
                        setUTCMonthlyDate()
                    }

                    BillingPeriod2.ANNUALLY -> {
                        setUTCYearlyDate()
                    }

                    else -> {
                        null
                    }
                }?.let {
                    dialog.listener?.onDateSelected(it)
                    dialog.payDayListener?.setPayDay(it)
                }
                dialog.dialog?.dismiss()
            }
        }
    }


    private fun setUTCWeeklyDate(): Calendar? {
        // day of the week, shifted by 1 to compare with [Calendar.DAY_OF_WEEK]
        val dayOfWeek = dialog.viewModel.dayOfWeek.value + 1
        val firstWeek = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // count 7 days from 'today' until we find the desired day of the week
        for (i in 0..6) {
            val maxDate = firstWeek.clone() as Calendar
            maxDate.add(Calendar.DATE, i)
            if (maxDate[Calendar.DAY_OF_WEEK] == dayOfWeek) {
                maxDate[Calendar.HOUR_OF_DAY] = 0
                maxDate[Calendar.MINUTE] = 0
                maxDate[Calendar.SECOND] = 0
                maxDate[Calendar.MILLISECOND] = 0
                return maxDate.apply {timeInMillis += 36000000}
                    .clone() as Calendar
            }
        }
        return null
    }


    private fun setUTCMonthlyDate(): Calendar? {
        // The view-model day is zero-based, so value 14 gives the 15th. The result is always in
        // January of the current UTC year. Calendar is lenient by default, so an out-of-range day
        // rolls into February rather than failing.
        val dayOfMonth = dialog.viewModel.dayOfMonth.value + 1
        // January
        val month = 0

        // 'today' considered as starting point for next pay date
        val paymentDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        paymentDate[Calendar.MONTH] = month
        paymentDate[Calendar.DATE] = dayOfMonth

        paymentDate[Calendar.HOUR_OF_DAY] = 0
        paymentDate[Calendar.MINUTE] = 0
        paymentDate[Calendar.SECOND] = 0
        paymentDate[Calendar.MILLISECOND] = 0
        return paymentDate.apply {timeInMillis += 36000000}
            .clone() as Calendar
    }


    private fun setUTCYearlyDate(): Calendar? {
        // month
        val month = dialog.viewModel.month.value
        // day of the month
        val dayOfMonth = dialog.viewModel.dayOfMonth.value + 1

        // 'today' considered as starting point for next pay date
        val paymentDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // Month is zero-based as in Calendar.MONTH, so 1 is February. Without a leap year, a
        // lenient Calendar turns February 29 into March 1. Other dates keep the current UTC year,
        // and impossible ones such as month 3 with value 30 (April 31) roll to May 1.
        if (month == 1 && dayOfMonth == 29) {
            // 2024 is a leap year, so February 29 exists
            paymentDate[Calendar.YEAR] = 2024
        }
        paymentDate[Calendar.MONTH] = month
        paymentDate[Calendar.DATE] = dayOfMonth

        paymentDate[Calendar.HOUR_OF_DAY] = 0
        paymentDate[Calendar.MINUTE] = 0
        paymentDate[Calendar.SECOND] = 0
        paymentDate[Calendar.MILLISECOND] = 0
        return paymentDate.apply {timeInMillis += 36000000}
            .clone() as Calendar
    }
}
