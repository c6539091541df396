/*
 * Acts as a plain (Any?) -> Unit function that tells a TotalDetailedBottomSheet to refresh once an
 * observed value arrives. Type 0 or 1 leads to the exchange-rate date update, and every other type
 * leads to the totals update. In every case the sheet itself is the only argument passed on.
 */
package app.ui2

import com.garsanor.subx.vo.SystemParameter

/**
 * Forwards observed values to [TotalDetailedBottomSheet]; [type] selects whether the
 * exchange-rate date or the totals are updated.
 */
class ActionCallback(
    val target: TotalDetailedBottomSheet,
    val type: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val totalDetailedBottomSheet = target
        when (type) {
            CLICK_CALLBACK -> {
                // The value must be a SystemParameter or null. Any other non-null value throws
                // ClassCastException before the sheet is touched.
                val dateSettings = value as SystemParameter?
                when (type) {
                    0 -> TotalDetailedBottomSheet.updateExchangeRateDate(totalDetailedBottomSheet)
                    else -> TotalDetailedBottomSheet.updateExchangeRateDate(totalDetailedBottomSheet)
                }
            }
            ACTION_CALLBACK -> {
                val exchangeRate = value as SystemParameter?
                when (type) {
                    0 -> TotalDetailedBottomSheet.updateExchangeRateDate(totalDetailedBottomSheet)
                    else -> TotalDetailedBottomSheet.updateExchangeRateDate(totalDetailedBottomSheet)
                }
            }
            else -> {
                // Here the value must be a List or null. Its element type is not checked.
                val exchangeRates = value as List<*>?
                when (type) {
                    2 -> TotalDetailedBottomSheet.updateTotals(totalDetailedBottomSheet)
                    else -> TotalDetailedBottomSheet.updateTotals(totalDetailedBottomSheet)
                }
            }
        }
    }

    companion object {
        const val CLICK_CALLBACK = 0
        const val ACTION_CALLBACK = 1
    }
}
