package app.bills

import app.databinding.AddIntervalEditBinding
import app.databinding.CustomIncomeBinding
import app.databinding.CustomSubTaxesBinding

/** The amount fields of the forms under the names NumberFieldFocusListener reads. */
val AddIntervalEditBinding.intervalAmount get() = mInputField
val CustomIncomeBinding.incomeCycleAmountInput get() = inputField3
val CustomSubTaxesBinding.taxesInput get() = inputField1
