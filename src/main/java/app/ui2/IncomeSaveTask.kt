/*
 * Saves the edits to an income from the dialog's view model. It takes a copy of the income being
 * edited and fills it from the form fields. The copy is written through the income repository, a
 * cloud-sync UPDATE is queued for it, and label syncing is then launched on the view model scope.
 * Recurrent incomes take their amount, billing period, dates and counts from the form. Other kinds
 * store an amount of zero, a NONE period and null for the recurrence-only fields. Any exception
 * dismisses the dialog without saving.
 */
package app.ui2

import androidx.lifecycle.viewModelScope
import app.locale.LocaleUtils
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.SubscriptionKind
import java.text.NumberFormat
import kotlinx.coroutines.launch

suspend fun saveIncome(
    dctx: SubscriptionIncomeViewModel,
    onDone: CustomIncomeRenderer,
) {
    try {
        // The form values are applied to this copy rather than to subscriptionIncome itself. If
        // subscriptionIncome is null, the !! throws and the catch dismisses the dialog.
        val incomeRecord = dctx.subscriptionIncome!!.deepCopy()

        // only recurrent incomes carry an amount
        val parsedCost: Number? =
            if (dctx.incomeType == SubscriptionKind.RECURRENT) {
                val fmt =
                    NumberFormat
                        .getInstance(LocaleUtils.currentLocale())
                // The text is parsed with the current locale's separators. For example, "12,50"
                // gives 12.5 under a German locale, and "1,250.5" gives 1250.5 under a US one.
                // Text that does not start with a number throws ParseException, which the catch
                // handles.
                fmt.parse(dctx.amountText.get()!!)
            } else {
                0.0
            }
        // Without a parsed amount the income is not saved and only the dialog is closed.
        if (parsedCost == null) {
            onDone.dismissDialog()
            return
        }

        incomeRecord.income.apply {
            incomeName = dctx.noteText.get()!!
            incomeAmount = parsedCost.toDouble()
            incomeBillingPeriod = if (dctx.incomeType == SubscriptionKind.RECURRENT) {
                dctx.frequencyUnit!!
            } else {
                RecurrenceInterval.NONE
            }
            // A null income or currencyId throws here and ends in the catch, so nothing is
            // written.
            currencyFKId = dctx.income?.currencyId!!
            // For non-recurrent incomes the copy keeps its stored pay day, and below its stored
            // startDate.
            if (dctx.incomeType == SubscriptionKind.RECURRENT) {
                incomePayDay = dctx.startDate!!
            }
            iconFKId = dctx.category?.iconId
            custom = if (dctx.incomeType == SubscriptionKind.RECURRENT) {
                dctx.endless
            } else {
                null
            }
            customValue = if (dctx.incomeType == SubscriptionKind.RECURRENT) {
                dctx.periodCount
            } else {
                null
            }
            region = dctx.regionDraft ?: CountryCode.NOREGION
            if (dctx.incomeType == SubscriptionKind.RECURRENT) {
                startDate = dctx.endDate
            }
            notificationType = dctx.notificationType
            // Only counts above 1 are kept: null or 1 stores null, while 3 stores 3.
            customNotificationValue = dctx.pendingCount.takeIf { it != null && it > 1 }
            paymentMethodFKId = dctx.paymentMethod?.paymentMethodId
            // Null text and empty text both end up as "", because the empty case becomes null and
            // then falls to the elvis default.
            notes = dctx.ownerText.get()?.let {
                if (it.isNotEmpty()) {
                    it
                } else {
                    null
                }
            } ?: ""
            autoPayments = if (dctx.incomeType == SubscriptionKind.RECURRENT) {
                dctx.notifyEnabled
            } else {
                null
            }
            endDate = dctx.cancelDate
            status = dctx.computeStatus()
        }

        // The repository update comes first, so the queued sync refers to the row just written. A
        // null cloudSyncQueuer skips the sync.
        dctx.incomeRepository.updateIncome(incomeRecord.income)
        dctx.cloudSyncQueuer?.enqueueCloudSync(
            OperationType.UPDATE,
            EntityType.INCOME,
            incomeRecord.income.incomeId.toString(),
        )

        // The label sync is launched, not awaited, so saveIncome returns before it finishes.
        // Failures inside it are not caught by this try.
        dctx.viewModelScope.launch {
            dctx.syncIncomeLabelsAndSaveIncome(onDone)
        }
    } catch (ex: Exception) {
        onDone.dismissDialog()
    }
}
