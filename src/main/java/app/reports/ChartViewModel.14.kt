package app.reports

import androidx.lifecycle.ViewModel
import androidx.lifecycle.e0_2
import app.coordinator.ItemComparator
import app.data.FilterResult
import app.util.compareDates
import app.util.daysBetween
import com.garsanor.subx.vo.BillingCycle
import com.garsanor.subx.vo.BillingDateType
import com.garsanor.subx.vo.Bill
import com.garsanor.subx.vo.CancellationPolicy
import com.garsanor.subx.vo.Currency2
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.CycleBoundary
import com.garsanor.subx.vo.ItemType2
import com.garsanor.subx.vo.PaymentStatus
import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.StatsItem
import com.garsanor.subx.vo.SubscriptionStatus

import java.util.ArrayList
import java.util.Calendar
import kotlin.math.absoluteValue

class ChartViewModel : ViewModel() {
    var currency: Currency2? = null

    /**
     * -1 marks no selection, and it is set again whenever the list comes out empty.
     */
    var selectedItemKey: Pair<Long, ItemType2> = Pair(-1L, ItemType2.SUBSCRIPTION)

    val totals = ArrayList<Any>()

    lateinit var pieChartLabels: FilterResult
    lateinit var incomeTotals: e0_2<Double>
    lateinit var currencyOptions: FilterResult


    lateinit var formatter: FilterResult
    lateinit var allItemsMediator: e0_2<List<StatsItem>>

