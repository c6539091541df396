/*
 * Shows the reminder choices for a subscription and marks the one that is currently set. bindViews
 * wires each card to ReminderOptionClickListener2 with ids 0 to 7. It hides the week, month, year
 * and custom cards when usage.computeDays() is too short for them. The current reminderType and
 * reminderDays decide which single check mark appears. The no-argument constructor leaves usage
 * null, so bindViews throws unless the four-argument constructor supplied it.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.garsanor.subx.MainActivity
import app.databinding.CustomSubNotificationsBinding
import com.garsanor.subx.vo.NotificationType
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import app.di.ScreenFragment
import app.ui.common.autoCleared

class CustomSubNotificationsFragment3(
    @JvmField val reminderType: NotificationType?,
    @JvmField val reminderDays: Int?,
    @JvmField val callback: ((String?, Int?) -> Unit)?,
    @JvmField val usage: PeriodDaysCalculator?,
) : Fragment(), ScreenFragment {

    constructor() : this(null, null, null, null)

    lateinit var viewModelFactory: ViewModelProvider.Factory
    val viewModel: SubscriptionsViewModel by viewModels { viewModelFactory }
    var binding by autoCleared<CustomSubNotificationsBinding>()

    /**
     * Runs from onCreateView, right after the binding is inflated. It requires the host activity
     * to be MainActivity.
     */
    private fun bindViews() {
        (requireActivity() as MainActivity).let {
            viewModel.selectedCurrencyData = it.selectedCurrencyData
        }

        // The binding's cards: one custom, two one day, three one month, four one week, five one
        // year, six same day; logoIcon is the close button.
        binding.logoIcon.setOnClickListener(ReminderOptionClickListener2(this, 0))
        // Listener ids follow this order: close 0, footer 1, same day 2, one day 3, one week 4,
        // one month 5, one year 6, custom 7.
        binding.footer.setOnClickListener(ReminderOptionClickListener2(this, 1))
        binding.cardSix.setOnClickListener(ReminderOptionClickListener2(this, 2))
        binding.cardTwo.setOnClickListener(ReminderOptionClickListener2(this, 3))
        binding.cardFour.setOnClickListener(ReminderOptionClickListener2(this, 4))
        binding.cardThree.setOnClickListener(ReminderOptionClickListener2(this, 5))
        binding.cardFive.setOnClickListener(ReminderOptionClickListener2(this, 6))
        binding.cardOne.setOnClickListener(ReminderOptionClickListener2(this, 7))

        val days = usage!!.computeDays()
        // For a 30-day period, the week, month and custom cards show and the year card hides. For
        // a 1-day period, only the same-day and one-day cards remain.
        binding.cardFour.isVisible = days >= 7;

        binding.cardThree.isVisible = days >= 30;
        binding.cardFive.isVisible = days >= 365;
        binding.cardOne.isVisible = days > 1;

        // A null day count is treated as 1, so a fixed reminder type shows its own check.
        val reminderDays = reminderDays ?: 1
        binding.customSubNotificationsSameCheck.isVisible = reminderType == NotificationType.SAME_DAY
        binding.customSubNotificationsOneDayCheck.isVisible = reminderType == NotificationType.ONE_DAY_BEFORE && reminderDays == 1
        binding.customSubNotificationsOneWeekCheck.isVisible = reminderType == NotificationType.ONE_WEEK_BEFORE && reminderDays == 1
        binding.customSubNotificationsOneMonthCheck.isVisible = reminderType == NotificationType.ONE_MONTH_BEFORE && reminderDays == 1
        binding.customSubNotificationsOneYearCheck.isVisible = reminderType == NotificationType.ONE_YEAR_BEFORE && reminderDays == 1

        // For example, ONE_WEEK_BEFORE with 2 days fails the week check because 2 ≠ 1 and lands
        // here, since the type is not SAME_DAY and 2 > 1. The two-day and two-week types always
        // count as custom.
        binding.customSubNotificationsCustomCheck.isVisible =
            reminderType == NotificationType.TWO_DAYS_BEFORE || reminderType == NotificationType.TWO_WEEKS_BEFORE || (reminderType != NotificationType.SAME_DAY && reminderDays > 1)

        viewModel.notificationsTime.observe(viewLifecycleOwner) {  }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CustomSubNotificationsBinding.inflate(inflater, container, false)
        bindViews()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", "CustomSubNotificationsFragment")
            param("screen_class", "MainActivity")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        postponeEnterTransition()
        startPostponedEnterTransition()
    }
}
