/*
 * Holds the CloudSyncOperationDao given at construction as its only state; the database argument
 * is accepted but not kept.
 */
package app.repository;

import com.garsanor.subx.db.SubXDatabase;

import app.dao.CloudSyncOperationDao;

public final class CloudSyncOperationRepository {
    public final CloudSyncOperationDao dao;

    public CloudSyncOperationRepository(SubXDatabase db,
                                        CloudSyncOperationDao cloudSyncOperationDao) {
        dao = cloudSyncOperationDao;
    }
}
