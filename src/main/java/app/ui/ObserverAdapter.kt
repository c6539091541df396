package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to an [Observer]. Two adapters are equal when they wrap the same function.
 *
 * @param delegate The function invoked with every change
 */
class ObserverAdapter(
    val variant: Int,
    val delegate: (Any?) -> Unit
) :
    Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = delegate

    override fun onChanged(value: Any?) = delegate(value)

    /**
     * Equality ignores variant and checks only the wrapped function, so any FunctionAdapter
     * observer around the same function counts as equal.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) delegate == other.getFunctionDelegate() else false

    /**
     * Hashes only the function, to stay consistent with equals.
     */
    override fun hashCode(): Int = delegate.hashCode()
}
