package app.ui2

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.PaymentMethod
import com.garsanor.subx.vo.Subscription
import com.garsanor.subx.vo.SubscriptionIncomeInterval
import com.garsanor.subx.vo.SubscriptionIncomePrice
import com.garsanor.subx.vo.SubscriptionStatus
import com.garsanor.subx.vo.SystemParameter
import kotlinx.coroutines.launch
import app.locale.LocaleUtils
import app.snackbar.SnackbarBuilder
import app.advices.CommonUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.functions.Function1

/** Shared callback; [kind] selects which screen [target] is and what is done with the result. */
class ResultCallback(val target: Any, val kind: Int) : Function1<Any?, Unit> {

    /**
     * The cast of target and data in each branch must match kind; a mismatch throws
     * ClassCastException.
     */
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                val selection = data as Long
                val instance = Calendar.getInstance()
                // the picked day is shifted by ten hours
                instance.timeInMillis = selection + 36000000
                val f = target as AddIntervalEditFragment
                f.startDate = instance
                val startText = DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleUtils.currentLocale())
                    .format(instance.time)
                f.startDateText.set(startText)
                val startValue: View = f.binding().addIntervalEditStartDateValue
                if (startValue.visibility != View.VISIBLE) {
                    f.revealStartDate()
                }
                val binding = f.binding()
                val fontColor = ContextCompat.getColor(f.W(), R.color.colorFont)
                binding.addIntervalEditStartDateTitle.setTextColor(fontColor)
                val binding1 = f.binding()
                val iconColor = ContextCompat.getColor(f.W(), R.color.colorPrimaryDarkAlt)
                binding1.addIntervalEditStartDateIcon.setColorFilter(iconColor)
                // Throws if no interval listener is set.
                val listener = f.intervalListener!!
                var endDate: Calendar? = null
                val dateFrom = f.editedInterval?.dateFrom
                val intervalsFragment = listener.fragment
                // toMutableList works on a copy, so the removals and the temporary entry below
                // never touch the adapter's own items.
                val intervals = intervalsFragment.intervalsSource.value.toMutableList()
                // A non-null start marks an edit of an existing interval. Otherwise a new interval
                // is being added.
                if (dateFrom != null) {
                    // the edited interval and any interval starting on the picked date are replaced
                    val edited = intervals.firstOrNull { it.dateFrom == dateFrom }
                    if (edited != null) {
                        intervals.remove(edited)
                    }
                    val sameStart = intervals.filter { it.dateFrom != null }
                        .firstOrNull { compareValues(it.dateFrom!!, instance) == 0 }
                    if (sameStart != null) {
                        intervals.remove(sameStart)
                    }
                    // temporary entry for the new start date
                    intervals.add(SubscriptionIncomeInterval(-2L, 0L, 0.0, instance, null))
                    // withEndDates is used only to read back the end date of the entry starting on
                    // the picked date. Calendar equality compares time and calendar settings.
                    val added = intervalsFragment.withEndDates(intervals).firstOrNull { it.dateFrom == instance }
                    if (added != null) {
                        endDate = added.dateTo
                    }
                } else if (intervals.filter { it.dateFrom != null }
                        .none { compareValues(it.dateFrom!!, instance) == 0 }) {
                    // temporary entry for the new start date
                    intervals.add(SubscriptionIncomeInterval(-2L, 0L, 0.0, instance, null))
                    val added = intervalsFragment.withEndDates(intervals).firstOrNull { it.dateFrom == instance }
                    if (added != null) {
                        endDate = added.dateTo
                    }
                } else {
                    // The picked date already begins an interval, so that interval's end date is
                    // reused and no temporary entry is added.
                    val existing = intervals.filter { it.dateFrom != null }
                        .firstOrNull { compareValues(it.dateFrom!!, instance) == 0 }
                    if (existing != null) {
                        endDate = existing.dateTo
                    }
                }
                // The end date stays null when no matching entry is found, and the placeholder
                // text is shown instead.
                f.endDate = endDate
                val endDateText = f.endDateText
                if (endDate != null) {
                    endDateText.set(
                        DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleUtils.currentLocale())
                            .format(endDate.time)
                    )
                } else {
                    endDateText.set(f.getString(R.string.ADD_INTERVAL_END_DATE))
                }
                val endValue: View = f.binding().addIntervalEditEndDateValue
                if (endValue.visibility != View.VISIBLE) {
                    f.revealEndDate()
                }
            }
            // The payment method picker's pick (ClickHandler observes the query for the chosen
            // name with it): a subscription or an income being edited gets the method saved, a
            // form gets it handed over; the picker then closes. Kind 3 below, on the picker.
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val methods = data as List<PaymentMethod>
                if (methods.isNotEmpty()) {
                    val f = target as AddPaymentMethodFragment
                    val method = methods[0]
                    when {
                        f.subscriptionLight != null -> ac.r_2.X(
                            x4.i_2.t(f.viewModel), null, 0,
                            PaymentMethodUpdateTask2(method, f.subscriptionLight, f.viewModel, null), 3,
                        )
                        f.initialSelection != null -> ac.r_2.X(
                            x4.i_2.t(f.viewModel), null, 0,
                            PaymentMethodUpdateTask(method, f.initialSelection, f.viewModel, null), 3,
                        )
                        else -> {
                            f.subscriptionSource?.postResult(method)
                            f.paymentSource?.openSubscription(method)
                            f.incomeSource?.updateItem(method)
                        }
                    }
                    f.pickerCallback.onFinished()
                }
            }
            /* Kinds 1 to 3 (3 is written for the picker above) and 6 to 8: no caller builds this callback with them, and the screens
               they name (AddLabelDialog, AddPaymentMethodDialog, CustomSubReminderFragment, ...)
               are not in this tree; kept as written, out of the build.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val labels = data as List<Label>
                val f = target as AddLabelDialog
                // An empty selection changes nothing and leaves the popup open.
                if (labels.isNotEmpty()) {
                    val subscription = f.subscription
                    val plan = f.income
                    // A stored subscription takes precedence over an income. Only when neither
                    // exists is the selection handed to the open forms.
                    if (subscription != null) {
                        val repo = f.viewModel()
                        repo.viewModelScope.launch {
                            LabelSyncTask(labels, subscription, repo).run()
                        }
                    } else if (plan != null) {
                        val repo = f.viewModel()
                        repo.viewModelScope.launch {
                            IncomeLabelTask(labels, plan, repo).run()
                        }
                    } else {
                        // Both forms and the home listener may be set, and each one receives the
                        // same labels.
                        f.subscriptionForm?.onLabelsSelected(labels)
                        f.incomeForm?.onLabelsSelected(labels)
                        f.homeListener?.let {
                            val dialog = it.fragment
                            (dialog.V() as MainActivity).runOnUiThread {
                                dialog.updateLabels(labels)
                            }
                        }
                    }
                    f.popup.dismiss()
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val prices = data as List<SubscriptionIncomePrice>
                val f = target as AddPaymentDialog
                // Counted before the placeholder is inserted, so priceCount holds only real
                // prices.
                f.priceCount = prices.size
                val b1 = ArrayList(prices)
                if (b1.size > 1) {
                    CommonUtils.sortList(22, b1)
                }
                if (f.subscription.subscription.status == SubscriptionStatus.ACTIVE) {
                    // Only active subscriptions get a leading placeholder entry with ids of -1.
                    b1.add(0, SubscriptionIncomePrice(-1L, -1L, 0.0, null, null, null, f.isCurrencyModeEnabled()))
                }
                f.priceList.update(b1)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val methods = data as List<PaymentMethod>
                if (methods.isNotEmpty()) {
                    val f = target as AddPaymentMethodDialog
                    when {
                        f.subscription != null -> {
                            val repo = f.viewModel()
                            // Only the first selected method is used.
                            val method = methods[0]
                            val subscription = f.subscription!!
                            repo.viewModelScope.launch {
                                PaymentMethodUpdateTask(method, subscription, repo).run()
                            }
                        }
                        f.income != null -> {
                            val repo = f.viewModel()
                            val method = methods[0]
                            val plan = f.income!!
                            repo.viewModelScope.launch {
                                IncomePaymentMethodUpdateTask(method, plan, repo).run()
                            }
                        }
                        else -> {
                            f.subscriptionForm?.onPaymentMethodSelected(methods[0])
                            f.incomeForm?.onPaymentMethodSelected(methods[0])
                            f.homeListener?.onPaymentMethodSelected(methods[0])
                        }
                    }
                    // The popup is dismissed after every branch, but only when the list is
                    // non-empty.
                    f.popup.dismiss()
                }
            }
            */
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val labels = data as List<Label>?
                if (labels != null) {
                    val vm = target as LabelListViewModel
                    val live = vm.labelsLiveData
                    val list = ArrayList(labels)
                    if (vm.formMode == AddMode.ADD) {
                        // In ADD mode a placeholder label with id -1 is kept at the top of the
                        // list.
                        list.add(0, Label(-1L, ""))
                    }
                    live.postValue(list)
                }
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val methods = data as List<PaymentMethod>?
                if (methods != null) {
                    val vm = target as PaymentMethodsViewModel
                    val live = vm.methodsLiveData
                    val list = ArrayList(methods)
                    if (vm.editMode == AddMode2.ADD) {
                        // In ADD mode a placeholder method with id -1 is kept at the top of the
                        // list.
                        list.add(0, PaymentMethod(-1L, ""))
                    }
                    live.k(list)
                }
            }
            /* Kinds 6 to 8: see kinds 1 to 3 above.
            6 -> {
                val f = target as CustomSubCurrenciesDialogFragment
                val viewModel = f.viewModel()
                @Suppress("UNCHECKED_CAST")
                val currencies = data as List<Currency>
                // The full list is kept on the view model before the visible list is updated.
                viewModel.currencies = currencies
                f.viewModel().currencyList.update(currencies)
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val subscriptions = data as List<Subscription>
                (target as PlansAdapter).submitPlans(subscriptions)
            }
            8 -> {
                val parameter = data as SystemParameter?
                val time = if (parameter != null && parameter.value.isNotEmpty()) {
                    // The stored value is read as 24-hour HH:mm with a fixed locale. Text in any
                    // other form throws ParseException. It is then shown in the user's locale.
                    val date = SimpleDateFormat("HH:mm", Locale.US).parse(parameter.value)
                    DateFormat.getTimeInstance(DateFormat.SHORT, LocaleUtils.currentLocale()).format(date)
                } else {
                    // default reminder time is 09:00
                    val instance = Calendar.getInstance()
                    instance.set(Calendar.HOUR_OF_DAY, 9)
                    instance.set(Calendar.MINUTE, 0)
                    instance.set(Calendar.SECOND, 0)
                    DateFormat.getTimeInstance(DateFormat.SHORT, LocaleUtils.currentLocale()).format(instance.time)
                }
                val f = target as CustomSubReminderFragment
                val binding = f.binding()
                val message = f.getString(R.string.CUSTOM_SUB_REMIND_ME_TIME_MESSAGE, time)
                binding.customSubRemindMeTimeMessage.text = message
                f.binding().customSubRemindMeTimeLayout.visibility = View.VISIBLE
            }
            */
            else -> {
                // Any other kind expects a String message for the snackbar.
                val inputData = data as String
                SnackbarBuilder.make((target as CancellationOptionsFragment).binding.root, inputData)
                    .show()
            }
        }
    }
}
