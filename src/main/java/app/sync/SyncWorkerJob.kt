/*
 * Passes the result of j, cast to ResultSuccess, to r.h. Any Throwable, including a failed cast,
 * goes to r.i instead.
 */
package app.sync

import androidx.work.CoroutineWorker

internal class SyncWorkerJob(private val worker: CoroutineWorker) {
    suspend operator fun invoke() {
        try {
            worker.r.h(worker.j() as ResultSuccess)
        } catch (e: Throwable) {
            worker.r.i(e)
        }
    }
}
