package app.ui.icons

import app.tasks.TaskAwaiter
import app.ui2.CustomSubViewBinder
import app.ui2.bindIcon
import com.garsanor.subx.vo.Icon
import com.garsanor.subx.vo.PresetSubscription

/**
 * setSubIcon with its defaults in the static form the Java observers call, as [TaskAwaiter.bindIcon]
 * does for the form: bit 1 of [defaults] leaves out the preset subscription.
 */
fun bindIcon(binder: CustomSubViewBinder, icon: Icon?, preset: PresetSubscription?, defaults: Int) {
    TaskAwaiter.bindIcon(binder, icon, preset, defaults)
}
