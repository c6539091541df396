package app.data

import kotlinx.coroutines.CoroutineScope

/**
 * Builds the block that runs [block] inside a database transaction.
 *
 * The block holds a reference on the current transaction element while it runs,
 * incrementing the reference count and releasing it even when an exception is thrown.
 *
 * @param db The database to run the transaction on
 * @param block The suspending block to execute within the transaction
 * @return The block to run in a coroutine scope, producing the result of [block]
 */
internal fun <T> TransactionScope(db: AppDatabase, block: suspend () -> T): suspend CoroutineScope.() -> T = {
    val transactionElement = coroutineContext[TransactionElement] as TransactionElement
    transactionElement.referenceCount.incrementAndGet()

    try {
        // Beginning inside the outer try lets the reference be released even if beginning the
        // transaction throws.
        db.beginTransaction()

        try {
            val result = block()
            // Success is marked only when the block returns normally, so a thrown exception ends
            // the transaction unmarked.
            db.setTransactionSuccessful()
            result
        } finally {
            db.endTransaction()
        }
    } finally {
        transactionElement.release()
    }
}
