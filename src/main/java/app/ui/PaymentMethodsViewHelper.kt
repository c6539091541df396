/*
 * Switches the payment-method dialog's rows between a dimmed editing state and the normal state,
 * and shows the message for a duplicate payment name. Each method walks only the list's current
 * child views and looks each one up through G. It changes only holders that are NavigationHolder,
 * so views attached later are not touched by these calls. disableMethodActions and
 * disableMethodToggles each set one icon to half opacity and disable it. resetPaymentMethodViews
 * sets both icons back to full opacity and enabled, clears the edit mode and re-enables scrolling.
 */
package app.ui

import app.views.G
import app.views.K
import app.views.d
import android.util.DisplayMetrics
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import com.garsanor.subx.R
import w8.l_2

/** The listener name the payment-method screens and DialogClickListener2 use for this helper. */
typealias PaymentMethodItemListener = PaymentMethodsViewHelper

@Suppress("unused")
class PaymentMethodsViewHelper(
    val fragment: ManagePaymentMethodDialog
){
    /** The dialog this helper works for. */
    val dataSource: ManagePaymentMethodDialog get() = fragment

    /**
     * Clears the edit mode first and restores the title of the NavigationHolder that K(0) yields.
     * It then makes two passes over the visible children, restoring iconThree and then iconTwo. A
     * null or non-NavigationHolder result is skipped.
     */
    fun resetPaymentMethodViews(){
        fragment.viewModel.editMode =
            EditMode2.NONE

        (fragment.binding.managePaymentMethodList.K(0) as? NavigationHolder)?.binding?.titleText?.alpha = 1f

        fragment.binding.managePaymentMethodList.children.forEach { item ->
            fragment.binding.managePaymentMethodList.G(item)?.let { holder ->
                if(holder is NavigationHolder) {
                    holder.binding.iconThree.alpha = 1f
                    holder.binding.iconThree.isEnabled = true
                }
            }
        }

        fragment.binding.managePaymentMethodList.children.forEach { item ->
            fragment.binding.managePaymentMethodList.G(item)?.let { holder ->
                if(holder is NavigationHolder) {
                    holder.binding.iconTwo.alpha = 1f
                    holder.binding.iconTwo.isEnabled = true
                }
            }
        }

        // Scrolling on the dialog's layout manager is restored as the last step of the reset.
        fragment.layoutManager.isScrollEnabled = true
    }

    /**
     * Dims iconTwo to 0.5 alpha and disables it on each visible NavigationHolder row;
     * resetPaymentMethodViews reverses this.
     */
    fun disableMethodActions(){
        fragment.binding.managePaymentMethodList.children.forEach { item ->
            fragment.binding.managePaymentMethodList.G(item)?.let { holder ->
                if(holder is NavigationHolder) {
                    holder.binding.iconTwo.alpha = 0.5f
                    holder.binding.iconTwo.isEnabled = false
                }
            }
        }
    }

    /**
     * Same as disableMethodActions but for iconThree; the two can be applied separately, and
     * resetPaymentMethodViews undoes both.
     */
    fun disableMethodToggles(){
        fragment.binding.managePaymentMethodList.children.forEach { item ->
            fragment.binding.managePaymentMethodList.G(item)?.let { holder ->
                if (holder is NavigationHolder) {
                    holder.binding.iconThree.alpha = 0.5f
                    holder.binding.iconThree.isEnabled = false
                }
            }
        }
    }

    /** A duplicate name: the message is shown, as PaymentMethodSave calls it. */
    fun onDuplicate(name: String) = showPaymentExistsSnackbar(name)

    fun showPaymentExistsSnackbar(name: String){
        // The text is the fixed ADD_PAYMENT_PAYMENT_EXISTS string, passed to l_2.f with the
        // dialog's coordinator layout.
        val snackbar = l_2.f(fragment.binding.coordinatorLayout, fragment.getString(R.string.ADD_PAYMENT_PAYMENT_EXISTS))

        val displayMetrics = DisplayMetrics()

        // Fills displayMetrics from the activity's default display; with no activity, the metrics
        // keep their zero defaults.
        fragment.activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        // Screen width minus both margin dimensions. Example: a 1080 px screen with margins of 48
        // and 32 px gives 1000 px.
        val widthPixels = displayMetrics.widthPixels - fragment.resources.getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin) - fragment.resources.getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin_snackbar)
        val snackbarLayoutParams = snackbar.i.layoutParams as CoordinatorLayout.LayoutParams
        // Height wraps content while the width is fixed. The params are set back on the view so
        // the change takes effect before the call to g.
        snackbarLayoutParams.height = CoordinatorLayout.LayoutParams.WRAP_CONTENT
        snackbarLayoutParams.width = widthPixels
        snackbar.i.layoutParams = snackbarLayoutParams
        snackbar.g()

        // After the message, d() is called on the list's adapter if one is set.
        fragment.binding.managePaymentMethodList.adapter?.d()
    }
}
