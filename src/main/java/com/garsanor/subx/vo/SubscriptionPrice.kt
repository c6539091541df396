/*
 * Holds one price entry for a subscription, with amount, position, date, status and deleted flag.
 */
package com.garsanor.subx.vo

import com.google.gson.Gson
import java.util.Calendar

data class SubscriptionPrice(
    val subscriptionPriceId: Long = 0,
    var subscriptionFKId: Long,
    var amount: Double?,
    var position: Long?,
    var date: Calendar?,
    var status: PaymentStatus?,
    var deleted: Boolean?
) {
    fun deepCopy(): SubscriptionPrice {
        val gson = Gson()
        // The JSON round trip builds a separate Calendar, so changing the copy's date leaves the
        // original's alone.
        val copy = gson.fromJson(gson.toJson(this), SubscriptionPrice::class.java)

        return copy
    }

}
