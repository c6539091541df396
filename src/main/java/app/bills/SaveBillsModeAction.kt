/*
 * Saves the current bills mode as the BILLS_MODE system parameter, storing the mode's string form.
 */
package app.bills

import com.garsanor.subx.vo.SystemParameter

class SaveBillsModeAction(
  private val viewModel: BillsViewModel,
  private val modeSource: BillsModeSource
) {
  suspend operator fun invoke() {
    viewModel.parameters.updateSystemParameter(
      SystemParameter("BILLS_MODE", modeSource.mode.toString())
    )
  }
}
