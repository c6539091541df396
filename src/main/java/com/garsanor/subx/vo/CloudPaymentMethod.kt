/*
 * Holds a payment method's optional id and name, both defaulting to null.
 */
package com.garsanor.subx.vo

data class CloudPaymentMethod(val paymentMethodId: Long? = null, val name: String? = null)
