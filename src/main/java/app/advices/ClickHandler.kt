/*
 * Routes clicks from many screens through a single View.OnClickListener. The constructor pairs a
 * target with an action code, and onClick casts target to the type that code expects before
 * running that branch. Many branches close a dialog, some after hiding the soft keyboard or after
 * skipping a click that came too soon. Four branches put a list screen into create mode: they
 * insert a blank entry at index 1, dim the first row and lock scrolling. Other branches forward
 * the click to a presenter, open an edit dialog, recompute a bottom sheet total or toggle password
 * masking, and a target that does not match its action throws ClassCastException when clicked.
 */
package app.advices

import android.content.Context
import android.os.SystemClock
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.bills.BillsEditDialogFragment
import app.bills.BillsTotalDetailedSheet
import app.dialogs.CancelableDialog
import app.login.LoginFragment
import app.news.NewsFilterLanguagesFragment
import app.reports.ReportsTotalDetailedBottomSheet
import app.services.ServicesFilterDialog
import app.services.ServicesNavigator
import app.services.ServicesRegionsFragment
import app.ui.CallbackViewHolder
import app.ui.CloudNotificationsFragment
import app.ui.CurrencyDrawerFragment
import app.ui.DrawerRegionsFragment
import app.ui.EditMode
import app.ui.EditMode2
import app.ui.LanguageSelectorFragment
import app.ui.NavigationHolder
import app.ui.PriceHistoryDialog
import app.ui2.AccountPicker
import app.ui2.AddIntervalEditFragment
import app.ui2.AddIntervalFragment
import app.ui2.AddIntervalInfoFragment
import app.ui2.AddLabelDialogFragment
import app.ui2.AddLabelPresenter
import app.ui2.AddPaymentDialog
import app.ui2.AddPaymentMethodFragment
import app.ui2.AddPaymentMethodPresenter
import app.ui2.CustomIncomeFragment
import app.ui2.CustomSubCurrenciesDialogFragment
import app.ui2.CustomSubFragment
import app.ui2.DelegatingCallback
import app.ui2.CallbackViewHolder as IntervalViewHolder
import app.ui2.IrregularPriceUpdater
import app.ui2.ItemSettings
import app.ui2.ListenerAdapter
import app.ui2.NavigationAdapter
import app.ui2.NavigationViewHolder
import app.ui2.PaymentViewHolder
import app.ui2.RecordAddAction
import app.ui2.RegionsDialogFragment
import app.ui2.SharedSubscriptionDialog
import app.ui2.TotalDetailedBottomSheet
import app.ui2.SubscriptionMode
import com.garsanor.subx.MainActivity
import com.garsanor.subx.billing.BillingClientLifecycle
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.PaymentMethod
import kotlin.NoWhenBranchMatchedException
import z8.c_2
import z8.i_2
import z8.t_2

