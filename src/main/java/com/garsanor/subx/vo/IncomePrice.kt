/*
 * Room entity for one dated income amount with a status and position, tied to its income through
 * incomeFKId.
 */
package com.garsanor.subx.vo

import androidx.room.Entity
import com.google.gson.Gson
import java.util.Calendar

@Entity(
        primaryKeys = ["incomePriceId"]
)
data class IncomePrice(
        val incomePriceId: Long = 0,
        var incomeFKId: Long,
        var amount: Double?,
        var position: Long?,
        var date: Calendar?,
        var status: PaymentStatus?,
        var deleted: Boolean?
) {
        // Clones the object through a JSON round trip.
        fun deepCopy(): IncomePrice {
                // Serializing to JSON and parsing back builds new objects, so edits to the copy
                // leave the original untouched.
                val json = Gson().toJson(this)
                return Gson().fromJson(json, IncomePrice::class.java)
        }
}
