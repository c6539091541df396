/*
 * Handles a selected date given in milliseconds by writing it into one of two edit fragments and
 * refreshing their status display. Option 0 targets a CustomIncomeFragment and any other value a
 * CustomSubFragment. Both branches follow the same steps: store a Calendar, show the date
 * formatted in the current locale, reveal the date row if hidden, tint icons, pick the inactive or
 * cancelled status label and post Unit to a LiveData.
 */
package app.ui2

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.locale.LocaleUtils
import app.snackbar.SnackbarBuilder
import com.garsanor.subx.R
import com.garsanor.subx.vo.SubscriptionKind
import com.garsanor.subx.vo.SubscriptionStatus
import java.text.DateFormat
import java.util.Calendar

/**
 * The fragment must match option, otherwise the cast inside invoke throws ClassCastException.
 */
class DateSelectionHandler(private val fragment_: DialogFragment, private val snackbarMessage: Boolean, private val option: Int): (Long?) -> Unit {
    override fun invoke(selection: Long?) {
        when (option) {
            0 -> {
                // A null selection throws here. The value is shifted forward by 36,000,000 ms (ten
                // hours) before being stored.
                val selectedDate = Calendar.getInstance().apply { timeInMillis = selection!! + 36_000_000L }
                (fragment_ as CustomIncomeFragment).apply {
                    viewModel.cancelDate = selectedDate
                    viewModel.countText.set(DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleUtils.currentLocale()).format(selectedDate.time))
                    val section = binding.customIncomeEndDateValue
                    // The end-date row is expanded only if it is not already visible.
                    if (section.visibility != View.VISIBLE) fragment_.expandField(EditField.END_DATE)
                    binding.imageView7.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDarkAlt))
                    // The status is computed after cancelDate has been set, so it reflects the
                    // newly chosen date.
                    if (fragment_.viewModel.computeStatus() == SubscriptionStatus.INACTIVE) {
                        binding.imageView20.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorStatusInactive))
                        binding.textView36.setText(getString(R.string.SUB_STATUS_INACTIVE))
                    } else {
                        binding.imageView20.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorStatusCancelled))
                        binding.textView36.setText(getString(R.string.SUB_STATUS_CANCELLED))
                        // The snackbar appears only on the cancelled path, and only when the
                        // constructor flag is true.
                        if (snackbarMessage) {
                            SnackbarBuilder.make(binding.toolbar1, getString(R.string.CUSTOM_SUB_STATUSES_CANCELLED_TO_INACTIVE_MSG)).show()
                        }
                    }
                    if (viewModel.incomeType == SubscriptionKind.RECURRENT) {
                        fragment_.resetPriceField()
                    }
                    // Posting Unit tells observers the form changed. setValue must be called on
                    // the main thread.
                    viewModel.resultLiveData.setValue(Unit)
                }
            }
            else -> {
                // Mirrors the income branch, but uses the subscription view model's fields and the
                // CustomSubFragment views.
                val selectedDate = Calendar.getInstance().apply { timeInMillis = selection!! + 36_000_000L }
                (fragment_ as CustomSubFragment).apply {
                    viewModel.cancellationDate = selectedDate
                    viewModel.paymentMethodInput.set(DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleUtils.currentLocale()).format(selectedDate.time))
                    val section = binding.customSubCancellationDateValue
                    // The cancellation-date row is revealed only if it is hidden.
                    if (section.visibility != View.VISIBLE) fragment_.showField(CustomSubField.CANCELLATION_DATE)
                    binding.image6.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDarkAlt))
                    if (fragment_.viewModel.computeStatus() == SubscriptionStatus.INACTIVE) {
                        binding.image31.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorStatusInactive))
                        binding.text56.setText(getString(R.string.SUB_STATUS_INACTIVE))
                    } else {
                        binding.image31.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorStatusCancelled))
                        binding.text56.setText(getString(R.string.SUB_STATUS_CANCELLED))
                        if (snackbarMessage) {
                            SnackbarBuilder.make(binding.toolbar, getString(R.string.CUSTOM_SUB_STATUSES_CANCELLED_TO_INACTIVE_MSG)).show()
                        }
                    }
                    if (viewModel.subscriptionType == SubscriptionKind.RECURRENT) {
                        fragment_.disableSharedSection()
                    }
                    viewModel.uiEvents.setValue(Unit)
                }
            }
        }
    }
}
