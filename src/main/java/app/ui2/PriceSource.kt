package app.ui2

import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.SubscriptionIncomePrice

/** What an irregular-payments dialog reads its subscription and dated prices from. */
interface PriceSource {
    /** The currency of the item the payments belong to. */
    val subscription: Currency

    /** The dated payments entered so far. */
    val items: List<SubscriptionIncomePrice>

    /** Recomputes the price shown for the payments. */
    fun updatePrice()
}
