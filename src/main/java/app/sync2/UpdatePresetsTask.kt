/*
 * Refreshes presets at most once per remotely configured interval. It compares the stored last
 * execution time with now and, once the interval has passed, runs six update functions
 * concurrently and then two more in order on the IO dispatcher. Finally it calls
 * worker.enqueueUpgradePlans(). A missing or non-numeric stored time, or an interval not yet
 * elapsed, ends in success with no work done. Any exception is logged and reported as failure.
 */
package app.sync2

import android.util.Log
import androidx.work.ListenableWorker
import com.garsanor.subx.workers.UpdatePresetsWorker
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class UpdatePresetsTask(
    private val worker: UpdatePresetsWorker
) {
    
    suspend fun run(scope: CoroutineScope): ListenableWorker.Result {
        try {
            // Check the update preset exec date from db
            val param = worker.database.systemParameterDao.findByKey("UPDATE_PRESETS_EXEC_DATE") ?: return ListenableWorker.Result.success()
            
            if (param.value.isNullOrBlank() || param.value.toLongOrNull() == null) {
                return ListenableWorker.Result.success()
            }
            
            val remoteConfig = Firebase.remoteConfig
            val updatePresetsMinimumFetch = remoteConfig.getValue("update_presets_minimum_fetch").asLong()
            
            // timestamp is set even when the interval check below skips the update.
            worker.timestamp = System.currentTimeMillis()
            val lastExecutionTime = param.value.toLong()
            
            // The absolute difference treats a stored time in the future like one in the past.
            // With a 3600000 ms interval and a stored time 1000 s ago, 1000000 < 3600000, so the
            // update is skipped.
            if (Math.abs(worker.timestamp - lastExecutionTime) < updatePresetsMinimumFetch) {
                return ListenableWorker.Result.success()
            }

            val tasks = listOf(
                scope.async { UpdatePresetsCoroutineC(worker) },
                scope.async { UpdatePresetsCoroutineB(worker) },
                scope.async { UpdatePresetsCoroutineA(worker) },
                scope.async { updatePresetsContinuation2(worker) },
                scope.async { updatePresetsAsyncContinuation(worker) },
                scope.async { updatePresets(worker) }
            )
            // awaitAll waits for all six and throws if any of them fails, which the catch turns
            // into failure. The two IO steps start only afterwards.
            tasks.awaitAll()

            withContext(Dispatchers.IO) {
                updatePresetsCoroutine2(worker)
            }
            
            withContext(Dispatchers.IO) {
                updatePresetsCoroutine(worker)
            }
            
            worker.enqueueUpgradePlans()
            
            return ListenableWorker.Result.success()
        } catch (e: Exception) {
            Log.e("UpdatePresetsWorker", "Error updating presets", e)
            return ListenableWorker.Result.failure()
        }
    }
}
