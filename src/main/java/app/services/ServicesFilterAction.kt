/*
 * Casts the untyped argument to the type each kind expects and returns Unit except for kind 1,
 * which returns a Boolean. A mismatched argument type throws ClassCastException.
 */
package app.services

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import util.DateUtils
import app.locale.LocaleUtils
import com.garsanor.subx.R
import com.garsanor.subx.vo.PresetPlanWithCurrency
import com.garsanor.subx.vo.SystemParameter
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Callbacks of [ServicesPlansFragment], selected by [kind]: 0 applies the show-expired setting,
 * 1 tells whether a preset plan has expired without a successor, any other value shows the
 * verification month taken from a date setting.
 */
class ServicesFilterAction(private val fragment: ServicesPlansFragment, private val kind: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * Callable directly as well as through invoke; kind 1 is handled only in invoke, so here it
     * falls into the date branch.
     */
    fun applySetting(setting: SystemParameter?) {
        when (kind) {
            0 -> {
                val viewModel = (fragment.navigationCallback as ServicesNavigator).viewModel()
                if (setting != null) {
                    val showExpired = setting.value.toBoolean()
                    // Taken before the assignment so the list is refiltered only when the flag
                    // actually flips.
                    val hasChanged = showExpired != viewModel.showExpired
                    viewModel.showExpired = showExpired
                    if (showExpired) fragment.binding.imageIcon.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_update_black_24dp)) else fragment.binding.imageIcon.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_update_disabled_black_24dp))
                    if (hasChanged) viewModel.eventsLiveData.i(ServicesPlansFragment.filterPlansByName(fragment, fragment.visiblePlans, fragment.binding.inputSearch.text.toString()))
                } else {
                    // With no stored setting, saveShowOldPlansSetting runs in the view model's
                    // scope and the display is left unchanged.
                    viewModel.viewModelScope.launch { saveShowOldPlansSetting(viewModel) }
                }
            }
            else -> {
                val value = setting?.value
                if (!value.isNullOrBlank()) {
                    val calendar = Calendar.getInstance()
                    // A value not matching yyyy-MM-dd makes parse throw ParseException, which is
                    // not caught here.
                    calendar.time = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(value)
                    // Lowercasing then capitalizing in the app locale gives the month name a
                    // leading capital in any locale.
                    val month = SimpleDateFormat("MMMM", LocaleUtils.getLocale()).format(calendar.time).lowercase(LocaleUtils.getLocale()).capitalize(LocaleUtils.getLocale())
                    val header = fragment.getString(R.string.BILLS_CALENDAR_HEADER, month, calendar.get(Calendar.YEAR).toString())
                    fragment.binding.labelTitle.text = fragment.getString(R.string.SERVICES_PLANS_VERIFICATION_MESSAGE, header)
                }
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> applySetting(p1 as SystemParameter?)
            1 -> { val presetPlanWithCurrency = p1 as PresetPlanWithCurrency
                // True only when the plan has no successor and DateUtils.compare against
                // fragment.today is negative; a null validUntilDate yields 0 through the elvis,
                // giving false.
                return (presetPlanWithCurrency.presetPlan.nextPresetPlanFKId == null && presetPlanWithCurrency.presetPlan.validUntilDate?.let { DateUtils.compare(it, fragment.today) } ?: 0 < 0) }
            else -> applySetting(p1 as SystemParameter?)
        }
        return Unit
    }
}
