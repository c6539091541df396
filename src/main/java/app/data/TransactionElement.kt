package app.data

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine context element of a running database transaction: the dispatcher the
 * transaction runs on, and how many blocks hold it.
 */
internal class TransactionElement(
    internal val transactionDispatcher: ContinuationInterceptor,
) : CoroutineContext.Element {

    companion object Key : CoroutineContext.Key<TransactionElement>

    override val key: CoroutineContext.Key<TransactionElement>
        get() = Key

    /** Blocks that currently hold the transaction; [release] gives one back. */
    internal val referenceCount = AtomicInteger(0)

    internal fun release() {
        val count = referenceCount.decrementAndGet()
        if (count < 0) {
            throw IllegalStateException("Transaction was never started or was already released.")
        }
    }
}
