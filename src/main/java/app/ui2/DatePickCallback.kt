/*
 * Applies a date-picker result to a CustomIncomeFragment, with the constructor index choosing the
 * action. Index 0 ignores the selection and debounces a recalculation, while any other index casts
 * the selection to Long and writes a date into the screen's view model. Index 1 sets the start
 * date and period text; every other index sets the end date and name text. Both date paths format
 * the date in a medium style for the current locale, expand the matching field if it is hidden,
 * recolour labels and icons, and then notify observers through resultLiveData.
 */
package app.ui2

import app.locale.LocaleUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.garsanor.subx.R
import com.garsanor.subx.vo.SubscriptionStatus
import java.text.DateFormat
import java.util.Calendar

internal class DatePickCallback(private val screen: CustomIncomeFragment, private val index: Int) : Function1<Any?, Unit> {
    override fun invoke(selection: Any?) {
        when (index) {
            0 -> {
                // Dropping every pending callback first means a quick series of picks leaves only
                // one task, which runs 500 ms after the last pick.
                screen.calculateBillsHandler.removeCallbacksAndMessages(null)
                screen.calculateBillsHandler.postDelayed(CalculateBillsTask(screen, 11), 500)
            }

            else -> {
                // A selection that is not a Long throws ClassCastException here, so only index 0
                // tolerates other types.
                onDateSelected(selection as Long)
            }
        }
    }

    private fun onDateSelected(selection: Long) {
        when (index) {
            1 -> {
                // Adds 36,000,000 ms (10 hours), so a selection of exactly midnight becomes 10:00
                // on the same day.
                val nextPayday = Calendar.getInstance().also { it.timeInMillis = selection + (10 * 60 * 60 * 1000) }
                screen.viewModel.startDate = nextPayday
                val formattedNextPayday =
                    DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleUtils.locale()).format(nextPayday.time)
                screen.viewModel.periodText.set(formattedNextPayday)
                // Expanding only when the value is not visible keeps a second pick from expanding
                // the field again.
                if (screen.binding.customIncomePaydayValue.visibility != View.VISIBLE) {
                    screen.expandField(EditField.PAYDAY)
                }
                screen.binding.textView23.setTextColor(
                    ContextCompat.getColor(
                        screen.requireContext(),
                        R.color.colorFont
                    )
                )
                screen.binding.imageView14.setColorFilter(
                    ContextCompat.getColor(
                        screen.requireContext(),
                        R.color.colorPrimaryDarkAlt
                    )
                )
                // Setting the LiveData value must happen on the main thread and tells observers
                // the dates have changed.
                screen.viewModel.resultLiveData.value = Unit
            }

            else -> {
                val nextPayday =
                    Calendar.getInstance().also { it.timeInMillis = selection + (10 * 60 * 60 * 1000) }
                screen.viewModel.endDate = nextPayday
                val formattedNextPayday =
                    DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleUtils.locale()).format(nextPayday.time)
                screen.viewModel.nameText.set(formattedNextPayday)
                if (screen.binding.customIncomeStartDateValue.visibility != View.VISIBLE) {
                    screen.expandField(EditField.START_DATE)
                }
                screen.binding.textView34.setTextColor(
                    ContextCompat.getColor(
                        screen.requireContext(),
                        R.color.colorFont
                    )
                )

                // endDate is assigned above before the status is computed, so the icon colour
                // reflects the newly picked end date.
                if (screen.viewModel.computeStatus() != SubscriptionStatus.ACTIVE) {
                    screen.binding.imageView19.setColorFilter(
                        ContextCompat.getColor(
                            screen.requireContext(),
                            R.color.colorDisabled
                        )
                    )
                } else {
                    screen.binding.imageView19.setColorFilter(
                        ContextCompat.getColor(
                            screen.requireContext(),
                            R.color.colorPrimaryDarkAlt
                        )
                    )
                }
                screen.viewModel.resultLiveData.value = Unit
            }
        }
    }
}
