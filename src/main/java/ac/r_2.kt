package ac

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * kotlinx.coroutines builders under their minified names, as the decompiled callers call them;
 * each one hands on to kotlinx.coroutines.
 */
object r_2 {

    /**
     * launch with default arguments: bit 0 of [mask] means the default context, bit 1 the default
     * start; [start] is the ordinal of a [CoroutineStart]. [block] is a suspend lambda of the
     * scope (a SuspendLambda of arity 2).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun X(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Function2<*, *, *>, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start],
            block as suspend CoroutineScope.() -> Unit,
        )

    /** withContext: runs [block] in [context] and returns its result. */
    @JvmStatic
    suspend fun <T> G0(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContext(context, block)

    /** CoroutineScope(context). */
    @JvmStatic
    fun b(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
