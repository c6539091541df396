/*
 * Shows a dialog for picking a recurring billing date: a weekday for weekly, a day of the month
 * for monthly, or a day and a month for annual. onCreateView fills three number pickers with the
 * locale's weekday names, the numbers 1 to 31 and the locale's month names, preselects them from
 * initialDate and wires the confirm and cancel buttons. On confirm, the choice either goes to
 * DatePickerClickListener (pay day only) or is written into a Calendar and handed to
 * listener.onCommonDateFragmentClosed. A saved-state flag closes the dialog after recreation,
 * because the framework rebuilds fragments without these constructor arguments.
 */
package app.ui2

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.locale.LocaleUtils
import app.ui.common.autoCleared
import com.garsanor.subx.R
import app.databinding.NumberPickerBinding
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import java.text.DateFormatSymbols
import java.util.Calendar

class CustomSubCommonDateFragment(
    val frequency : BillingPeriod2? = null,
    val initialDate : Calendar? = null,
    val listener : CustomSubViewBinder? = null,
    val payDay     : CustomIncomeRenderer? = null
) : DialogFragment() {

    /**
     * Assigned in onCreateView; every picker access below, including viewModel, goes through it,
     * so nothing may read it before the view exists.
     */
    var binding by autoCleared<NumberPickerBinding>()

    /** Where the confirm listener for this dialog reports a pay day: the income form's renderer. */
    val payDayListener: CustomIncomeRenderer?
        get() = payDay

    /** The pickers under the names DatePickerClickListener reads: weekday, day of the month, month. */
    val viewModel: PickerFields
        get() = PickerFields(binding.secondPicker, binding.firstPicker, binding.thirdPicker)

    /** Each picker's value is an index: weekday from 0 (Sunday), day of the month from 0, month from 0. */
    class PickerFields(
        val dayOfWeek: android.widget.NumberPicker,
        val dayOfMonth: android.widget.NumberPicker,
        val month: android.widget.NumberPicker
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a state saved by onSaveInstanceState carries this flag, so a recreated dialog
        // closes at once instead of running with null arguments.
        if(savedInstanceState?.getBoolean("auto_dismiss",false) == true){
                dismiss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Set on every save, so any recreation, such as a rotation, ends the dialog.
        outState.putBoolean("auto_dismiss",true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; DialogFragment places the returned view in its
        // dialog.
        binding = DataBindingUtil.inflate(inflater, R.layout.custom_sub_common_date, container, false)

        dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_holo_frame)
        dialog?.window?.setDimAmount(0.32f)

        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation

        binding.pickerState = frequency

        // A null frequency, or any other period, keeps the title from the layout.
        when(frequency){
            BillingPeriod2.WEEKLY   -> binding.pickerTitle.text = getString(R.string.CUSTOM_SUB_COMMON_DATE_DESC_WEEKLY)
            BillingPeriod2.MONTHLY  -> binding.pickerTitle.text = getString(R.string.CUSTOM_SUB_COMMON_DATE_DESC_MONTHLY)
            BillingPeriod2.ANNUALLY -> binding.pickerTitle.text = getString(R.string.CUSTOM_SUB_COMMON_DATE_DESC_YEARLY)
            else                    -> {}
        }

        // With a pay day renderer, the confirm button gets the pay-day label and icon.
        payDay?.run {
            binding.pickerAction.text = getString(R.string.CUSTOM_SUB_COMMON_DATE_PAY_DAY)
            binding.pickerIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.pay_day))
        }

        // Java's weekdays array has an empty slot at index 0 (Calendar.SUNDAY is 1), so filtering
        // leaves seven names, Sunday first, and picker index equals DAY_OF_WEEK - 1.
        val list = DateFormatSymbols.getInstance(LocaleUtils.getLocale()).weekdays.filter { it.isNotEmpty() }
        var days = list.map { dayName ->
            dayName.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(
                    LocaleUtils.getLocale()
                ) else it.toString()
            }
        }.toTypedArray()

        // Index i shows day i + 1, so index 0 is "1" and index 30 is "31".
        var months = (1..31).map{ "" + it }.toTypedArray()

        // Java's months array ends with an empty thirteenth entry; filtering leaves twelve, so the
        // index equals Calendar.MONTH (January is 0).
        var month = DateFormatSymbols.getInstance(LocaleUtils.getLocale()).months.filter { it.isNotEmpty() }.toTypedArray()

        // minValue stays 0, so each maxValue is the label count minus one.
        binding.secondPicker.maxValue = days.size - 1
        binding.secondPicker.displayedValues = days
        binding.firstPicker.maxValue = months.size - 1
        binding.firstPicker.displayedValues = months
        binding.thirdPicker.maxValue = month.size - 1
        binding.thirdPicker.displayedValues = month

        if(frequency == BillingPeriod2.ANNUALLY)
            // Only annual dates depend on the month, so only then does a month change reclamp the
            // day picker.
            binding.thirdPicker.setOnValueChangedListener { _, _, newVal -> updateDayPicker(newVal) }

        initialDate?.run{
            when(frequency) {
                // DAY_OF_WEEK runs 1 to 7; Tuesday (3) selects index 2.
                BillingPeriod2.WEEKLY -> binding.secondPicker.value = this[Calendar.DAY_OF_WEEK] - 1
                BillingPeriod2.MONTHLY -> binding.firstPicker.value = this[Calendar.DAY_OF_MONTH] - 1
                BillingPeriod2.ANNUALLY -> {
                    // The day is set against the full 31-day range first; updateDayPicker then
                    // clamps it to the chosen month.
                    binding.firstPicker.value = this[Calendar.DAY_OF_MONTH] - 1
                    val month = this[Calendar.MONTH]
                    binding.thirdPicker.value = month
                    updateDayPicker(month)
                }
                else -> {}
            }
        }

        binding.increaseButton.setOnClickListener {
            // The income form's pay day (no subscription listener) goes to the picker's confirm listener.
            if (payDay != null && listener == null) return@setOnClickListener DatePickerClickListener(this, 1).onClick(it)
            listener?.let{
                val day = binding.firstPicker.value + 1
                // Starts from the current date and time; only the chosen fields are overwritten,
                // so year and time of day come from now.
                val book = Calendar.getInstance()

                when(frequency){
                    BillingPeriod2.WEEKLY -> {
                        // Picker index 1 (Monday) becomes DAY_OF_WEEK 2, moving the date within
                        // the current week.
                        val day_of_week = binding.secondPicker.value + 1
                        book[Calendar.DAY_OF_WEEK] = day_of_week
                    }
                    BillingPeriod2.MONTHLY -> {
                        book[Calendar.DAY_OF_MONTH] = day
                    }
                    BillingPeriod2.ANNUALLY -> {
                        val month = binding.thirdPicker.value
                        book[Calendar.MONTH] = month
                        book[Calendar.DAY_OF_MONTH] = day
                    }
                    else -> {}
                }
                // frequency must be non-null whenever a listener is set, or this throws; the flag
                // is true only when a pay day renderer exists and is checked.
                it.onCommonDateFragmentClosed(book,frequency!!,payDay?.isChecked == true)
            }
            // A weekly pick keeps the dialog open after confirming; every other case closes it,
            // even with no listener.
            if(frequency != BillingPeriod2.WEEKLY)
                dismiss()
        }
        // Cancel only closes; no listener is told.
        binding.decreaseButton.setOnClickListener { dismiss() }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val outMetrics = DisplayMetrics()

        activity?.windowManager?.defaultDisplay?.getMetrics(outMetrics)

        // The picker panel spans the screen width minus one margin, e.g. 1080 px minus 96 px gives
        // 984 px.
        val width = outMetrics.widthPixels - resources.getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin)
        val params = binding.pickerLayout.layoutParams
        params.width = width
        binding.pickerLayout.layoutParams = params
    }

    // Limits the day picker to the number of days of the given month
    fun updateDayPicker(month : Int){
        // Months are Calendar constants (January 0), the same values the month picker's index
        // uses.
        when(month){
            Calendar.APRIL,
            Calendar.JUNE,
            Calendar.SEPTEMBER,
            Calendar.NOVEMBER ->{
                // A day of 31 becomes 30, e.g. index 30 in April drops to index 29.
                var day = binding.firstPicker.value + 1
                if(day == 31) day = 30
                val months = (1..30).map{ "" + it }.toTypedArray()
                binding.firstPicker.value = day - 1
                // maxValue shrinks before the shorter labels are set, so the range never exceeds
                // the labels array.
                binding.firstPicker.maxValue = months.size - 1
                binding.firstPicker.displayedValues = months
            }

            Calendar.FEBRUARY -> {
                var day = binding.firstPicker.value + 1
                // February always offers 29 days; no year is involved.
                if(day > 29) day = 29
                val months = (1..29).map{ "" + it }.toTypedArray()
                binding.firstPicker.value = day - 1
                binding.firstPicker.maxValue = months.size - 1
                binding.firstPicker.displayedValues = months
            }

            else ->{
                val day = binding.firstPicker.value + 1
                val months = (1..31).map{ "" + it }.toTypedArray()
                // Here the 31 labels are set before maxValue grows, the reverse order of the
                // shrinking cases, for the same reason.
                binding.firstPicker.value = day - 1
                binding.firstPicker.displayedValues = months
                binding.firstPicker.maxValue = months.size - 1
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to the dialog counts as another screen view.
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "CustomSubCommonDateFragment")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity")
        }
    }
}
