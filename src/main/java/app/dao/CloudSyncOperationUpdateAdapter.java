/*
 * Produces the SQL text and the argument bindings that remove or rewrite a single
 * cloudSyncOperations row, with the mode fixed at construction. n() supplies the statement text.
 * y() receives the statement plus an untyped entity and forwards it to bindEntity. bindEntity
 * fills positions that line up with the ? placeholders in n()'s text. CloudSyncOperationDao keeps
 * one instance for mode 0 and one for mode 1.
 */
package app.dao;

import com.garsanor.subx.vo.CloudSyncOperation;
import com.garsanor.subx.vo.EntityType;
import com.garsanor.subx.vo.OperationType;

/**
 * Binds a cloud sync operation to the delete statement ({@code caseIndex} 0)
 * or to the update statement (any other value).
 */
public final class CloudSyncOperationUpdateAdapter extends v1.f_2 {
    /**
     * Fixed at construction, it selects both the SQL in n() and the bindings in bindEntity, so the
     * two switches must keep the same cases.
     */
    public final int caseIndex;
    public final CloudSyncOperationDao __cloudSyncOperationDao;

    public CloudSyncOperationUpdateAdapter(CloudSyncOperationDao cloudSyncOperationDao, v1.a0_2 appDatabase, int i) {
        super(appDatabase, 0);
        this.caseIndex = i;
        this.__cloudSyncOperationDao = cloudSyncOperationDao;
    }

    public final void bindEntity(z1.h_2 sqlStatement, CloudSyncOperation cloudSyncOperation) {
        switch (this.caseIndex) {
            case 0:
                // The DELETE text has a single placeholder, which takes the id.
                sqlStatement.Z(1, cloudSyncOperation.getCloudSyncOperationId());
                return;
            default:
                // Positions 1 to 6 follow the SET list in order, and 7 fills the WHERE clause.
                // Positions 1 and 7 both receive the same id, so the key is written back
                // unchanged.
                sqlStatement.Z(1, cloudSyncOperation.getCloudSyncOperationId());
                OperationType cloudSyncOperationType = cloudSyncOperation.getCloudSyncOperationType();
                // Enums are stored as their ordinal numbers, which getOperation decodes back.
                sqlStatement.Z(2, cloudSyncOperationType.ordinal());
                EntityType cloudSyncEntityType = cloudSyncOperation.getCloudSyncEntityType();
                sqlStatement.Z(3, cloudSyncEntityType.ordinal());
                // A null entityId goes through D(4) instead of p(4, …).
                if (cloudSyncOperation.getEntityId() == null) {
                    sqlStatement.D(4);
                } else {
                    sqlStatement.p(4, cloudSyncOperation.getEntityId());
                }
                sqlStatement.Z(5, cloudSyncOperation.getDate());
                // The boolean is stored as 1 or 0.
                sqlStatement.Z(6, (long) (cloudSyncOperation.isSuccessful() ? 1 : 0));
                sqlStatement.Z(7, cloudSyncOperation.getCloudSyncOperationId());
                return;
        }
    }

    @Override
    public final String n() {
        switch (this.caseIndex) {
            case 0:
                return "DELETE FROM `cloudSyncOperations` WHERE `cloudSyncOperationId` = ?";
            default:
                // OR ABORT is SQLite's conflict clause, so a constraint violation aborts this
                // statement. An id with no matching row updates nothing.
                return "UPDATE OR ABORT `cloudSyncOperations` SET `cloudSyncOperationId` = ?,`cloudSyncOperationType` = ?,`cloudSyncEntityType` = ?,`entityId` = ?,`date` = ?,`isSuccessful` = ? WHERE `cloudSyncOperationId` = ?";
        }
    }

    @Override
    public final void y(z1.h_2 sqlStatement, Object obj) {
        switch (this.caseIndex) {
            case 0:
                bindEntity(sqlStatement, (CloudSyncOperation) obj);
                return;
            default:
                bindEntity(sqlStatement, (CloudSyncOperation) obj);
                return;
        }
    }
}
