/*
 * Room entity for the cloudSubscriptionPrice table, storing a price amount tied to
 * subscriptionFKId; every column is nullable and defaults to null.
 */
package com.garsanor.subx.vo

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cloudSubscriptionPrice")
data class CloudSubscriptionPrice(
    @PrimaryKey val subscriptionPriceId:Long? = null,
    val subscriptionFKId: Long?=null,
    val amount:Double?=null,
    val position:Long?=null,
    val date:String?=null,
    val status:Long?=null,
    val deleted: Boolean? = null
)
