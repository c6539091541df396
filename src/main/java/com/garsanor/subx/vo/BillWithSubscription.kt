/*
 * Pairs a bill with its subscription data.
 */
package com.garsanor.subx.vo

import com.google.gson.Gson

data class BillWithSubscription(
    val bill: Bill,

    val sub: SubscriptionIncomeWithRelations
) {
    fun deepCopy(): BillWithSubscription {
        val gson = Gson()
        // Serializing then parsing rebuilds every nested object, so edits to the copy leave this
        // one untouched.
        val copy = gson.fromJson(gson.toJson(this), BillWithSubscription::class.java)

        return copy
    }
}
