/*
 * Shows a bottom sheet with a detailed summary of bills for the current month or the current year,
 * depending on the view model's period mode. onCreateView registers observers on three of the view
 * model's LiveData values and a click listener on the summary card. refreshBillsUi reads the view
 * model's current bills and fills the binding: two grouped lists (pending and paid), totals, the
 * period's start and end dates, the paid total and a completion percentage. updateExchangeRateDate
 * picks the later of two stored dates for the label, then calls refreshBillsUi. The sheet works
 * only when it is built with a view model; an instance recreated from saved state has none and
 * dismisses itself.
 */
package app.bills

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.advices.ClickHandler
import app.advices.CommonUtils
import app.databinding.ExpenseListBinding
import app.util.formatAmount
import util.DateUtils
import app.locale.LocaleUtils
import app.base.BaseBottomSheet
import com.garsanor.subx.R
import com.garsanor.subx.vo.BillWithSubscription
import com.garsanor.subx.vo.PaymentStatus
import com.garsanor.subx.vo.SubscriptionIncomeWithBills
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations
import com.garsanor.subx.vo.SystemParameter
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs

/**
 * Both arguments are nullable because the no-argument constructor, used when the sheet is
 * recreated, passes null for each.
 */
class BillsTotalDetailedSheet(
    @JvmField
    internal val viewModel: BillsViewModel?,
    @JvmField
    internal val sheetArgs: BillsFragmentListener?
) : BaseBottomSheet() {

    companion object {
        /**
         * Updates the exchange rate date display.
         */
        fun updateExchangeRateDate(bottomSheet: BillsTotalDetailedSheet) {
            // Throws if the sheet has no view model, so this must only run on a sheet built with
            // one.
            val viewModel = bottomSheet.viewModel!!

            // Get exchange rate date
            val exchangeRatesDate = viewModel.exchangeRatesDate.value as SystemParameter?
            val rateUpdatedAt = viewModel.rateUpdateDate.value as SystemParameter?

            if (exchangeRatesDate == null && rateUpdatedAt == null) {
                // Neither date is available.
                return
            }

            // The exchange-rates parameter holds a yyyy-MM-dd text, parsed with Locale.US so the
            // pattern reads the same under any device locale; text that does not match makes parse
            // throw ParseException.
            var exchangeRatesDate2: Calendar? = null
            if (exchangeRatesDate != null) {
                exchangeRatesDate2 = Calendar.getInstance()
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(exchangeRatesDate.value)
                exchangeRatesDate2.time = sdf
            }

            // The rate-update parameter holds epoch milliseconds as text; text that is not a
            // number makes toLong throw NumberFormatException.
            var rateUpdatedAt2: Calendar? = null
            if (rateUpdatedAt != null) {
                rateUpdatedAt2 = Calendar.getInstance()
                rateUpdatedAt2.timeInMillis = rateUpdatedAt.value.toLong()
            }

            // Calendar is Comparable, so maxOrNull keeps the later instant; if the update
            // timestamp falls a day after the parsed rates date, the timestamp is shown. The early
            // return above already ensures at least one date is present.
            val latestDate = listOf(exchangeRatesDate2, rateUpdatedAt2).filterNotNull().maxOrNull() ?: return

            // The chosen date is formatted in the app's current locale with the short date style
            // before it goes into the label.
            bottomSheet.getBinding().setLabel(
                bottomSheet.getString(
                    R.string.SUBSCRIPTIONS_EXCHANGE_RATE_DATE,
                    SimpleDateFormat.getDateInstance(DateFormat.SHORT, LocaleUtils.currentLocale()).format(latestDate.time)
                )
            )
            // Recomputes the lists and totals each time the date label changes.
            bottomSheet.refreshBillsUi()
        }
    }

    /**
     * One StateHolder is shared by both lists' adapters, which are rebuilt on every refresh.
     */
    private val adapterListener: StateHolder = StateHolder(this)
    private lateinit var binding: ExpenseListBinding

    /**
     * Leaves viewModel and sheetArgs null; onCreate dismisses such a sheet once it is restored.
     */
    constructor() : this(null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag written in onSaveInstanceState is present only after recreation, when the view
        // model reference is gone, so the sheet closes instead of showing empty data.
        savedInstanceState?.let {
            if (it.getBoolean("auto_dismiss", false)) {
                dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must be assigned before any getBinding call, because reading the lateinit
        // field earlier throws.
        val detailView: ExpenseListBinding = DataBindingUtil.inflate(inflater, R.layout.bills_fragment_total_detailed, container, false)
        this.binding = detailView

        // A restored sheet has no viewModel and is dismissed in onCreate, so it sets nothing up.
        if (viewModel == null) return getBinding().root

        // Observe date exchange rate
        viewModel!!.exchangeRatesDate.observe(viewLifecycleOwner, CallbackObserverAdapter(1, BillsFragmentLambda(this, 0)))

        // Observe date rate updated
        viewModel!!.rateUpdateDate.observe(viewLifecycleOwner, CallbackObserverAdapter(1, BillsFragmentLambda(this, 1)))

        // Observe bills
        viewModel!!.billsLiveData.observe(viewLifecycleOwner, CallbackObserverAdapter(1, BillsFragmentLambda(this, 2)))

        // The same handler instance serves as the summary card's click listener.
        val clickListener = ClickHandler(this, 1)

        getBinding().summaryCard.setOnClickListener(clickListener)

        return getBinding().root
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen-view event with a fixed screen name and class on every resume, not only
        // the first.
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "BillsTotalDetailedBottomSheet")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Always marks saved state so the recreated sheet dismisses itself in onCreate.
        outState.putBoolean("auto_dismiss", true)
    }

    /**
     * Refreshes the bills UI based on the current period mode.
     */
    fun refreshBillsUi() {
        // Like updateExchangeRateDate, this throws if the sheet has no view model.
        val viewModel = viewModel!!
        val currentPeriodMode = viewModel.periodMode
        val calendar = Calendar.getInstance()
        calendar.get(Calendar.MONTH)
        val myCurrentYear = calendar.get(Calendar.YEAR)

        val monthFormat = SimpleDateFormat("MMMM", LocaleUtils.currentLocale())
        // Month mode shows the localized month name, lowercased and then capitalized, together
        // with the year; any other mode shows only the year.
        getBinding().countLabel.text = if (currentPeriodMode == SummaryModeSource.MONTH) {
            getString(
                R.string.BILLS_CALENDAR_HEADER,
                monthFormat.format(calendar.time).lowercase(LocaleUtils.currentLocale()).capitalize(LocaleUtils.currentLocale()),
                myCurrentYear.toString()
            )
        } else {
            myCurrentYear.toString()
        }

        // Get pending bills
        val pendingBills = viewModel.filterPendingBills(viewModel.billsLiveData.value)
        // Get all bills
        val allBills = viewModel.billsLiveData.value

        // A separate Calendar is used to get the month and year that the paid bills are filtered
        // on.
        val billsCalendar = Calendar.getInstance()
        val billsMonth = billsCalendar.get(Calendar.MONTH)
        val billsYear = billsCalendar.get(Calendar.YEAR)

        // Get Paid bills
        val paidBills = if (viewModel.periodMode == SummaryModeSource.MONTH) {
            // A paid bill counts only if it has an amount, is not deleted (a null deleted flag
            // counts as not deleted), has PAID status and falls in the current month and year.
            allBills?.filter { item: BillWithSubscription ->
                item.bill.amount != null && item.bill.deleted != true && item.bill.status == PaymentStatus.PAID &&
                        CommonUtils.billDateField(item, Calendar.MONTH) == billsMonth &&
                        CommonUtils.billDateField(item, Calendar.YEAR) == billsYear
            }
        } else {
            allBills?.filter { item: BillWithSubscription ->
                item.bill.amount != null && item.bill.deleted != true && item.bill.status == PaymentStatus.PAID &&
                        CommonUtils.billDateField(item, Calendar.YEAR) == billsYear
            }
        }

        // The binding's loading flag ends up true exactly when there are no pending bills, and
        // false when there are some.
        if (!pendingBills.isNullOrEmpty()) {
            getBinding().setIsLoading(false)

            // Each subscription appears once, in ascending order of next billing date;
            // compareValues ranks a null date before any other date.
            val subscriptions = pendingBills.map { it.sub }.distinct()
            val sortedSubscriptions = subscriptions.sortedWith(Comparator { a: SubscriptionIncomeWithRelations, b: SubscriptionIncomeWithRelations ->
                compareValues(a.getNextBillingDate(), b.getNextBillingDate())
            })

            // Map to SubscriptionIncomeWithBills
            val subscriptionsWithBills = sortedSubscriptions.map { sub ->
                val bills = pendingBills.filter { item ->
                    item.sub.id == sub.id && item.sub.type == sub.type
                }.map { it.bill }
                // Bills are matched on both id and type, so two subscriptions that share an id but
                // differ in type get separate groups.
                SubscriptionIncomeWithBills(sub, bills)
            }

            // Setup RecyclerView
            val adapter = CellAdapter(adapterListener)
            // A new adapter and layout manager are attached on every refresh, replacing the
            // earlier list state.
            val layoutManager = LinearLayoutManager(requireContext())
            getBinding().filterList.layoutManager = layoutManager
            getBinding().filterList.adapter = adapter
            adapter.submitList(subscriptionsWithBills)
        } else {
            getBinding().setIsLoading(true)
        }

        if (!paidBills.isNullOrEmpty()) {
            getBinding().setIsSelected(false)

            val subscriptions = paidBills.map { it.sub }.distinct()
            // Arguments are swapped compared with the pending list, so paid groups are sorted in
            // descending order of next billing date.
            val sortedSubscriptions = subscriptions.sortedWith(Comparator { a: SubscriptionIncomeWithRelations, b: SubscriptionIncomeWithRelations ->
                compareValues(b.getNextBillingDate(), a.getNextBillingDate())
            })

            // Map to SubscriptionIncomeWithBills
            val subscriptionsWithBills = sortedSubscriptions.map { sub ->
                val bills = paidBills.filter { item ->
                    item.sub.id == sub.id && item.sub.type == sub.type
                }.map { it.bill }
                SubscriptionIncomeWithBills(sub, bills)
            }

            // Setup RecyclerView
            val adapter = CellAdapter(adapterListener)
            val layoutManager = LinearLayoutManager(requireContext())
            getBinding().itemList.layoutManager = layoutManager
            getBinding().itemList.adapter = adapter
            adapter.submitList(subscriptionsWithBills)
        } else {
            // The selected flag is true only when there are no paid bills.
            getBinding().setIsSelected(true)
        }

        // Calculate totals
        val totalAmountPendingBills = viewModel.totalAmount(pendingBills, true)
        val totalAmountPaidBills = viewModel.totalAmount(paidBills, true)

        // Set basic UI properties
        getBinding().setAmount(totalAmountPendingBills)

        val selectedCurrency = viewModel.selectedCurrency.value
        getBinding().setExpense(selectedCurrency)

        // Check the currencies of the pending and paid subscriptions
        val subscriptionCountWithSelectedCurrencies = viewModel.containsSelectedCurrency(pendingBills?.map { it.sub }?.distinct()) ||
                viewModel.containsSelectedCurrency(paidBills?.map { it.sub }?.distinct())

        // Expanded is set only when neither the pending nor the paid subscriptions pass
        // containsSelectedCurrency.
        getBinding().setIsExpanded(!subscriptionCountWithSelectedCurrencies)

        // The date range, paid total and progress are filled in when at least one of the two lists
        // has bills.
        if (!pendingBills.isNullOrEmpty() || !paidBills.isNullOrEmpty()) {
            getBinding().setIsEmpty(false)

            // Calculate date range based on current period mode
            val monthYearFormat = SimpleDateFormat.getDateInstance(DateFormat.MEDIUM, LocaleUtils.currentLocale())
            // Clones keep the header calendar unchanged while the start and end dates are
            // adjusted.
            val startDateMonth = calendar.clone() as Calendar
            val endDateMonth = calendar.clone() as Calendar

            if (currentPeriodMode == SummaryModeSource.MONTH) {
                // For a month that has 28 days, getActualMaximum returns 28, so the range runs
                // from the 1st to the 28th.
                startDateMonth.set(Calendar.DAY_OF_MONTH, 1)
                endDateMonth.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
            } else {
                // Year mode spans January 1 to December 31 of the current year. The end date sets
                // December before day 31, so the day is applied within a 31-day month.
                startDateMonth.set(Calendar.DAY_OF_MONTH, 1)
                startDateMonth.set(Calendar.MONTH, Calendar.JANUARY)
                endDateMonth.set(Calendar.MONTH, Calendar.DECEMBER)
                endDateMonth.set(Calendar.DAY_OF_MONTH, 31)
            }

            getBinding().valueLabel.text = monthYearFormat.format(startDateMonth.time)
            getBinding().percentLabel.text = monthYearFormat.format(endDateMonth.time)

            // Total paid amount
            val selectedCurrency2 = viewModel.selectedCurrency.value
            // Throws if no currency is selected at this point.
            getBinding().noteLabel.text = formatAmount(LocaleUtils.currentLocale(), totalAmountPaidBills, selectedCurrency2!!, true)

            // Split paid and pending bills by the sign of their amount
            val amountReceived = paidBills?.filter { item ->
                item.bill.amount != null && item.bill.amount!! < 0.0
            }
            // Paid and pending bills are each split by sign: negative amounts on one side and zero
            // or positive amounts on the other.
            val amountRefunded = paidBills?.filter { item ->
                item.bill.amount != null && item.bill.amount!! >= 0.0
            }
            val amountPending = pendingBills?.filter { item ->
                item.bill.amount != null && item.bill.amount!! < 0.0
            }
            val amountDue = pendingBills?.filter { item ->
                item.bill.amount != null && item.bill.amount!! >= 0.0
            }

            val totalAmountReceived = viewModel.totalAmount(amountReceived, true)
            val totalAmountRefunded = viewModel.totalAmount(amountRefunded, true)
            val totalAmountPending = viewModel.totalAmount(amountPending, true)
            val totalAmountDue = viewModel.totalAmount(amountDue, true)

            // Absolute values keep negative and positive totals from cancelling each other out, so
            // the sum measures the whole volume of bills.
            val totalAmount = abs(totalAmountPending) + abs(totalAmountDue) + abs(totalAmountReceived) + abs(totalAmountRefunded)
            var completionPercentage = 0

            if (totalAmount != 0.0) {
                // With received −30, refunded 10, pending −40 and due 20, the total is 100 and the
                // settled part is 40, giving 40; toInt truncates, so 66.6 becomes 66. A zero total
                // leaves the percentage at 0.
                completionPercentage = ((abs(totalAmountReceived) + abs(totalAmountRefunded)) / totalAmount * 100).toInt()
            }

            getBinding().dateLabel.text = getString(
                R.string.BILLS_TOTAL_DETAILED_PROGRESS_PERCENTAGE,
                DateUtils.formatNumber(LocaleUtils.currentLocale(), completionPercentage)
            )
            // Moves the bar to the same truncated percentage, with animation.
            getBinding().progressBar.setProgressCompat(completionPercentage, true)
        } else {
            getBinding().setIsEmpty(true)
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView has assigned the
     * binding.
     */
    fun getBinding(): ExpenseListBinding = binding
}
