/*
 * Models a currency and picks how it is displayed: its symbol, or its name when the symbols clash,
 * and a localized name from string resources.
 */
package com.garsanor.subx.vo

import android.annotation.SuppressLint
import android.content.Context
import app.locale.LocaleUtils

data class Currency(
    val currencyId: Long,
    val name: String,
    val symbol: String,
    val currencyIcon: String,
    val regions: List<CountryCode>
) {
    // Shows the name instead of the symbol when another selected currency shares the same symbol
    fun getCurrencySymbol(): String {
        val appContext = LocaleUtils.appContext
        val appSettings = LocaleUtils.appSettings
        return when {
            // Without app settings nothing can clash, so the symbol is returned.
            appSettings == null -> symbol
            name != appSettings.name && symbol == appSettings.symbol -> name
            else -> symbol
        }
    }
    fun getName(context: Context): String {
        // The name serves as the string resource key, and getIdentifier returns 0 when no resource
        // matches.
        @SuppressLint("DiscouragedApi") val resourceId =
            context.resources.getIdentifier(name, "string", context.packageName)
        return context.getString(resourceId)
    }
}
