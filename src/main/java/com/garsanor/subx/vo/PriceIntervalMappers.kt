/*
 * Each function passes its receiver unchanged to one static mapper and returns its result, with no
 * logic of its own.
 */
package com.garsanor.subx.vo

// Kotlin extension forms of the Java mappers, as the Kotlin callers use them.

fun SubscriptionIncomePrice.toSubscriptionPrice(): SubscriptionPrice = PriceItemMapper.toSubscriptionPrice(this)

fun SubscriptionIncomePrice.toIncomePrice(): IncomePrice = PriceItemMapper.toIncomePrice(this)

fun SubscriptionIncomeInterval.toSubscriptionInterval(): SubscriptionInterval =
    SubscriptionIntervalMapper.toSubscriptionInterval(this)

fun SubscriptionIncomeInterval.toIncomeInterval(): IncomeInterval = SubscriptionIntervalMapper.toIncomeInterval(this)

/**
 * Only intervals have a reverse mapping here, from either the subscription or the income form back
 * to the combined type.
 */
fun SubscriptionInterval.toSubscriptionIncomeInterval(): SubscriptionIncomeInterval =
    SubscriptionIncomeIntervalMapper.toSubscriptionIncomeInterval(this)

fun IncomeInterval.toSubscriptionIncomeInterval(): SubscriptionIncomeInterval =
    IncomeIntervalMapper.toSubscriptionIncomeInterval(this)
