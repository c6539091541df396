/*
 * Flags the given cloud sync operation as successful and persists that change through the
 * operation DAO's update.
 */
package app.sync2

import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.workers.CloudSyncUploadWorker

suspend fun uploadSuccessMarker2(cloudSyncOperation:CloudSyncOperation, worker: CloudSyncUploadWorker){
    cloudSyncOperation.successful = true;//mark upload as successful
    worker.database.cloudSyncOperationDao().updateOperation(cloudSyncOperation);
}
