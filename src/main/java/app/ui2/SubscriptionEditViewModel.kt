/*
 * Holds the subscription edit form's state as public fields and derives data from them.
 * applyPreset copies a preset plan into the fields. buildIntervals turns a preset's plans into
 * back-to-back price intervals. buildPreviewBills builds a Subscription and BillGenerator from the
 * current fields and picks three bills around today. computeStatus derives the status from
 * cancellationDate and the loaded subscriptionDetails. The region and currency pickers filter
 * LiveData lists through resetRegions and onSearchChange. Since the methods read the fields at
 * call time, the form must write its fields before asking for a preview.
 */
package app.ui2

import android.content.Context
import androidx.databinding.g_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.drawer.CloudSyncQueuer
import app.home.SheetState
import app.repository.CurrencyRepository
import app.repository.PresetQueries
import app.repository.SubscriptionQueries
import app.repository.SystemParameterQueries
import app.locale.LocaleUtils
import com.garsanor.subx.SubXApp
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.BillWithSubscription
import com.garsanor.subx.vo.BillingCycle
import com.garsanor.subx.vo.BillingDateType
import com.garsanor.subx.vo.CancellationPolicy
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.CycleBoundary
import com.garsanor.subx.vo.Discount
import com.garsanor.subx.vo.NotificationType
import com.garsanor.subx.vo.PaymentMethod
import com.garsanor.subx.vo.PresetPlanWithCurrency
import com.garsanor.subx.vo.PresetPlanWithRelations
import com.garsanor.subx.vo.PresetSubscription
import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.Icon
import com.garsanor.subx.vo.Subscription
import com.garsanor.subx.vo.SubscriptionIncomeInterval
import com.garsanor.subx.vo.SubscriptionIncomeMapper
import com.garsanor.subx.vo.SubscriptionIncomePrice
import com.garsanor.subx.vo.SubscriptionIntervalMapper
import com.garsanor.subx.vo.PriceItemMapper
import com.garsanor.subx.vo.SubscriptionInterval
import com.garsanor.subx.vo.SubscriptionKind
import com.garsanor.subx.vo.SubscriptionStatus
import util.DateUtils
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * systemParameterRepository is not kept as a property; it is read once, during construction, for
 * the default currency and region codes.
 */