    // Rebuilds the chart item rows from subscriptions and incomes, with their bills, amounts and the selection that follows.
    fun rebuildItems() {
        // This stays empty when no currency is selected. The selection is then cleared and an
        // empty list is still posted.
        val allCandidates = arrayListOf<StatsItem>()

        // These are snapshots of the current values, so later updates to the sources do not change
        // the lists while they are walked.
        val subscriptionsList = pieChartLabels.value?.let { ArrayList(it) }
        val incomeList = formatter.value?.let { ArrayList(it) }

        // The currency is read once so every conversion check in this pass compares against the
        // same value.
        val selectedCurrencyForComparison = currency

        // This one instance serves as "today" for all filters and as the end date when an item has
        // not ended. It is never advanced, since only the cloned start dates are.
        val cal = Calendar.getInstance()

        if (selectedCurrencyForComparison != null) {
            if (subscriptionsList != null) {
                // Items without a sign-up date are skipped entirely and get no row.
                subscriptionsList.filter { it.subscription.signUpDate != null}.forEach { sub ->

                    if (sub.subscription.billingCycle.billingType != BillingDateType.IRREGULAR) {
                        val allBills = mutableListOf<Bill>()
                        // This works on a clone because the loop advances it by a year each pass;
                        // using signUpDate directly would shift the stored sign-up date.
                        val startCal = (sub.subscription.signUpDate!!.clone() as Calendar)
                        // The end year for the bill walk is today unless the subscription has
                        // ended. INACTIVE uses its end-of-service date, and CANCELLED uses it only
                        // once the cancellation date has passed, falling back to today if no
                        // end-of-service date is set. A CANCELLED subscription must carry a
                        // cancellation date or this throws.
                        val finCal = if (sub.subscription.status == SubscriptionStatus.INACTIVE) sub.endOfServiceDate ?: cal else if (sub.subscription.status == SubscriptionStatus.CANCELLED && compareDates(sub.subscription.cancellationDate!!, cal) < 0) sub.endOfServiceDate ?: cal else cal
                        var finished = false
                        // Walks one calendar year at a time from the sign-up year through the end
                        // year, both inclusive. With sign-up in year Y and end in Y+2, bills are
                        // fetched for Y, Y+1 and Y+2. The body always runs once, even when sign-up
                        // falls after the end year.
                        while (!finished) {
                            val yearBills = sub.getBillsInThisYear(startCal, reverse = false)
                            if (!yearBills.isNullOrEmpty())
                                allBills += yearBills
                            startCal.add(Calendar.YEAR, 1)
                            if (startCal.get(Calendar.YEAR) > finCal.get(Calendar.YEAR))
                                finished = true
                        }
                        // The yearly walk can return bills later this year, so only bills dated
                        // today or earlier that carry an amount are counted.
                        val bills = allBills.filter { it.amount != null}.filter { compareDates(it.date, cal) <= 0 }.toMutableList()
                        val subId = sub.subscription.subscriptionId
                        val subName = sub.subscription.name
                        val region = sub.subscription.region
                        val plan = sub.subscription.plan
                        val icon = sub.icon
                        val type = ItemType2.SUBSCRIPTION
                        val amount = sub.getCurrentIntervalAmount(false)
                        // The tax-inclusive amount is computed only when a tax is set, so it stays
                        // null otherwise.
                        val amountTax = sub.subscription.tax?.let { sub.getCurrentIntervalAmount(true) }
                        val localCurrency = sub.currency
                        val billingCycle = sub.subscription.billingCycle
                        val startDate = sub.subscription.signUpDate!!.clone() as Calendar
                        val status = sub.subscription.status
                        // Days is null for a sign-up still in the future. Otherwise it counts from
                        // sign-up to the earlier of the end date and today.
                        val days = if (compareDates(sub.subscription.signUpDate!!, cal) > 0) null else daysBetween(sub.subscription.signUpDate!!, if (compareDates(finCal, cal) > 0)  cal else finCal).toInt()
                        val totalAmountBills = bills.filter { it.status == PaymentStatus.PAID }
                        // The absolute value is taken of the sum, not of each bill. Bills of -10
                        // and -5 give 15, while bills of -10 and +4 give 6.
                        val totalAmount = totalAmountBills.sumOf { it.amount!! }.absoluteValue
                        // The converted total is filled in only when the item's currency differs
                        // from the selected one. Null means totalAmount is already in the selected
                        // currency.
                        val amountInDisplayedCurrencyPieChart = if (selectedCurrencyForComparison != sub.currency) convertToBase(bills.filter { it.status == PaymentStatus.PAID }.sumOf { it.amount!! }.absoluteValue, sub.currency) else null
                        val totalPendingBills = bills.filter { it.status == PaymentStatus.PENDING }
                        val totalPendingAmount = totalPendingBills.sumOf { it.amount!! }.absoluteValue
                        val pendingAmountInDisplayedCurrencyPieChart = if (selectedCurrencyForComparison != sub.currency) convertToBase(bills.filter { it.status == PaymentStatus.PENDING }.sumOf { it.amount!! }.absoluteValue, sub.currency) else null
                        allCandidates.add(
                            StatsItem(
                                subId,
                                subName,
                                region,
                                plan,
                                icon,
                                type,
                                false,
                                amount,
                                amountTax,
                                localCurrency,
                                billingCycle,
                                startDate,
                                status,
                                days,
                                totalAmountBills.count(),
                                totalAmount,
                                amountInDisplayedCurrencyPieChart,
                                totalPendingBills.count(),
                                totalPendingAmount,
                                pendingAmountInDisplayedCurrencyPieChart,
                                sub.subscription.cancellationDate?.clone() as? Calendar,
                                sub.endOfServiceDate
                            )
                        )
                    }
                    else {
                        //Irregular invoices
                        val bills = mutableListOf<Bill>()
                        // Irregular items have no cycle to walk, so the year range comes from the
                        // earliest and latest dated prices whose position is null. Clones keep the
                        // stored price dates from moving in the loop.
                        val startCal: Calendar? = sub.prices?.filter { (it.date != null) && (it.position == null)}?.minOfOrNull { it.date!! }?.clone() as? Calendar
                        val finCal: Calendar? = sub.prices?.filter { (it.date != null) && (it.position == null)}?.maxOfOrNull { it.date!! }?.clone() as? Calendar

                        // With no such prices the walk is skipped, leaving zero bills and zero
                        // totals.
                        if ((startCal != null) && (finCal != null)) {
                            var finished = false
                            while (!finished) {
                                val yearBills = sub.getBillsInThisYear(startCal, reverse = false)
                                if (!yearBills.isNullOrEmpty())
                                    bills += yearBills
                                startCal.add(Calendar.YEAR, 1)
                                if (startCal.get(Calendar.YEAR) > finCal.get(Calendar.YEAR))
                                    finished = true
                            }
                        }

                        val billPrices = bills.filter { it.amount != null}.filter { compareDates(it.date, cal) <= 0 }.toMutableList()
                        val billingCycle = sub.subscription.billingCycle
                        val subId = sub.subscription.subscriptionId
                        val subName = sub.subscription.name
                        val region = sub.subscription.region
                        val plan = sub.subscription.plan
                        val icon = sub.icon
                        val type = ItemType2.SUBSCRIPTION
                        val lastPrice = sub.getCurrentIntervalAmount(false)
                        val localCurrency = sub.currency
                        val status = sub.subscription.status
                        val totalAmountBills = billPrices.filter { it.status == PaymentStatus.PAID }
                        val totalAmount = totalAmountBills.sumOf { it.amount!! }.absoluteValue
                        val amountInDisplayedCurrencyPieChart = if (selectedCurrencyForComparison != sub.currency) convertToBase(billPrices.filter { it.status == PaymentStatus.PAID }.sumOf { it.amount!! }.absoluteValue, sub.currency) else null
                        val totalPendingBills = billPrices.filter { it.status == PaymentStatus.PENDING }
                        val totalPendingAmount = totalPendingBills.sumOf { it.amount!! }.absoluteValue
                        val pendingAmountInDisplayedCurrencyPieChart = if (selectedCurrencyForComparison != sub.currency) convertToBase(billPrices.filter { it.status == PaymentStatus.PENDING }.sumOf { it.amount!! }.absoluteValue, sub.currency) else null
                        allCandidates.add(
                            StatsItem(
                                subId,
                                subName,
                                region,
                                plan,
                                icon,
                                type,
                                true,
                                lastPrice,
                                null,
                                localCurrency,
                                billingCycle,
                                null,
                                status,
                                null,
                                totalAmountBills.count(),
                                totalAmount,
                                amountInDisplayedCurrencyPieChart,
                                totalPendingBills.count(),
                                totalPendingAmount,
                                pendingAmountInDisplayedCurrencyPieChart,
                                null,
                                null
                            )
                        )
                    }
                }
            }
            if (incomeList != null) {
                // Incomes without a start date are skipped entirely and get no row.
                incomeList.filter { it.income.startDate != null}.forEach { income ->
                    if (income.income.incomeBillingPeriod != RecurrenceInterval.NONE) {
                        val allBills = mutableListOf<Bill>()
                        val startCal = income.income.startDate!!.clone() as Calendar
                        // An INACTIVE income, or a CANCELLED one whose end date has passed, must
                        // have an end date or this throws. It is cloned because the loop reads it
                        // while startCal changes.
                        val finCal = if (income.incomeStatus == SubscriptionStatus.INACTIVE) income.income.endDate!!.clone() as Calendar else if (income.incomeStatus == SubscriptionStatus.CANCELLED && compareDates(income.income.endDate!!, cal) < 0) income.income.endDate!!.clone() as Calendar else cal
                        var finished = false
                        while (!finished) {
                            val yearBills = income.getBillsInThisYear(startCal, reverse = false)
                            if (!yearBills.isNullOrEmpty())
                                allBills += yearBills
                            startCal.add(Calendar.YEAR, 1)
                            if (startCal.get(Calendar.YEAR) > finCal.get(Calendar.YEAR))
                                finished = true
                        }
                        val bills = allBills.filter { it.amount != null}.filter { compareDates(it.date, cal) <= 0 }.toMutableList()
                        val subId = income.income.incomeId
                        val subName = income.income.incomeName
                        // Incomes may have no region; NOREGION keeps the item's region non-null.
                        val region = income.income.region ?: CountryCode.NOREGION
                        // Incomes have no plan, so an empty string is passed.
                        val plan = ""
                        val icon = income.icon
                        val type = ItemType2.INCOME
                        val amount = income.getCurrentIntervalAmount()
                        val localCurrency = income.currency
                        // This branch only runs when the period is not NONE, so the cycle type
                        // here is always COMMON_DATE.
                        val billingCycle = BillingCycle(if (income.income.incomeBillingPeriod == RecurrenceInterval.NONE) BillingDateType.IRREGULAR else BillingDateType.COMMON_DATE, income.income.incomeBillingPeriod, CycleBoundary.NONE, CancellationPolicy.NONE, income.income.incomePayDay, income.income.custom, income.income.customValue)
                        val startDate = income.income.startDate!!.clone() as Calendar
                        val status = income.incomeStatus
                        // Unlike the subscription branch, this counts to finCal as is, without
                        // clamping it to today.
                        val days = if (compareDates(income.income.startDate!!, cal) > 0) null else daysBetween(income.income.startDate!!, finCal).toInt()
                        val totalAmountBills = bills.filter { it.status == PaymentStatus.PAID }
                        val totalAmount = totalAmountBills.sumOf { it.amount!! }.absoluteValue
                        val amountInDisplayedCurrencyPieChart = if (selectedCurrencyForComparison != income.currency) convertToBase(bills.filter { it.status == PaymentStatus.PAID }.sumOf { it.amount!! }.absoluteValue, income.currency) else null
                        val totalPendingBills = bills.filter { it.status == PaymentStatus.PENDING }
                        val totalPendingAmount = totalPendingBills.sumOf { it.amount!! }.absoluteValue
                        val pendingAmountInDisplayedCurrencyPieChart = if (selectedCurrencyForComparison != income.currency) convertToBase(bills.filter { it.status == PaymentStatus.PENDING }.sumOf { it.amount!! }.absoluteValue, income.currency) else null
                        allCandidates.add(
                            StatsItem(
                                subId,
                                subName,
                                region,
                                plan,
                                icon,
                                type,
                                false,
                                amount,
                                null,
                                localCurrency,
                                billingCycle,
                                startDate,
                                status,
                                days,
                                totalAmountBills.count(),
                                totalAmount,
                                amountInDisplayedCurrencyPieChart,
                                totalPendingBills.count(),
                                totalPendingAmount,
                                pendingAmountInDisplayedCurrencyPieChart,
                                null,
                                income.income.endDate?.clone() as? Calendar
                            )
                        )
                    }
                    else {
                        //Irregular invoices
                        val bills = mutableListOf<Bill>()
                        val startCal: Calendar? = income.prices?.filter { (it.date != null) && (it.position == null)}?.minOfOrNull { it.date!! }?.clone() as? Calendar
                        val finCal: Calendar? = income.prices?.filter { (it.date != null) && (it.position == null)}?.maxOfOrNull { it.date!! }?.clone() as? Calendar

                        if ((startCal != null) && (finCal != null)) {
                            var finished = false
                            while (!finished) {
                                val yearBills = income.getBillsInThisYear(startCal, reverse = false)
                                if (!yearBills.isNullOrEmpty())
                                    bills += yearBills
                                startCal.add(Calendar.YEAR, 1)
                                if (startCal.get(Calendar.YEAR) > finCal.get(Calendar.YEAR))
                                    finished = true
                            }
                        }

                        val billPrices = bills.filter { it.amount != null}.filter { compareDates(it.date, cal) <= 0 }.toMutableList()
                        // This branch only runs when the period is NONE, so the cycle type here is
                        // always IRREGULAR.
                        val billingCycle = BillingCycle(if (income.income.incomeBillingPeriod == RecurrenceInterval.NONE) BillingDateType.IRREGULAR else BillingDateType.COMMON_DATE, income.income.incomeBillingPeriod, CycleBoundary.NONE, CancellationPolicy.NONE, income.income.incomePayDay, income.income.custom, income.income.customValue)
                        val subId = income.income.incomeId
                        val subName = income.income.incomeName
                        val region = income.income.region ?: CountryCode.NOREGION
                        val plan = ""
                        val icon = income.icon
                        val type = ItemType2.INCOME
                        val lastPrice = income.getCurrentIntervalAmount()
                        val localCurrency = income.currency
                        val status = income.incomeStatus
                        val totalAmountBills = billPrices.filter { it.status == PaymentStatus.PAID }
                        val totalAmount = totalAmountBills.sumOf { it.amount!! }.absoluteValue
                        val amountInDisplayedCurrencyPieChart = if (selectedCurrencyForComparison != income.currency) convertToBase(billPrices.filter { it.status == PaymentStatus.PAID }.sumOf { it.amount!! }.absoluteValue, income.currency) else null
                        val totalPendingBills = billPrices.filter { it.status == PaymentStatus.PENDING }
                        val totalPendingAmount = totalPendingBills.sumOf { it.amount!! }.absoluteValue
                        val pendingAmountInDisplayedCurrencyPieChart = if (selectedCurrencyForComparison != income.currency) convertToBase(billPrices.filter { it.status == PaymentStatus.PENDING }.sumOf { it.amount!! }.absoluteValue, income.currency) else null
                        allCandidates.add(
                            StatsItem(
                                subId,
                                subName,
                                region,
                                plan,
                                icon,
                                type,
                                true,
                                lastPrice,
                                null,
                                localCurrency,
                                billingCycle,
                                null,
                                status,
                                null,
                                totalAmountBills.count(),
                                totalAmount,
                                amountInDisplayedCurrencyPieChart,
                                totalPendingBills.count(),
                                totalPendingAmount,
                                pendingAmountInDisplayedCurrencyPieChart,
                                null,
                                null
                            )
                        )
                    }
                }
            }
        }

        // Si hay más de un candidato, ordenarlos
        if (allCandidates.size > 1)
            // Sorting happens before the selection step, so the fallback selection below is the
            // first item in this order.
            allCandidates.sortWith(ItemComparator(29))

        if (allCandidates.isEmpty()) {
            // Sin candidatos, limpiar selección
            selectedItemKey = Pair(-1L, ItemType2.SUBSCRIPTION)
        } else {
            // Hay candidatos: intentar conservar la selección actual
            if (selectedItemKey.first != -1L
                && allCandidates.any {
                    it.type == selectedItemKey.second
                    && it.subId == selectedItemKey.first }
            ) {
                // Selección válida: se conserva
            } else {
                // Selección inválida o no definida: seleccionar primer candidato
                val firstCandidate = allCandidates.first()
                // Otherwise the first sorted item becomes the selection. This also replaces the -1
                // "none" value whenever there is at least one item.
                selectedItemKey = Pair(
                    firstCandidate.subId,
                    firstCandidate.type
                )
            }
        }

        // Siempre notificar la lista de items
        allItemsMediator.k(allCandidates)
    }
}
