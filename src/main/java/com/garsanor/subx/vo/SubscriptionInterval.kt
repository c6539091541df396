/*
 * Room entity for the subscription_intervals table, holding one amount for one subscription over a
 * date range whose ends may be null.
 */
package com.garsanor.subx.vo

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.Gson
import java.util.Calendar

@Entity(tableName = "subscription_intervals")
data class SubscriptionInterval(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "subscription_interval_id") val subscriptionIntervalId: Long = 0,
    @ColumnInfo(name = "subscription_interval_subscription_fkid") var subscriptionFKId: Long,
    @ColumnInfo(name = "subscription_interval_amount") var amount: Double,
    @ColumnInfo(name = "subscription_interval_date_from") var dateFrom: Calendar?,
    @ColumnInfo(name = "subscription_interval_date_to") var dateTo: Calendar?,
) {
    @Ignore
    fun deepCopy(): SubscriptionInterval {
        // A round trip through Gson JSON yields a copy with its own Calendar objects, whereas the
        // data class copy() would share the same Calendar references.
        val serialized = Gson().toJson(this)
        return Gson().fromJson(
            serialized,
            SubscriptionInterval::class.java
        )
    }

}
