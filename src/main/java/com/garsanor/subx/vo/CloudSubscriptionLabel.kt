/*
 * Links a subscription id to a label id and its text, and every field defaults to null.
 */
package com.garsanor.subx.vo

data class CloudSubscriptionLabel(

    val subscriptionId: Long? = null,
    val labelId: Long? = null,
    val subscription_label: String? = null,

    )
