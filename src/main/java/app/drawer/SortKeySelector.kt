/*
 * Turns one item into a sort key, a filter result or a mapped list, with the integer kind choosing
 * which; the companion holds one shared instance per kind so callers can pass them as plain
 * functions. Key kinds pull a name, amount, date, code or negated count out of preset plans, price
 * increases, bills, (item, count) pairs or subscription-income rows. The pair selectors in the
 * companion wrap some of these with a cast to Comparable so they can serve as comparator
 * selectors. Each branch casts its input to the one type it expects, so any other type throws.
 */
package app.drawer

import com.garsanor.subx.vo.BillWithSubscription
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.IncomePrice
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.PaymentMethod
import com.garsanor.subx.vo.PresetPlanWithCurrency
import com.garsanor.subx.vo.PresetPlanWithRelations
import com.garsanor.subx.vo.PriceIncreaseItem
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations
import com.garsanor.subx.vo.SubscriptionPrice
import com.garsanor.subx.vo.ItemType2
import com.garsanor.subx.vo.IncomePriceMapperKt
import com.garsanor.subx.vo.SubscriptionPriceMapperKt
import app.locale.LocaleUtils

class SortKeySelector(private val kind: Int) : (Any?) -> Any? {

    /**
     * Instances hold nothing but kind, so sharing these is enough; a kind without its own branch
     * in invoke falls to the last branch.
     */
    companion object {
        val NOOP_BOOLEAN = SortKeySelector(0)
        val NOOP_FILTER_A = SortKeySelector(1)
        val NOOP_FILTER_B = SortKeySelector(2)
        val NOOP_FILTER_C = SortKeySelector(3)
        val REGION_KEY = SortKeySelector(4)
        val PRESET_SUBSCRIPTION_NAME = SortKeySelector(5)
        val PRESET_REGION_NAME = SortKeySelector(6)
        val PRESET_PLAN_NAME = SortKeySelector(7)
        val PREVIOUS_SUBSCRIPTION_NAME = SortKeySelector(8)
        val PREVIOUS_REGION_NAME = SortKeySelector(9)
        val PREVIOUS_PLAN_NAME = SortKeySelector(10)
        val INCOME_FILTER = SortKeySelector(11)
        val BILLING_SORT = SortKeySelector(12)
        val INCOME_SORT = SortKeySelector(13)
        val SUBSCRIPTION_FILTER = SortKeySelector(14)
        val SUBSCRIPTION_ID_FILTER = SortKeySelector(15)
        val SUBSCRIPTION_ID_FILTER_ALT = SortKeySelector(16)
        val PRESET_AMOUNT_KEY = SortKeySelector(17)
        val PRICE_PAIR_NAME_KEY = SortKeySelector(18)
        val PRICE_PAIR_REGION_KEY = SortKeySelector(19)
        @JvmField val INCOME_PRICE_LIST = SortKeySelector(20)
        @JvmField val SUBSCRIPTION_PRICE_LIST = SortKeySelector(21)
        val PRICE_PAIR_KEY_A = SortKeySelector(22)
        val PRICE_PAIR_KEY_B = SortKeySelector(23)
        val REGION_CODE_KEY = SortKeySelector(24)
        val PRICE_PAIR_KEY_C = SortKeySelector(25)
        val PRICE_PAIR_KEY_D = SortKeySelector(26)
        val PRICE_PAIR_KEY_E = SortKeySelector(27)
        val PRICE_PAIR_KEY_F = SortKeySelector(28)
        val PRICE_PAIR_KEY_G = SortKeySelector(29)

        /** (currency, count) pairs: the larger count first, then the currency name. */
        val currencySortKey: (Pair<*, *>) -> Comparable<*>? = { PRICE_PAIR_NAME_KEY(it) as Comparable<*>? }
        /**
         * Kind 19 returns the currency's name as a String, so the cast to Comparable holds; names
         * come from the localized context, so pairs with equal counts are ordered by the app's
         * language.
         */
        val currencyTieBreakKey: (Pair<*, *>) -> Comparable<*>? = { PRICE_PAIR_REGION_KEY(it) as Comparable<*>? }

        /** (label, count) pairs: the larger count first, then the label name. */
        val labelSortKey: (Pair<*, *>) -> Comparable<*>? = { PRICE_PAIR_KEY_A(it) as Comparable<*>? }
        /**
         * Kind 23 returns the label's name, a String, so the cast holds.
         */
        val labelTieBreakKey: (Pair<*, *>) -> Comparable<*>? = { PRICE_PAIR_KEY_B(it) as Comparable<*>? }
    }

