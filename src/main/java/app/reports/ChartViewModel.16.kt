package app.reports

import android.text.BidiFormatter
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.e0_2
import androidx.lifecycle.f0_2
import app.data.FilterResult
import app.repository.CurrencyRepository
import app.util.ChartUtils
import app.locale.LocaleUtils
import util.StringFormatter
import com.garsanor.subx.R
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.ItemType
import com.garsanor.subx.vo.PieChartItem
import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.SubscriptionStatus
import com.github.mikephil.charting.data.PieEntry

/**
 * Builds the per-currency pie chart and the per-currency report list from the active subscriptions
 * and incomes.
 */
class ChartViewModel : ViewModel() {
  lateinit var repository: CurrencyRepository

  var currency: Currency? = null

  lateinit var dispatcher: FilterResult

  lateinit var chartLiveData: f0_2<Any?>

  var items: List<*>? = null

  val pieEntries3 = ArrayList<PieEntry>()
  val legendItems = ArrayList<Pair<String, Int?>>()
  val chartItems = ArrayList<Any?>()

  lateinit var currencyReport: e0_2<Any?>
  lateinit var summaryData: e0_2<Any?>
  lateinit var filterResult: FilterResult
  val reportItems = ArrayList<PieChartItem>()

  var period: RecurrenceInterval? = null

  /**
   * Rebuilds pieEntries3 and legendItems from the active incomes, with one slice per currency.
   */
  fun updatePieChart2(item: List<IncomeWithRelations>?) {
    // Clearing before the null check leaves a null input with an empty chart instead of stale
    // slices.
    pieEntries3.clear()
    legendItems.clear()
    if (item == null) return

    // Inactive incomes are left out of every total.
    val filtered = item.filter { it.incomeStatus != SubscriptionStatus.INACTIVE }

    // Produces one total per distinct currency in first-seen order. Sorting happens later.
    val totalPerCurrency = filtered.map { it.currency }.distinct().map { currency ->
      val incomesForCurrency = filtered.filter { it.currency == currency }
      val total = incomesForCurrency.sumOf { monthlyIncomeAmount(it) }
      currency to total
    }

    // When every total is zero, each currency still gets a small equal slice
    val isAllZero = totalPerCurrency.all { it.second == 0.0 }
    // Replacing every zero with the same 0.01 gives equal slices. For example, three all-zero
    // currencies give three thirds.
    val values = totalPerCurrency
        .map { (currency, total) ->
          currency to if (isAllZero) 0.01 else total
        }
        .toMutableList()
    // Sorting largest first means the first colours go to the biggest totals and only the smallest
    // ones end up in the bundled slice.
    values.sortByDescending { it.second }

    // Past eleven slices, everything from the eleventh on is merged into one slice
    val shouldBundle = values.size > 11
    var bundledValue = 0.0
    if (shouldBundle) {
      // Indices 0 to 9 stay as their own slices, and index 10 onward is summed. For example, 14
      // currencies give 10 slices plus one holding the four smallest totals.
      val carryOn = values.filterIndexed { idx, _ -> idx >= 10 }
      bundledValue = carryOn.sumOf { it.second }
      // Currencies are distinct after distinct(), so no two pairs are equal and this removes
      // exactly the tail.
      values.removeAll(carryOn)
    }

    // The index picks the slice drawable and legend colour. When bundling happens, only indices 0
    // to 9 remain, so the index 10 branch runs only when there are exactly eleven currencies.
    values.forEachIndexed { index, (currency, value) ->
      when (index) {
        0    -> {
          pieEntries3.add(
              PieEntry(
                  value.toFloat(), ContextCompat.getDrawable(
                  LocaleUtils.getContext(), R.drawable.ic_baseline_toll_ruby_18dp
              )
              )
          )
          legendItems.add(
              Pair(
                  currency.getName(LocaleUtils.getContext()) + " - " +
                      BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(currency.symbol),
                  ChartUtils.getColor(R.color.colorPieChartRuby)
              )
          )
        }

        1    -> {
          pieEntries3.add(
              PieEntry(value.toFloat(), ContextCompat.getDrawable(
                  LocaleUtils.getContext(),
                  R.drawable.ic_baseline_toll_emerald_18dp
              )
              )
          )
          legendItems.add(
              Pair(
                  currency.getName(LocaleUtils.getContext()) + " - " +
                      BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(currency.symbol),
                  ChartUtils.getColor(R.color.colorPieChartEmerald)
              )
          )
        }

        2    -> {
          pieEntries3.add(
              PieEntry(
                  value.toFloat(), ContextCompat.getDrawable(
                  LocaleUtils.getContext(), R.drawable.ic_baseline_toll_citrine_18dp
              )
              )
          )
          legendItems.add(
              Pair(
                  currency.getName(LocaleUtils.getContext()) + " - " +
                      BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(currency.symbol),
                  ChartUtils.getColor(R.color.colorPieChartCitrine)
              )
          )
        }

        3    -> {
          pieEntries3.add(
              PieEntry(
                  value.toFloat(), ContextCompat.getDrawable(
                  LocaleUtils.getContext(),
                  R.drawable.ic_baseline_toll_amethyst_18dp
              )
              )
          )
          legendItems.add(
              Pair(
                  currency.getName(LocaleUtils.getContext()) + " - " +
                      BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(currency.symbol),
                  ChartUtils.getColor(R.color.colorPieChartAmethyst)
              )
          )
        }

        4    -> {
          pieEntries3.add(
              PieEntry(value.toFloat(), ContextCompat.getDrawable(
                  LocaleUtils.getContext(),
                  R.drawable.ic_baseline_toll_amber_18dp
              )
              )
          )
          legendItems.add(
              Pair(
                  currency.getName(LocaleUtils.getContext()) + " - " +
                      BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(currency.symbol),
                  ChartUtils.getColor(R.color.colorPieChartAmber)
              )
          )
        }

        5    -> {
          pieEntries3.add(
              PieEntry(
                  value.toFloat(), ContextCompat.getDrawable(
                  LocaleUtils.getContext(), R.drawable.ic_baseline_toll_sapphire_18dp
              )
              )
          )
          legendItems.add(
              Pair(
                  currency.getName(LocaleUtils.getContext()) + " - " +
                      BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(currency.symbol),
                  ChartUtils.getColor(R.color.colorPieChartSapphire)
              )
          )
        }

        6    -> {
          pieEntries3.add(
              PieEntry(
                  value.toFloat(), ContextCompat.getDrawable(
                  LocaleUtils.getContext(), R.drawable.ic_baseline_toll_amazonite_18dp
              )
              )
          )
          legendItems.add(
              Pair(
                  currency.getName(LocaleUtils.getContext()) + " - " +
                      BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(currency.symbol),
                  ChartUtils.getColor(R.color.colorPieChartAmazonite)
              )
          )
        }

        7    -> {
          pieEntries3.add(
              PieEntry(
                  value.toFloat(),
                  ContextCompat.getDrawable(LocaleUtils.getContext(), R.drawable.ic_baseline_toll_apatite_18dp)
              )
          )
          legendItems.add(
              Pair(
                  currency.getName(LocaleUtils.getContext()) + " - " +
                      BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(currency.symbol),
                  ChartUtils.getColor(R.color.colorPieChartApatite)
              )
          )
        }

        8    -> {
          pieEntries3.add(
              PieEntry(
                  value.toFloat(), ContextCompat.getDrawable(
                  LocaleUtils.getContext(), R.drawable.ic_baseline_toll_calcite_18dp
              )
              )
          )
          legendItems.add(
              Pair(
                  currency.getName(LocaleUtils.getContext()) + " - " +
                      BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(currency.symbol),
                  ChartUtils.getColor(R.color.colorPieChartCalcite)
              )
          )
        }

        9    -> {
          pieEntries3.add(
              PieEntry(
                  value.toFloat(), ContextCompat.getDrawable(
                  LocaleUtils.getContext(), R.drawable.ic_baseline_toll_graphite_18dp
              )
              )
          )
          legendItems.add(
              Pair(
                  currency.getName(LocaleUtils.getContext()) + " - " +
                      BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(currency.symbol),
                  ChartUtils.getColor(R.color.colorPieChartGraphite)
              )
          )
        }

        10   -> {
          pieEntries3.add(
              PieEntry(
                  value.toFloat(), ContextCompat.getDrawable(
                  LocaleUtils.getContext(), R.drawable.ic_baseline_toll_fog_18dp
              )
              )
          )
          legendItems.add(
              Pair(
                  currency.getName(LocaleUtils.getContext()) + " - " +
                      BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(currency.symbol),
                  ChartUtils.getColor(R.color.colorPieChartFog)
              )
          )
        }
      }
    }

    // The bundled slice is always added last and shares the fog drawable and colour with index 10.
    // That index never appears alongside it.
    if (shouldBundle) {
      pieEntries3.add(
          PieEntry(
              bundledValue.toFloat(), ContextCompat.getDrawable(
              LocaleUtils.getContext(), R.drawable.ic_baseline_toll_fog_18dp
          )
          )
      )
      legendItems.add(
          Pair(
              LocaleUtils.getContext().getString(R.string.REPORTS_OTHER_CURRENCIES),
              ChartUtils.getColor(R.color.colorPieChartFog)
          )
      )
    }
  }

