/*
 * Acts as a callback for the bills total sheet. The index picks the update that runs when a value
 * arrives: 0 or 1 refreshes the exchange-rate date, and any other index refreshes the bills UI.
 */
package app.bills

import com.garsanor.subx.vo.SystemParameter

class BillsFragmentLambda(private val index: Int, private val owner: BillsTotalDetailedSheet) :
  (Any?) -> Unit {
  /** The sheet first, as the sheet builds its observers. */
  constructor(owner: BillsTotalDetailedSheet, index: Int) : this(index, owner)

  override fun invoke(view: Any?) {
    // In each outer case, both inner branches make the same call, so the outcome depends only on
    // the index being 0, 1 or something else.
    when (index) {
      0 -> when (index) {
        0 -> {
          view as SystemParameter?
          BillsTotalDetailedSheet.updateExchangeRateDate(owner)
        }
        else -> {
          view as SystemParameter?
          BillsTotalDetailedSheet.updateExchangeRateDate(owner)
        }
      }
      1 -> when (index) {
        0 -> {
          view as SystemParameter?
          BillsTotalDetailedSheet.updateExchangeRateDate(owner)
        }
        else -> {
          view as SystemParameter?
          BillsTotalDetailedSheet.updateExchangeRateDate(owner)
        }
      }
      else -> {
        // A null or non-List value makes this cast throw before the refresh runs.
        view as List<*>
        owner.refreshBillsUi()
      }
    }
  }
}
