/*
 * Forwards ExchangeRate's supported currency list, reading it again on every access.
 */
package com.garsanor.subx.vo

object SupportedCurrencies {
    val supportedCurrencies: List<String>
        get() = ExchangeRate.supportedCurrencies
}
