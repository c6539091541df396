/*
 * Builds a preview of up to three bills for an income being edited, from state the screen writes
 * into this view model's public fields and text holders. computeBills parses the amount and
 * assembles a temporary Income with its currency and either its price list or its interval list.
 * It then asks that income for bills year by year, first forward and then backward from the
 * current moment, and merges the two sets. computeStatus derives the status from the cancel date
 * and from any income already loaded into subscriptionIncome. An unset currency, or for recurrent
 * incomes an unset frequency or date, yields an empty preview.
 */
package app.ui2

import androidx.databinding.g_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.drawer.CloudSyncQueuer
import app.repository.CurrencyRepository
import app.repository.IncomeRepository
import app.repository.SystemParameterQueries
import app.locale.LocaleUtils
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.BillWithSubscription
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.Icon
import com.garsanor.subx.vo.Income
import com.garsanor.subx.vo.IncomeInterval
import com.garsanor.subx.vo.IncomePrice
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.NotificationType
import com.garsanor.subx.vo.PaymentMethod
import com.garsanor.subx.vo.PresetSubscription
import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.SubscriptionIncomeInterval
import com.garsanor.subx.vo.SubscriptionIncomePrice
import com.garsanor.subx.vo.SubscriptionKind
import com.garsanor.subx.vo.SubscriptionStatus
import com.garsanor.subx.vo.toIncomeInterval
import com.garsanor.subx.vo.toIncomePrice
import com.garsanor.subx.vo.toSubscriptionIncome
import java.text.NumberFormat
import java.util.Calendar

