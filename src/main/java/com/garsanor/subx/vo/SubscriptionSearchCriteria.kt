/*
 * Collects subscription filters (ids, regions, currencies, labels, payment methods) and a sort
 * order that defaults to name.
 */
package com.garsanor.subx.vo

import com.google.gson.Gson

data class SubscriptionSearchCriteria(
    var subscriptionIds: List<Long>? = null,
    var regions: MutableList<Int> = arrayListOf(),
    var currencies: MutableList<Int> = arrayListOf(),
    var labels: MutableList<String> = arrayListOf(),
    var paymentMethods: MutableList<String> = arrayListOf(),
    var orderBy: SortOrder = SortOrder.NAME
) {
    fun deepCopy(): SubscriptionSearchCriteria {
        val gson = Gson()
        // The round trip builds fresh lists, so adding filters to the copy leaves this instance's
        // lists unchanged.
        val copy = gson.fromJson(gson.toJson(this), SubscriptionSearchCriteria::class.java)

        return copy
    }
}
