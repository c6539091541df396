/*
 * Wraps a lambda as a LiveData Observer that hands each changed value to it. Two adapters are
 * equal, and hash alike, whenever they wrap the same lambda, so a new wrapper around that lambda
 * matches an existing one wherever equality is checked.
 */
package app.bills

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CallbackObserverAdapter(private val kind: Int, private val callback: (Any?) -> Any?) :
    Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = callback

    override fun onChanged(value: Any?) {
        this.callback.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }
}
