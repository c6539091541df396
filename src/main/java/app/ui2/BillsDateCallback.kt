package app.ui2


import app.locale.LocaleUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.garsanor.subx.R
import com.garsanor.subx.SubXApp
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans
import com.garsanor.subx.vo.PresetPlanWithCurrency
import com.garsanor.subx.vo.SubscriptionStatus
import java.text.DateFormat
import java.util.Calendar

/**
 * Callback shared by several observers of [CustomSubFragment].
 *
 * `kind` selects the action:
 *  - 0: recalculate the bills after a short delay
 *  - 1: apply a picked common date
 *  - 2: store the presets
 *  - 3/4: store the presets and refresh the list
 *  - any other: apply a picked sign-up date
 */
internal class BillsDateCallback(
    private val kind: Int,
    private val owner: CustomSubFragment,
) : Function1<Any?, Unit> {

    /**
     * The form's observers pass the fragment first. Kinds 2 and 3 get the preset's chain of plans,
     * then, once the preset has been applied, its region code, and use the plans already loaded.
     */
    constructor(owner: CustomSubFragment, kind: Int) : this(kind, owner)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                // Dropping pending calls means a burst of changes triggers a single recalculation,
                // 500 ms after the last one.
                owner.calculateBillsHandler.removeCallbacksAndMessages(null)
                owner.calculateBillsHandler.postDelayed({ owner.calculateBills() }, 500)
            }
            // p must be a Long here; any other type throws ClassCastException.
            1 -> applyDate(p as Long)
            2, 3 -> applyItems(p as? List<PresetPlanWithCurrency> ?: owner.viewModel.presets ?: return)
            // The catalog's plans: a preset's form keeps its own plan, any other form none.
            4 -> applyItems((p as List<PresetPlanWithCurrency>).filter { it.presetPlan.presetPlanId == owner.presetPlanId }.ifEmpty { return })
            else -> applyDate(p as Long)
        }
    }

    private fun applyDate(millis: Long) {
        val calendar = Calendar.getInstance()
        // Shifts the picked instant by 10 hours (36,000,000 ms), so a value of 0 becomes
        // 36,000,000. The stored and formatted date both use the shifted time.
        calendar.timeInMillis = millis + 10 * 60 * 60 * 1000
        // Kind 1 sets the end date and renewal text; every other kind reaching here sets the start
        // date.
        if (kind == 1) {
            val vm = owner.viewModel
            vm.endDate = calendar
            val context = SubXApp.appContext
            val formatted = DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleUtils.currentLocale()).format(calendar.time)
            vm.renewalInput.c(formatted)
            val endBillsValue = owner.binding.customSubCommonValue
            // The field is revealed only if it is still hidden.
            if (endBillsValue.visibility != View.VISIBLE) {
                owner.showField(CustomSubField.COMMON_DATE)
            }
            owner.binding.text12.setTextColor(ContextCompat.getColor(owner.requireContext(), R.color.colorFont))
            owner.binding.image8.setColorFilter(ContextCompat.getColor(owner.requireContext(), R.color.colorPrimaryDarkAlt))
            vm.uiEvents.i(Unit)
        } else {
            val vm = owner.viewModel
            vm.startDate = calendar
            val context = SubXApp.appContext
            val formatted = DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleUtils.currentLocale()).format(calendar.time)
            vm.categoryInput.c(formatted)
            val startBillsValue = owner.binding.customSubSignupValue
            if (startBillsValue.visibility != View.VISIBLE) {
                owner.showField(CustomSubField.SIGN_UP)
            }
            owner.binding.text54.setTextColor(ContextCompat.getColor(owner.requireContext(), R.color.colorFont))
            // Status is computed after startDate is set, so the icon reflects the new date and is
            // greyed unless ACTIVE.
            if (vm.computeStatus() != SubscriptionStatus.ACTIVE) {
                owner.binding.image30.setColorFilter(ContextCompat.getColor(owner.requireContext(), R.color.colorDisabled))
            } else {
                owner.binding.image30.setColorFilter(ContextCompat.getColor(owner.requireContext(), R.color.colorPrimaryDarkAlt))
            }
            vm.uiEvents.i(Unit)
        }
    }

    private fun applyItems(items: List<PresetPlanWithCurrency>) {
        val vm = owner.viewModel
        // Kind 2 only stores the presets; kinds 3 and 4 also rebuild and publish the intervals.
        when (kind) {
            2 -> {
                vm.presets = items
            }
            else -> {
                vm.presets = items
                val intervals = vm.buildIntervals(items, null)
                owner.listenerHelper.postItems(intervals)
            }
        }
    }
}
