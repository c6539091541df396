package app.drawer

import app.worker.DbTask
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

class ReadScreenLockPasscode(private val store: MainViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = read()

    suspend fun read() {
        try {
            val dataSource = store.systemParameterRepository.localDataSource
            // Runs on the data source's I/O dispatcher. The result is discarded, and any failure
            // is swallowed.
            withContext(dataSource.ioDispatcher, DbTask(11, dataSource, "SCREEN_LOCK_PASSCODE"))
        } catch (ex: Exception) {
        }
    }
}
