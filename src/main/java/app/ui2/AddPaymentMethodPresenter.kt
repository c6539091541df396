/*
 * Switches the payment-method dialog between an add mode and a manage mode by changing the
 * fragment's view model, buttons, list and layout manager. showAddMode and showManageMode each
 * point the action button at the other, so each click toggles the mode: add mode puts a row with
 * id -1 at the top of the list, and manage mode drops a leading -1 or 0 row. For example, [A, B]
 * becomes [-1, A, B] in add mode and [A, B] again in manage mode. enableItems restores the rows
 * after an edit. notifyPaymentRenamed passes a rename or a removal to the open subscription,
 * income and summary screens through private extension members, each backed by an updater object
 * with an integer code.
 */
package app.ui2

import app.views.G
import app.views.K
import app.views.d
import android.content.Context
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import com.garsanor.subx.vo.PaymentMethod
import w8.l_2
import app.services.ServicesSummaryFragment
import app.services.SummaryUpdater

/**
 * Holds no state besides fragment, so every method reads and writes the fragment's binding and
 * view model and needs them to exist when it is called.
 */
class AddPaymentMethodPresenter(@JvmField val fragment: AddPaymentMethodFragment) :
    AddPaymentMethodActions {

    /** The mode button's first click, in add mode: it enters manage mode. */
    fun onAddClicked() = showManageMode()

    /** Manage mode with no saved method left goes back to add mode. */
    fun onEmpty() = showAddMode()

    /** The picker is done: the keyboard goes and the dialog closes. */
    fun onFinished() = hideKeyboardAndDismiss()

    /** Ends the edit of a row: the rows and the buttons are enabled again. */
    fun close() = enableItems()

    /**
     * Enables save, sets the edit mode to ADD and rebinds the action button to showManageMode. A
     * null or empty list becomes just the -1 row.
     */
    override fun showAddMode() {
        fragment.viewModel.status = ItemSettings.NONE
        fragment.binding.actionButton.text = fragment.getString(R.string.COMMON_STRING_MANAGE_UPPER)
        fragment.binding.saveButton.isEnabled = true
        fragment.viewModel.editMode = AddMode2.ADD
        fragment.binding.actionButton.setOnClickListener { showManageMode() }

        // The entry with id -1 is the "add new" row shown at the top of the list
        val paymentMethodsValue = fragment.viewModel.paymentMethods.value
        if (!paymentMethodsValue.isNullOrEmpty()) {
            val updatedList = paymentMethodsValue.toMutableList()
            updatedList.add(0, PaymentMethod(-1L, ""))
            fragment.viewModel.paymentMethods.i(updatedList)
        } else {
            val emptyList = arrayListOf<PaymentMethod>()
            emptyList.add(PaymentMethod(-1L, ""))
            fragment.viewModel.paymentMethods.i(emptyList)
        }
        fragment.dismissOnResume = true
        fragment.layoutManager.isScrollEnabled = true
    }

    /**
     * Disables save and labels the action button with the cancel string, whose click returns to
     * add mode.
     */
    override fun showManageMode() {
        fragment.viewModel.status = ItemSettings.NONE
        fragment.binding.actionButton.text = fragment.getString(R.string.COMMON_STRING_CANCEL_UPPER)
        fragment.binding.saveButton.isEnabled = false
        fragment.viewModel.editMode = AddMode2.MANAGE
        fragment.binding.actionButton.setOnClickListener { showAddMode() }

        // Placeholder entries are not editable, so they are dropped in manage mode
        val paymentMethodsLocal = fragment.viewModel.paymentMethods.value
        // A null or empty list is left as it is and not passed back to paymentMethods.
        if (paymentMethodsLocal != null) {
            if (paymentMethodsLocal.isNotEmpty()) {
                val paymentMethods = paymentMethodsLocal.toMutableList()
                // Both checks read the first element of the list taken before any removal, and it
                // cannot be both -1 and 0. So at most one leading entry is dropped: [-1, 0, A]
                // becomes [0, A].
                if (paymentMethodsLocal.isNotEmpty()
                    && paymentMethodsLocal[0].paymentMethodId == -1L
                ) {
                    paymentMethods.removeAt(0)
                }
                if (paymentMethodsLocal.isNotEmpty()
                    && paymentMethodsLocal[0].paymentMethodId == 0L
                ) {
                    paymentMethods.removeAt(0)
                }
                fragment.viewModel.paymentMethods.i(paymentMethods)
            }
        }

        fragment.dismissOnResume = true
        fragment.layoutManager.isScrollEnabled = true
    }

    /**
     * Resets only the views that are currently children of the list. Views not attached at this
     * moment are not touched here.
     */
    override fun enableItems() {
        fragment.viewModel.status = ItemSettings.NONE
        // Save is re-enabled only in add mode, so manage mode keeps it disabled. In add mode, if
        // the first holder is a NavigationViewHolder, its add layout is made fully opaque again.
        if (fragment.viewModel.editMode == AddMode2.ADD) {
            fragment.binding.saveButton.isEnabled = true
            val firstViewHolder =
                fragment.binding.addPaymentMethodList.K(0)
            if (firstViewHolder != null && firstViewHolder is NavigationViewHolder) {
                firstViewHolder.binding.addLayout.alpha = 1f
            }
        }
        // Each attached NavigationViewHolder gets full alpha on its edit button, then on its
        // delete button, and both are enabled. Holders of other types are skipped.
        for (view in fragment.binding.addPaymentMethodList.children) {
            val viewHolder = fragment.binding.addPaymentMethodList.G(view)
            if (viewHolder is NavigationViewHolder) {
                val binding = viewHolder.binding
                binding.editButton.alpha = 1f
                binding.editButton.isEnabled = true
            }
        }
        for (view in fragment.binding.addPaymentMethodList.children) {
            val viewHolder = fragment.binding.addPaymentMethodList.G(view)
            if (viewHolder is NavigationViewHolder) {
                val binding = viewHolder.binding
                binding.deleteButton.alpha = 1f
                binding.deleteButton.isEnabled = true
            }
        }
        fragment.layoutManager.isScrollEnabled = true
        fragment.binding.actionButton.isEnabled = true
    }

    /**
     * Uses the list's window token to hide the keyboard. If the fragment has no dialog, only the
     * keyboard is hidden.
     */
    override fun hideKeyboardAndDismiss() {
        val imm =
            fragment.binding.addPaymentMethodList.context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
        imm.hideSoftInputFromWindow(
            fragment.binding.addPaymentMethodList.windowToken,
            0
        )
        fragment.dialog?.dismiss()
    }

    override fun showDuplicateError(name: String) {
        l_2.f(fragment.binding.rootView, fragment.getString(R.string.ADD_PAYMENT_PAYMENT_EXISTS))
            .apply {
                // The snackbar is as wide as the dialog minus its margins
                val outMetrics = DisplayMetrics()
                fragment.activity?.windowManager?.defaultDisplay?.getMetrics(outMetrics)
                // Worked example: with a 1080 px wide display and margins of 64 px and 16 px, the
                // snackbar is 1000 px wide, and its height wraps its content.
                val width = (outMetrics.widthPixels - fragment.resources
                    .getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin) -
                        fragment.resources
                            .getDimensionPixelSize(
                                R.dimen.add_sub_dialog_width_margin_snackbar
                            ))
                val params = i.layoutParams as CoordinatorLayout.LayoutParams
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.width = width
                i.layoutParams = params
                g()
            }
        fragment.binding.addPaymentMethodList.adapter?.d()
    }

    /**
     * Does nothing unless the adapter's names contains oldPaymentName. The cast needs the list's
     * adapter to be a PaymentMethodAdapter. Null sources are skipped. runOnUiThread puts each
     * fragment write on the main thread whatever thread calls this, and requireActivity throws if
     * a source's fragment is detached.
     */
    override fun notifyPaymentRenamed(oldPaymentName: String, s: String?) {
        val names = ((fragment.binding.addPaymentMethodList.adapter) as PaymentMethodAdapter).names
        val subscriptionSourceValue = fragment.subscriptionSource
        val incomeSourceValue = fragment.incomeSource
        val reminderSourceValue = fragment.reminderSource

        // Example: names [Card] renamed from Card to Visa becomes [Visa], and each open source's
        // fragment gets "Visa". If names does not hold the old name, nothing changes.
        if (s != null) {
            if (names.contains(oldPaymentName)) {
                names.clear()
                names.add(s)
                subscriptionSourceValue?.let {
                    (it.fragment.requireActivity() as MainActivity).runOnUiThread {
                        it.fragment.paymentMethod = s
                    }
                }
                incomeSourceValue?.let {
                    (it.fragment.requireActivity() as MainActivity).runOnUiThread {
                        it.fragment.paymentMethodTxt = s
                    }
                }
                reminderSourceValue?.let {
                    (it.fragment.requireActivity() as MainActivity).runOnUiThread {
                        it.fragment.reminderView = s
                    }
                }
            }
        } else {
            // With no new name, names is emptied and every non-null source drops the method if it
            // is the selected one.
            if (names.contains(oldPaymentName)) {
                names.clear()
                subscriptionSourceValue?.let {
                    (it.fragment.requireActivity() as MainActivity).runOnUiThread {
                        it.fragment.removePaymentMethod(oldPaymentName)
                    }
                }
                incomeSourceValue?.let {
                    (it.fragment.requireActivity() as MainActivity).runOnUiThread {
                        it.fragment.removePaymentMethod(oldPaymentName)
                    }
                }
                reminderSourceValue?.let {
                    (it.fragment.requireActivity() as MainActivity).runOnUiThread {
                        it.fragment.removePaymentMethod(oldPaymentName)
                    }
                }
            }
        }
    }
}

