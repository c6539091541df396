package app.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.withContext

/**
 * Builds the block that runs a transaction on the current dispatcher and resumes
 * [continuation] with its result.
 *
 * @param db The database to run the transaction on
 * @param continuation The continuation resumed with the result of the block
 * @param block The suspending block to execute within the transaction
 * @return The block to run in a coroutine scope
 */
internal fun <T> ThreadLocalTransaction(
    db: AppDatabase,
    continuation: Continuation<T>,
    block: suspend CoroutineScope.() -> T,
): suspend CoroutineScope.() -> Unit = {
    val dispatcher = coroutineContext[ContinuationInterceptor]!!
    val transactionElement = TransactionElement(dispatcher)
    val threadElement = db.suspendingTransactionId.asContextElement(System.identityHashCode(transactionElement))
    val newContext = dispatcher + transactionElement + threadElement
    continuation.resume(withContext(newContext, block))
}