  /**
   * Rebuilds reportItems from the active subscriptions, giving each currency its share of the
   * combined total.
   */
  fun updateCurrencyReport(items: List<BillGenerator>?) {
    // This return comes before clearing, so a missing currency keeps the previous reportItems. A
    // null list, by contrast, empties them.
    if (currency == null) return
    reportItems.clear()
    if (items == null) return

    val iterator = items.filter {
      it.subscription.status != SubscriptionStatus.INACTIVE
    }

    val totalPerCurrency = iterator.map { it.currency }.distinct().map { currency ->
      val subscriptionsForCurrency = iterator.filter { it.currency == currency }
      val total = subscriptionsForCurrency.sumOf { monthlySubscriptionCost(it) }
      currency to total
    }

    val isAllZero = totalPerCurrency.all { it.second == 0.0 }
    val values = totalPerCurrency.map { (currency, total) ->
      currency to if (isAllZero) 0.01 else total
    }.toMutableList()
    values.sortByDescending { it.second }

    // On empty input this total is 0.0, but forEach then runs zero times, so no division happens.
    val total = values.fold(0.0) { acc, pair -> acc + pair.second }

    values.forEach { (currency, value) ->
      val percent = (value / total) * 100
      // The non-null assertion on this.currency relies on the early return at the top of this
      // method.
      reportItems.add(
          PieChartItem(
              currency.getName(LocaleUtils.getContext()) + " - " +
                  BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(currency.symbol),
              ItemType.CURRENCY,
              StringFormatter.formatNumber(LocaleUtils.getLocale(), percent, 1, symbol = false),
              null,
              null,
              null,
              if (!isAllZero) value else 0.0,
              this.currency!!,
              period
          )
      )
    }
  }

}
