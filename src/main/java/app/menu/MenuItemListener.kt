/*
 * Dispatches a toolbar click to the subscription or income save path, and every path returns true,
 * so the click counts as handled even when nothing is saved. Any kind other than 12 is cast to the
 * subscription form. On both forms the repeat-click check runs first and the keyboard is hidden
 * next. A stored record is then saved without further checks here. A new record is built from the
 * view model's fields only after they pass the checks, and each save is launched in the view
 * model's scope rather than run on the click.
 */
package app.menu

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import app.locale.LocaleUtils
import app.ui2.CustomIncomeFragment
import app.ui2.CustomSubField
import app.ui2.CustomSubFragment
import app.ui2.SubscriptionIncomeViewModel
import app.ui2.saveIncome
import app.ui2.SaveSubscriptionContinuation
import app.ui2.SubscriptionEditViewModel
import app.ui2.ValidationErrors
import app.ui2.saveSubscription
import com.garsanor.subx.vo.BillingCycle
import com.garsanor.subx.vo.BillingDateType
import com.garsanor.subx.vo.CancellationPolicy
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.CycleBoundary
import com.garsanor.subx.vo.Income
import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.Subscription
import com.garsanor.subx.vo.SubscriptionKind
import kotlinx.coroutines.launch
import java.text.NumberFormat
import java.util.Calendar

/**
 * The save action of a form's toolbar (kind 11: the subscription form, kind 12: the income form).
 * A stored subscription is updated through saveSubscription; a new one is built from the form and
 * inserted through SaveSubscriptionContinuation. A form missing a required value is not saved: the
 * missing fields are published on validationError and shown. A stored income is updated through
 * IncomeSaveTask's saveIncome; a new one is built from the form and inserted through
 * IncomeSaveCoroutine's saveIncome.
 */
