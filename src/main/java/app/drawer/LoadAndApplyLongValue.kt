/*
 * Inserts a cloud-sync operation through the DAO and passes the insert's result, cast to Long, to
 * the drawer's upload scheduler with both flags false. Its function type lets a coroutine launch
 * take it directly.
 */
package app.drawer

import com.garsanor.subx.vo.CloudSyncOperation
import kotlinx.coroutines.CoroutineScope

class LoadAndApplyLongValue(private val store: MainViewModel, private val value: CloudSyncOperation, private val callback: ActionCallback) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val longValue = store.cloudSyncOperationRepository.dao.insertOperation(value) as Long
        (callback as DrawerActions).scheduleCloudSyncUpload(longValue, false, false)
    }
}
