package app.bills

import androidx.lifecycle.LiveData
import androidx.lifecycle.c0_2
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.drawer.CloudSyncQueuer
import app.repository.CurrencyRepository
import app.repository.ExchangeRateRepository
import app.repository.IncomeRepository
import app.repository.SubscriptionQueries
import app.repository.SystemParameterQueries
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.BillWithSubscription
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.ExchangeRate
import com.garsanor.subx.vo.IncomePrice
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.ItemType2
import com.garsanor.subx.vo.PaymentStatus
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations
import com.garsanor.subx.vo.SubscriptionPrice
import com.garsanor.subx.vo.SubscriptionSearchCriteria
import com.garsanor.subx.vo.SystemParameter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.LocalDate
import java.util.Calendar

/**
 * State of the bills tab: the subscriptions and incomes whose bills are listed, the year pages of
 * bills, the stored modes, the selected currency and the totals. The bill dates come from
 * [YearBillsQuery]; overrides of one bill go through the price jobs of this package.
 */
class BillsViewModel(
    @JvmField val subscriptions: SubscriptionQueries,
    @JvmField val incomes: IncomeRepository,
    @JvmField val parameters: SystemParameterQueries,
    private val currencyRepository: CurrencyRepository,
    exchangeRateRepository: ExchangeRateRepository
) : ViewModel() {

    /** Queues cloud operations for the bill overrides; set by the fragment from its activity. */
    @JvmField var clickListener: CloudSyncQueuer? = null

    /** Every bill loaded so far, in date order (the paging adapter's snapshot). */
    @JvmField var billList: List<BillWithSubscription> = emptyList()
    @JvmField val billsLiveData = androidx.lifecycle.f0_2<List<BillWithSubscription>>()

    /** One marker a bill: its day, and whether it has an amount or ends a discount. */
    @JvmField val calendarEvents = ArrayList<Pair<LocalDate, Boolean>>()
    @JvmField var selectedDate: LocalDate? = null
    @JvmField var selectionPending = false
    @JvmField var firstYear = -1
    @JvmField var lastYear = -1
    @JvmField var requestedYear = -1
    @JvmField var yearRequested = false
    @JvmField var upcomingIndex = -1
    @JvmField var scrollIndex = -1
    @JvmField var initialIndex = -1
    @JvmField var minScrollIndex = -1
    @JvmField var todayPosition = 0
    @JvmField var selectedPosition = -1
    @JvmField var scrollPosition = -1
    @JvmField var updating = false
    @JvmField var loading = false

    /** 3 the list, 4 the list with the calendar (SHOW_BILL_CALENDAR). */
    @JvmField var viewMode = 3
    @JvmField var periodMode = SummaryModeSource.MONTH
    @JvmField var filter = BillsModeSource.ALL
    @JvmField var billsMode = ViewState.STANDARD

    /** A LiveData that repeats [source] while it is observed. */
    private fun <T> mirror(source: LiveData<T>): c0_2<T> = c0_2<T>().also { it.addSource(source) { value -> it.value = value } }

    /** The stored settings the fragment observes. */
    @JvmField val calendarSetting: c0_2<SystemParameter?> = mirror(parameters.getSystemParameter("SHOW_BILL_CALENDAR") as LiveData<SystemParameter?>)
    @JvmField val calendarBillsLiveData: c0_2<SystemParameter?> = mirror(parameters.getSystemParameter("BILLS_SUMMARY_MODE") as LiveData<SystemParameter?>)
    @JvmField val totalsLiveData: c0_2<SystemParameter?> = mirror(parameters.getSystemParameter("BILLS_MODE") as LiveData<SystemParameter?>)
    @JvmField val currencyLiveData: c0_2<SystemParameter?> = mirror(parameters.getSystemParameter("DEFAULT_CURRENCY") as LiveData<SystemParameter?>)
    @JvmField val exchangeRatesDate: c0_2<SystemParameter?> = mirror(parameters.getSystemParameter("EXCHANGE_RATES_DATE") as LiveData<SystemParameter?>)
    @JvmField val rateUpdateDate: c0_2<SystemParameter?> = mirror(parameters.getSystemParameter("UPDATE_RATES_SECONDARY_EXEC_DATE") as LiveData<SystemParameter?>)

    /** The currency totals are shown in, and the currencies looked up so far by id. */
    @JvmField val selectedCurrency = androidx.lifecycle.f0_2<Currency>()
    @JvmField val currencies = HashMap<String, Currency>()

    private val exchangeRatesLive = exchangeRateRepository.observeAll() as LiveData<List<ExchangeRate>?>
    private var exchangeRates: List<ExchangeRate> = emptyList()
    private val ratesObserver = androidx.lifecycle.Observer<List<ExchangeRate>?> { exchangeRates = it ?: emptyList() }

    /** Criteria of the listed subscriptions and incomes ("filter to this item" sets their ids). */
    @JvmField val subscriptionFilter = SubscriptionSearchCriteria()
    @JvmField val incomeFilter = SubscriptionSearchCriteria()
    private val subscriptionCriteria = MutableLiveData(subscriptionFilter)
    private val incomeCriteria = MutableLiveData(incomeFilter)
    private var lastSubscriptions: List<BillGenerator>? = null
    private var lastIncomes: List<IncomeWithRelations>? = null

    @JvmField val subscriptionBills = c0_2<List<BillGenerator>>()
    @JvmField val incomeBills = c0_2<List<IncomeWithRelations>>()

    init {
        exchangeRatesLive.observeForever(ratesObserver)
        val onSubscriptions = BillsViewModelObserver(this, 1)
        subscriptionBills.addSource(subscriptionCriteria.switchMap { BillsViewModelObserver(this, 0)(it) as LiveData<List<BillGenerator>> }) {
            lastSubscriptions = it
            onSubscriptions(it)
        }
        val onIncomes = BillsViewModelObserver(this, 4)
        incomeBills.addSource(incomeCriteria.switchMap { BillsViewModelObserver(this, 3)(it) as LiveData<List<IncomeWithRelations>> }) {
            lastIncomes = it
            onIncomes(it)
        }
    }

    /** The special-dates mode publishes the lists only once they hold the filtered items. */
    @JvmField val subscriptionSummary: SubscriptionSearchCriteria = subscriptionFilter
    @JvmField val incomeSummary: SubscriptionSearchCriteria = incomeFilter

    fun publishSubscriptionSummary() {
        subscriptionBills.value = lastSubscriptions
    }

    fun publishIncomeSummary() {
        incomeBills.value = lastIncomes
    }

    /** Lists the subscriptions again under the current criteria. */
    fun showSubscriptions() {
        subscriptionCriteria.value = subscriptionFilter
    }

    /** Lists the incomes again under the current criteria. */
    fun showIncomes() {
        incomeCriteria.value = incomeFilter
    }

    /**
     * The bills a year a page, from the year of today, built from the listed subscriptions and
     * incomes that the filter keeps. A new source is made on each refresh of the adapter. The
     * prefetch distance counts bills, not years: a year of monthly bills, about a screen of rows,
     * so the next year loads whichever shown row was read last before a refresh.
     */
    @JvmField val selectedBill: Flow<PagingData<BillWithSubscription>>? = Pager(
        PagingConfig(pageSize = 1, prefetchDistance = 12, enablePlaceholders = false),
        Calendar.getInstance()
    ) {
        val subs = if (filter == BillsModeSource.INCOME) null else subscriptionBills.value
        val incs = if (filter == BillsModeSource.EXPENSES) null else incomeBills.value
        YearBillsQuery(subs, incs, earliestDate(subs, incs), false)
    }.flow.cachedIn(viewModelScope)

    /** The earliest sign-up date of the listed items: the first year that has a page. */
    private fun earliestDate(subs: List<BillGenerator>?, incs: List<IncomeWithRelations>?): Calendar? {
        val dates = ArrayList<Calendar>()
        subs?.forEach { it.subscription.signUpDate?.let(dates::add) }
        incs?.forEach { it.income.startDate?.let(dates::add) }
        return dates.minOrNull()
    }

    /** Sets the bills mode and stores it (BILLS_MODE). */
    fun setFilter(mode: BillsModeSource) {
        viewModelScope.launch { SaveBillsModeAction(this@BillsViewModel, mode)() }
    }

    /** Points [todayPosition] at the first bill from [today] on (else the latest), as the list loads. */
    fun updateTodayPosition(today: LocalDate) {
        todayPosition = calendarEvents.indexOfFirst { !it.first.isBefore(today) }.takeIf { it != -1 } ?: calendarEvents.lastIndex
    }

    /** Stores the default calendar setting when none is stored yet. */
    suspend fun setCalendar() {
        ShowBillCalendarJob(this).run()
    }

    /** Stores the default summary mode when none is stored yet. */
    suspend fun savePeriodMode() {
        SaveBillsSummaryModeCoroutine(this).run()
    }

    /** Stores the default bills mode when none is stored yet. */
    suspend fun saveFilter() {
        SaveBillsModeCoroutine(this).run()
    }

    /** Shows totals in the stored default currency, given by its name (DEFAULT_CURRENCY). */
    suspend fun syncTheme(code: String) {
        val currency = withContext(Dispatchers.IO) { currencyRepository.findByName(code) } ?: return
        currencies[code] = currency
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = BillRefreshCoroutine(this, code, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Marks one bill paid or pending. */
    fun refreshBill(bill: BillWithSubscription, status: PaymentStatus?) {
        viewModelScope.launch(Dispatchers.IO) {
            if (bill.sub.type == ItemType2.SUBSCRIPTION) SubscriptionPriceUpdateCoroutine(bill, this@BillsViewModel, status).run()
            else syncIncomePrice(bill, this@BillsViewModel, status)
        }
    }

    /** Overrides one subscription bill's date, amount or status. */
    fun editPayment(bill: BillWithSubscription, date: Calendar?, amount: Double?, status: PaymentStatus?) {
        viewModelScope.launch { BillsSyncLauncher(bill, date, amount, status, this@BillsViewModel).run() }
    }

    /** Overrides one income bill's date, amount or status. */
    fun recordPayment(bill: BillWithSubscription, date: Calendar?, amount: Double?, status: PaymentStatus?) {
        viewModelScope.launch { BillPriceUpdateLauncher(bill, date, amount, status, this@BillsViewModel).update() }
    }

    /** Skips one subscription bill (its override row is marked deleted). */
    fun deleteSubscriptionBill(bill: BillWithSubscription) {
        viewModelScope.launch { SyncSubscriptionPriceLauncher(bill, this@BillsViewModel).run() }
    }

    /** Skips one income bill. */
    fun deleteIncomeBill(bill: BillWithSubscription) {
        viewModelScope.launch { SyncIncomePriceLauncher2(bill, this@BillsViewModel).run() }
    }

    /** Undoes the skip of one subscription bill. */
    fun restoreSubscriptionBill(bill: BillWithSubscription) {
        viewModelScope.launch(Dispatchers.IO) { SubscriptionPriceDeleteJob(bill, this@BillsViewModel).run() }
    }

    /** Undoes the skip of one income bill. */
    fun restoreIncomeBill(bill: BillWithSubscription) {
        viewModelScope.launch { IncomePriceLaunchJob(bill, this@BillsViewModel).run() }
    }

    /** Drops the edited date and amount of one subscription bill. */
    fun updateSubscriptionBill(bill: BillWithSubscription) {
        viewModelScope.launch { SubscriptionPriceLaunchJob(bill, this@BillsViewModel).run() }
    }

    /** Drops the edited date and amount of one income bill. */
    fun updateIncomeBill(bill: BillWithSubscription) {
        viewModelScope.launch { SubscriptionPriceDispatchJob(bill, this@BillsViewModel).run() }
    }

    /** An override row that changes nothing of its bill. */
    fun isEmptySubscription(price: SubscriptionPrice): Boolean =
        price.amount == null && price.date == null && price.status == null && price.deleted != true

    fun isEmptyBill(price: IncomePrice): Boolean =
        price.amount == null && price.date == null && price.status == null && price.deleted != true

    /**
     * The bills of the current month (or year, in year mode) that have an amount and are neither
     * skipped nor paid.
     */
    fun filterPendingBills(list: List<BillWithSubscription>?): List<BillWithSubscription>? {
        val now = Calendar.getInstance()
        return list?.filter {
            it.bill.amount != null && it.bill.deleted != true && it.bill.status != PaymentStatus.PAID &&
                it.bill.date.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                (periodMode != SummaryModeSource.MONTH || it.bill.date.get(Calendar.MONTH) == now.get(Calendar.MONTH))
        }
    }

    /** How many bills [filterPendingBills] keeps. */
    fun countPendingBills(list: List<BillWithSubscription>?): Int = filterPendingBills(list)?.size ?: 0

    /**
     * The sum of the bills' amounts: in the selected currency when [converted], else as they are
     * (the totals sheet's cells sum one item's bills in its own currency).
     */
    fun totalAmount(list: List<BillWithSubscription>?, converted: Boolean): Double {
        var total = 0.0
        list?.forEach {
            val amount = it.bill.amount ?: 0.0
            total += if (converted) convert(amount, it.sub.currency) else amount
        }
        return total
    }

    /** The loaded bills, under the name the options sheet reads. */
    val bills: List<BillWithSubscription> get() = billList

    /** Whether the sheet's filter card offers one item (standard list) or all bills again. */
    val calculationMode: ViewState get() = billsMode

    /**
     * The bills of the current month (or year, in year mode) that have an amount and are not
     * skipped: the ones the header totals count.
     */
    fun activeBills(list: List<BillWithSubscription>?): List<BillWithSubscription> {
        val now = Calendar.getInstance()
        return list.orEmpty().filter {
            it.bill.amount != null && it.bill.deleted != true &&
                it.bill.date.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                (periodMode != SummaryModeSource.MONTH || it.bill.date.get(Calendar.MONTH) == now.get(Calendar.MONTH))
        }
    }

    /** The signed sum of the paid bills among [activeBills]. */
    fun paidAmount(list: List<BillWithSubscription>?): Double =
        totalAmount(activeBills(list).filter { it.bill.status == PaymentStatus.PAID }, true)

    /** Whether no bill is listed. */
    fun isListEmpty(list: List<BillWithSubscription>?): Boolean = list.isNullOrEmpty()

    /** Marks one subscription bill paid or pending; runs in the caller's coroutine. */
    suspend fun updateSubscriptionBillStatus(bill: BillWithSubscription, status: PaymentStatus?) {
        withContext(Dispatchers.IO) { SubscriptionPriceUpdateCoroutine(bill, this@BillsViewModel, status).run() }
    }

    /** Marks one income bill paid or pending; runs in the caller's coroutine. */
    suspend fun updateIncomeBillStatus(bill: BillWithSubscription, status: PaymentStatus?) {
        withContext(Dispatchers.IO) { syncIncomePrice(bill, this@BillsViewModel, status) }
    }

    /** Drops the edited date and amount of one subscription bill ([updateSubscriptionBill]). */
    fun resetSubscriptionBill(bill: BillWithSubscription) = updateSubscriptionBill(bill)

    /** Drops the edited date and amount of one income bill ([updateIncomeBill]). */
    fun resetIncomeBill(bill: BillWithSubscription) = updateIncomeBill(bill)

    /** Whether any of the items is in the selected currency. */
    fun containsSelectedCurrency(list: List<SubscriptionIncomeWithRelations>?): Boolean =
        list?.any { it.currency == selectedCurrency.value } == true

    /** Converts with the stored rates (units per EUR); without a rate the amount stays as it is. */
    private fun convert(amount: Double, source: Currency?): Double {
        val base = selectedCurrency.value ?: return amount
        if (source == null || source == base || exchangeRates.isEmpty()) return amount
        val sourceRate = exchangeRates.firstOrNull { it.currency == source.name }?.rate ?: return amount
        if (sourceRate == 0.0) return amount
        val baseRate = if (base.name == "EUR") 1.0 else exchangeRates.firstOrNull { it.currency == base.name }?.rate ?: return amount
        if (baseRate == 0.0) return amount
        return amount / (sourceRate / baseRate)
    }

    override fun onCleared() {
        exchangeRatesLive.removeObserver(ratesObserver)
    }

    companion object {
        /** [isEmptyBill] in the static form the price jobs call. */
        @JvmStatic
        fun isEmptyBill(viewModel: BillsViewModel, price: IncomePrice): Boolean = viewModel.isEmptyBill(price)

        /** Whether any of the bills falls in the current year. */
        @JvmStatic
        fun hasBillInCurrentYear(list: List<BillWithSubscription>?): Boolean {
            val year = Calendar.getInstance().get(Calendar.YEAR)
            return list?.any { it.bill.date.get(Calendar.YEAR) == year } == true
        }
    }
}
