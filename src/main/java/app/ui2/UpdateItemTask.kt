/*
 * Keeps the form's payment-method row in step with a picked method: the method goes to the view
 * model, and the status text, open or closed state and icon tint follow it.
 */
package app.ui2

import android.view.View
import androidx.core.content.ContextCompat
import com.garsanor.subx.R
import com.garsanor.subx.vo.PaymentMethod

/** Shows the income's payment method, or clears the field when there is none. */
class UpdateItemTask(val fragment: CustomIncomeFragment, val paymentMethod: PaymentMethod?) : Runnable {
    override fun run() {
        fragment.viewModel.paymentMethod = paymentMethod
        if (paymentMethod != null) {
            fragment.viewModel.statusText.set(paymentMethod.name)
            // chip3 being visible marks the field as open, so expandField is asked for only while
            // it is hidden.
            if (fragment.binding.chip3.visibility != View.VISIBLE) {
                fragment.expandField(EditField.PAYMENT_METHOD)
            }
            fragment.binding.imageView15.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimaryDarkAlt))
        } else {
            // Null leaves an empty status text and the font-coloured icon.
            fragment.viewModel.statusText.set("")
            if (fragment.binding.chip3.visibility == View.VISIBLE) {
                fragment.collapseField(EditField.PAYMENT_METHOD)
            }
            fragment.binding.imageView15.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.colorFont))
        }
    }
}
