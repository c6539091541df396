/*
 * Runs one write of a CloudSyncOperation for CloudSyncOperationDao. insertOperation passes mode 0
 * and updateOperation passes mode 1, and the DAO hands the callable to id.c0_2.y.
 */
package app.dao;

import com.garsanor.subx.vo.CloudSyncOperation;

import java.util.concurrent.Callable;

/**
 * Inserts ({@code caseIndex} 0, returning the new row id) or updates a cloud
 * sync operation inside a transaction.
 */
public final class CloudSyncOperationWriteCallable implements Callable {
    public final int caseIndex;
    public final CloudSyncOperationDao dao;
    public final CloudSyncOperation operation;

    public CloudSyncOperationWriteCallable(CloudSyncOperationDao cloudSyncOperationDao, CloudSyncOperation cloudSyncOperation, int i) {
        this.caseIndex = i;
        this.dao = cloudSyncOperationDao;
        this.operation = cloudSyncOperation;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        CloudSyncOperation cloudSyncOperation = this.operation;
        CloudSyncOperationDao cloudSyncOperationDao = this.dao;
        switch (this.caseIndex) {
            case 0: {
                // c() comes first. n() is reached only when the adapter call returns normally, and
                // k() runs in finally on every path, so a throwing write skips n().
                v1.a0_2 appDatabase = cloudSyncOperationDao.database;
                appDatabase.c();
                try {
                    // The insert adapter's D returns the Long that goes back to the caller.
                    Long writeAndReturnId = cloudSyncOperationDao.insertAdapter.D(cloudSyncOperation);
                    appDatabase.n();
                    // Returning from inside try still runs k() in finally before the value leaves.
                    return writeAndReturnId;
                } finally {
                    appDatabase.k();
                }
            }
            default: {
                // Any caseIndex other than 0, e.g. 1, takes this branch, and the result is
                // kotlin.Unit.
                v1.a0_2 appDatabase = cloudSyncOperationDao.database;
                appDatabase.c();
                try {
                    cloudSyncOperationDao.updateAdapter.z(cloudSyncOperation);
                    appDatabase.n();
                } finally {
                    appDatabase.k();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
