/*
 * Calls k on the worker and passes its return value to h on holder.results.
 */
package app.sync

import androidx.work.CoroutineWorker

internal class SyncResultCollector(
    private val holder: SyncResultHolder,
    private val worker: CoroutineWorker,
) {
    suspend operator fun invoke() {
        holder.results.h(worker.k())
    }
}
