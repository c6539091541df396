package com.garsanor.subx.vo

import com.google.gson.Gson
import java.util.Calendar

/**
 * A subscription with its relations, and the bills it gives. Billing dates step from the anchor
 * (the common billing date for COMMON_DATE, else the sign-up date) by the period times the custom
 * value; month steps keep the anchor day where the month has it, else the month's last day. The
 * billing policy bills each cycle at its start (START_OF_CYCLE) or at its end (END_OF_CYCLE);
 * a cycle cut by the sign-up or the end of service is prorated by days. The discount, the
 * intervals and the stored prices (by bill position) then set the amounts. Irregular
 * subscriptions list their dated, unpositioned prices. Subscription bills are expenses, so their
 * amounts are negative (0.0 - x keeps a free cycle at 0.0, not -0.0); markers carry none.
 */
data class BillGenerator(
    val subscription: Subscription,
    val icon: Icon?,
    val currency: Currency,
    val paymentMethod: PaymentMethod?,
    val labels: List<Label>?,
    val preset: PresetPlanWithRelations?,
    val prices: List<SubscriptionPrice>?,
    val intervals: List<SubscriptionInterval>?
) {
    /**
     * Last day of service: none without a cancellation date; the day before the next billing
     * date for ON_END_OF_CYCLE (the paid cycle runs out); else the cancellation day itself.
     */
    val endOfServiceDate: Calendar?
        get() {
            val cancellation = subscription.cancellationDate ?: return null
            if (subscription.billingCycle.cancellationPolicy != CancellationPolicy.ON_END_OF_CYCLE || isIrregular()) {
                return cancellation.clone() as Calendar
            }
            val anchor = getAnchor() ?: return cancellation.clone() as Calendar
            val end = dateAt(anchor, indexOnOrBefore(anchor, cancellation) + 1)
            end.add(Calendar.DAY_OF_MONTH, -1)
            return end
        }

    // Copies through a JSON round trip, so nothing is shared with this object.
    fun deepCopy(): BillGenerator {
        val json = Gson().toJson(this)
        return Gson().fromJson(json, BillGenerator::class.java)
    }

    private fun isIrregular(): Boolean =
        subscription.billingCycle.billingType == BillingDateType.IRREGULAR || subscription.billingCycle.billingPeriod == RecurrenceInterval.NONE

    // The custom multiple of the period; 0 or null counts as 1.
    private fun units(): Int {
        val cycle = subscription.billingCycle
        val customValue = cycle.customValue
        return if (cycle.custom == true && customValue != null && customValue != 0) customValue else 1
    }

    private fun getAnchor(): Calendar? =
        if (subscription.billingCycle.billingType == BillingDateType.COMMON_DATE) subscription.billingCycle.commonBillingDate ?: subscription.signUpDate
        else subscription.signUpDate

    /**
     * The k-th billing date from the anchor (k may be negative). Each date is worked out from the
     * anchor, so a 31st anchor gives Feb 28 (29) and then Mar 31 again.
     */
    private fun dateAt(anchor: Calendar, k: Int): Calendar {
        val d = anchor.clone() as Calendar
        val n = units() * k
        when (subscription.billingCycle.billingPeriod) {
            RecurrenceInterval.DAILY -> d.add(Calendar.DAY_OF_MONTH, n)
            RecurrenceInterval.WEEKLY -> d.add(Calendar.DAY_OF_MONTH, 7 * n)
            RecurrenceInterval.MONTHLY -> d.add(Calendar.MONTH, n)
            RecurrenceInterval.QUARTERLY -> d.add(Calendar.MONTH, 3 * n)
            RecurrenceInterval.YEARLY -> d.add(Calendar.YEAR, n)
            else -> {}
        }
        return d
    }

    // Index of the latest billing date on or before `date`.
    private fun indexOnOrBefore(anchor: Calendar, date: Calendar): Int {
        val u = units()
        var k = when (subscription.billingCycle.billingPeriod) {
            RecurrenceInterval.DAILY -> Math.floorDiv(daysBetween(anchor, date), u.toLong()).toInt()
            RecurrenceInterval.WEEKLY -> Math.floorDiv(daysBetween(anchor, date), 7L * u).toInt()
            else -> {
                val months = (date.get(Calendar.YEAR) - anchor.get(Calendar.YEAR)) * 12 + date.get(Calendar.MONTH) - anchor.get(Calendar.MONTH)
                val step = when (subscription.billingCycle.billingPeriod) {
                    RecurrenceInterval.QUARTERLY -> 3 * u
                    RecurrenceInterval.YEARLY -> 12 * u
                    else -> u
                }
                Math.floorDiv(months, step)
            }
        }
        while (compareDays(dateAt(anchor, k), date) > 0) k--
        while (compareDays(dateAt(anchor, k + 1), date) <= 0) k++
        return k
    }

    private fun getIntervalAmount(cal: Calendar): Double {
        val interval = this.intervals?.firstOrNull { interval ->
            (interval.dateFrom == null || compareDays(cal, interval.dateFrom!!) >= 0) &&
                    (interval.dateTo == null || compareDays(cal, interval.dateTo!!) <= 0)
        }
        return interval?.amount ?: subscription.amount
    }

    // Day after the discount period, counted from the sign-up date.
    private fun getDiscountEnd(): Calendar? {
        val discount = subscription.discount ?: return null
        val end = (subscription.signUpDate ?: return null).clone() as Calendar
        when (discount.discountBillingCycle) {
            RecurrenceInterval.DAILY -> end.add(Calendar.DAY_OF_MONTH, discount.discountPeriod)
            RecurrenceInterval.WEEKLY -> end.add(Calendar.DAY_OF_MONTH, 7 * discount.discountPeriod)
            RecurrenceInterval.MONTHLY -> end.add(Calendar.MONTH, discount.discountPeriod)
            RecurrenceInterval.QUARTERLY -> end.add(Calendar.MONTH, 3 * discount.discountPeriod)
            RecurrenceInterval.YEARLY -> end.add(Calendar.YEAR, discount.discountPeriod)
            else -> return null
        }
        return end
    }

    /** The day after the discount period ends; null without a discount or a sign-up date. */
    val endDiscountDate: Calendar?
        get() = getDiscountEnd()

    /** The price interval that holds today; null when there is none. */
    val currentInterval: SubscriptionInterval?
        get() {
            val today = Calendar.getInstance()
            return this.intervals?.firstOrNull { interval ->
                (interval.dateFrom == null || compareDays(today, interval.dateFrom!!) >= 0) &&
                        (interval.dateTo == null || compareDays(today, interval.dateTo!!) <= 0)
            }
        }

    /**
     * Whether today's price belongs to the current preset plan: the interval holding today (else the
     * sign-up) starts no earlier than the plan's validFromDate. Without either date it counts as
     * synced.
     */
    fun isCurrentPlanAndIntervalSynced(): Boolean {
        val validFrom = preset?.presetPlan?.validFromDate ?: return true
        val from = currentInterval?.dateFrom ?: subscription.signUpDate ?: return true
        return compareDays(from, validFrom) >= 0
    }

    fun isUnderDiscountPeriod(): Boolean {
        val signUp = subscription.signUpDate ?: return false
        val discountEnd = getDiscountEnd() ?: return false
        val today = Calendar.getInstance()
        return compareDays(today, signUp) >= 0 && compareDays(today, discountEnd) < 0
    }

    // The price with the tax percentage added; no tax or a zero tax leaves it unchanged.
    fun getPriceAfterTaxes(price: Double): Double {
        val tax = subscription.tax
        return if (tax != null && tax > 0) (tax / 100 + 1) * price else price
    }

    /**
     * Today's regular amount: the interval that holds today, else the subscription amount, with
     * taxes when `withTaxes`. Irregular subscriptions give their monthly average.
     */
    @JvmOverloads
    fun getCurrentIntervalAmount(withTaxes: Boolean = true): Double {
        val amount = if (isIrregular()) getIrregularAvgAmount() else getIntervalAmount(Calendar.getInstance())
        return if (withTaxes) getPriceAfterTaxes(amount) else amount
    }

    /**
     * Approximate days per cycle, e.g. MONTHLY with custom value 3 gives 90; NONE counts as 30.
     */
    fun getBillingCycleMinimumUnit(): Int {
        val u = units()
        return when (subscription.billingCycle.billingPeriod) {
            RecurrenceInterval.DAILY -> u
            RecurrenceInterval.WEEKLY -> 7 * u
            RecurrenceInterval.MONTHLY -> 30 * u
            RecurrenceInterval.QUARTERLY -> 90 * u
            RecurrenceInterval.YEARLY -> 365 * u
            RecurrenceInterval.NONE -> 30
            else -> 0
        }
    }

    /**
     * Monthly figure of an irregular subscription from its dated, unpositioned prices: the total
     * over the months (or days, scaled to 30) that they span; 0.0 with fewer than two days.
     */
    fun getIrregularAvgAmount(): Double {
        val dated = this.prices?.filter { bp -> bp.date != null && bp.position == null && bp.amount != null }
            ?.groupBy { bp -> Pair(bp.date!!.get(Calendar.YEAR), bp.date!!.get(Calendar.DAY_OF_YEAR)) }
            ?.map { item -> item.value.first().copy(amount = item.value.sumOf { v -> v.amount!! }) }
            ?.sortedBy { it.date }
        if (dated == null || dated.size < 2) return 0.0

        val days = ArrayList<Long>()
        for (i in 1 until dated.size) days.add(daysBetween(dated[i - 1].date!!, dated[i].date!!))
        val avgDays = days.average().takeIf { it != 0.0 } ?: 1.0
        val months = avgDays / 30.42
        val roundedMonths = kotlin.math.round(months)
        val ratio = roundedMonths / months
        val monthlyRhythm = ratio in 0.90..1.10
        val total = dated.sumOf { it.amount!! }
        return if (monthlyRhythm) {
            total / ((dated.size * roundedMonths.toInt()).takeIf { it != 0 } ?: 1)
        } else {
            total / ((dated.size * avgDays.toInt()).takeIf { it != 0 } ?: 1) * 30
        }
    }

    /**
     * The bills of the year of `calculationDate`, or null before the sign-up year or after the
     * service has ended. `skipFillNullDO` adds the markers without amount (SIGN_UP, END_OF_DISCOUNT,
     * CANCELLATION, END_OF_SERVICE). `retainDeleted` skips the stored prices and status defaults;
     * `excludeDeleted` drops bills marked deleted.
     */
    @JvmOverloads
    fun getBillsInThisYear(calculationDate: Calendar, skipFillNullDO: Boolean, retainDeleted: Boolean = false, excludeDeleted: Boolean = true): List<Bill>? {
        val year = calculationDate.get(Calendar.YEAR)
        val subId = subscription.subscriptionId

        if (isIrregular()) {
            return this.prices?.filter { bp ->
                bp.date != null && bp.position == null && bp.amount != null && bp.date!!.get(Calendar.YEAR) == year
            }?.map { bp ->
                Bill(bp.date!!.clone() as Calendar, null, 0.0 - Math.abs(bp.amount!!), false, BillingEventType.IRREGULAR_BILL,
                    bp.subscriptionFKId, null, null, false, bp.status, false, false, null, bp.subscriptionPriceId)
            }
        }

        val start = subscription.signUpDate ?: return null
        val anchor = getAnchor() ?: return null
        val end = endOfServiceDate
        if (year < start.get(Calendar.YEAR)) return null

        val atEnd = subscription.billingCycle.billingPolicy == CycleBoundary.END_OF_CYCLE
        val discount = subscription.discount
        val discountEnd = getDiscountEnd()
        val k0 = indexOnOrBefore(anchor, start)
        val bills = ArrayList<Bill>()

        // Walks the cycles from the one holding this year's first day (or the sign-up cycle).
        val yearStart = (calculationDate.clone() as Calendar).apply {
            set(Calendar.MONTH, Calendar.JANUARY)
            set(Calendar.DAY_OF_MONTH, 1)
        }
        var k = if (compareDays(yearStart, start) <= 0) k0 else Math.max(k0, indexOnOrBefore(anchor, yearStart) - 1)
        while (true) {
            val cycleStartRaw = dateAt(anchor, k)
            val nextDate = dateAt(anchor, k + 1)
            // The cycle [cycleStart, cycleEnd] after the cut by sign-up and end of service.
            val cycleStart = if (compareDays(cycleStartRaw, start) < 0) start.clone() as Calendar else cycleStartRaw
            val cycleEnd = (nextDate.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -1) }
            if (end != null && compareDays(cycleStart, end) > 0) break
            val cut = end != null && compareDays(end, cycleEnd) < 0
            val lastEnd = if (cut) end!!.clone() as Calendar else cycleEnd
            val billDate = if (atEnd) nextDate else cycleStart
            if (billDate.get(Calendar.YEAR) > year) break

            if (billDate.get(Calendar.YEAR) == year) {
                val fullDays = daysBetween(cycleStartRaw, nextDate)
                val coveredDays = daysBetween(cycleStart, lastEnd) + 1
                val prorated = coveredDays < fullDays
                var amount = getIntervalAmount(billDate)
                var discountApplied = false
                var skip = false
                if (discount != null && discountEnd != null && compareDays(cycleStart, discountEnd) < 0) {
                    if (discount.discountType == BillingCycleMode.BILLED_FIRST_CYCLE && k != k0) {
                        // The first bill paid for the whole discount period.
                        skip = true
                    } else {
                        amount = discount.discountValue
                        discountApplied = true
                    }
                }
                if (prorated && !(discountApplied && discount!!.discountType == BillingCycleMode.BILLED_FIRST_CYCLE)) {
                    amount = amount * coveredDays / fullDays
                }
                if (!skip) {
                    val type = when {
                        k == k0 -> BillingEventType.FIRST_BILL
                        end != null && (cut || compareDays(cycleEnd, end) == 0) -> BillingEventType.LAST_BILL
                        else -> BillingEventType.REGULAR_BILL
                    }
                    bills.add(Bill(billDate.clone() as Calendar, k - k0 + 1, 0.0 - amount, prorated, type, subId,
                        cycleStart.clone() as Calendar, lastEnd.clone() as Calendar, discountApplied))
                }
            }
            if (cut || (end != null && compareDays(cycleEnd, end) >= 0)) break
            k++
        }

        if (skipFillNullDO) {
            fun marker(date: Calendar?, type: BillingEventType) {
                if (date != null && date.get(Calendar.YEAR) == year) {
                    bills.add(Bill(date.clone() as Calendar, null, null, null, type, subId, null, null, null))
                }
            }
            marker(start, BillingEventType.SIGN_UP)
            if (discountEnd != null && (end == null || compareDays(discountEnd, end) <= 0)) marker(discountEnd, BillingEventType.END_OF_DISCOUNT)
            marker(subscription.cancellationDate, BillingEventType.CANCELLATION)
            marker(end, BillingEventType.END_OF_SERVICE)
            bills.sortWith(compareBy { it.date })
        }

        if (!retainDeleted) {
            applyPrices(bills, year, start, end)
            val today = Calendar.getInstance()
            for (bill in bills.filter { b -> b.status == null && b.amount != null }) {
                // An explicit autoPayments false leaves the bill PENDING; else dates up to today
                // are PAID.
                bill.status = if (subscription.autoPayments == false) PaymentStatus.PENDING
                else if (compareDays(bill.date, today) <= 0) PaymentStatus.PAID
                else PaymentStatus.PENDING
            }
            if (excludeDeleted) bills.removeAll { b -> b.deleted == true }
        }
        return bills
    }

    /**
     * Stored prices change the bill of their position: a new date (a move into another year takes
     * the bill out of this one), an amount (as an expense, negative), a status, a deleted flag.
     * Prices moved into this year from a bill of another year add that bill here.
     */
    private fun applyPrices(bills: ArrayList<Bill>, year: Int, start: Calendar, end: Calendar?) {
        val prices = this.prices
        if (prices.isNullOrEmpty()) return
        val positions = bills.mapNotNull { it.position }
        val valid = { date: Calendar -> compareDays(date, start) >= 0 && (end == null || compareDays(date, end) <= 0) }

        for (price in prices.filter { bp -> bp.position != null && positions.contains(bp.position!!.toInt()) }) {
            val bill = bills.find { b -> b.position?.toLong() == price.position } ?: continue
            val date = price.date
            if (date != null && valid(date)) {
                if (date.get(Calendar.YEAR) == year) {
                    bill.date = date.clone() as Calendar
                    bill.isDateModified = true
                } else {
                    bills.remove(bill)
                }
            }
            price.amount?.let {
                bill.defaultAmount = bill.amount
                bill.amount = 0.0 - Math.abs(it)
                bill.isDiscountApplied = false
                bill.isPriceModified = true
            }
            price.status?.let { bill.status = it }
            price.deleted?.let { bill.deleted = it }
        }

        for (price in prices.filter { bp ->
            bp.date != null && bp.position != null && bp.date!!.get(Calendar.YEAR) == year && !positions.contains(bp.position!!.toInt())
        }) {
            if (!valid(price.date!!)) continue
            val source = getBillByPosition(price.position!!.toInt()) ?: continue
            bills.add(Bill(price.date!!.clone() as Calendar, price.position!!.toInt(),
                price.amount?.let { 0.0 - Math.abs(it) } ?: source.amount, source.isProrated, source.type,
                price.subscriptionFKId, source.startOfCycle, source.endOfCycle, price.amount == null && source.isDiscountApplied == true,
                price.status, price.amount != null, true, source.amount, null, price.deleted))
        }
    }

    // The computed bill with this position, searched year by year from the sign-up year.
    private fun getBillByPosition(position: Int): Bill? {
        val cal = (subscription.signUpDate ?: return null).clone() as Calendar
        while (cal.get(Calendar.YEAR) <= 2099) {
            val bills = getBillsInThisYear(cal, false, true) ?: return null
            bills.find { it.position == position }?.let { return it }
            if (bills.mapNotNull { it.position }.any { it > position }) return null
            cal.add(Calendar.YEAR, 1)
        }
        return null
    }

    /**
     * Next bill date from today on. `fromPreset` gives the sign-up date before the service starts
     * and the end of service once it has ended; without it those cases give null.
     */
    @JvmOverloads
    fun getNextBillingDate(fromPreset: Boolean = true): Calendar? {
        val today = Calendar.getInstance()
        if (isIrregular()) {
            return this.prices?.filter { p -> p.date != null && p.position == null && compareDays(p.date!!, today) >= 0 }
                ?.minByOrNull { p -> p.date!! }?.date?.clone() as Calendar?
        }
        val start = subscription.signUpDate
        val end = endOfServiceDate
        if (end != null && (subscription.status == SubscriptionStatus.INACTIVE || compareDays(end, today) < 0)) {
            return if (fromPreset) end.clone() as Calendar else null
        }
        if (start != null && compareDays(today, start) < 0 && fromPreset) return start.clone() as Calendar

        val cal = if (start != null && compareDays(start, today) > 0) start.clone() as Calendar else today.clone() as Calendar
        while (cal.get(Calendar.YEAR) <= 2099) {
            val bills = getBillsInThisYear(cal, false)
            if (bills == null && start == null) return null
            val next = bills?.filter { b -> b.amount != null && compareDays(b.date, today) >= 0 }?.minByOrNull { b -> b.date }?.date
            if (next != null) return next.clone() as Calendar
            if (end != null && cal.get(Calendar.YEAR) > end.get(Calendar.YEAR)) break
            cal.add(Calendar.YEAR, 1)
        }
        return if (fromPreset && end != null) end.clone() as Calendar else null
    }

    // Days from today to the next bill; null when none is due.
    fun getDaysTillNextBill(): Int? {
        val today = Calendar.getInstance()
        val next = getNextBillingDate(false) ?: return null
        return if (compareDays(next, today) >= 0) daysBetween(today, next).toInt() else null
    }

    /** The bills due on the next billing date (several can share it); null when none is due. */
    fun getNextBills(): List<Bill>? {
        val next = getNextBillingDate(false) ?: return null
        return getBillsInThisYear(next, false)?.filter { b -> compareDays(b.date, next) == 0 }
    }

    // Latest bill date strictly before today, searched back to the sign-up year.
    fun getLatestPaidDate(): Calendar? {
        val today = Calendar.getInstance()
        if (isIrregular()) {
            return this.prices?.filter { p -> p.date != null && p.position == null && compareDays(p.date!!, today) < 0 }
                ?.maxByOrNull { p -> p.date!! }?.date?.clone() as Calendar?
        }
        val start = subscription.signUpDate ?: return null
        val cal = today.clone() as Calendar
        while (cal.get(Calendar.YEAR) >= start.get(Calendar.YEAR)) {
            val latest = getBillsInThisYear(cal, false)?.filter { b -> compareDays(b.date, today) < 0 }?.maxByOrNull { b -> b.date }?.date
            if (latest != null) return latest.clone() as Calendar
            cal.add(Calendar.YEAR, -1)
        }
        return null
    }

    private companion object {
        // Compares the calendar days only, not the times.
        fun compareDays(a: Calendar, b: Calendar): Int {
            val y = a.get(Calendar.YEAR).compareTo(b.get(Calendar.YEAR))
            return if (y != 0) y else a.get(Calendar.DAY_OF_YEAR).compareTo(b.get(Calendar.DAY_OF_YEAR))
        }

        // Whole days from a to b (negative when b is earlier), by calendar day.
        fun daysBetween(a: Calendar, b: Calendar): Long = java.time.temporal.ChronoUnit.DAYS.between(
            java.time.LocalDate.of(a.get(Calendar.YEAR), a.get(Calendar.MONTH) + 1, a.get(Calendar.DAY_OF_MONTH)),
            java.time.LocalDate.of(b.get(Calendar.YEAR), b.get(Calendar.MONTH) + 1, b.get(Calendar.DAY_OF_MONTH))
        )
    }
}
