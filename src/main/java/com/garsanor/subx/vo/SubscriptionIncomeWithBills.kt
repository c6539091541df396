/*
 * Room relation result that pairs one SubscriptionIncomeWithRelations with every Bill whose
 * subscriptionIncomeFKId matches its subscriptionIncomeId.
 */
package com.garsanor.subx.vo

import androidx.room.Embedded
import androidx.room.Relation

data class SubscriptionIncomeWithBills(@Embedded val sub: SubscriptionIncomeWithRelations, @Relation(
    parentColumn = "subscriptionIncomeId",
    entityColumn = "subscriptionIncomeFKId"
)
                                  val bills: List<Bill>)