class MenuItemListener(private val fragment: DialogFragment, private val kind: Int) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (kind == 12) return saveIncomeForm(fragment as CustomIncomeFragment)
        val form = fragment as CustomSubFragment
        // A true result consumes the click before the keyboard is touched or anything is saved.
        if (form.isDebounced()) return true
        form.hideKeyboard()
        val viewModel = form.viewModel
        // A stored subscription skips the required-field check below, so edits go straight to
        // saveSubscription with the form's chips.
        if (viewModel.subscriptionDetails != null) {
            viewModel.viewModelScope.launch { viewModel.saveSubscription(form.chipHelper) }
            return true
        }
        val missing = missingFields(viewModel)
        // Only a recurrent subscription needs a price; for example, a recurrent form with a name
        // but an empty amount gives ValidationErrors([], true).
        val priceMissing = viewModel.subscriptionType == SubscriptionKind.RECURRENT && viewModel.amountInput.get().isNullOrEmpty()
        if (missing.isNotEmpty() || priceMissing) {
            viewModel.validationError.value = ValidationErrors(missing, priceMissing)
            missing.forEach { form.showField(it) }
            return true
        }
        // Every field newSubscription forces with !! is checked by missingFields first, so null
        // here comes only from an unparsable price and is reported as a price error.
        val subscription = newSubscription(viewModel) ?: run {
            viewModel.validationError.value = ValidationErrors(emptyList(), true)
            return true
        }
        viewModel.viewModelScope.launch { SaveSubscriptionContinuation(viewModel, subscription, form.chipHelper).run() }
        return true
    }

    /** The required fields of a new subscription that hold no value yet, the price aside. */
    private fun missingFields(vm: SubscriptionEditViewModel): List<CustomSubField> {
        val missing = ArrayList<CustomSubField>()
        if (vm.descriptionInput.get().isNullOrEmpty()) missing.add(CustomSubField.NAME)
        if (vm.subscriptionCurrency == null) missing.add(CustomSubField.CURRENCY)
        // Cycle, billing policy, cancellation policy and sign-up date are asked for only on a
        // recurrent subscription, because a one-time one gets fixed NONE values.
        if (vm.subscriptionType == SubscriptionKind.RECURRENT) {
            if (vm.billingType == null) missing.add(CustomSubField.CYCLE_TYPE)
            if (vm.billingPeriod == null) missing.add(CustomSubField.CYCLE)
            if (vm.renewalType == null) missing.add(CustomSubField.BILLING_POLICY)
            if (vm.endType == null) missing.add(CustomSubField.CANCELLATION_POLICY)
            if (vm.startDate == null) missing.add(CustomSubField.SIGN_UP)
        }
        return missing
    }

    /**
     * The form's values as a new subscription, with the same rules as saveSubscription applies to
     * a stored one. Null when the price text cannot be parsed.
     */
    private fun newSubscription(vm: SubscriptionEditViewModel): Subscription? {
        val recurrent = vm.subscriptionType == SubscriptionKind.RECURRENT
        val amount = if (recurrent) {
            try {
                // Parsing follows the app locale and reads only a leading number, so "1.234,5"
                // gives 1234.5 under German and "12abc" gives 12; text with no leading number
                // throws and becomes null.
                NumberFormat.getInstance(LocaleUtils.currentLocale()).parse(vm.amountInput.get()!!)?.toDouble()
            } catch (_: Exception) {
                null
            } ?: return null
        } else 0.0
        val billingCycle = if (recurrent)
            // The !! on the cycle fields hold because a recurrent form with any of them null was
            // stopped in onMenuItemClick.
            BillingCycle(vm.billingType!!, vm.billingPeriod!!, vm.renewalType!!, vm.endType!!, vm.endDate, vm.autoRenew, vm.installmentCount)
        else
            BillingCycle(BillingDateType.IRREGULAR, RecurrenceInterval.NONE, CycleBoundary.NONE, CancellationPolicy.NONE, null, null, null)
        // Fields apply only when their rule holds: installments 3 give shared true with
        // numberShared 3, while 1 gives false and null; tax is kept only above 0, and defaultIndex
        // 1 becomes a null customNotificationValue.
        return Subscription(
            iconFKId = vm.currency?.iconId,
            name = vm.descriptionInput.get()!!,
            plan = if (recurrent) vm.endDateInput.get() ?: "" else "",
            status = vm.computeStatus(),
            amount = amount,
            billingCycle = billingCycle,
            region = vm.selectedRegion ?: CountryCode.NOREGION,
            currencyFKId = vm.subscriptionCurrency!!.currencyId,
            shared = recurrent && vm.installments > 1,
            numberShared = if (recurrent && vm.installments > 1) vm.installments else null,
            discount = if (recurrent) vm.frequency else null,
            notes = vm.iconInput.get() ?: "",
            paymentMethodFKId = vm.selectedCurrency?.paymentMethodId,
            signUpDate = if (recurrent) vm.startDate else Calendar.getInstance(),
            cancellationDate = vm.cancellationDate,
            notify = vm.selectedPaymentMethod != null,
            notificationType = vm.selectedPaymentMethod,
            presetPlanFKId = if (recurrent && !vm.ignorePresetPlan) vm.preset?.presetPlan?.presetPlanId else null,
            upgradeScheduled = false,
            upgradeScheduleDate = null,
            upgradeScheduleAmount = null,
            autoPayments = if (recurrent) vm.isActive else null,
            tax = if (recurrent && vm.amount > 0) vm.amount else null,
            customNotificationValue = vm.defaultIndex?.takeIf { it > 1 }
        )
    }

    /**
     * Unlike the subscription path, an income that cannot be built publishes no validation error
     * and nothing else happens.
     */
    private fun saveIncomeForm(form: CustomIncomeFragment): Boolean {
        if (form.isDoubleClick()) return true
        form.hideKeyboard()
        val viewModel = form.viewModel
        // A stored income goes to the top-level saveIncome with the view model; a new one goes to
        // the view model's own saveIncome.
        if (viewModel.subscriptionIncome != null) {
            viewModel.viewModelScope.launch { saveIncome(viewModel, form.paymentMethodPicker) }
            return true
        }
        val income = newIncome(viewModel) ?: return true
        viewModel.viewModelScope.launch { viewModel.saveIncome(income, form.paymentMethodPicker) }
        return true
    }

    /**
     * The form's values as a new income, with the rules IncomeSaveTask applies to a stored one.
     * Null (nothing saved) while the name is empty or a value the income needs is missing.
     */
    private fun newIncome(vm: SubscriptionIncomeViewModel): Income? {
        val recurrent = vm.incomeType == SubscriptionKind.RECURRENT
        return try {
            // The return inside ifEmpty leaves newIncome, so an empty name yields null; a null
            // name throws at !! and is caught as null.
            val name = vm.noteText.get()!!.ifEmpty { return null }
            Income(
                incomeName = name,
                incomeAmount = if (recurrent) NumberFormat.getInstance(LocaleUtils.currentLocale()).parse(vm.amountText.get()!!)!!.toDouble() else 0.0,
                currencyFKId = vm.income!!.currencyId,
                incomeBillingPeriod = if (recurrent) vm.frequencyUnit!! else RecurrenceInterval.NONE,
                incomePayDay = if (recurrent) vm.startDate!! else Calendar.getInstance(),
                status = vm.computeStatus(),
                region = vm.regionDraft ?: CountryCode.NOREGION,
                iconFKId = vm.category?.iconId,
                custom = if (recurrent) vm.endless else null,
                customValue = if (recurrent) vm.periodCount else null,
                startDate = if (recurrent) vm.endDate!! else Calendar.getInstance(),
                endDate = vm.cancelDate,
                notificationType = vm.notificationType,
                paymentMethodFKId = vm.paymentMethod?.paymentMethodId,
                notes = vm.ownerText.get() ?: "",
                autoPayments = if (recurrent) vm.notifyEnabled else null,
                customNotificationValue = vm.pendingCount.takeIf { it != null && it > 1 }
            )
        } catch (_: Exception) {
            null
        }
    }
}
