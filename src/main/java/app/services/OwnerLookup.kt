/*
 * Returns a value picked by mode from the captured object: the fragment's viewModelFactory, the
 * fragment itself, a function's ViewModelStoreOwner, or a Lazy's view model store.
 */
package app.services

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.advices.CommonUtils

class OwnerLookup(val captured: Any, val mode: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> (captured as ServicesFragment2).viewModelFactory
            1 -> captured as Fragment
            2 -> (captured as Function0<*>).invoke() as ViewModelStoreOwner
            else -> CommonUtils.viewModelStoreOf(captured as Lazy<*>, "owner.viewModelStore")
        }
    }
}
