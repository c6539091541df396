/*
 * Saves the current summary mode as the BILLS_SUMMARY_MODE system parameter through the view
 * model's parameters, using the mode's toString form.
 */
package app.bills

import com.garsanor.subx.vo.SystemParameter

class SaveBillsSummaryModeAction(
  private val viewModel: BillsViewModel,
  private val summaryModeSource: SummaryModeSource
) {
  suspend operator fun invoke() {
    viewModel.parameters.updateSystemParameter(
      SystemParameter(
        "BILLS_SUMMARY_MODE",
        summaryModeSource.mode.toString()
      )
    )
  }
}
