package app.ui2

import app.drawer.SortKeySelector
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.PaymentMethod
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations

/*
 * Sort keys of the subscriptions list. The filter chips' counts list the most used value first,
 * ties by name; the list itself breaks ties by name and sorts by cycle from the shortest period.
 */

val SortKeySelector.Companion.currencySortKey: (Pair<Currency, Int>) -> Comparable<*>? get() = { -it.second }
val SortKeySelector.Companion.currencyTieBreakKey: (Pair<Currency, Int>) -> Comparable<*>? get() = { it.first.name }
val SortKeySelector.Companion.labelSortKey: (Pair<Label, Int>) -> Comparable<*>? get() = { -it.second }
val SortKeySelector.Companion.labelTieBreakKey: (Pair<Label, Int>) -> Comparable<*>? get() = { it.first.name.lowercase() }
val SortKeySelector.Companion.paymentMethodSortKey: (Pair<PaymentMethod, Int>) -> Comparable<*>? get() = { -it.second }
val SortKeySelector.Companion.paymentMethodTieBreakKey: (Pair<PaymentMethod, Int>) -> Comparable<*>? get() = { it.first.name.lowercase() }
val SortKeySelector.Companion.regionSortKey: (Pair<CountryCode, Int>) -> Comparable<*>? get() = { -it.second }
val SortKeySelector.Companion.regionTieBreakKey: (Pair<CountryCode, Int>) -> Comparable<*>? get() = { it.first.name }

/** Ties of the price and cycle orders: the item's name, case-insensitive. */
val SortKeySelector.Companion.tieBreakKey: (SubscriptionIncomeWithRelations) -> Comparable<*>? get() = { it.getName()?.lowercase() }

/** The cycle order: the billing period, daily first. */
val SortKeySelector.Companion.primarySortKey: (SubscriptionIncomeWithRelations) -> Comparable<*>? get() = { it.getBillingCycle().billingPeriod.ordinal }