class SubscriptionIncomeViewModel(
    val incomeRepository: IncomeRepository,
    @JvmField
    val currencyRepository: CurrencyRepository,
    systemParameterRepository: SystemParameterQueries
) : ViewModel() {

    @JvmField
    var pendingCount: Int? = null
    /**
     * Chooses every branch in computeBills. Only RECURRENT and IRREGULAR produce bills; null or
     * any other kind returns an empty list.
     */
    var incomeType: SubscriptionKind? = SubscriptionKind.RECURRENT
    /**
     * Read only for recurrent incomes. Each entry is copied and converted, and the list is
     * attached to the preview only when it holds two or more entries.
     */
    @JvmField var incomeIntervals: MutableList<SubscriptionIncomeInterval>? = null
    @JvmField var incomePrices: MutableList<SubscriptionIncomePrice>? = null
    var cloudSyncQueuer: CloudSyncQueuer? = null

    /**
     * Returns an empty list on any exception while reading or parsing the amount text, on a null
     * income currency, or on incomplete recurrent input. Otherwise the list holds at most three
     * bills.
     */
    fun computeBills(): ArrayList<BillWithSubscription> {
        val result = ArrayList<BillWithSubscription>()
        var amount: Number? = 0.0
        if (incomeType == SubscriptionKind.RECURRENT) {
            try {
                // Parsing follows the current locale, so "1.234,5" under a German locale gives
                // 1234.5. A cast or parse failure is caught below.
                amount = NumberFormat.getInstance(LocaleUtils.currentLocale()).parse(amountText.get() as String)
            } catch (e: Exception) {
                return result
            }
        }
        val cur = income ?: return result

        if (incomeType == SubscriptionKind.IRREGULAR ||
            (incomeType == SubscriptionKind.RECURRENT && amount != null && frequencyUnit != null && startDate != null && endDate != null)
        ) {
            // Irregular incomes skip amount parsing entirely and carry a zero amount; their bills
            // come from the attached price list.
            val doubleValue = if (incomeType == SubscriptionKind.RECURRENT) amount!!.toDouble() else 0.0
            val incomeRecord = Income(
                incomeName = "",
                incomeAmount = doubleValue,
                currencyFKId = cur.currencyId!!,
                incomeBillingPeriod = if (incomeType == SubscriptionKind.RECURRENT) frequencyUnit!! else RecurrenceInterval.NONE,
                incomePayDay = if (incomeType == SubscriptionKind.RECURRENT) startDate!! else Calendar.getInstance(),
                status = computeStatus(),
                region = CountryCode.NOREGION,
                custom = if (incomeType == SubscriptionKind.RECURRENT) endless else null,
                customValue = if (incomeType == SubscriptionKind.RECURRENT) periodCount else null,
                startDate = if (incomeType == SubscriptionKind.RECURRENT) endDate else Calendar.getInstance(),
                endDate = cancelDate,
                notes = "",
                autoPayments = if (incomeType == SubscriptionKind.RECURRENT) notifyEnabled else null,
                iconFKId = null,
                notificationType = null,
                paymentMethodFKId = null,
                customNotificationValue = null
            )

            val intervals = ArrayList<IncomeInterval>()
            val prices = ArrayList<IncomePrice>()
            var hasMultiple = false

            if (incomeType == SubscriptionKind.RECURRENT) {
                incomeIntervals?.forEach { ref ->
                    intervals.add(ref.copy().toIncomeInterval())
                }
                if (intervals.size > 1) hasMultiple = true
            } else {
                // Prices are copied with their amounts, and any single entry counts as multiple;
                // recurrent intervals need more than one.
                incomePrices?.forEach { ref ->
                    prices.add(ref.copy().toIncomePrice())
                }
                if (prices.isNotEmpty()) hasMultiple = true
            }

            // At most one of the two lists is passed: prices for irregular incomes, intervals for
            // recurrent ones, and each only when the rule above marks it as multiple.
            val subIncome = IncomeWithRelations(
                incomeRecord,
                null,
                cur,
                null,
                null,
                if (incomeType == SubscriptionKind.IRREGULAR && hasMultiple) prices else null,
                if (incomeType == SubscriptionKind.RECURRENT && hasMultiple) intervals else null
            )

            // One instant serves both loops. A bill dated exactly now fails the strict future test
            // and passes the past test, so it lands in the backward set.
            val now = Calendar.getInstance()
            // Cloned so that stepping the year does not move the reference instant.
            val futureCandidate = now.clone() as Calendar
            val forward = ArrayList<BillWithSubscription>()

            // Collect up to three upcoming bills, year by year until 2099
            do {
                val needed = 3 - forward.size
                val bills = subIncome.getBillsInThisYear(futureCandidate, false, false, false)
                if (bills != null) {
                    val filtered = bills.filter { compareValues(it.date, now) > 0 }
                    val sorted = filtered.sortedWith(SortComparator(10))
                    // Takes only enough to top up to three. For example, two bills found this year
                    // leave a need of one from next year.
                    val take = sorted.take(if (needed > 0) needed else 0)
                    forward += take.map { BillWithSubscription(it, subIncome.toSubscriptionIncome()) }
                }
                // Field 1 is Calendar.YEAR, so each pass moves one year ahead. Because this is a
                // do-while, a start year past 2099 still gets one pass.
                futureCandidate.add(1, 1)
            } while (forward.size < 3 && futureCandidate.get(1) <= 2099)

            // Past bills fill the preview up to three entries (at least one), back to 1900
            val pastCandidate = now.clone() as Calendar
            // With three future bills, one past bill is still sought. With one future bill, two
            // are sought, so the preview reaches three when history allows.
            val remaining = if (forward.size >= 3) 1 else 3 - forward.size
            val backward = ArrayList<BillWithSubscription>()

            do {
                val needed = remaining - backward.size
                val bills = subIncome.getBillsInThisYear(pastCandidate, false, false, false)
                if (bills != null) {
                    val filtered = bills.filter { compareValues(it.date, now) <= 0 }
                    val sorted = filtered.sortedWith(SortComparator(0))
                    val take = sorted.take(if (needed > 0) needed else 0)
                    backward += take.map { BillWithSubscription(it, subIncome.toSubscriptionIncome()) }
                }
                // Steps back one year per pass, mirroring the forward loop.
                pastCandidate.add(1, -1)
            } while (backward.size < remaining && pastCandidate.get(1) >= 1900)

            val merged = backward + forward
            // The merge can hold four entries (three future plus one past). Sorting and taking
            // three leaves at most three in the result.
            val limited = merged.sortedWith(SortComparator(11)).take(3)
            result.addAll(limited)
        }
        return result
    }

    /**
     * A null cancel date means ACTIVE. INACTIVE needs both a loaded income whose own status is
     * INACTIVE and a cancel date before now. Every other case, including no loaded income, gives
     * CANCELLED.
     */
    fun computeStatus(): SubscriptionStatus {
        val now = Calendar.getInstance()
        return if (cancelDate == null) {
            SubscriptionStatus.ACTIVE
        } else if (subscriptionIncome?.getIncomeStatus() == SubscriptionStatus.INACTIVE &&
            compareValues(cancelDate!!, now) < 0
        ) {
            SubscriptionStatus.INACTIVE
        } else {
            SubscriptionStatus.CANCELLED
        }
    }

    /**
     * Only consulted by computeStatus for its existing status. computeBills builds its own
     * IncomeWithRelations.
     */
    @JvmField
    var subscriptionIncome: IncomeWithRelations? = null
    var category: Icon? = null
    var frequency: PresetSubscription? = null
    @JvmField
    var region: CountryCode? = null
    @JvmField
    var regionDraft: CountryCode? = null
    @JvmField
    var originalIncome: Currency? = null
    /**
     * The currency attached to the preview. computeBills requires both this value and its
     * currencyId, dereferencing the id with !!.
     */
    @JvmField
    var income: Currency? = null
    var frequencyUnit: RecurrenceInterval? = null
    @JvmField
    var endless = false
    @JvmField
    var periodCount = 0
    var startDate: Calendar? = null
    @JvmField
    var endDate: Calendar? = null
    /**
     * Becomes the preview income's end date and decides between ACTIVE and the other statuses.
     */
    @JvmField
    var cancelDate: Calendar? = null
    @JvmField
    var paymentMethod: PaymentMethod? = null
    @JvmField
    var bills: List<Label>? = null
    @JvmField
    var notificationType: NotificationType? = null
    @JvmField
    var initialized = true
    /** Set when the user empties and leaves the name of a new income. */
    @JvmField
    var nameHidden = false
    var showBills = true

    /**
     * Both defaults are read once, when the view model is constructed.
     */
    val defaultCurrency = systemParameterRepository.getSystemParameter("DEFAULT_CURRENCY")
    val defaultRegion = systemParameterRepository.getSystemParameter("DEFAULT_REGION")

    val incomeTypeDisplay: MutableLiveData<String> = MutableLiveData()
    val frequencyDisplay: MutableLiveData<String> = MutableLiveData()
    /**
     * For recurrent incomes this becomes the preview's autoPayments value; irregular incomes get
     * null.
     */
    var notifyEnabled = true

    /**
     * amountText is the only holder computeBills reads.
     */
    @JvmField val amountText = g_2<String>()
    @JvmField val titleText = g_2<String>()
    @JvmField val noteText = g_2<String>()
    @JvmField val dateText = g_2<String>()
    @JvmField val startText = g_2<String>()
    @JvmField val endText = g_2<String>()
    @JvmField val priceText = g_2<String>()
    @JvmField val periodText = g_2<String>()
    @JvmField val nameText = g_2<String>()
    @JvmField val countText = g_2<String>()
    @JvmField val statusText = g_2<String>()
    @JvmField val labelText = g_2<String>()
    @JvmField val ownerText = g_2<String>()

    @JvmField val resultLiveData = androidx.lifecycle.f0_2<Unit>()
}
