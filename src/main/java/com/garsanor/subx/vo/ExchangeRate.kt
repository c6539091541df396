/*
 * Pairs a currency code with a numeric rate, and keeps a shared list of accepted three-letter
 * codes that can be read without creating any instance.
 */
package com.garsanor.subx.vo

/**
 * Equality and hashCode use both properties, so changing rate through its var changes how an
 * instance compares and hashes; don't mutate one that is held in a hash-based collection.
 */
data class ExchangeRate (
    val currency: String,
    var rate: Double
) {

    companion object {
        /**
         * The codes are plain strings in a read-only List, so they keep the order written here and
         * a membership check scans the list; matching is case-sensitive, so lowercase codes are
         * not found.
         */
        val supportedCurrencies = listOf(
            "USD", "JPY", "BGN", "CZK", "DKK", "GBP", "HUF", "PLN", "RON", "SEK",
            "CHF", "ISK", "NOK", "HRK", "RUB", "TRY", "AUD", "BRL", "CAD", "CNY",
            "HKD", "IDR", "ILS", "INR", "KRW", "MXN", "MYR", "NZD", "PHP", "SGD",
            "THB", "ZAR", "EUR", "ARS", "CLP", "AED", "KWD", "SAR", "PKR", "IQD",
            "KES", "JOD", "EGP", "VND", "QAR", "COP", "OMR", "TND", "MAD", "BHD",
            "LKR", "GEL", "UAH", "IRR", "NGN", "XAF", "BDT", "MUR", "ALL", "FJD",
            "PEN", "XOF", "BOB", "BYN", "UYU", "BAM", "UZS", "KZT", "MKD", "MDL",
            "AMD", "KGS", "TJS", "TMT", "VES", "DOP", "JMD", "DZD", "UGX", "CRC",
            "ZMW", "BND", "LYD", "XCD", "BBD", "TTD", "LBP", "SYP", "KHR", "NPR",
            "GTQ", "PYG", "BWP", "TZS", "BSD", "HNL", "NAD", "ETB", "CUP", "NIO",
            "MWK", "PAB", "VUV", "HTG", "GYD", "PGK", "WST", "LAK", "BZD", "YER",
            "GMD", "MNT", "KPW", "SVC", "SDG", "MGA", "CVE", "AOA", "SCR", "MMK",
            "GNF", "SLL", "MVR", "RWF", "SBD", "TOP", "DJF", "SOS", "LRD", "MRU",
            "BIF", "GHS", "BTN", "SRD", "SZL", "LSL", "KMF", "STN", "ERN", "MZN",
            "AZN", "AFN", "RSD", "CDF", "TWD"
        )
    }
}
