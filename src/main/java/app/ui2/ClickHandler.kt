/*
 * Sends one click to one of eight actions, chosen by type. Types 0 to 6 each have a branch, and
 * any other value takes the last one. Each branch casts target and extra to the types it needs, so
 * the constructor arguments must match the type or the click throws ClassCastException. The picker
 * branches pass the chosen payment method, currency, icon or region to whichever optional
 * listeners are set, and most of them then hide the keyboard and dismiss the dialog. The other
 * branches show a snackbar message, open an options sheet, open a URL, or run a wrapped listener
 * and then call a(1) on its l_2.
 */
package app.ui2

import ac.r_2
import android.os.Handler
import android.os.Looper
import android.text.BidiFormatter
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.dao.PaymentMethodQueryTask
import app.databinding.IconCardBinding
import app.locale.LocaleUtils
import app.tasks.TaskAwaiter
import app.ui.ObserverAdapter
import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans
import com.garsanor.subx.vo.SubscriptionIncomeWithRelationsAndMode
import v1.g0_2
import w8.l_2
import x4.i_2

/**
 * Click listener shared by several pickers, sheets and dialogs; [type] selects the action,
 * [target] and [extra] carry the objects it works on.
 */
class ClickHandler(
    val type: Int,
    val target: Any?,
    val extra: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            // Type 0 confirms the payment-method picker. When isRapidClick returns true the click
            // does nothing. An empty selection clears the method on whatever the fragment was
            // opened for. Otherwise the first selected name is looked up and the result goes to
            // ResultCallback.
            CLICK_HANDLER_ADD_PAYMENT_METHOD -> {
                val fragment = target as AddPaymentMethodFragment
                val adapter = extra as PaymentMethodAdapter
                if (!fragment.isRapidClick()) {
                    val selectedPayments = adapter.selectedPayments
                    // The cases are checked in a fixed order: first subscriptionLight, then
                    // initialSelection, then the three sources. Only the first of these paths
                    // runs.
                    if (selectedPayments.isEmpty()) {
                        if (fragment.subscriptionLight != null) {
                            val viewModel = fragment.viewModel
                            r_2.X(
                                i_2.t(viewModel),
                                null,
                                0,
                                PaymentMethodUpdateTask2(
                                    null,
                                    fragment.subscriptionLight,
                                    viewModel,
                                    null,
                                ),
                                3,
                            )
                        } else if (fragment.initialSelection != null) {
                            // This is the same launch as above, but with PaymentMethodUpdateTask
                            // and the initial selection. It is reached only when subscriptionLight
                            // is null.
                            val viewModel2 = fragment.viewModel
                            r_2.X(
                                i_2.t(viewModel2),
                                null,
                                0,
                                PaymentMethodUpdateTask(
                                    null,
                                    fragment.initialSelection,
                                    viewModel2,
                                    null,
                                ),
                                3,
                            )
                        } else {
                            // Neither object is set. Every non-null source receives null, so more
                            // than one of them can be notified on the same click.
                            var subscriptionSource = fragment.subscriptionSource
                            if (subscriptionSource != null) {
                                subscriptionSource.postResult(null)
                            }
                            var paymentSource = fragment.paymentSource
                            if (paymentSource != null) {
                                paymentSource.openSubscription(null)
                            }
                            var incomeSource = fragment.incomeSource
                            if (incomeSource != null) {
                                incomeSource.updateItem(null)
                            }
                        }
                        // onFinished runs after any of the three empty-selection paths. It does
                        // not run after the lookup below, whose result arrives later through the
                        // observer.
                        fragment.pickerCallback.onFinished()
                    } else {
                        val viewModel3 = fragment.viewModel
                        // Only the first selected entry is used, and it must be a String or the
                        // cast throws. If two names are selected, the second is ignored.
                        val obj = selectedPayments[0] as String
                        // Live query for the payment method with the selected name
                        val paymentMethodDao = viewModel3.paymentMethodRepository.paymentMethodDao
                        val query = g0_2.d(1, "SELECT * FROM paymentMethods WHERE paymentMethodName = ?")
                        query.p(1, obj)
                        // The observer is bound to viewLifecycleOwner rather than to the fragment,
                        // so its lifetime follows the fragment's view. ObserverAdapter with code 3
                        // passes results to ResultCallback(fragment, 3).
                        paymentMethodDao.database.e
                            .b(arrayOf("paymentMethods"), false, PaymentMethodQueryTask(paymentMethodDao, query, 1))
                            .observe(
                                fragment.viewLifecycleOwner,
                                ObserverAdapter(3, ResultCallback(fragment, 3)::invoke),
                            )
                    }
                }
            }
            // Type 1 handles a chosen currency. The currency goes to currencyObserver and to owner
            // when they are set, both with true. If a picker fragment is held, its fields are
            // updated. Finally the keyboard is hidden and the picker dialog closes. dialogCallback
            // is used without a null check.
            CLICK_HANDLER_CURRENCY_PICK -> {
                val currencyPickerManager = target as CurrencyPickerModel
                val currency = extra as Currency
                val currencyObserver = currencyPickerManager.currencyObserver
                if (currencyObserver != null) {
                    currencyObserver.setCurrency(currency, true)
                }
                val owner = currencyPickerManager.owner
                owner?.setCurrency(currency, true)
                val currencyPickerFragmentHolder = currencyPickerManager.validator
                if (currencyPickerFragmentHolder != null) {
                    val currencyPickerFragment = currencyPickerFragmentHolder.state
                    // The text is the localized name, then " - ", then the symbol. The symbol is
                    // wrapped by BidiFormatter for the app locale so that a right-to-left symbol
                    // cannot reorder the dash, giving text such as "Euro - €".
                    currencyPickerFragment.binding.newServicePlanCurrencyValue.setText(
                        currency.getName(currencyPickerFragment.requireContext()) + " - " +
                            BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(currency.symbol)
                    )
                    // The start and end labels both get getCurrencySymbol(), while the text above
                    // uses the symbol property.
                    currencyPickerFragment.binding.newServicePlanPriceCurrencyStart.text = currency.getCurrencySymbol()
                    currencyPickerFragment.binding.newServicePlanPriceCurrencyEnd.text = currency.getCurrencySymbol()
                    val visibility = currencyPickerFragment.binding.newServicePlanCurrencyValue.visibility
                    var isHidden = false
                    // View.VISIBLE is 0. So INVISIBLE (4) or GONE (8) counts as hidden, and the
                    // field is expanded before it is filled.
                    if (visibility != 0) {
                        isHidden = true
                    }
                    if (isHidden) {
                        currencyPickerFragment.expandCurrencyField()
                    }
                    // The currency is stored before updateSubmitButton is called.
                    currencyPickerFragment.currency = currency
                    currencyPickerFragment.updateSubmitButton()
                }
                val wrapper = currencyPickerManager.dialogCallback
                val currencyPickerDialog = wrapper.item
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE. The keyboard is
                // hidden with the search field's window token, and flags set to 0, before the
                // dialog is dismissed.
                val inputMethodManager =
                    currencyPickerDialog.binding.searchInput.context
                        .getSystemService("input_method") as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(currencyPickerDialog.binding.searchInput.windowToken, 0)
                val dialog = currencyPickerDialog.dialog
                // dismiss runs only when a dialog is present. Otherwise the click ends once the
                // keyboard is hidden.
                if (dialog != null) {
                    dialog.dismiss()
                }
            }
            // Type 2 picks nothing. It loads the "cloud not supported" string through the card's
            // primaryIcon context and shows it as a snackbar through the picker's dialogCallback.
            CLICK_HANDLER_ICON_PICK_CLOUD_UNSUPPORTED -> {
                val iconPickerManager = target as IconPickerContext
                val holder = extra as IconCardBinding
                val string =
                    holder.primaryIcon.context.getString(
                        R.string.CUSTOM_SUB_CUSTOM_ICON_CLOUD_NOT_SUPPORTED
                    )
                iconPickerManager.dialogCallback.showSnackbar(string)
            }
            // Type 3 handles a chosen preset. Both listeners are optional, and the dialog behind
            // dialogCallback.fragment is dismissed in both outcomes.
            CLICK_HANDLER_SUB_TYPE_PICK -> {
                val presetSubscriptionWithRegionsAndPlans =
                    target as PresetSubscriptionWithRegionsAndPlans
                val subTypeDialogHolder = extra as SubTypeDialogHolder
                val icon = presetSubscriptionWithRegionsAndPlans.icon
                // An icon id of -1 clears the selection
                val isUnsetSearchNotice =
                    icon != null && icon.iconId == -1L
                val dialogCallback = subTypeDialogHolder.dialogCallback
                val listener = subTypeDialogHolder.typeListener
                val intervalListener = subTypeDialogHolder.intervalListener
                // Clearing passes null for all three arguments to each listener that is set.
                if (isUnsetSearchNotice) {
                    intervalListener?.let {
                        it.setSubIcon(null, null, null)
                    }
                    listener?.setIcon(null, null, null)
                    val dialog = dialogCallback.fragment.dialog
                    if (dialog != null) {
                        dialog.dismiss()
                    }
                } else {
                    // intervalListener.setSubIcon and typeListener.setIcon receive the same icon,
                    // preset and name.
                    intervalListener?.setSubIcon(
                        presetSubscriptionWithRegionsAndPlans.icon,
                        presetSubscriptionWithRegionsAndPlans.presetSubscription,
                        presetSubscriptionWithRegionsAndPlans.presetSubscription.name,
                    )
                    listener?.setIcon(
                        presetSubscriptionWithRegionsAndPlans.icon,
                        presetSubscriptionWithRegionsAndPlans.presetSubscription,
                        presetSubscriptionWithRegionsAndPlans.presetSubscription.name,
                    )
                    val dialog2 = dialogCallback.fragment.dialog
                    if (dialog2 != null) {
                        dialog2.dismiss()
                    }
                }
            }
            // Type 4 handles a chosen country. It goes to up to three optional receivers: bind on
            // editCallback, and setRegion on the other two. Then the keyboard is hidden and the
            // dialog dismissed, as in the currency branch.
            CLICK_HANDLER_REGION_PICK -> {
                val regionPickerManager = target as DialogViewHolder
                val countryCode = extra as CountryCode
                val editCallback = regionPickerManager.editCallback
                if (editCallback != null) {
                    editCallback.bind(countryCode)
                }
                val deleteCallback = regionPickerManager.deleteCallback
                if (deleteCallback != null) {
                    deleteCallback.setRegion(countryCode)
                }
                val scheduler = regionPickerManager.incomeRenderer
                if (scheduler != null) {
                    scheduler.setRegion(countryCode)
                }
                // dialogCallback.holder is read without a null check.
                val regionPickerDialog = regionPickerManager.dialogCallback.holder
                val inputMethodManager2 =
                    regionPickerDialog.binding.searchInput.context
                        .getSystemService("input_method") as InputMethodManager
                inputMethodManager2.hideSoftInputFromWindow(
                    regionPickerDialog.binding.searchInput.windowToken,
                    0,
                )
                val dialog3 = regionPickerDialog.dialog
                if (dialog3 != null) {
                    dialog3.dismiss()
                }
            }
            // Type 5 opens the options sheet for one item. When optionsCallback.selected is
            // already true, the click is ignored. The sheet object is always built, but it is
            // shown only when a fragment manager exists. Without one, nothing appears and the flag
            // stays false.
            CLICK_HANDLER_SUB_MENU -> {
                val menuActionHandler = target as InputDebounceState
                val subscriptionItem = extra as SubscriptionIncomeWithRelationsAndMode
                val optionsCallback = menuActionHandler.optionsCallback
                if (!optionsCallback.selected) {
                    val subscriptionsOptionsBottomSheet =
                        SubscriptionOptionsSheet(subscriptionItem.subscriptionIncome, optionsCallback)
                    val fragmentManager = menuActionHandler.fragmentManager
                    if (fragmentManager != null) {
                        // The flag is set before show, so a second tap before the sheet appears is
                        // ignored. This handler never resets the flag.
                        optionsCallback.selected = true
                        subscriptionsOptionsBottomSheet.show(
                            fragmentManager,
                            "SubscriptionsOptionsBottomSheet",
                        )
                        // On the main looper, 100 ms after show, SheetDelayedRunnable with code 0
                        // runs with the handler and the new sheet.
                        Handler(Looper.getMainLooper()).postDelayed(
                            SheetDelayedRunnable(0, menuActionHandler, subscriptionsOptionsBottomSheet),
                            100L,
                        )
                    }
                }
            }
            // Type 6: a null or empty URL does nothing. Otherwise the host fragment must be
            // attached, or requireActivity throws IllegalStateException. Its activity must also be
            // MainActivity, or the cast throws.
            CLICK_HANDLER_CHIP_HELP_OPEN -> {
                val deepLinkUrl = target as String?
                val host = extra as CancellationOptionsFragment
                if (!(deepLinkUrl == null || deepLinkUrl.isEmpty())) {
                    (host.requireActivity() as MainActivity).deepLinkHandler.openUrl(deepLinkUrl)
                }
            }
            else -> {
                // Any type outside 0 to 6 lands here. The wrapped listener runs first with the
                // same view, and a(1) is called on the target after it. If the listener throws,
                // that call is skipped.
                val snackbar = target as l_2
                val onClickListener = extra as View.OnClickListener
                onClickListener.onClick(view)
                snackbar.a(1)
            }
        }
    }

    /**
     * These constants are private, so callers elsewhere pass the raw numbers. A value such as 7 or
     * -1 takes the final branch, which expects an l_2 and a View.OnClickListener.
     */
    private companion object {
        const val CLICK_HANDLER_ADD_PAYMENT_METHOD = 0
        const val CLICK_HANDLER_CURRENCY_PICK = 1
        const val CLICK_HANDLER_ICON_PICK_CLOUD_UNSUPPORTED = 2
        const val CLICK_HANDLER_SUB_TYPE_PICK = 3
        const val CLICK_HANDLER_REGION_PICK = 4
        const val CLICK_HANDLER_SUB_MENU = 5
        const val CLICK_HANDLER_CHIP_HELP_OPEN = 6
    }
}
