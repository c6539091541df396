package app.utils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.drawer.MainViewModel
import com.garsanor.subx.vo.PresetPlanWithCurrency
import com.garsanor.subx.vo.PresetPlanWithRelations

/**
 * Hands [callback] the preset plans that the activity's view model keeps loaded, each with its
 * currency, every time they change, for as long as [owner] is alive. The activity's own
 * MainViewModel instance is returned by the provider, whatever factory created it.
 */
fun LiveDataUtils.register(activity: FragmentActivity, owner: LifecycleOwner, callback: (Any?) -> Unit) {
    ViewModelProvider(activity)[MainViewModel::class.java].presets.observe(owner) { plans ->
        callback((plans as List<*>).map {
            val plan = it as PresetPlanWithRelations
            PresetPlanWithCurrency(plan.presetPlan, plan.currency)
        })
    }
}
