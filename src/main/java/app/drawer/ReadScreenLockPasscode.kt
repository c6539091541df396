package app.drawer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

class ReadScreenLockPasscode(private val store: MainViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = read()

    suspend fun read() {
        try {
            // Runs on the I/O dispatcher. The result is discarded, and any failure
            // is swallowed.
            withContext(Dispatchers.IO) { store.systemParameterRepository.systemParameterDao.findByKey("SCREEN_LOCK_PASSCODE") }
        } catch (ex: Exception) {
        }
    }
}