// Gemeinsamer Click-Listener: action legt fest, welche Art Objekt target ist und was der Klick auslöst.
class ClickHandler(
    val target: Any, // Objekt, auf das sich der Klick bezieht (Typ hängt von action ab).
    val action: Int // Wählt den Zweig in onClick.
) : View.OnClickListener {
    /**
     * The clicked view v is never read, so the result depends only on action and target.
     */
    override fun onClick(v: View?) {
        when (action) {
            ADVICES_ROOT_VIEW -> {
                val frag = target as AdvicesFragment
                // Klicks innerhalb von 500 ms nach dem letzten ignorieren.
                if (SystemClock.elapsedRealtime() - frag.lastUpdateTime >= 500L) {
                    // The timestamp is stored only when a click passes, so a burst is measured
                    // from the last accepted tap. For example, taps at 1000, 1300 and 1600 ms
                    // accept 1000 and 1600, because 1300 minus 1000 is 300, below 500.
                    frag.lastUpdateTime = SystemClock.elapsedRealtime()
                } else return
                // dismissDialog runs only after the check passes, because a rejected click has
                // already returned.
                frag.dismissDialog()
            }
            BILLS_DATE_SELECT -> {
                val sheet = target as BillsTotalDetailedSheet
                // sheetArgs must be set before any click, or the !! throws NullPointerException.
                // The click is replayed on the owning fragment's calendar title first, and the
                // sheet then redraws its bills.
                sheet.sheetArgs!!.fragment.binding.vCalendarTitle.performClick()
                sheet.refreshBillsUi()
            }
            CLOUD_NOTIFICATIONS_MENU -> {
                val frag = target as CloudNotificationsFragment
                // Klicks innerhalb von 500 ms nach dem letzten ignorieren.
                if (SystemClock.elapsedRealtime() - frag.lastActionTime >= 500L) {
                    // This is the same debounce as the advices branch but keyed on lastActionTime,
                    // so each screen keeps its own timer.
                    frag.lastActionTime = SystemClock.elapsedRealtime()
                } else return
                frag.dialog?.dismiss()
            }
            CURRENCY_DRAWER_RECYCLER_VIEW -> {
                val frag = target as CurrencyDrawerFragment
                // The keyboard is closed through the search field's window token before the dialog
                // is dismissed. The flag value 0 adds no extra hide conditions.
                val imm = frag.binding.searchInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(frag.binding.searchInput.windowToken, 0)
                frag.dialog?.dismiss()
            }
            DRAWER_RECYCLER_VIEW -> {
                // This follows the same order as the currency drawer branch: hide the keyboard
                // first, then dismiss.
                val frag = target as DrawerRegionsFragment
                val imm = frag.binding.searchInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(frag.binding.searchInput.windowToken, 0)
                frag.dialog?.dismiss()
            }
            LANGUAGE_SELECTOR_FRAGMENT -> {
                val frag = target as LanguageSelectorFragment
                frag.dialog?.dismiss()
            }
            MANAGE_LABEL_ITEM_VIEW -> {
                val holder = target as CallbackViewHolder
                val callback = holder.navigation
                // Any mode other than NONE means an edit or create is already under way, so the
                // click is ignored and a second CREATE transition cannot start.
                if (callback.fragment.viewModel.editMode != EditMode.NONE) return
                val fragment = callback.fragment
                if (fragment.viewModel.editMode == EditMode.NONE) {
                    val liveList = fragment.viewModel.labels
                    val list = liveList.value
                    // Leeren Platzhalter-Eintrag einfügen, falls noch keiner existiert.
                    if (!list.isNullOrEmpty()) {
                        // A placeholder is recognised by id 0 together with an empty name. For
                        // example, [A, B] becomes [A, blank, B], while a list that already holds
                        // the blank is left unchanged. The non-empty check also keeps add at index
                        // 1 away from an empty list, where it would throw
                        // IndexOutOfBoundsException.
                        if (list.none { arg0: Label -> arg0.labelId == 0L && arg0.name == "" }) {
                            val newValues = list.toMutableList()
                            newValues.add(1, Label(0L, ""))
                            // A new list is assigned instead of mutating the old one, so the
                            // holder's value actually changes.
                            liveList.value = newValues
                        }
                    }
                    // The mode becomes CREATE even when the list was null or empty and no
                    // placeholder was added.
                    fragment.viewModel.editMode = EditMode.CREATE
                    // findViewHolderForAdapterPosition returns null when row 0 is not laid out;
                    // the is-check then skips the dimming without failing.
                    val placeHolder = fragment.binding17.recyclerList.findViewHolderForAdapterPosition(0)
                    if (placeHolder is CallbackViewHolder) {
                        placeHolder.binding.dimmedView.alpha = 0.5f
                    }
                    callback.dimSecondaryLabels()
                    callback.dimPrimaryLabels()
                    // This branch only disables scrolling and has no step that turns it back on.
                    fragment.layoutManager.isScrollEnabled = false
                }
            }
            METHOD_ITEM_VIEW -> {
                val holder = target as NavigationHolder
                val callback = holder.navigationCallback
                // This mirrors the label branch for payment methods, using EditMode2 and
                // methodList. The two dimming calls go to the callback rather than to the
                // fragment.
                if (callback.dataSource.viewModel.editMode != EditMode2.NONE) return
                val fragment = callback.dataSource
                if (fragment.viewModel.editMode == EditMode2.NONE) {
                    val liveList = fragment.viewModel.methodList
                    val list = liveList.value
                    // Leeren Platzhalter-Eintrag einfügen, falls noch keiner existiert.
                    if (!list.isNullOrEmpty()) {
                        if (list.none { arg0: PaymentMethod -> arg0.paymentMethodId == 0L && arg0.name == "" }) {
                            val newValues = list.toMutableList()
                            newValues.add(1, PaymentMethod(0L, ""))
                            liveList.value = newValues
                        }
                    }
                    fragment.viewModel.editMode = EditMode2.CREATE
                    val placeHolder = fragment.binding.managePaymentMethodList.findViewHolderForAdapterPosition(0)
                    if (placeHolder is NavigationHolder) {
                        placeHolder.binding.dimmedView.alpha = 0.5f
                    }
                    callback.disableMethodToggles()
                    callback.disableMethodActions()
                    fragment.layoutManager.isScrollEnabled = false
                }
            }
            PRICE_HISTORY_DIALOG_FRAGMENT -> {
                val frag = target as PriceHistoryDialog
                frag.dialog?.dismiss()
            }
            NEWS_SETTINGS_RECYCLER_VIEW -> {
                val frag = target as NewsFilterLanguagesFragment
                frag.dialog?.dismiss()
            }
            REPORTS_DATE_SELECT -> {
                val sheet = target as ReportsTotalDetailedBottomSheet
                sheet.callbacks!!.fragment.binding.toolbarLayout.performClick()
                sheet.refreshCalendar()
            }
            FILTER_CONTAINER -> {
                val frag = target as ServicesFilterDialog
                frag.dialog?.dismiss()
            }
            REGIONS_RECYCLER -> {
                val frag = target as ServicesRegionsFragment
                // navigationCallback must be non-null and a ServicesNavigator, or the !! or the
                // cast throws. When isRapidTap returns true, the field is neither focused nor
                // given the keyboard.
                if (!(frag.navigationCallback!! as ServicesNavigator).isRapidTap()) {
                    // Focus is requested first because showSoftInput acts on the view that
                    // currently holds focus.
                    frag.binding.inputEdit.requestFocus()
                    val imm = frag.binding.inputEdit.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(frag.binding.inputEdit, 0)
                }
            }
            REGISTER_BANDS_VIEW -> {
                val holder = target as IntervalViewHolder
                val callback = holder.callback
                val fragment = callback.viewModel
                // The rapid-click check runs before any dialog is built, so a rejected tap creates
                // nothing.
                if (AddIntervalFragment.isRapidClick(fragment)) return
                // The edit dialog receives null first and then the selected item from
                // intervalsSource, which must be a non-null ListenerAdapter.
                val dialog = AddIntervalEditFragment(null, (fragment.intervalsSource!! as ListenerAdapter).selectedItem, callback)
                // If hostListener or its fragment manager is null, the dialog is built but never
                // shown.
                fragment.hostListener?.supportFragmentManager?.let { fm ->
                    dialog.show(fm, "AddIntervalEditFragment")
                }
            }
            REGISTER_DIALOG_FRAGMENT -> {
                val frag = target as AddIntervalInfoFragment
                frag.dialog?.dismiss()
            }
            LINKED_ACCOUNTS_VIEW -> {
                val adapter = target as NavigationAdapter
                val presenter = adapter.navigationCallback as AddLabelPresenter
                // This is the same create-mode entry as the label branch, driven by selectionMode
                // and labelsLiveData. It also disables the save button while the blank label
                // exists.
                if (presenter.fragment.viewModel.selectionMode != AccountPicker.NONE) return
                val fragment = presenter.fragment
                if (fragment.viewModel.selectionMode == AccountPicker.NONE) {
                    val liveList = fragment.viewModel.labelsLiveData
                    val list = liveList.value
                    // Leeren Platzhalter-Eintrag einfügen, falls noch keiner existiert.
                    if (!list.isNullOrEmpty()) {
                        if (list.none { arg0: Label -> arg0.labelId == 0L && arg0.name == "" }) {
                            val newValues = list.toMutableList()
                            newValues.add(1, Label(0L, ""))
                            liveList.value = newValues
                        }
                    }
                    fragment.viewModel.selectionMode = AccountPicker.CREATE
                    fragment.binding.saveButton.isEnabled = false
                    val placeHolder = fragment.binding.recycler.findViewHolderForAdapterPosition(0)
                    if (placeHolder is NavigationAdapter) {
                        placeHolder.binding.dimmedView.alpha = 0.5f
                    }
                    fragment.layoutManager.isScrollEnabled = false
                }
            }
            ADD_LABEL_DIALOG_FRAGMENT -> {
                val frag = target as AddLabelDialogFragment
                // When isRapidClick returns true, the click returns before onAddClicked is
                // reached.
                if (frag.isRapidClick()) return
                frag.labelListener.onAddClicked()
            }
            CATEGORY_CALLBACK -> {
                val holder = target as PaymentViewHolder
                val presenter = holder.callback as DelegatingCallback
                val fragment = presenter.delegate
                // The holder's callback must be a DelegatingCallback, and its delegate supplies
                // the rapid-click state, source, arguments and limit check.
                if (AddPaymentDialog.isRapidClick(fragment)) return
                val source = fragment.source
                val args = fragment.args
                // Währung aus den Argumenten, sonst aus der Quelle.
                val targetCurrency = args?.subscription?.currency
                    ?: (source!! as IrregularPriceUpdater).subscription
                // Below the limit, a new bill dialog opens with only the currency and the listener
                // set. At the limit, the branch instead publishes the promo result and closes the
                // open dialogs.
                if (!fragment.isLimitReached()) {
                    // RecordAddAction ties the fragment and the presenter together as the new
                    // dialog's listener.
                    val listener = RecordAddAction(fragment, presenter)
                    val dialog = BillsEditDialogFragment(null, null, targetCurrency, null, null, null, listener)
                    fragment.activity?.supportFragmentManager?.let { fm ->
                        dialog.show(fm, "BillsEditDialogFragment")
                    }
                } else {
                    // Pro-Registrierungsergebnis auf PROMO setzen und die offenen Dialoge schließen.
                    (fragment.activity as MainActivity).billingClientLifecycle.lastProRegistrationResult
                        .setValue(BillingClientLifecycle.ProRegistrationResultType.PRO_REGISTRATION_PROMO)
                    // The source dialog is closed only when source exists. When kind is 0, its
                    // related object is cast to CustomIncomeFragment; any other kind is cast to
                    // CustomSubFragment, and a mismatch throws ClassCastException.
                    if (source != null) {
                        val updater = source as IrregularPriceUpdater
                        val kind = updater.kind
                        val related = updater.source
                        when (kind) {
                            0 -> (related as CustomIncomeFragment).dialog?.dismiss()
                            else -> (related as CustomSubFragment).dialog?.dismiss()
                        }
                    }
                    // The delegate's own dialog closes last, whether or not source was null.
                    presenter.delegate.dialog?.dismiss()
                }
            }
            UPDATE_LABEL_VIEW -> {
                val holder = target as NavigationViewHolder
                val adapter = holder.navigationCallback as AddPaymentMethodPresenter
                // This is the payment-method counterpart of the linked accounts branch, keyed on
                // status and ItemSettings. It also disables save while the blank entry exists.
                if (adapter.fragment.viewModel.status != ItemSettings.NONE) return
                val fragment = adapter.fragment
                if (fragment.viewModel.status == ItemSettings.NONE) {
                    val liveList = fragment.viewModel.paymentMethods
                    val list = liveList.value
                    // Leeren Platzhalter-Eintrag einfügen, falls noch keiner existiert.
                    if (!list.isNullOrEmpty()) {
                        if (list.none { arg0: PaymentMethod ->
                                arg0.paymentMethodId == 0L && arg0.name == ""
                            }) {
                            val newValues = list.toMutableList()
                            newValues.add(1, PaymentMethod(0L, ""))
                            liveList.value = newValues
                        }
                    }
                    fragment.viewModel.status = ItemSettings.CREATE
                    fragment.binding.saveButton.isEnabled = false
                    val placeHolder = fragment.binding.recycler.findViewHolderForAdapterPosition(0)
                    if (placeHolder is NavigationViewHolder) {
                        placeHolder.binding.dimmedView.alpha = 0.5f
                    }
                    fragment.layoutManager.isScrollEnabled = false
                }
            }
            ADD_PAYMENT_METHOD_DIALOG_FRAGMENT -> {
                val frag = target as AddPaymentMethodFragment
                // This is the same guard as the add-label dialog: a rapid click returns before
                // onAddClicked.
                if (frag.isRapidClick()) return
                frag.adapterCallback.onAddClicked()
            }
            CUSTOM_SUB_CONTAINER_VIEW -> {
                val frag = target as CustomSubCurrenciesDialogFragment
                // The keyboard is hidden before dismissing, as in the other search dialogs.
                val imm = frag.binding.searchInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(frag.binding.searchInput.windowToken, 0)
                frag.dialog?.dismiss()
            }
            REGION_RECYCLER_VIEW -> {
                val frag = target as RegionsDialogFragment
                val imm = frag.binding.searchInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(frag.binding.searchInput.windowToken, 0)
                frag.dialog?.dismiss()
            }
            SHARED_SUBSCRIPTIONS_DIALOG_FRAGMENT -> {
                val frag = target as SharedSubscriptionDialog
                frag.dialog?.dismiss()
            }
            TOTAL_DETAILED_DIALOG -> {
                val sheet = target as TotalDetailedBottomSheet
                // callback must be set, or the !! throws. The status filter click is forwarded
                // first, and the sheet then recomputes from the view model's current filters.
                sheet.callback!!.fragment.binding.statusFilter.performClick()
                val vm = sheet.viewModel
                // Ordinal 0 fasst beide Listen zusammen, 1 und 2 nehmen je eine.
                val sourceList = when (vm.listFilter.ordinal) {
                    0 -> {
                        val base = vm.incomeData.value
                            ?: emptyList()
                        val others = vm.subscriptionsData.value
                            ?: emptyList()
                        // Null parts become empty lists, so the combined case always yields a
                        // list. For example, 2 income rows and 3 subscription rows give 5 rows,
                        // with subscriptions first.
                        others + base
                    }
                    // The single-list cases pass the stored value unchanged, so calculateTotal
                    // receives whatever that value holds, including null.
                    1 -> vm.incomeData.value
                    2 -> vm.subscriptionsData.value
                    else -> throw NoWhenBranchMatchedException()
                }
                sheet.binding.setCategory(vm.billingPeriodFilter)
                sheet.binding.setStatus(vm.listFilter)
                val total = vm.calculateTotal(sourceList)
                // Under SubscriptionMode.ALL the signed total is shown; any other mode shows its
                // absolute value, so -12.5 becomes 12.5. This mode is read from settingsHolder,
                // not from vm.
                sheet.binding.setPrice(
                    if (sheet.settingsHolder.viewModel.listFilter == SubscriptionMode.ALL) total else Math.abs(total))
                sheet.binding.setSubscriptionInfo(vm.selectedCurrencyData.value)
                // The adapter is told that its whole data set changed, so all visible rows rebind.
                sheet.binding.list.adapter?.notifyDataSetChanged()
            }
            CANCELABLE_DIALOG_POSITIVE -> {
                val dlg = target as CancelableDialog
                dlg.cancel()
            }
            LOGIN_BUTTON -> {
                val frag = target as LoginFragment
                frag.submit()
            }
            CLEAR_BUTTON -> {
                val field = target as c_2
                // The clear and the q call both happen only when i is non-null, and text?.clear()
                // also tolerates a null Editable.
                val editText = field.i
                if (editText != null) {
                    editText.text?.clear()
                    field.q()
                }
            }
            ACTION_LINK -> {
                (target as i_2).u()
            }
            else -> {
                // Passwort-Sichtbarkeit umschalten (action 28 und alle übrigen Werte).
                val toggle = target as t_2
                val textField = toggle.f
                // When f is null, the click changes nothing.
                if (textField == null) return
                // selectionEnd is saved before the swap because changing the transformation method
                // can reset the cursor.
                val cursor = textField.selectionEnd
                // An existing password transformation is removed to show the text. Any other
                // state, including a different transformation, switches to masking.
                if (toggle.f != null && toggle.f.transformationMethod is PasswordTransformationMethod) {
                    toggle.f.transformationMethod = null
                } else {
                    toggle.f.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
                // selectionEnd is negative when there is no selection, so the restore is skipped
                // then. For example, a cursor at 4 in an 8-character field stays at 4.
                if (cursor >= 0) {
                    toggle.f.setSelection(cursor)
                }
                toggle.q()
            }
        }
    }

    /**
     * Each caller must pair a code with the target type its branch casts to. Any value outside 0
     * to 27 reaches the else branch and needs a t_2 target.
     */
    companion object {
        // Werte von action.
        private const val ADVICES_ROOT_VIEW = 0
        private const val BILLS_DATE_SELECT = 1
        private const val CLOUD_NOTIFICATIONS_MENU = 2
        private const val CURRENCY_DRAWER_RECYCLER_VIEW = 3
        private const val DRAWER_RECYCLER_VIEW = 4
        private const val LANGUAGE_SELECTOR_FRAGMENT = 5
        private const val MANAGE_LABEL_ITEM_VIEW = 6
        private const val METHOD_ITEM_VIEW = 7
        private const val PRICE_HISTORY_DIALOG_FRAGMENT = 8
        private const val NEWS_SETTINGS_RECYCLER_VIEW = 9
        private const val REPORTS_DATE_SELECT = 10
        private const val FILTER_CONTAINER = 11
        private const val REGIONS_RECYCLER = 12
        private const val REGISTER_BANDS_VIEW = 13
        private const val REGISTER_DIALOG_FRAGMENT = 14
        private const val LINKED_ACCOUNTS_VIEW = 15
        private const val ADD_LABEL_DIALOG_FRAGMENT = 16
        private const val CATEGORY_CALLBACK = 17
        private const val UPDATE_LABEL_VIEW = 18
        private const val ADD_PAYMENT_METHOD_DIALOG_FRAGMENT = 19
        private const val CUSTOM_SUB_CONTAINER_VIEW = 20
        private const val REGION_RECYCLER_VIEW = 21
        private const val SHARED_SUBSCRIPTIONS_DIALOG_FRAGMENT = 22
        private const val TOTAL_DETAILED_DIALOG = 23
        private const val CANCELABLE_DIALOG_POSITIVE = 24
        private const val LOGIN_BUTTON = 25
        private const val CLEAR_BUTTON = 26
        private const val ACTION_LINK = 27
    }
}
