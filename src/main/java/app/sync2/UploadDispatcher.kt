/*
 * A Void callback that, when invoked, marks the held cloud sync operation as successful.
 */
package app.sync2

import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.workers.CloudSyncUploadWorker
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UploadDispatcher(
    private val worker: CloudSyncUploadWorker,
    private val subscription: CloudSyncOperation
) : (Void?) -> Unit {

    override fun invoke(p1: Void?) {
        // The launch returns at once. The DAO update then runs in GlobalScope, tied to no
        // lifecycle.
        GlobalScope.launch {
            markUploadSuccessfulJob(subscription, worker)
        }
    }
}
