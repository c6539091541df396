/*
 * Handles results from the pickers on the services summary screen, with each instance fixed to one
 * kind when it is created. Kind 0 takes a list and posts a SummaryLabelsUpdater to the activity's
 * UI thread. Any other kind treats the selection as a date in milliseconds and stores it in the
 * fragment's startMillis. It then shows that date as a medium date, reveals the sign-up row the
 * first time, restores the row's normal colours and reloads upcoming payments.
 */
package app.services

import android.view.View

import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager

import com.garsanor.subx.MainActivity
import com.garsanor.subx.R

import java.text.DateFormat
import java.util.Calendar

import app.locale.LocaleUtils

class DateSelectionHandler(val fragment: ServicesSummaryFragment, val kind: Int): (Any?) -> Unit {
    override fun invoke(selection: Any?) {
        // Kind 0 casts the selection to List<*> and any other kind casts it to Long, so a value of
        // the wrong shape throws ClassCastException.
        when(this.kind){
            0 -> {
                (fragment.requireActivity() as MainActivity).runOnUiThread(
                    SummaryLabelsUpdater(fragment, selection as List<*>, 1)
                )
            }
            else -> {
                val selectedDate = Calendar.getInstance()
                // Both the displayed calendar and startMillis get 36,000,000 ms (ten hours) added.
                // A selection of 0 is stored as 36000000, and that shifted value is what the date
                // picker later reopens at.
                selectedDate.timeInMillis = (selection as Long) + 36000000
                fragment.startMillis = selection + 36000000

                fragment.binding.servicesSummarySignupValue.text = DateFormat.getDateInstance(
                    DateFormat.MEDIUM,
                    LocaleUtils.getLocale()
                ).format(selectedDate.time)
                val expanded: Boolean = fragment.binding.servicesSummarySignupValue.visibility == View.VISIBLE

                // Only while the value text is still hidden does the row animate from the bare
                // label to the full layout; later picks just replace the text.
                if (!expanded) {
                    val transition = fragment.createTransition()
                    transition.startView = fragment.binding.servicesSummarySignupLabel
                    transition.endView = fragment.binding.servicesSummarySignupLayout
                    transition.addTarget(fragment.binding.servicesSummarySignupLayout)
                    fragment.binding.servicesSummarySignupValue.visibility = View.VISIBLE
                    TransitionManager.beginDelayedTransition(fragment.binding.servicesSummaryContainer, transition)
                    fragment.binding.servicesSummarySignupLabel.visibility = View.GONE
                    fragment.binding.servicesSummarySignupLayout.visibility = View.VISIBLE
                }
                // Resets the colours that the save action in SubscriptionActionClickListener sets
                // to colorValidationError when no sign-up date was chosen.
                fragment.binding.servicesSummarySignupLabel.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.colorFont
                    )
                )
                fragment.binding.servicesSummarySignupIcon.setColorFilter(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.colorPrimaryDarkAlt
                    )
                )
                fragment.loadUpcomingPayments()
            }
        }
    }
}
