/*
 * Wraps a lambda as a LiveData Observer, passing each value straight to it, and as a
 * FunctionAdapter so two wrappers of the same lambda count as equal.
 */
package app.ui2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(val kind: Int, function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    private val function: (Any?) -> Unit

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Matches any Observer that is also a FunctionAdapter, not only this class; kind plays no
        // part.
        if (other is Observer<*> &&
            other is FunctionAdapter
        )
            return function == other.getFunctionDelegate()
        return false
    }

    /**
     * Hashes the lambda alone, matching equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }

    init {
        this.function = function
    }

    override fun onChanged(value: Any?) { function.invoke(value) }
}
