package app.ui2

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.locale.LocaleUtils
import com.garsanor.subx.MainActivity
import com.garsanor.subx.SubXApp
import com.garsanor.subx.vo.BillingCycle
import com.garsanor.subx.vo.BillingDateType
import com.garsanor.subx.vo.CancellationPolicy
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.CycleBoundary
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.SubscriptionKind
import kotlinx.coroutines.launch
import java.text.NumberFormat

/**
 * Any exception below, including a missing required value hit by !!, only closes the dialog. No
 * sync or follow-up step runs.
 */
internal suspend fun SubscriptionEditViewModel.saveSubscription(navigator: CustomSubViewBinder) {
    try {
        // Edits go to a deep copy, so the original's signUpDate stays available for the change
        // checks further down.
        val copy = subscriptionDetails!!.deepCopy()
        val presetPlan = subscriptionDetails!!.preset
        val repo = subscriptionRepository
        val endDateInputText = endDateInput
        val successMessage = iconInput

        // With a preset plan in use, only the user's own fields are written. Name, plan and
        // billing cycle keep the preset's values.
        if (presetPlan != null && !ignorePresetPlan) {
            val sub = copy.subscription
            sub.signUpDate = startDate
            sub.notify = selectedPaymentMethod != null
            sub.notificationType = selectedPaymentMethod
            // Only values above 1 are stored as a custom value. Null, 0 and 1 all store null.
            sub.customNotificationValue = defaultIndex?.takeIf { it > 1 }
            sub.paymentMethodFKId = selectedCurrency?.paymentMethodId
            sub.notes = successMessage.get()?.takeIf { !it.isEmpty() } ?: ""
            // A subscription counts as shared only with more than one installment. Otherwise
            // numberShared is null rather than 1.
            sub.shared = installments > 1
            sub.numberShared = if (installments > 1) installments else null
            sub.discount = frequency
            sub.autoPayments = isActive
            sub.cancellationDate = cancellationDate
            // Tax is stored only when positive. Zero or a negative amount store null.
            sub.tax = if (amount > 0) amount else null
            sub.status = computeStatus()

            // Moving the sign-up date drops a pending scheduled upgrade, but only when flag, date
            // and amount are all set.
            if (subscriptionDetails!!.subscription.signUpDate != sub.signUpDate) {
                if (sub.upgradeScheduled && sub.upgradeScheduleDate != null && sub.upgradeScheduleAmount != null) {
                    sub.upgradeScheduled = false
                    sub.upgradeScheduleDate = null
                    sub.upgradeScheduleAmount = null
                }
            }
            // Intervals are rebuilt from the new start date. The amount follows them only when
            // exactly one interval results.
            if (subscriptionDetails!!.subscription.signUpDate != startDate) {
                presets?.let {
                    val calculated = buildIntervals(it, startDate)
                    intervals = calculated
                    if (calculated.size == 1) {
                        intervals?.let { sub.amount = it.first().amount }
                    }
                }
            }
            repo.updateSubscription(sub)
        } else {
            val isRecurrentSub = subscriptionType == SubscriptionKind.RECURRENT
            // An amount that cannot be parsed closes the dialog without saving
            val value: Number? = if (isRecurrentSub) {
                val context: Context = SubXApp.appContext
                NumberFormat
                    .getInstance(LocaleUtils.currentLocale())
                    .parse(amountInput.get()!!)
                    ?: return navigator.dismissDialog()
            } else null

            val sub = copy.subscription
            sub.iconFKId = currency?.iconId
            sub.name = descriptionInput.get()!!
            sub.plan = if (isRecurrentSub)
                endDateInputText.get().takeIf { !it.isNullOrEmpty() } ?: ""
            else ""
            // For recurrent subscriptions value is non-null here, because a failed parse already
            // returned.
            sub.amount = if (isRecurrentSub) value!!.toDouble() else 0.0
            // Non-recurrent subscriptions get an all-NONE irregular cycle with no end date,
            // renewal or installment count.
            sub.billingCycle =
                if (isRecurrentSub)
                    BillingCycle(
                        billingType!!,
                        billingPeriod!!,
                        renewalType!!,
                        endType!!,
                        endDate,
                        autoRenew,
                        installmentCount
                    )
                else
                    BillingCycle(
                        BillingDateType.IRREGULAR,
                        RecurrenceInterval.NONE,
                        CycleBoundary.NONE,
                        CancellationPolicy.NONE,
                        null,
                        null,
                        null
                    )
            sub.region = selectedRegion ?: CountryCode.NOREGION
            sub.currencyFKId = subscriptionCurrency!!.currencyId

            // Only recurrent subscriptions take the new start date. Others keep their stored
            // signUpDate.
            if (isRecurrentSub) sub.signUpDate = startDate
            sub.notify = selectedPaymentMethod != null
            sub.notificationType = selectedPaymentMethod
            sub.customNotificationValue = defaultIndex?.takeIf { it > 1 }
            sub.paymentMethodFKId = selectedCurrency?.paymentMethodId
            sub.notes = successMessage.get()?.takeIf { !it.isEmpty() } ?: ""
            sub.shared = if (isRecurrentSub) installments > 1 else false
            sub.numberShared = if (isRecurrentSub) (if (installments > 1) installments else null) else null
            sub.cancellationDate = cancellationDate
            sub.tax = if (isRecurrentSub) (if (amount > 0) amount else null) else null
            sub.status = computeStatus()

            // Saving outside the preset path detaches any linked preset. Its scheduled plan is
            // removed, and the preset id and scheduled upgrade are cleared.
            sub.presetPlanFKId?.let {
                val fragment =
                    navigator.fragment.requireActivity() as MainActivity
                fragment.deepLinkHandler.subscribeToPlanExisting(it, 0L)
                sub.also {
                    it.presetPlanFKId = null
                    sub.upgradeScheduled = false
                    sub.upgradeScheduleDate = null
                    sub.upgradeScheduleAmount = null
                }
            }

            sub.discount = if (isRecurrentSub) frequency else null
            sub.autoPayments = if (isRecurrentSub) isActive else null
            repo.updateSubscription(sub)
        }
        // Both branches reach this point, so one sync is queued per save, keyed by the
        // subscription id. It is skipped when cloudSyncQueuer is null.
        cloudSyncQueuer?.enqueueCloudSync(
            OperationType.UPDATE, EntityType.SUBSCRIPTION, copy.subscription.subscriptionId.toString()
        )
        viewModelScope.launch(block = saveSubscriptionScopeBlock(navigator))
    } catch (_: Exception) {
        navigator.dismissDialog()
    }
}
