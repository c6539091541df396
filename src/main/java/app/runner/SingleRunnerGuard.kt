/*
 * Lets one job at a time own the runner. Under a mutex, tryAcquire either refuses the new job or
 * cancels and waits for the previous owner before storing the new job and its generation, and
 * release clears ownership only for the job that holds it.
 */
package app.runner

import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SingleRunnerGuard(
    private val singleRunner: SingleRunner,
    private val replace: Boolean
) {
    private val mutex = Mutex()
    private var owner: Job? = null
    private var generation: Int = 0

    suspend fun tryAcquire(desiredGeneration: Int, job: Job): Boolean = mutex.withLock {
        val currentOwner = owner
        val activeOwner = currentOwner?.isActive == true

        // For example, with owner generation 2, a desired generation of 2 is refused unless
        // replace is true, and a desired generation of 3 always proceeds.
        if (activeOwner) {
            // An active owner is kept unless the new job has a higher generation,
            // or the same generation while replacing is allowed.
            if (generation >= desiredGeneration &&
                (generation != desiredGeneration || !replace)
            ) {
                return false
            }
        }

        currentOwner?.cancel(RunnerCancellationException(singleRunner))

        // Joining while still holding the lock means no other caller can acquire until the
        // cancelled owner has fully finished.
        currentOwner?.join()

        owner = job
        generation = desiredGeneration
        return true
    }

    suspend fun release(job: Job) = mutex.withLock {
        // The identity check stops a job that has already been replaced from clearing the newer
        // owner.
        if (job === owner) {
            owner = null
        }
    }
}