class SubscriptionEditViewModel(
    @JvmField
    val subscriptionRepository: SubscriptionQueries,
    @JvmField
    val currencyRepository: CurrencyRepository,
    @JvmField
    val presetRepository: PresetQueries,
    systemParameterRepository: SystemParameterQueries

) : ViewModel() {
    /**
     * Runs in viewModelScope, so it is cancelled with the view model. Because the callback call
     * sits in the finally block, the callback gets the preset's region whether the field copy
     * succeeds or throws. An exception only skips the plan chain.
     */
    fun applyPreset(preset: PresetPlanWithRelations, callback: ((CountryCode?) -> Unit)?){
        viewModelScope.launch {
            try{
                with(preset.presetPlan){
                    val presetAmount = amount
                    subscriptionCurrency = preset.currency
                    amountInput.set(NumberFormat.getInstance(LocaleUtils.getLocale()).format(presetAmount.toDouble()))
                    // Keeps only the fractional part, since toLong truncates toward zero: 12.99
                    // gives about 0.99 after binary rounding, and -2.5 gives -0.5.
                    amountFraction = presetAmount - presetAmount.toLong().toDouble()
                    // Shows the plan's common billing date as a medium-style date in the app
                    // locale, or null when the plan has none.
                    renewalInput.set(billingCycle.commonBillingDate?.let { java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM, LocaleUtils.currentLocale()).format(it.time) })
                    renewalType = billingCycle.billingPolicy

                    billingPeriod = billingCycle.billingPeriod

                    // Without a custom value the plan counts as one installment, and
                    // installmentsInput is set to null.
                    installments = billingCycle.customValue ?: 1
                    installmentsInput.set(billingCycle.customValue?.toString())
                    // A preset marks the subscription active and re-links the preset plan, undoing
                    // an earlier ignorePresetPlan.
                    isActive = true
                    ignorePresetPlan = false
                }
                // The plan's chain of prices (the plans before and after it) reaches the callback
                // as a list of plans; the chain hands its block the list.
                callback?.let { launchPlanChain(preset, it as suspend () -> Unit) }
            }catch (_: Exception) {
                // Returning here still runs the finally block below, so the callback is still
                // invoked.
                return@launch
            }finally {
                callback?.invoke(preset.presetRegion.presetRegion.region)
            }
        }
    }
    /**
     * Becomes the billing policy of the preview's BillingCycle; a recurrent preview needs it
     * non-null.
     */
    @JvmField
    var renewalType: CycleBoundary? = null
    /**
     * Becomes the cancellation policy of the preview's BillingCycle; a recurrent preview needs it
     * non-null.
     */
    @JvmField
    var endType: CancellationPolicy? = null
    /**
     * Passed as the custom flag of a recurrent preview's BillingCycle.
     */
    @JvmField
    var autoRenew = false
    /**
     * Passed as customValue of a recurrent preview's BillingCycle.
     */
    @JvmField
    var installmentCount = 0
    /**
     * Sign-up date of a recurrent preview. It is also the date that buildIntervals uses to drop
     * expired preset plans.
     */
    @JvmField
    var startDate: Calendar? = null
    /**
     * When this is null, computeStatus returns ACTIVE; otherwise it picks between INACTIVE and
     * CANCELLED.
     */
    @JvmField
    var cancellationDate: Calendar? = null
    /**
     * Passed as commonBillingDate of a recurrent preview's BillingCycle.
     */
    @JvmField
    var endDate: Calendar? = null
    @JvmField
    var selectedCurrency: PaymentMethod? = null
    /**
     * computeStatus reads the stored subscription's status from here.
     */
    @JvmField
    var subscriptionDetails: BillGenerator? = null
    /**
     * Its plan id links the preview subscription to the preset, and the preset itself goes to
     * BillGenerator, unless ignorePresetPlan is set.
     */
    @JvmField
    var preset: PresetPlanWithRelations? = null
    @JvmField
    var presetList: List<com.garsanor.subx.vo.Label>? = null
    @JvmField
    var selectedPaymentMethod: NotificationType? = null
    @JvmField
    var currency: Icon? = null
    @JvmField
    var defaultIndex: Int? = null
    @JvmField
    var isNew = true
    /**
     * When true, a recurrent preview gets no preset plan id and no preset, so the edited intervals
     * are used.
     */
    @JvmField
    var ignorePresetPlan = false
    @JvmField
    var amountFraction: Double = 0.0
    /** Tax percent from the taxes dialog (CustomSubViewBinder.setTaxes); 0 means none. */
    @JvmField
    var amount: Double = 0.0
    /**
     * Above 1, the preview subscription is marked shared, with this value as numberShared.
     */
    @JvmField
    var installments: Int = 1
    /**
     * Discount of a recurrent preview; irregular previews get none.
     */
    @JvmField
    var frequency: Discount? = null
    @JvmField
    var upgradeFrequency: Discount? = null
    /**
     * Becomes autoPayments of a recurrent preview; null for irregular ones.
     */
    @JvmField
    var isActive: Boolean = true
    /**
     * The edited intervals. A recurrent preview starts from copies of them unless a linked preset
     * replaces them.
     */
    @JvmField
    var intervals: List<SubscriptionIncomeInterval>? = null

    /** The price intervals under the name the form's Kotlin helpers use. */
    var subscriptionInterval: List<SubscriptionIncomeInterval>?
        get() = intervals
        set(value) { intervals = value }
    /**
     * The edited prices. Only irregular previews use them, and an empty list is passed on as null.
     */
    @JvmField
    var priceItem: MutableList<SubscriptionIncomePrice>? = null
    @JvmField
    val validationError = MutableLiveData<ValidationErrors>()
    @JvmField
    var regionPreset: CountryCode? = null
    @JvmField
    var selectedRegion: CountryCode? = null
    @JvmField
    val previewState = MutableLiveData<List<BillWithSubscription>?>()
    @JvmField
    var billsPreview: List<BillWithSubscription> = emptyList()
    /**
     * Read once at construction with the DEFAULT_CURRENCY key.
     */
    @JvmField
    val defaultCurrencyCode = systemParameterRepository.getSystemParameter("DEFAULT_CURRENCY")
    @JvmField
    val defaultRegionCode = systemParameterRepository.getSystemParameter("DEFAULT_REGION")
    /**
     * The live currency list that currencyItems casts and onSearchChange filters.
     */
    @JvmField
    val currencies = currencyRepository.observeAll()
    @JvmField
    var draftCurrency: Currency? = null
    /**
     * Without it buildPreviewBills returns no bills, and its currencyId must be non-null when a
     * preview is built.
     */
    @JvmField
    var subscriptionCurrency: Currency? = null
    @JvmField
    var isSaveEnabled = true
    /**
     * Chooses the recurrent or irregular branch in every step of buildPreviewBills.
     */
    @JvmField
    var subscriptionType = SubscriptionKind.RECURRENT
    /**
     * Required, like billingPeriod, for a recurrent preview.
     */
    @JvmField
    var billingType: BillingDateType? = null
    @JvmField
    var billingPeriod: RecurrenceInterval? = null
    /**
     * The plans that buildIntervals turns into preview intervals when a preset plan is linked.
     */
    @JvmField
    var presets: List<PresetPlanWithCurrency>? = null
    @JvmField
    var defaultSettings: PresetSubscription? = null
    @JvmField
    var cloudSyncQueuer: CloudSyncQueuer? = null

    /**
     * Parsed with the app locale's NumberFormat for recurrent previews; empty or unparsable text
     * yields an empty preview.
     */
    @JvmField
    val amountInput = g_2<String>()
    @JvmField
    val nameInput = g_2<String>()
    @JvmField
    val descriptionInput = g_2<String>()
    @JvmField
    val startDateInput = g_2<String>()
    @JvmField
    val endDateInput = g_2<String>()
    @JvmField
    val frequencyInput = g_2<String>()
    @JvmField
    val regionInput = g_2<String>()
    @JvmField
    val currencyInput = g_2<String>()
    @JvmField
    val presetInput = g_2<String>()
    @JvmField
    val renewalInput = g_2<String>()
    @JvmField
    val installmentsInput = g_2<String>()
    @JvmField
    val noteInput = g_2<String>()
    @JvmField
    val reminderInput = g_2<String>()
    @JvmField
    val categoryInput = g_2<String>()
    @JvmField
    val paymentMethodInput = g_2<String>()
    @JvmField
    val tagInput = g_2<String>()
    @JvmField
    val colorInput = g_2<String>()
    @JvmField
    val iconInput = g_2<String>()
    @JvmField
    val iconStatus = g_2<String>()
    @JvmField
    val priceInput = g_2<String>()
    @JvmField
    val uiEvents = androidx.lifecycle.f0_2<Unit>()

    /**
     * The sign-up date's text. The layout binds categoryInput to the sign-up value
     * (customSubSignupValue) and startDateInput to the region value.
     */
    val startDateText: g_2<String> get() = categoryInput

    /** subscriptionType under the name the save coroutine reads. */
    val subscriptionKind: SubscriptionKind get() = subscriptionType

    /** The price intervals of a recurrent subscription, as the save coroutine reads them. */
    val subscriptionIntervals: List<SubscriptionIncomeInterval>? get() = subscriptionInterval

    /** Set when the name field is closed empty on a new subscription, as on the income form. */
    @JvmField
    var nameHidden = false

    /** The edited price intervals, as the interval sync reads them. */
    val currentIntervals: List<SubscriptionIncomeInterval>? get() = intervals

    /** The prices of an irregular subscription, as the save coroutine reads them. */
    val subscriptionPrices: List<SubscriptionIncomePrice>? get() = priceItem

    /**
     * Builds intervals that cover every date without gaps. Each interval ends the day before the
     * next one starts, the first has no start and the last has no end. For example, plans starting
     * Jan 1, Mar 1 and Jun 1 give: open to Feb 28 (Feb 29 in a leap year), Mar 1 to May 31, and
     * Jun 1 onward. No presets give an empty list.
     */
    fun buildIntervals(
        presets: List<PresetPlanWithCurrency>,
        regularDate: Calendar?
    ): ArrayList<SubscriptionIncomeInterval> {
        var intervals = presets.toMutableList()
        // A null date keeps every plan.
        if (regularDate != null) {
            val filtered = ArrayList<PresetPlanWithCurrency>()
            for (interval in intervals) {
                val validUntilDate = interval.presetPlan.validUntilDate
                // A plan is dropped when DateUtils.compare puts regularDate after its
                // validUntilDate. Plans without an end date always stay.
                if (validUntilDate != null && DateUtils.compare(regularDate, validUntilDate) > 0) {
                    continue
                }
                filtered.add(interval)
            }
            intervals = filtered
        }
        // The id order decides which plan comes first and so uses validFromDate instead of
        // upgradeFromDate.
        intervals.sortWith(compareBy { it.presetPlan.presetPlanId })

        val result = ArrayList<SubscriptionIncomeInterval>(intervals.size)

        for ((index, interval) in intervals.withIndex()) {
            result.add(
                SubscriptionIncomeInterval(
                    id = 0,
                    subscriptionIncomeFKId = 0,
                    amount = interval.presetPlan.amount,
                    dateFrom = if (index == 0) {
                        interval.presetPlan.validFromDate
                    } else {
                        interval.presetPlan.upgradeFromDate ?: interval.presetPlan.validFromDate
                    },
                    dateTo = interval.presetPlan.upgradeToDate ?: interval.presetPlan.validUntilDate
                )
            )
        }

        val intervals2 = ArrayList<SubscriptionIncomeInterval>()

        val resultCopy = result.toMutableList()

        // compareBy places a null dateFrom before any date.
        resultCopy.sortWith(compareBy { it.dateFrom })

        // Each interval ends the day before the next one starts; the first is open at the start, the last at the end
        for ((index, interval) in resultCopy.withIndex()) {
            val from = interval.dateFrom

            var to: Calendar? = interval.dateTo

            if (index + 1 in resultCopy.indices) {
                // Cloned so that stepping back one day does not move the next interval's own
                // start. If the next interval has no start, this end becomes null.
                to = resultCopy[index + 1].dateFrom?.clone() as Calendar?
                to?.add(Calendar.DAY_OF_MONTH, -1)
            }

            // The first interval loses its start and the last loses its end, so a single plan
            // gives one interval that is open at both ends.
            intervals2.add(
                SubscriptionIncomeInterval(
                    id = interval.id,
                    subscriptionIncomeFKId = interval.subscriptionIncomeFKId,
                    amount = interval.amount,
                    dateFrom = if (index != 0) from else null,
                    dateTo = if (index != resultCopy.lastIndex) to else null
                )
            )
        }

        intervals2.sortWith(compareBy {
            it.dateFrom
        })

        return intervals2

    }


    /**
     * The status a preview subscription would have. The fields are read at call time, so
     * cancellationDate and subscriptionDetails must be current.
     */
    fun computeStatus(): SubscriptionStatus {
        val today = Calendar.getInstance()

        if (cancellationDate == null) return SubscriptionStatus.ACTIVE

        val mapped = subscriptionDetails?.subscription

        // Only a stored INACTIVE subscription whose cancellation date is before today stays
        // INACTIVE. Every other subscription with a cancellation date, even a past one, is
        // CANCELLED.
        return if (mapped?.status == SubscriptionStatus.INACTIVE) {
            if (DateUtils.compare(cancellationDate!!, today) < 0)
                SubscriptionStatus.INACTIVE
            else
                SubscriptionStatus.CANCELLED
        } else {
            SubscriptionStatus.CANCELLED
        }
    }

    /**
     * Returns at most three bills near today, oldest first. The list is empty when there is no
     * subscription currency, when a recurrent amount fails to parse, or when a recurrent field is
     * missing.
     */
    fun buildPreviewBills(): ArrayList<BillWithSubscription> {
        val bills = ArrayList<BillWithSubscription>()

        val amount =
            if (subscriptionType == SubscriptionKind.RECURRENT) {
                try {
                    val appContext: Context = SubXApp.appContext
                    val numberFormat: NumberFormat =
                        NumberFormat.getInstance(
                            LocaleUtils.getLocale()
                        )

                    // A null text throws at !! and, like a parse error, is caught and gives the
                    // empty list. Under a German locale "1.234,5" parses to 1234.5.
                    numberFormat.parse(amountInput.get()!!)
                } catch (_: Exception) { return bills }
            } else null

        val mappedPreset = preset
        val presetPlan = mappedPreset?.presetPlan

        // Inside this block currency is the subscription's Currency, not the Icon property of
        // the same name; without a subscription currency no bills are built.
        subscriptionCurrency?.let { currency ->
            if (subscriptionType == SubscriptionKind.IRREGULAR || (subscriptionType == SubscriptionKind.RECURRENT && amount != null && billingType != null && billingPeriod != null && renewalType != null && endType != null)
            ) {
                // An irregular subscription has amount 0; its money comes from the prices list.
                val amountToUse = if (subscriptionType == SubscriptionKind.IRREGULAR) 0.0
                else amount!!.toDouble()
                val subscriptionStatus = computeStatus()
                val billingCycle2 = if (subscriptionType == SubscriptionKind.RECURRENT) {
                    // Maps the form fields onto the cycle: endDate becomes the common billing
                    // date, autoRenew the custom flag, and installmentCount the custom value.
                    BillingCycle(
                        billingType = billingType!!,
                        billingPeriod = billingPeriod!!,
                        billingPolicy = renewalType!!,
                        cancellationPolicy = endType!!,
                        commonBillingDate = endDate,
                        custom = autoRenew,
                        customValue = installmentCount
                    )
                } else {
                    BillingCycle(
                        billingType = BillingDateType.IRREGULAR,
                        billingPeriod = RecurrenceInterval.NONE,
                        cancellationPolicy = CancellationPolicy.NONE,
                        billingPolicy = CycleBoundary.NONE,
                        commonBillingDate = null,
                        custom = null,
                        customValue = null
                    )
                }
                // Named 2 because it shadows nothing; tax uses the tax-percent field when
                // positive, otherwise null.
                var subscription2 = Subscription(
                    subscriptionId = 0,
                    iconFKId = null,
                    name = "",
                    plan = "",
                    status = subscriptionStatus,
                    amount = amountToUse,
                    billingCycle = billingCycle2,
                    region = CountryCode.NOREGION,
                    currencyFKId = currency.currencyId!!,
                    shared = subscriptionType == SubscriptionKind.RECURRENT && installments > 1,
                    numberShared = if (subscriptionType == SubscriptionKind.RECURRENT && installments > 1) installments else null,
                    discount = if (subscriptionType == SubscriptionKind.RECURRENT) frequency else null,
                    notes = "",
                    paymentMethodFKId = null,
                    signUpDate = if (subscriptionType == SubscriptionKind.RECURRENT) startDate else Calendar.getInstance(),
                    cancellationDate = cancellationDate,
                    notify = false,
                    notificationType = null,
                    presetPlanFKId = if (subscriptionType == SubscriptionKind.RECURRENT && !ignorePresetPlan) presetPlan?.presetPlanId else null,
                    upgradeScheduled = false,
                    upgradeScheduleDate = null,
                    upgradeScheduleAmount = null,
                    autoPayments = if (subscriptionType == SubscriptionKind.RECURRENT) isActive else null,
                    tax = if (this@SubscriptionEditViewModel.amount > 0) this@SubscriptionEditViewModel.amount else null,
                    customNotificationValue = null
                )

                val subscriptionIntervalList = arrayListOf<SubscriptionInterval>()
                val prices = arrayListOf<com.garsanor.subx.vo.SubscriptionPrice>()

                if (subscriptionType == SubscriptionKind.RECURRENT) {
                    // Copies are mapped so that the edited intervals are not handed to the
                    // generator itself.
                    subscriptionIntervalList.addAll(
                        (subscriptionInterval?.map {
                            SubscriptionIntervalMapper.toSubscriptionInterval(
                                it.copy()
                            )
                        } ?: emptyList())
                    )
                    // A linked preset replaces the edited intervals with those from
                    // buildIntervals, filtered by the sign-up date.
                    if (subscription2.presetPlanFKId != null && presets != null) {

                        val intervalList = buildIntervals(presets!!, subscription2.signUpDate)

                        subscriptionIntervalList.clear()
                        subscriptionIntervalList.addAll(intervalList.map {
                            SubscriptionIntervalMapper.toSubscriptionInterval(
                                it.copy()
                            )
                        })

                        // A single interval becomes the flat amount. BillGenerator receives
                        // intervals only when there are more than one.
                        if (subscriptionIntervalList.size == 1)
                            subscription2.amount = subscriptionIntervalList.first().amount
                    }
                } else {
                    prices.addAll((priceItem?.map {
                        PriceItemMapper.toSubscriptionPrice(
                            it.copy()
                        )
                    } ?: emptyList()))
                }

                // This local shadows the subscriptionDetails field, which this method leaves
                // unchanged.
                val subscriptionDetails = BillGenerator(
                    subscription = subscription2,
                    icon = null,
                    currency = subscriptionCurrency!!,
                    paymentMethod = null,
                    labels = null,
                    preset = if (subscriptionType == SubscriptionKind.RECURRENT && !ignorePresetPlan) mappedPreset else null,
                    prices = if (subscriptionType == SubscriptionKind.IRREGULAR) (if (prices.isEmpty()) null else prices) else null,
                    intervals = if (subscriptionType == SubscriptionKind.RECURRENT && subscriptionIntervalList.size > 1) subscriptionIntervalList else null
                )

                val currentDate = Calendar.getInstance()

                // Upcoming bills, searched year by year until three are found
                val regularPreview = currentDate.clone() as Calendar

                val bills2 = arrayListOf<BillWithSubscription>()

                var alright = false
                // Asks the generator for one calendar year at a time, starting with the current
                // year, and keeps bills after now in date order until three are collected.
                do {
                    val initialSize = bills2.size

                    // coerceAtLeast keeps the take count from going negative, since take throws on
                    // a negative count.
                    bills2.addAll(
                        subscriptionDetails.getBillsInThisYear(
                            regularPreview, false, false, false
                        )
                            ?.filter { DateUtils.compare(it.date, currentDate) > 0 }
                            ?.sortedBy { it.date }
                            ?.take((3 - initialSize).coerceAtLeast(0))
                            ?.map {
                                BillWithSubscription(
                                    it,
                                    SubscriptionIncomeMapper.toSubscriptionIncome(
                                        subscriptionDetails
                                    )
                                )
                            } ?: emptyList())

                    regularPreview.add(Calendar.YEAR, 1)

                    // The 2099 cap ends the search when fewer than three future bills exist, for
                    // example for a subscription with a cancellation date.
                    if (bills2.size >= 3 || regularPreview[Calendar.YEAR] > 2099)
                        alright = true
                } while (!alright)

                // Past bills fill the remaining slots, or one if three upcoming bills were found
                val irregularPreview = currentDate.clone() as Calendar

                val bills3 = arrayListOf<BillWithSubscription>()

                alright = false

                // With three upcoming bills one past bill is wanted; with one upcoming bill, two
                // are wanted; with none, three.
                val previousMaxLimit = if (bills2.size >= 3) 1 else 3 - bills2.size
                do {
                    val initialSize = bills3.size

                    bills3.addAll(
                        subscriptionDetails.getBillsInThisYear(
                            irregularPreview, false, false, false
                        )
                            ?.filter { DateUtils.compare(it.date, currentDate) <= 0 }
                            ?.sortedByDescending { it.date }
                            ?.take((previousMaxLimit - initialSize).coerceAtLeast(0))
                            ?.map {
                                BillWithSubscription(
                                    it,
                                    SubscriptionIncomeMapper.toSubscriptionIncome(
                                        subscriptionDetails
                                    )
                                )
                            } ?: emptyList())

                    irregularPreview.add(Calendar.YEAR, -1)

                    // The 1900 floor ends the backward search when there are too few past bills.
                    if (bills3.size >= previousMaxLimit || irregularPreview[Calendar.YEAR] < 1900)
                        alright = true
                } while (!alright)

                // Upcoming Feb, Mar and Apr plus past Jan give Jan, Feb, Mar; the latest upcoming
                // bill is dropped.
                bills.addAll(bills3.plus(bills2).sortedBy { it.bill.date }.take(3))
            }
        }
        return bills
    }

    /** The region picker's list; the picker sets the full sorted list, the search narrows it. */
    @JvmField
    val regionItems = MutableLiveData<List<CountryCode>>()

    private var allRegions: List<CountryCode>? = null

    /** The region picker's close button asks for this; the picker closes on it. */
    @JvmField
    val sheetState = MutableLiveData<SheetState>()

    /**
     * The region search: the regions of the full list whose name holds [text] (case and accents
     * ignored), in the full list's order; an empty text gives the full list back.
     */
    fun resetRegions(text: CharSequence?) {
        // The first call caches whatever regionItems holds at that moment as the full list for all
        // later searches, so the picker must set the full list before the first search.
        val all = allRegions ?: regionItems.value.orEmpty().also { allRegions = it }
        val query = DateUtils.normalize(text?.toString().orEmpty())
        regionItems.value = if (query.isEmpty()) all else all.filter {
            DateUtils.normalize(it.getName(SubXApp.appContext)).contains(query, ignoreCase = true)
        }
    }

    /** Every currency (the same live list as [currencies]), for the currency picker. */
    @Suppress("UNCHECKED_CAST")
    val currencyItems: LiveData<List<Currency>?>
        get() = currencies as LiveData<List<Currency>?>

    /** The currency picker's search results, each handed to the list once. */
    val currencySearch = MutableLiveData<SearchEvent<SearchResult<List<Currency>>>>()

    /**
     * The currency search: the currencies whose name holds [query] (case and accents ignored);
     * an empty query gives every currency.
     */
    fun onSearchChange(query: String) {
        // Before the currency list has loaded, every search finds nothing.
        val all = currencyItems.value.orEmpty()
        val normalized = DateUtils.normalize(query)
        val found = if (normalized.isEmpty()) all else all.filter {
            DateUtils.normalize(it.getName(SubXApp.appContext)).contains(normalized, ignoreCase = true)
        }
        // A new event is posted for each search, even when the result equals the previous one.
        currencySearch.value = SearchEvent(SearchResult(found))
    }
}