    override fun invoke(value: Any?): Any? {
        val kind = kind
        return when {
            // The input is not read, so any value, null included, is accepted.
            kind == 0 || kind == 1 || kind == 2 || kind == 3 || kind == 12 -> {
                // No-op variants: always return Unit
                Unit
            }

            kind == 4 -> {
                // Wrapping the ordinal in dollar signs keeps codes distinct as text: ordinal 1
                // gives "$1$" and ordinal 12 gives "$12$", and the first is not a substring of the
                // second.
                val cc = value as CountryCode
                "$" + cc.ordinal + "$"
            }

            kind == 5 -> {
                val p = value as PresetPlanWithRelations
                p.presetRegion.presetSubscription.presetSubscription.name
            }

            kind == 6 -> {
                val p = value as PresetPlanWithRelations
                // The region name is resolved through the localized context, so it follows the app
                // language rather than the system one.
                p.presetRegion.presetRegion.region.getName(LocaleUtils.getLocalizedContext())
            }

            kind == 7 -> {
                val p = value as PresetPlanWithRelations
                p.presetPlan.name
            }

            kind == 8 -> {
                val piw = value as PriceIncreaseItem
                // Kinds 8 to 10 read from the previous plan of the price increase, not from its
                // new plan.
                piw.previousPlan.presetRegion.presetSubscription.presetSubscription.name
            }

            kind == 9 -> {
                val piw = value as PriceIncreaseItem
                piw.previousPlan.presetRegion.presetRegion.region.getName(LocaleUtils.getLocalizedContext())
            }

            kind == 10 -> {
                val piw = value as PriceIncreaseItem
                piw.previousPlan.presetPlan.name
            }

            kind == 11 -> {
                val piw = value as PriceIncreaseItem
                // The start date is returned as is, without conversion.
                piw.priceIncreaseStartDate
            }

            kind == 13 || kind == 14 -> {
                val item = value as BillWithSubscription
                // Kinds 13 and 14 give the same test: true only for income rows.
                item.sub.type == ItemType2.INCOME
            }

            kind == 15 -> {
                val item = value as BillWithSubscription
                // Subscription rows with id -1 are excluded, so only stored subscriptions pass.
                item.sub.type == ItemType2.SUBSCRIPTION && item.sub.id != -1L
            }

            kind == 16 -> {
                // Identical logic, separate object
                val item = value as BillWithSubscription
                item.sub.type == ItemType2.SUBSCRIPTION && item.sub.id != -1L
            }

            kind == 17 -> {
                val ppc = value as PresetPlanWithCurrency
                ppc.presetPlan.amount
            }

            kind == 18 -> {
                // The count is negated so that an ascending sort puts larger counts first: counts
                // 3 and 5 give keys -3 and -5, and the pair with 5 comes first. second must be a
                // Number.
                val pair = value as Pair<*, *>
                -((pair.second as Number).toInt())
            }

            kind == 19 -> {
                val pair = value as Pair<*, *>
                // The first element must be a Currency; its name is localized like the region
                // names.
                val price = pair.first as Currency
                price.getName(LocaleUtils.getLocalizedContext())
            }

            kind == 20 -> {
                toIncomePrices(value as List<Any?>)
            }

            kind == 21 -> {
                // Kind 21 reaches the same helper, which maps SubscriptionPrice rows for any kind
                // other than 20.
                toIncomePrices(value as List<Any?>)
            }

            kind == 22 -> {
                // Kinds 22, 24 and 26 negate the pair's count exactly as kind 18 does.
                val pair = value as Pair<*, *>
                -((pair.second as Number).toInt())
            }

            kind == 23 -> {
                val pair = value as Pair<*, *>
                (pair.first as Label).name
            }

            kind == 24 -> {
                val pair = value as Pair<*, *>
                -((pair.second as Number).toInt())
            }

            kind == 25 -> {
                // The first element must be a PaymentMethod; its stored name is used without
                // localization, unlike kinds 19 and 27.
                val pair = value as Pair<*, *>
                (pair.first as PaymentMethod).name
            }

            kind == 26 -> {
                val pair = value as Pair<*, *>
                -((pair.second as Number).toInt())
            }

            kind == 27 -> {
                // The first element must be a CountryCode, named through the localized context.
                val pair = value as Pair<*, *>
                (pair.first as CountryCode).getName(LocaleUtils.getLocalizedContext())
            }

            kind == 28 -> {
                val item = value as SubscriptionIncomeWithRelations
                item.getName()
            }

            else -> {
                // Reached by kind 29 and by any kind without its own branch; the value must be a
                // SubscriptionIncomeWithRelations.
                val item = value as SubscriptionIncomeWithRelations
                item.getBillingCycleMinimumUnit()
            }
        }
    }

    // -----------------------------------------------------------------------
    // Private helpers
    // -----------------------------------------------------------------------

    /**
     * Maps price rows to subscription/income prices:
     * kind 20 takes income prices, kind 21 subscription prices.
     */
    private fun toIncomePrices(list: List<Any?>): Any? {
        // Both branches map element by element and keep the list order, so an empty list gives an
        // empty list; an element of the wrong row type throws during the map.
        return if (kind == 20) {
            list.map { IncomePriceMapperKt.toSubscriptionIncomePrice(it as IncomePrice) }
        } else {
            list.map { SubscriptionPriceMapperKt.toSubscriptionIncomePrice(it as SubscriptionPrice) }
        }
    }
}
