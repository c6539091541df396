@file:JvmName("SubscriptionIncomeExtensions")

package com.garsanor.subx.vo

/** The two mappers to [SubscriptionIncomeWithRelations] in the extension form Kotlin callers use. */
fun BillGenerator.toSubscriptionIncome(): SubscriptionIncomeWithRelations =
    SubscriptionIncomeMapper.toSubscriptionIncome(this)

fun IncomeWithRelations.toSubscriptionIncome(): SubscriptionIncomeWithRelations =
    SubscriptionIncomeMapperKt.toSubscriptionIncome(this)
