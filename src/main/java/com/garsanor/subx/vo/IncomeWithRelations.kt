/*
 * Loads an income with its icon, currency, payment method, labels, price overrides and amount
 * intervals through Room relations, and derives its billing schedule from them.
 * getPreviousBillingDate and the private getNextBillingDate step through cycles of the billing
 * period, anchored on incomePayDay and scaled by customValue when custom is set.
 * getBillsInThisYear chains those steps to list one calendar year of Bill objects, then applies
 * IncomePrice rows that redate, reprice, restatus or delete bills by position. The public queries
 * walk year by year over getBillsInThisYear, forward up to 2099 or backward to the start year.
 * Incomes with RecurrenceInterval.NONE skip the cycle logic and read dated prices that have no
 * position.
 */
package com.garsanor.subx.vo

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.google.gson.Gson
import java.util.Calendar
import java.util.Collections
import util.DateUtils

data class IncomeWithRelations (
    @Embedded
    val income: Income,

    @Relation(entity = Icon::class, parentColumn = "category_fk_Id", entityColumn = "icon_id")
    val icon: Icon?,

    @Relation(entity = Currency::class, parentColumn = "currency_fk_Id", entityColumn = "currency_id")
    val currency: Currency,

    @Relation(entity = PaymentMethod::class, parentColumn = "payment_method_fk_Id", entityColumn = "payment_method_id")
    val paymentMethod: PaymentMethod?,

    @Relation(
        parentColumn = "income_id",
        entity = Label::class,
        entityColumn = "label_id",
        associateBy = Junction(
            IncomeLabel::class,
            parentColumn = "income_id",
            entityColumn = "label_id"
        )
    )
    val labels: List<Label>?,

    @Relation(entity = IncomePrice::class, parentColumn = "income_id", entityColumn = "income_fk_id")
    val prices: List<IncomePrice>?,

    @Relation(entity = IncomeInterval::class, parentColumn = "income_id", entityColumn = "income_fk_id")
    val intervals: List<IncomeInterval>?
) {
    /**
     * Serialises the whole object to JSON with Gson and parses it back, so the copy is built from
     * new objects instead of holding references to the original's embedded income, lists or
     * Calendar fields.
     */
    fun deepCopy(): IncomeWithRelations {
        val json = Gson().toJson(this)
        val deepCopy = Gson().fromJson(json, IncomeWithRelations::class.java)
        return deepCopy
    }
    /**
     * Returns an approximate cycle length in days: the base length of the period (1, 7, 30, 90 or
     * 365), multiplied by customValue when custom is true and customValue is non-null and nonzero.
     * For example, MONTHLY with custom true and customValue 3 gives 30 * 3 = 90, while the same
     * income with customValue 0 gives 30.
     */
    fun getBillingCycleMinimumUnit(): Int {
        val incomeBillingPeriod = this.income.incomeBillingPeriod
        val isCustom = this.income.custom
        val customValue = this.income.customValue
        return when (incomeBillingPeriod) {
            RecurrenceInterval.DAILY -> if (isCustom == true && customValue != null && customValue != 0) 1 * customValue else 1
            RecurrenceInterval.WEEKLY -> if (isCustom == true && customValue != null && customValue != 0) 7 * customValue else 7
            RecurrenceInterval.MONTHLY -> if (isCustom == true && customValue != null && customValue != 0) 30 * customValue else 30
            RecurrenceInterval.QUARTERLY -> if (isCustom == true && customValue != null && customValue != 0) 90 * customValue else 90
            RecurrenceInterval.YEARLY -> if (isCustom == true && customValue != null && customValue != 0) 365 * customValue else 365
            // An income without a fixed period counts as 30 days; any billing period not listed
            // above yields 0.
            RecurrenceInterval.NONE -> 30
            else -> 0
        }
    }
    /**
     * Picks the amount in force on cal from the first interval in list order whose range contains
     * cal. A null dateFrom or dateTo leaves that side open, both bounds are inclusive as judged by
     * DateUtils.compareDates, and an interval with both ends null matches every date. Because the
     * first match wins, an open-ended interval placed early hides any later, narrower one.
     */
    private fun getIntervalAmount(cal: Calendar): Double {
        val interval = this.intervals?.firstOrNull { interval ->
            (interval.dateFrom == null && interval.dateTo != null && DateUtils.compareDates(cal, interval.dateTo!!) <= 0) ||
                    (interval.dateFrom != null && interval.dateTo != null && DateUtils.compareDates(cal, interval.dateFrom!!) >= 0 && DateUtils.compareDates(cal, interval.dateTo!!) <= 0) ||
                    (interval.dateFrom != null && interval.dateTo == null && DateUtils.compareDates(cal, interval.dateFrom!!) >= 0) ||
                    (interval.dateFrom == null && interval.dateTo == null)
        }

        // When no intervals are loaded or none covers cal, the income's own incomeAmount is used.
        return if (interval != null) interval.amount else this.income.incomeAmount
    }
    /**
     * Uses the same interval lookup as getIntervalAmount, fixed to the current moment. Incomes
     * billed with RecurrenceInterval.NONE instead report the monthly-scaled average from
     * getIrregularAvgAmount.
     */
    fun getCurrentIntervalAmount(): Double {
        if(this.income.incomeBillingPeriod == RecurrenceInterval.NONE) {
            return getIrregularAvgAmount()
        }

        val today = Calendar.getInstance()
        val interval = this.intervals?.firstOrNull { interval ->
            (interval.dateFrom == null && interval.dateTo != null && DateUtils.compareDates(today, interval.dateTo!!) <= 0) ||
                    (interval.dateFrom != null && interval.dateTo != null && DateUtils.compareDates(today, interval.dateFrom!!) >= 0 && DateUtils.compareDates(today, interval.dateTo!!) <= 0) ||
                    (interval.dateFrom != null && interval.dateTo == null && DateUtils.compareDates(today, interval.dateFrom!!) >= 0) ||
                    (interval.dateFrom == null && interval.dateTo == null)
        }

        return if (interval != null) interval.amount else this.income.incomeAmount
    }

    /**
     * Finds the most recent billing date on or before today for a cycle anchored at bcd, whose
     * weekday, day of month or month fixes where cycles fall. Each path returns a fresh Calendar
     * the caller may mutate, or null when no candidate matches or the period is not handled.
     * getNextBillingDate and getCyclePosition build on this, and getBillsInThisYear calls it for
     * every bill it emits.
     */
    private fun getPreviousBillingDate(bcd: Calendar, today: Calendar): Calendar?{
        val isCustom = this.income.custom
        val customValue = this.income.customValue

        // A cycle of several units cannot be located from bcd's weekday or day of month alone.
        // This branch therefore generates candidate dates backward from today and keeps the one
        // whose distance from bcd is a whole number of cycles.
        if(isCustom == true && customValue != null && customValue != 0) {
            var monthsAdded: ArrayList<Calendar>
            when(this.income.incomeBillingPeriod) {
                RecurrenceInterval.DAILY, RecurrenceInterval.WEEKLY -> {
                    // This is the cycle length in days. For WEEKLY with customValue 2 it is 14,
                    // and the loop below produces 15 candidates, from today back to 14 days ago,
                    // which covers one full cycle.
                    val daysBetween = if(this.income.incomeBillingPeriod == RecurrenceInterval.DAILY) customValue else 7 * customValue
                    // Generate all possible billing dates up to the maximum interval
                    monthsAdded = ArrayList()
                    for (i in 0 .. daysBetween) {
                        val tCal = (today.clone() as Calendar).apply {
                            add(Calendar.DAY_OF_MONTH, -i)
                        }
                        monthsAdded.add(tCal)
                    }

                    // Find the first billing date that is <= today and aligns with the interval
                    return monthsAdded.find { d ->
                        val unitsToAdd = DateUtils.daysBetween(d, bcd)
                        // Candidates run from today backward, so the first one whose day distance
                        // to bcd divides evenly is the latest billing date. For example, with a
                        // 14-day cycle and bcd 20 days before today, the candidate 6 days back
                        // matches because it lies 14 days from bcd.
                        unitsToAdd.toInt() % daysBetween == 0
                    }?.clone() as Calendar?
                }

                RecurrenceInterval.MONTHLY,RecurrenceInterval.QUARTERLY,RecurrenceInterval.YEARLY -> {

                    // Gives the months per cycle. MONTHLY with customValue 2 gives 2, QUARTERLY
                    // with 2 gives 6, and YEARLY with 2 gives 24; the loop below builds that many
                    // candidates plus one, moving back a month at a time.
                    val unitsToAdd = when(this.income.incomeBillingPeriod) {
                        RecurrenceInterval.MONTHLY -> customValue
                        RecurrenceInterval.QUARTERLY -> 3 * customValue
                        else -> 12 * customValue
                    }

                    val bcdDay = bcd.get(Calendar.DAY_OF_MONTH)
                    val tMaxDate = today.getActualMaximum(Calendar.DAY_OF_MONTH)

                    // Determine the actual billing day for this month
                    val tCalD = today.clone() as Calendar
                    // Puts the first candidate on bcd's day of month, clamped to the length of
                    // today's month. A bcd on the 31st therefore becomes the 30th when today is in
                    // a 30-day month.
                    tCalD.set(Calendar.DAY_OF_MONTH, if(bcdDay <= tMaxDate) bcdDay else tMaxDate)

                    // Generate list of billing dates
                    monthsAdded = ArrayList()

                    // Build the list of the preceding months
                    for (i in 0..unitsToAdd) {
                        // Calendar.add clamps the day when the target month is shorter, so a
                        // candidate's day can drift below bcd's day; the day is restored after a
                        // match is chosen.
                        val tCal = (tCalD.clone() as Calendar).apply {
                            add(Calendar.MONTH, -1*i) // Subtract to move backward in time
                        }

                        monthsAdded.add(tCal)
                    }

                    val year1 = bcd.get(Calendar.YEAR)
                    val month1 = bcd.get(Calendar.MONTH)

                    // Find the most recent billing date that is <= today and aligns with the interval
                    val cal = monthsAdded.find { d ->
                        val year2 = d.get(Calendar.YEAR)
                        val month2 = d.get(Calendar.MONTH)
                        // Counts whole months between the candidate and bcd from year and month
                        // only. Days take no part here, so the date check on the next line is what
                        // excludes a candidate in the current month that still lies after today.
                        val monthsBetween = Math.abs(month2 - month1 + Math.abs(year2 - year1) * 12)
                        monthsBetween % unitsToAdd == 0 && DateUtils.compareDates(d, today) <= 0
                    }?.clone() as Calendar?

                    if (cal != null) {
                        val tBcdDay = cal.get(Calendar.DAY_OF_MONTH)
                        val tCurrMaxDate = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
                        // Restores bcd's day when the chosen month is long enough, or moves to the
                        // month's last day when it is not. For example, with bcd on the 31st and
                        // today the 28th of February, the candidate two months back is the 28th of
                        // December and is moved to the 31st.
                        if(tBcdDay < bcdDay && bcdDay <= tCurrMaxDate) {
                            cal.set(Calendar.DAY_OF_MONTH, bcdDay)
                        } else if(tBcdDay < bcdDay && bcdDay > tCurrMaxDate) {
                            cal.set(Calendar.DAY_OF_MONTH, tCurrMaxDate)
                        }

                        return cal
                    }

                    // No candidate both aligns with the cycle and falls on or before today, so
                    // there is no previous billing date.
                    return null
                }

                else -> {}
            }

        }

        // Reached when the cycle is not custom, or customValue is null or 0; each period then
        // aligns directly on bcd's weekday, day of month or month.
        when(this.income.incomeBillingPeriod) {
            RecurrenceInterval.DAILY -> {
                // Every day is a billing day, so today itself is the previous billing date.
                return today.clone() as Calendar
            } RecurrenceInterval.WEEKLY -> {
                val dayOfWeek = bcd.get(Calendar.DAY_OF_WEEK) // Get the weekday of BCD
                val currentDayOfWeek = today.get(Calendar.DAY_OF_WEEK) // Get the weekday of today

                // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7. With bcd on a Monday (2) and
                // today a Wednesday (4), the date moves back 2 days. With bcd on a Friday (6), it
                // moves forward 2 and back 7, landing on last Friday 5 days ago. The same weekday
                // leaves today unchanged.
                val difference = Math.abs(dayOfWeek - currentDayOfWeek)

                val weeklyDate = today.clone() as Calendar

                if(dayOfWeek < currentDayOfWeek) {
                    // If BCD day is earlier in the week than today, subtract the difference
                    weeklyDate.add(Calendar.DAY_OF_MONTH, -1 * difference)
                } else if(dayOfWeek > currentDayOfWeek) {
                    weeklyDate.add(Calendar.DAY_OF_MONTH, difference)
                    weeklyDate.add(Calendar.DAY_OF_MONTH, -7)
                }

                return weeklyDate.clone() as Calendar?
            } RecurrenceInterval.MONTHLY -> {
                // The four cases below compare bcd's day with today's day, clamping to a month's
                // last day whenever that month is shorter than bcd's day.
                val bcdDay = bcd.get(Calendar.DAY_OF_MONTH)

                val todayDay = today.get(Calendar.DAY_OF_MONTH)
                val tMaxDate = today.getActualMaximum(Calendar.DAY_OF_MONTH)

                val tCalPM = today.clone() as Calendar
                tCalPM.add(Calendar.MONTH, -1)

                val tMaxDatePM = tCalPM.getActualMaximum(Calendar.DAY_OF_MONTH)

                // bcd's day lies past the end of this month and today is that last day, so today
                // is this month's clamped billing day, for example with bcd on the 31st and today
                // the 30th of a 30-day month.
                if(bcdDay > todayDay && tMaxDate == todayDay && tMaxDate < bcdDay) {
                    val monthlyDate = today.clone() as Calendar
                    return monthlyDate.clone() as Calendar
                }

                else if(bcdDay > todayDay && tMaxDate >= bcdDay && tMaxDatePM < bcdDay) {
                    // This month reaches bcd's day but last month did not, so last month billed on
                    // its final day. With bcd on the 31st and today the 10th of a 31-day month
                    // that follows a 30-day month, the result is the 30th of last month.
                    val monthlyDate = today.clone() as Calendar
                    monthlyDate.add(Calendar.MONTH, -1)
                    monthlyDate.set(Calendar.DAY_OF_MONTH, tMaxDatePM)
                    return monthlyDate.clone() as Calendar?
                }

                else if (bcdDay > todayDay) {
                    // bcd's day has not yet come this month, so the previous billing is bcd's day
                    // in the previous month; for example, bcd on the 20th and today the 5th give
                    // the 20th of last month.
                    val monthlyDate = today.clone() as Calendar
                    monthlyDate.add(Calendar.MONTH, -1)
                    monthlyDate.set(Calendar.DAY_OF_MONTH, bcdDay)
                    return monthlyDate.clone() as Calendar?
                }

                else if(bcdDay <= todayDay) {
                    // bcd's day has already come this month, or is today, so this month's date on
                    // bcd's day is the previous billing date.
                    val monthlyDate = today.clone() as Calendar
                    monthlyDate.set(Calendar.DAY_OF_MONTH, bcdDay)
                    return monthlyDate.clone() as Calendar?
                }
            } RecurrenceInterval.QUARTERLY -> {
                val bcdDay = bcd.get(Calendar.DAY_OF_MONTH)

                val currentMonth = bcd.get(Calendar.MONTH) // 0-based (Jan=0)
                // Builds the four months that share bcd's place within the quarter. For example, a
                // bcd in February (month 1) gives months 1, 4, 7 and 10 once sorted.
                val quarterMonths = IntArray(4).apply {
                    this[0] = currentMonth
                    this[1] = (this[0] + 3) % 12
                    this[2] = (this[1] + 3) % 12
                    this[3] = (this[2] + 3) % 12
                }
                quarterMonths.sort()

                val tl = ArrayList<Calendar>()

                val year2 = today.get(Calendar.YEAR)
                val year1 = year2 - 1

                val tCalPM = today.clone() as Calendar
                tCalPM.add(Calendar.MONTH, -3)

                val tYearPM = tCalPM.get(Calendar.YEAR)

                for (month in quarterMonths) {
                    // When today falls within the first three months of the year, the latest
                    // quarterly billing may lie in last year. Last year's dates for the same
                    // months are therefore added as candidates too.
                    if(tYearPM < year2) {
                        val tCalDateLY = today.clone() as Calendar
                        tCalDateLY.set(Calendar.YEAR, year1)
                        tCalDateLY.set(Calendar.MONTH, month)
                        val tLYMaxDate = tCalDateLY.getActualMaximum(Calendar.DAY_OF_MONTH)
                        // Clamps bcd's day to each candidate month's length, so a bcd on the 31st
                        // bills on the 30th in a 30-day month.
                        tCalDateLY.set(Calendar.DAY_OF_MONTH, if(bcdDay > tLYMaxDate) tLYMaxDate else bcdDay)
                        tl.add(tCalDateLY)
                    }

                    val tCalDateTY = today.clone() as Calendar
                    tCalDateTY.set(Calendar.YEAR, year2)
                    tCalDateTY.set(Calendar.MONTH, month)
                    val tTYMaxDate = tCalDateTY.getActualMaximum(Calendar.DAY_OF_MONTH)

                    tCalDateTY.set(Calendar.DAY_OF_MONTH, if(bcdDay > tTYMaxDate) tTYMaxDate else bcdDay)
                    tl.add(tCalDateTY)


                }

                if(tl.size > 1) {
                    // Calendar compares by instant, so this orders last year's and this year's
                    // candidates chronologically; the find below depends on that order.
                    Collections.sort(tl)
                }

                // Takes the first candidate on or after today and steps back one unless that
                // candidate is today itself; if no candidate reaches today, the last and latest
                // one is used. For bcd on 15 February and today 20 May, the candidates are 15 Feb,
                // 15 May, 15 Aug and 15 Nov. 15 Aug matches first, so 15 May is returned.
                val cal = tl.find { d ->
                    DateUtils.compareDates(d, today) >= 0
                }?.let { match ->
                    val idx = tl.indexOf(match)
                    val lastBillingDateIndex = if (DateUtils.compareDates(match, today) == 0) idx else idx - 1
                    // coerceAtLeast(0) keeps the index valid when the very first candidate is the
                    // match.
                    tl[lastBillingDateIndex.coerceAtLeast(0)]
                } ?: tl.last()

                return cal.clone() as Calendar
            } RecurrenceInterval.YEARLY -> {
                // Builds bcd's month and day in this year and in last year, each clamped to that
                // month's length, and keeps this year's date when it falls on or before today. A
                // bcd of 29 February becomes the 28th in a non-leap year.
                val bcdDay = bcd.get(Calendar.DAY_OF_MONTH)
                val bcdMonth = bcd.get(Calendar.MONTH)

                val tCalPy = today.clone() as Calendar
                tCalPy.add(Calendar.YEAR, -1)
                tCalPy.set(Calendar.MONTH, bcdMonth)

                val maxDate = tCalPy.getActualMaximum(Calendar.DAY_OF_MONTH)
                tCalPy.set(Calendar.DAY_OF_MONTH, if(bcdDay <= maxDate) bcdDay else maxDate)

                val tcalTy = today.clone() as Calendar
                tcalTy.set(Calendar.MONTH, bcdMonth)
                val maxDateTy = tcalTy.getActualMaximum(Calendar.DAY_OF_MONTH)
                tcalTy.set(Calendar.DAY_OF_MONTH, if(bcdDay <= maxDateTy) bcdDay else maxDateTy)

                val cal = if(DateUtils.compareDates(tcalTy, today) <= 0) tcalTy else tCalPy
                return cal
            } else -> {}
        }

        // Periods not handled above, such as RecurrenceInterval.NONE, have no previous billing
        // date.
        return null
    }
    /**
     * Returns the billing date one cycle after the previous billing date on or before payDay, or
     * null when no previous date exists. When specialPreviousBillingDate is given, it serves as
     * that previous date and is cloned first, so the caller's Calendar is not advanced.
     */
    private fun getNextBillingDate(bcd: Calendar, payDay: Calendar, specialPreviousBillingDate: Calendar? = null): Calendar? {
        val previousBillingDate = if(specialPreviousBillingDate != null) specialPreviousBillingDate.clone() as Calendar else getPreviousBillingDate(bcd, payDay)
        if(previousBillingDate != null) {
            val bcdDay = bcd.get(Calendar.DAY_OF_MONTH)
            val isCustom = this.income.custom
            val customValue = this.income.customValue

            when(this.income.incomeBillingPeriod) {
                // DAILY and WEEKLY add whole days, customValue or 7 times customValue when custom,
                // and need no correction of the day of month.
                RecurrenceInterval.DAILY -> previousBillingDate.add(
                    Calendar.DAY_OF_MONTH,
                    if (isCustom == true && customValue != null && customValue != 0) customValue else 1
                )

                RecurrenceInterval.WEEKLY -> previousBillingDate.add(
                    Calendar.DAY_OF_MONTH,
                    if (isCustom == true && customValue != null && customValue != 0) 7 * customValue else 7
                )

                RecurrenceInterval.MONTHLY -> {
                    previousBillingDate.add(
                        Calendar.MONTH,
                        if (isCustom == true && customValue != null && customValue != 0) customValue else 1
                    )

                    val tDateDay = previousBillingDate.get(Calendar.DAY_OF_MONTH)
                    val tMaxDate = previousBillingDate.getActualMaximum(Calendar.DAY_OF_MONTH)

                    // Adding months clamps the day to the target month, so bcd's day is restored
                    // afterwards. With bcd on the 31st, the 31st of January plus one month gives
                    // the 28th of February in a non-leap year, which is kept. The 28th of February
                    // plus one gives the 28th of March, which is corrected to the 31st.
                    if(tDateDay < bcdDay && bcdDay <= tMaxDate) {
                        previousBillingDate.set(Calendar.DAY_OF_MONTH, bcdDay)
                    } else if(tDateDay < bcdDay && bcdDay > tMaxDate) {
                        previousBillingDate.set(Calendar.DAY_OF_MONTH, tMaxDate)
                    }
                }

                // A quarter adds three months per unit and then restores the day of month in the
                // same way as MONTHLY.
                RecurrenceInterval.QUARTERLY -> {
                    previousBillingDate.add(
                        Calendar.MONTH,
                        if (isCustom == true && customValue != null && customValue != 0) 3*customValue else 3
                    )

                    val tDateDay = previousBillingDate.get(Calendar.DAY_OF_MONTH)
                    val tMaxDate = previousBillingDate.getActualMaximum(Calendar.DAY_OF_MONTH)

                    if(tDateDay < bcdDay && bcdDay <= tMaxDate) {
                        previousBillingDate.set(Calendar.DAY_OF_MONTH, bcdDay)
                    } else if(tDateDay < bcdDay && bcdDay > tMaxDate) {
                        previousBillingDate.set(Calendar.DAY_OF_MONTH, tMaxDate)
                    }
                }

                RecurrenceInterval.YEARLY -> {
                    previousBillingDate.add(
                        Calendar.YEAR,
                        if (isCustom == true && customValue != null && customValue != 0) customValue else 1
                    )

                    val tDaysInYear = previousBillingDate.getActualMaximum(Calendar.DAY_OF_YEAR)
                    val tDayOfMonth = bcd.get(Calendar.MONTH)

                    // Adding a year to 29 February lands on the 28th. tDayOfMonth is read from
                    // Calendar.MONTH, so this test means bcd is month 1 (February) on day 29; when
                    // the resulting year has 366 days, the date is put back on the 29th.
                    if(tDaysInYear == 366 && tDayOfMonth == 1 && bcdDay == 29) {
                        previousBillingDate.set(Calendar.MONTH, Calendar.FEBRUARY)
                        previousBillingDate.set(Calendar.DAY_OF_MONTH, 29)
                    }
                }

                else -> {}
            }

            return previousBillingDate.clone() as Calendar
        }

        return null
    }
    /**
     * With fromPreset true, an income that has ended or has not yet started reports its end or
     * start date. With fromPreset false, it reports null once ended and otherwise only dates of
     * listed bills, searching from a future start year when there is one.
     */
    fun getNextBillingDate(fromPreset: Boolean = true): Calendar?{
        val bcd = this.income.incomeBillingPeriod
        val irregularBcd = bcd == RecurrenceInterval.NONE

        if(irregularBcd) {
            val today = Calendar.getInstance()

            // For an irregular income, the result is the earliest price date on or after today
            // among prices with a date and no position, or null when none qualifies.
            return this.prices?.filter { price -> price.date != null && price.position == null && DateUtils.compareDates(price.date!!, today) >= 0 }?.minByOrNull { price -> price.date!! }?.date?.clone() as Calendar?
        }

        val startDate = this.income.startDate
        val endDate = this.income.endDate
        val today = Calendar.getInstance()

        // Status is checked before any cycle work: an inactive income with an end date, or a
        // cancelled one whose end date has passed, has no further bills.
        if(getIncomeStatus() == SubscriptionStatus.INACTIVE && endDate != null) {
            return if(fromPreset) endDate.clone() as Calendar else null
        } else if(getIncomeStatus() == SubscriptionStatus.CANCELLED && endDate != null && DateUtils.compareDates(endDate, today) <= 0) {
            return if(fromPreset) endDate.clone() as Calendar else null
        }

        // In preset mode, a start date that is still ahead is returned directly.
        if(startDate != null  && DateUtils.compareDates(today, startDate) < 0 && fromPreset) {
            return startDate.clone() as Calendar
        }

        // When not in preset mode and the start lies ahead, scanning begins in the start year,
        // which skips the earlier years that getBillsInThisYear answers with null.
        var calendar: Calendar = if(!fromPreset && startDate != null && DateUtils.compareDates(startDate, today) > 0) {
            startDate.clone() as Calendar
        } else {
            today.clone() as Calendar
        }
        var completed = false;
        var dDate: Calendar? = null

        do {
            // fromPreset is passed as skipFillNullDO, so the SIGN_UP and END_OF_SERVICE entries
            // take part in the preset search and can become the result.
            val bills = getBillsInThisYear(calendar, fromPreset)
            if (bills != null) {
                val validDate = bills.filter { bp ->
                    DateUtils.compareDates(bp.date!!, today) >= 0
                }.minByOrNull { bp ->
                    bp.date!!
                }?.date

                if(validDate != null) {
                    dDate = validDate
                    completed = true
                }
            }

            calendar.add(Calendar.YEAR, 1)

            // Scanning one year per pass, the loop stops at the first year that holds a bill on or
            // after today. Once the year passes 2099 it stops anyway and leaves dDate null.
            if(calendar.get(Calendar.YEAR) > 2099) {
                completed = true
            }
        } while (!completed)

        // In preset mode, a result before the start date is replaced by the start date. A result
        // after the end date becomes the end date in preset mode, or null otherwise.
        if(dDate != null && startDate != null && DateUtils.compareDates(dDate, startDate) < 0 && fromPreset) {
            return startDate.clone() as Calendar
        } else if (dDate != null && endDate != null && DateUtils.compareDates(dDate, endDate) > 0) {
            return if(fromPreset) endDate.clone() as Calendar else null
        }

        return dDate
    }
    /**
     * Counts the days from today to the next billing date found without preset clamping. It
     * returns null when there is no such date or when that date already lies in the past.
     */
    fun getDaysTillNextBill(): Int? {
        val today = Calendar.getInstance()
        val nextBillingDate = getNextBillingDate(false)



        if(nextBillingDate != null && DateUtils.compareDates(nextBillingDate, today) >= 0) {
            return DateUtils.daysBetween(nextBillingDate, today).toInt()
        } else {
            return null
        }
    }
    /**
     * Returns every bill sharing the earliest date on or after today, so several bills due on the
     * same day come back together. The result is null when the income has no start date. Years are
     * scanned forward from today up to 2099, and an empty list is returned when nothing is found.
     */
    fun getNextBills(): List<Bill>? {
        if(income.startDate == null) return null
        var completed = false;
        val biWithDate = ArrayList<Bill>()

        val today = Calendar.getInstance()
        val start = today.clone() as Calendar

        do {
            // skipFillNullDO is false here, so SIGN_UP and END_OF_SERVICE entries are not
            // included.
            val bills = getBillsInThisYear(start, false)

            if (bills != null && bills.isNotEmpty()) {
                val nextDate = bills.filter { bp ->
                    DateUtils.compareDates(bp.date!!, today) >= 0
                }.minByOrNull { bp ->
                    bp.date!!
                }?.date

                if (nextDate != null) {
                    val nextBills = bills.filter { bp ->
                        DateUtils.compareDates(bp.date!!, nextDate) == 0
                    }

                    biWithDate.addAll(nextBills)
                }

                if(biWithDate.isNotEmpty()) {
                    completed = true
                }
            }

            start.add(Calendar.YEAR, 1)

            if(start.get(Calendar.YEAR) > 2099) {
                completed = true
            }
        } while (!completed)

        return biWithDate
    }
    /**
     * Finds the latest bill dated strictly before today, judged by date alone with no look at bill
     * status. Years are scanned backward from today until one holds such a bill, or until the year
     * drops below the start year, or below 1900 when there is no start date. Irregular incomes use
     * the latest position-less price dated before today.
     */
    fun getLatestPaidDate(): Calendar? {
        val bcd = this.income.incomeBillingPeriod
        val irregularBcd = bcd == RecurrenceInterval.NONE

        if(irregularBcd) {
            val today = Calendar.getInstance()
            return this.prices?.filter { price -> price.date != null && price.position == null && DateUtils.compareDates(price.date!!, today) < 0 }?.maxByOrNull { price -> price.date!! }?.date?.clone() as Calendar?
        }

        val startDate = this.income.startDate
        val today = Calendar.getInstance()

        var completed = false;
        var dDate: Calendar? = null

        val start = today.clone() as Calendar

        do {
            val bills = getBillsInThisYear(start, false)

            if (bills != null) {
                for(bill in bills) {
                    // Tracks the maximum date below today across this year's bills without
                    // assuming the list is sorted, since getBillsInThisYear appends moved price
                    // entries after the computed ones.
                    if(dDate == null && DateUtils.compareDates(bill.date!!, today) < 0) {
                        dDate = bill.date
                    } else if(DateUtils.compareDates(bill.date!!, today) < 0
                        && DateUtils.compareDates(bill.date!!, dDate!!) > 0) {
                        dDate = bill.date
                    }
                }
                if(dDate != null) {
                    completed = true
                }
            }

            start.add(Calendar.YEAR, -1)

            if((startDate != null && start.get(Calendar.YEAR) < startDate.get(Calendar.YEAR))
                || startDate == null && start.get(Calendar.YEAR) < 1900) {
                completed = true
            }
        } while (!completed)

        return dDate
    }
    /**
     * Estimates a monthly amount from irregular payments. Dated, position-less prices are merged
     * per calendar day and sorted with IncomeDateComparator. The average gap between consecutive
     * days then decides whether the total is spread over whole months or over days scaled to 30.
     * Fewer than two distinct days give 0.0.
     */
    fun getIrregularAvgAmount(): Double {
        val iBillingWithDate = this.prices?.filter { bp -> bp.date != null && bp.position == null }

        // Merge prices that fall on the same day into one entry
        val uniqueItems = iBillingWithDate?.groupBy { bp -> Pair(bp.date!!.get(Calendar.YEAR), bp.date!!.get(Calendar.DAY_OF_YEAR)) }?.map { item -> item.value.first().copy(amount = item.value.sumOf { v -> v.amount!! }) }

        if(uniqueItems != null && uniqueItems.size > 1) {
            val uiSorted = uniqueItems.toMutableList()
            uiSorted.sortWith(IncomeDateComparator())

            val days = ArrayList<Int>()

            var i = 0
            for (item in uiSorted) {
                if (i <= 0) {
                    i++
                    continue
                }
                // Records the gap in days between each entry and its predecessor. i indexes the
                // sorted list, and the first entry is skipped because it has no predecessor.
                days.add(DateUtils.daysBetween(item.date!!, uiSorted[i - 1].date!!).toInt())
                i++
            }
            // A zero average is replaced by 1.0.
            val avgBillingCycleDays = days.average().takeIf { it != 0.0 } ?: 1.0

            // 30.42 days is used as the average month length, so this ratio is the gap in months.
            // Rounding it and dividing back measures how close the rhythm is to a whole number of
            // months. For gaps of 30 and 31 days the ratio is about 1.003, it rounds to 1, and the
            // closeness test gives about 0.997.
            val similarToThirtyDays = avgBillingCycleDays / 30.42

            val roundedAvgBillingCycleMonths = kotlin.math.round(similarToThirtyDays)
            val conditionRes1 = roundedAvgBillingCycleMonths / similarToThirtyDays

            var billCount = 0

            // A roughly monthly rhythm yields a per-month average, otherwise a per-day average scaled to 30 days
            val monthlyRhythm = 0.90 <= conditionRes1 && 1.10 >= conditionRes1
            // Three payments of 100 sixty days apart give a ratio of about 1.97, rounded to 2 and
            // within 10%, so billCount is 3 × 2 = 6 and the result is 300 / 6 = 50 per month. Four
            // payments of 10 seven days apart give a ratio of about 0.23, which rounds to 0, so
            // the daily branch gives billCount 4 × 7 = 28 and (40 / 28) × 30 ≈ 42.86.
            if (monthlyRhythm) {
                val recurrenceDays = 1 * roundedAvgBillingCycleMonths
                val recurrenceDaysInt = recurrenceDays.toInt()
                // takeIf replaces a zero count with 1, so the division below is never by zero.
                billCount = (uiSorted.size * recurrenceDaysInt).takeIf { it != 0 } ?: 1
            } else {
                val recurrenceDaysInt = avgBillingCycleDays.toInt()
                billCount = (uiSorted.size * recurrenceDaysInt).takeIf { it != 0 } ?: 1
            }

            var total = 0.0
            for (bi in uiSorted) {
                total += bi.amount!!
            }

            return if (monthlyRhythm) total / billCount else (total / billCount) * 30

        } else {
            return 0.0
        }
    }
    /**
     * Returns the 1-based number of the billing cycle containing cal, counted from the last
     * billing date on or before the income's start date. It returns null without a start date,
     * when that anchor date cannot be found, when cal precedes it, or for periods other than the
     * five handled. customValue is applied whenever it is non-null and nonzero.
     */
    private fun getCyclePosition(cal: Calendar): Int?{
        val startDate = this.income.startDate

        if(startDate == null) return null
        // incomePayDay anchors the cycle and startDate is the reference date, so counting begins
        // at the billing date that covers the start.
        val previousBillingDate = getPreviousBillingDate(this.income.incomePayDay, startDate)
        if(previousBillingDate == null || DateUtils.compareDates(cal, previousBillingDate) < 0) return null

        val customValue = this.income.customValue

        val units = if(customValue != null && customValue != 0) customValue else 1

        when(this.income.incomeBillingPeriod) {
            RecurrenceInterval.DAILY, RecurrenceInterval.WEEKLY -> {
                val unitsToAdd = if(this.income.incomeBillingPeriod == RecurrenceInterval.DAILY) units else 7 * units

                val daysBetween = DateUtils.daysBetween(cal, previousBillingDate)
                // For example, a weekly cycle with cal 15 days from the anchor gives floor(15 / 7)
                // + 1 = 3, the third cycle.
                return Math.floor(daysBetween.toInt() / unitsToAdd.toDouble()).toInt() + 1 // + 1 so that the first billing cycle is 1
            } RecurrenceInterval.MONTHLY,RecurrenceInterval.QUARTERLY,RecurrenceInterval.YEARLY -> {
                val unitsToAdd = when(this.income.incomeBillingPeriod) {
                    RecurrenceInterval.MONTHLY -> units
                    RecurrenceInterval.QUARTERLY -> 3 * units
                    else -> 12 * units
                }
                val ptYear = previousBillingDate.get(Calendar.YEAR)
                val ptMonth = previousBillingDate.get(Calendar.MONTH)
                val ptDay = previousBillingDate.get(Calendar.DAY_OF_MONTH)
                val tdYear = cal.get(Calendar.YEAR)
                val tdMonth = cal.get(Calendar.MONTH)
                val tdDay = cal.get(Calendar.DAY_OF_MONTH)
                val currentMonthLastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH)

                val tdEffective = currentMonthLastDay
                // Counts the whole months between the anchor and cal from year and month alone;
                // days are compared separately below.
                val monthsBetween = Math.abs(tdMonth - ptMonth + 12 * (Math.abs(tdYear - ptYear)))
                val result = monthsBetween.toDouble() / unitsToAdd
                if(monthsBetween % unitsToAdd == 0) {
                    // When the month gap is an exact multiple of the cycle, cal counts as being in
                    // the new cycle only if it has reached the anchor's day or is the last day of
                    // its month, where a clamped billing day falls. With a monthly anchor on the
                    // 15th, cal on the 20th three months later gives 4 and cal on the 10th gives
                    // 3. A quarterly anchor on 31 March with cal on 30 June gives 2.
                    return if(tdDay >= ptDay) Math.floor(result).toInt() + 1 else if (tdDay == tdEffective) Math.floor(result).toInt() + 1 else Math.floor(result).toInt()
                } else {
                    return Math.floor(result).toInt() + 1
                }
            } else -> {return null}
        }
    }
    /**
     * Finds the bill with the given cycle position by scanning years forward from cal, or from the
     * start date when cal is null. retainDeleted is true, so getBillsInThisYear skips its
     * price-override step. The result is therefore the computed bill, and the call cannot recurse
     * back into this method.
     */
    private fun getBillByPosition(position: Int, cal: Calendar?): Bill? {
        val startDate = this.income.startDate

        if(startDate == null) return null
        val tc = if(cal != null) (cal.clone() as Calendar) else (startDate.clone() as Calendar)

        var completed = false
        var bill: Bill? = null

        do {
            val bills = getBillsInThisYear(tc, false, true)

            if (bills != null) {
                bill = bills.find { thisBi ->
                    thisBi.position == position
                }

                val biPositions = bills.mapNotNull { bi -> bi.position }
                val biMax = biPositions.maxOrNull()

                // Within a year the computed positions rise by one per bill. Once a year's highest
                // position exceeds the wanted one without a match, the search stops with null, and
                // it stops after 2099 at the latest.
                val max = biMax != null && biMax > position

                if(bill != null || max) {
                    completed = true
                }
            }

            tc.add(Calendar.YEAR, 1)

            if(tc.get(Calendar.YEAR) > 2099) {
                completed = true
            }
        } while (!completed)

        return bill
    }

    /**
     * Lists the bills dated in calculationDate's year. skipFillNullDO adds SIGN_UP and
     * END_OF_SERVICE markers. retainDeleted skips the price overrides, default statuses and
     * deleted-bill removal. excludeDeleted drops bills that a price marked deleted. The result is
     * null outside the start-to-end year range, or for an irregular income without prices.
     */
    fun getBillsInThisYear(calculationDate: Calendar, skipFillNullDO: Boolean, retainDeleted: Boolean = false, excludeDeleted: Boolean = true): List<Bill>? {
        val bcd = this.income.incomeBillingPeriod

        if(bcd == RecurrenceInterval.NONE) {
            // Irregular incomes list each price of that year that has a date, no position and a
            // non-null amount as an IRREGULAR_BILL carrying the absolute amount.
            val bills = this.prices?.filter { bp ->
                bp.date != null
                        && bp.position == null
                        && bp.date!!.get(Calendar.YEAR) == calculationDate.get(Calendar.YEAR)
                        && bp.amount != null
            }?.map { bp ->
                Bill(
                    bp.date!!.clone() as Calendar,
                    null,
                    Math.abs(bp.amount!!),
                    false,
                    BillingEventType.IRREGULAR_BILL,
                    bp.incomeFKId,
                    null,
                    null,
                    false,
                    bp.status,
                    false,
                    false,
                    null,
                    bp.incomePriceId
                )
            }
            return bills
        }

        // Starts at 1 January of the year; the start date replaces it below when the income starts
        // later in that year.
        var modifiedCd = calculationDate.clone() as Calendar

        modifiedCd.set(Calendar.DAY_OF_MONTH, 1)
        modifiedCd.set(Calendar.MONTH, Calendar.JANUARY)

        val startDate = this.income.startDate
        val endDate = this.income.endDate

        // Years outside the start year and end year have no bills.
        if(startDate != null && modifiedCd.get(Calendar.YEAR) < startDate.get(Calendar.YEAR)) {
            return null
        } else if(endDate != null && modifiedCd.get(Calendar.YEAR) > endDate.get(Calendar.YEAR)) {
            return null
        }

        val bills = ArrayList<Bill>()

        val payDay = this.income.incomePayDay

        // The first billing date is only known when the service starts in this year
        val firstBd = if (startDate != null && startDate.get(Calendar.YEAR) == modifiedCd.get(Calendar.YEAR)) {
            // firstBd is the billing date one cycle after the last one on or before the start
            // date, and a bill falling on that date is tagged FIRST_BILL.
            val nbd = getNextBillingDate(payDay, startDate)
            if (DateUtils.compareDates(modifiedCd, startDate) < 0) {
                modifiedCd = startDate.clone() as Calendar
            }
            nbd
        } else null

        // endDatePBD is the last billing date on or before the end date, used to tag LAST_BILL
        // when the end falls in this year.
        val endDatePBD = if (endDate != null && endDate.get(Calendar.YEAR) == modifiedCd.get(Calendar.YEAR)) getPreviousBillingDate(payDay, endDate) else null

        var completed = false

        var biPosition: Int? = null

        do {
            // Each pass finds the first bill on or after modifiedCd. If modifiedCd is itself a
            // billing date it is used; otherwise the date one cycle after pbd is used, passing pbd
            // in so it is not computed twice.
            val pbd = getPreviousBillingDate(payDay, modifiedCd)

            val dDate = if(pbd != null && DateUtils.compareDates(pbd, modifiedCd) == 0) pbd else getNextBillingDate(payDay,modifiedCd, pbd)

            // The loop ends at the first date outside the year or after the end date, or when no
            // date is found.
            if(dDate != null && dDate.get(Calendar.YEAR) == calculationDate.get(Calendar.YEAR)
                && (endDate == null || DateUtils.compareDates(dDate, endDate) <= 0)) {
                val eventType = if (firstBd != null && DateUtils.compareDates(dDate, firstBd) == 0) {
                    BillingEventType.FIRST_BILL
                } else if (endDatePBD != null && DateUtils.compareDates(dDate, endDatePBD) == 0) {
                    BillingEventType.LAST_BILL
                } else {
                    BillingEventType.REGULAR_BILL
                }

                // While biPosition is null, each bill asks getCyclePosition. After the first
                // non-null answer, positions count up by one, so they are consecutive within the
                // year.
                biPosition = if (biPosition == null) getCyclePosition(dDate) else biPosition + 1

                // The amount is the interval amount in force on the bill's own date, so a change
                // of interval takes effect from the first bill dated within it.
                val bi = Bill(
                    dDate.clone() as Calendar,
                    biPosition,
                    getIntervalAmount(dDate),
                    false,
                    eventType,
                    this.income.incomeId,
                    null,
                    null,
                    false,
                    null
                )
                bills.add(bi)
                modifiedCd = dDate.clone() as Calendar
                // Moving one day past the bill makes the next pass find the following bill instead
                // of the same one.
                modifiedCd.add(Calendar.DAY_OF_MONTH, 1)
            } else{
                completed = true
            }

        } while (!completed)

        // The markers carry null amount and null position. SIGN_UP is inserted first and
        // END_OF_SERVICE is appended last; their null amount keeps them out of the default
        // statuses set below.
        if(skipFillNullDO){
            if(startDate != null && startDate.get(Calendar.YEAR) == calculationDate.get(Calendar.YEAR)){
                val signUp = startDate.clone() as Calendar
                val bi = Bill(
                    signUp,
                    null,
                    null,
                    null,
                    BillingEventType.SIGN_UP,
                    this.income.incomeId,
                    null,
                    null,
                    null
                )

                bills.add(0, bi)
            }
            if(endDate != null) {
                if(endDate.get(Calendar.YEAR) == calculationDate.get(Calendar.YEAR)) {
                    val endOfService = endDate.clone() as Calendar
                    val bi = Bill(
                        endOfService,
                        null,
                        null,
                        null,
                        BillingEventType.END_OF_SERVICE,
                        this.income.incomeId,
                        null,
                        null,
                        null
                    )

                    bills.add(bi)
                }
            }

        }

        // Price overrides apply only to cyclic incomes that have a start date and only when
        // retainDeleted is false. Each IncomePrice with a position targets the bill with that
        // cycle number.
        if(startDate != null && !retainDeleted && this.income.incomeBillingPeriod != RecurrenceInterval.NONE){
            val prices = this.prices

            if (!prices.isNullOrEmpty()) {
                // Prices that belong to one of this year's bills
                val iPBiWithDate = prices.filter { bp ->
                    bills.mapNotNull { it.position }.contains(bp.position?.toInt())
                }

                // A price whose position matches one of this year's bills moves that bill to the
                // price date when the date is on or after the start and either the income is
                // ACTIVE or the date is on or before an existing end date. A move into another
                // year removes the bill here, since that year adds it through the moved-price step
                // below.
                iPBiWithDate.forEach { price ->
                    bills.find { bill -> bill.position?.toLong() == price.position }?.let { bill ->
                        val date = price.date
                        if (date != null && DateUtils.compareDates(date, startDate) >= 0
                            && (this.income.status == SubscriptionStatus.ACTIVE || endDate != null && DateUtils.compareDates(date, endDate) <= 0)) {
                            if(date.get(Calendar.YEAR) == calculationDate.get(Calendar.YEAR)){
                                bill.date = date.clone() as Calendar
                                bill.isDateModified = true
                            } else {
                                bills.remove(bill)
                            }
                        }
                        price.amount?.let {
                            bill.defaultAmount = bill.amount
                            // Keeps the sign of the computed amount. For example, a computed -20
                            // with a price of 25 gives -25; a computed 0.0 has no sign and gives 25.
                            bill.amount = Math.abs(it) * (bill.amount?.takeIf { amount -> amount != 0.0 }?.let { amount -> Math.signum(amount) } ?: 1.0)
                            bill.isDiscountApplied = false
                            bill.isPriceModified = true
                        }
                        // Price status and deleted flags override the bill's own. defaultAmount,
                        // set above, keeps the computed amount from before the override.
                        price.status?.let { bill.status = it }
                        price.deleted?.let { bill.deleted = it }
                    }
                }

                // Prices moved into this year whose bill position is not among this year's bills
                val noIPBiWithDate = prices.filter { bp ->
                    bp.date != null
                            && bp.position != null
                            && bp.date!!.get(Calendar.YEAR) == calculationDate.get(Calendar.YEAR)
                            && (if(bills.isNotEmpty()) bills.mapNotNull { b -> b.position }.none { i -> bp.position?.toInt() == i } else true)
                }.ifEmpty { null }

                if (noIPBiWithDate != null) {
                    // These positions decide where getBillByPosition starts looking for a moved
                    // price's original bill. It starts from the start date when this year has no
                    // positioned bills or the position is below all of them. It starts from next
                    // year when the position is above all of them, and otherwise from this year.
                    val maxPosition = bills.mapNotNull { b -> b.position }.maxOrNull()
                    val minPosition = bills.mapNotNull { b -> b.position }.minOrNull()
                    noIPBiWithDate.forEach { bi ->
                        if(DateUtils.compareDates(bi.date!!, startDate) >= 0 &&
                            (if (this.income.status == SubscriptionStatus.ACTIVE) true else endDate != null && DateUtils.compareDates(bi.date!!, endDate) <= 0)
                        ) {
                            var cal = calculationDate.clone() as Calendar

                            if(maxPosition == null || minPosition == null) {
                                cal = startDate.clone() as Calendar
                            } else if (bi.position!!.toInt() < minPosition) {
                                cal = startDate.clone() as Calendar
                            } else if (bi.position!!.toInt() > maxPosition) {
                                cal.add(Calendar.YEAR, 1)
                            }

                            // The original computed bill supplies the sign of the amount,
                            // isProrated and the type; when no original bill is found, the moved
                            // price adds nothing.
                            val bill = getBillByPosition(bi.position!!.toInt(), cal)

                            if(bill != null) {
                                // Uses the price's date and position, and the price amount
                                // carrying the original bill's sign. When the price has no amount,
                                // the interval amount at the price date is used instead.
                                val nsBi = Bill(
                                    bi.date!!.clone() as Calendar,
                                    bi.position!!.toInt(),
                                    bi.amount?.let {
                                        Math.abs(
                                            it
                                        ) * (bill.amount?.takeIf { amount -> amount != 0.0 }?.let { amount -> Math.signum(amount) } ?: 1.0)
                                    } ?: getIntervalAmount(bi.date!!),
                                    bill.isProrated,
                                    bill.type,
                                    bi.incomeFKId,
                                    null,
                                    null,
                                    false,
                                    bi.status,
                                    bi.amount != null,
                                    true,
                                    bill.amount,
                                    null,
                                    bill.deleted
                                )

                                // Appended after the computed bills, so at this point the list is
                                // not sorted by date.
                                bills.add(nsBi)
                            }
                        }
                    }
                }
            }

            val today = Calendar.getInstance()

            // Bills still without a status after the overrides get a default. They are PENDING
            // when autoPayments is explicitly false; otherwise they are PAID when dated on or
            // before today and PENDING when later.
            for (bill in bills.filter { b -> b.status == null && b.amount != null }) {
                bill.status = if (this.income.autoPayments != null && !this.income.autoPayments!!) {
                    PaymentStatus.PENDING
                } else if (DateUtils.compareDates(
                        bill.date!!,
                        today
                    ) <= 0
                ) {
                    PaymentStatus.PAID
                } else {
                    PaymentStatus.PENDING
                }
            }

            // Removal runs after the override step, so a deleted flag set by a price takes effect
            // here.
            if(excludeDeleted) {
                bills.removeAll { b -> b.deleted == true }
            }
        }

        return bills
    }
    /**
     * A null status counts as ACTIVE.
     */
    fun getIncomeStatus(): SubscriptionStatus {
        return this.income.status ?: SubscriptionStatus.ACTIVE
    }

}
