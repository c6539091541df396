/*
 * Callable action keyed by kind: kind 1 returns the activity's view-model factory; every other
 * kind runs a screen-lock step and returns Unit.
 */
package app.drawer

import com.garsanor.subx.MainActivity

class MainActivityActions(
    private val activity: MainActivity,
    private val kind: Int
) : () -> Any? {
    private fun runAction() {
        when (kind) {
            0 -> activity.runOnUiThread(
                MainTaskRunnable(activity, 2)
            )
            // Clears the lock fragment, then posts task kinds 1 and 0 one and two seconds later.
            2 -> {
                activity.screenLockFragment = null
                activity.handler.postDelayed(MainTaskRunnable(activity, 1), 1000L)
                activity.handler.postDelayed(MainTaskRunnable(activity, 0), 2000L)
            }
            else -> {
                activity.screenLockFragment = null
                activity.showScreenLockOptions()
            }
        }
    }

    override fun invoke(): Any? =
        when (kind) {
            1 -> activity.viewModelFactory
            else -> runAction().let { Unit }
        }
}