/** The form's selected payment method by name; setting a name renames it (equal names do nothing). */
private var CustomSubFragment.paymentMethod: String?
    get() = viewModel.selectedCurrency?.name
    set(value) = SubscriptionFormUpdater(this, value, 1).run()

/** Clears the form's payment method if [name] is the selected one. */
private fun CustomSubFragment.removePaymentMethod(name: String) = SubscriptionFormUpdater(this, name, 0).run()

/**
 * Reads the name of the income view model's payment method. A write runs PaymentLabelUpdater with
 * code 0, and removal uses code 1, the reverse of the subscription pair above.
 */
private var CustomIncomeFragment.paymentMethodTxt: String?
    get() = viewModel.paymentMethod?.name
    set(value) = PaymentLabelUpdater(this, value, 0).run()

private fun CustomIncomeFragment.removePaymentMethod(name: String) = PaymentLabelUpdater(this, name, 1).run()

/**
 * Reads the summary fragment's billing option name. A write runs SummaryUpdater with code 2, and
 * removal uses code 0.
 */
private var ServicesSummaryFragment.reminderView: String?
    get() = billingOption?.name
    set(value) = SummaryUpdater(this, value, 2).run()

private fun ServicesSummaryFragment.removePaymentMethod(name: String) = SummaryUpdater(this, name, 0).run()
