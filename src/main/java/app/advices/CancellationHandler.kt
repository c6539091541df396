package app.advices

import app.ui2.CustomSubFragment
import com.garsanor.subx.vo.BillGenerator

/**
 * What the advice cards of [fragment] call back into: the card actions reach the screen through
 * it, and a subscription the advice suggests cancelling is opened from here.
 */
class CancellationHandler(@JvmField val fragment: AdvicesFragment) {

    /** Opens the editor of [subscription], where it can be cancelled. */
    fun setPlan(subscription: BillGenerator) {
        val editor = CustomSubFragment(subscription.subscription.subscriptionId, null, null, null)
        // Without a host activity the editor is not shown.
        fragment.activity?.supportFragmentManager?.let { editor.show(it, "CustomSubFragment") }
    }
}
