package app.ui2

import app.tasks.TaskAwaiter
import com.garsanor.subx.vo.Icon
import com.garsanor.subx.vo.PresetSubscription

/**
 * setSubIcon with its defaults, in the static form the form's preset paths call: [defaults] marks
 * the parameters left to their default (bit 1: no preset subscription); the hostname is never
 * given here.
 */
fun TaskAwaiter.bindIcon(binder: CustomSubViewBinder, icon: Icon?, preset: PresetSubscription?, defaults: Int) {
    binder.setSubIcon(icon, if (defaults and 2 != 0) null else preset, null)
}
