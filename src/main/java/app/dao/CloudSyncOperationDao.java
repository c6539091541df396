/*
 * Reads and writes rows of the cloudSyncOperations table, where each row holds an operation type,
 * an entity type, an optional entity id, a date and an isSuccessful flag. The two reads run
 * synchronously: each builds a statement, opens a cursor on the shared database, and closes both
 * in finally. The writes take a Kotlin Continuation and pass a callable to id.c0_2.y together with
 * the database. Inserts and updates go through CloudSyncOperationWriteCallable, which picks
 * insertAdapter or updateAdapter. Deletes call deleteAdapter directly, and deleteAll runs
 * clearTable on deleteByIdAdapter. The constructor builds every adapter once around the same
 * database.
 */
package app.dao;

import android.database.Cursor;
import app.locale.LocaleUtils;
import com.garsanor.subx.vo.CloudSyncOperation;
import com.garsanor.subx.vo.EntityType;
import com.garsanor.subx.vo.OperationType;

public final class CloudSyncOperationDao {
    public final LocaleUtils converter = new LocaleUtils(null);
    /**
     * Every query here, and every adapter and callable built in the constructor, uses this one
     * database.
     */
    public final v1.a0_2 database;
    public final InsertAdapter insertAdapter;
    /**
     * The mode 1 adapter binds every column for the UPDATE OR ABORT statement;
     * CloudSyncOperationWriteCallable uses it in its non-zero branch.
     */
    public final CloudSyncOperationUpdateAdapter updateAdapter;
    /**
     * The mode 0 adapter binds only the id for the DELETE statement; deleteOperation uses it.
     */
    public final CloudSyncOperationUpdateAdapter deleteAdapter;
    public final PriceDao deleteByIdAdapter;

    public CloudSyncOperationDao(v1.a0_2 appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new InsertAdapter(this, appDatabase, 8);
        this.deleteAdapter = new CloudSyncOperationUpdateAdapter(this, appDatabase, 0);
        this.updateAdapter = new CloudSyncOperationUpdateAdapter(this, appDatabase, 1);
        this.deleteByIdAdapter = new PriceDao(this, appDatabase, 2);
    }

    /**
     * Returns true when at least one row has isSuccessful = 0. EXISTS yields a single 0 or 1, and
     * if the cursor has no row z stays false.
     */
    public final boolean hasUnsyncedOperations() {
        boolean z = false;
        v1.g0_2 acquire = v1.g0_2.d(0, "SELECT EXISTS(SELECT * FROM cloudSyncOperations WHERE isSuccessful = 0)");
        v1.a0_2 appDatabase = this.database;
        appDatabase.b();
        Cursor query = x4.i_2.A(appDatabase, acquire, false);
        try {
            if (query.moveToFirst() && query.getInt(0) != 0) {
                z = true;
            }
            return z;
        } finally {
            query.close();
            acquire.e();
        }
    }

    /**
     * The Continuation parameter and Object result follow Kotlin's compiled suspend convention;
     * the work itself is clearTable on deleteByIdAdapter, run through id.c0_2.y.
     */
    public final Object deleteAll(kotlin.coroutines.Continuation continuation) {
        return id.c0_2.y(this.database, deleteByIdAdapter::clearTable, continuation);
    }

    /**
     * Returns the row whose id equals j, or null when no row matches.
     */
    public final CloudSyncOperation getOperation(long j) {
        v1.g0_2 acquire = v1.g0_2.d(1, "SELECT * FROM cloudSyncOperations WHERE cloudSyncOperationId = ?");
        acquire.Z(1, j);
        v1.a0_2 appDatabase = this.database;
        appDatabase.b();
        Cursor query = x4.i_2.A(appDatabase, acquire, false);
        try {
            // Each index is taken once from a column name, so the positions of columns in SELECT *
            // do not matter.
            int columnIndex = u3.a_2.r(query, "cloudSyncOperationId");
            int columnIndex2 = u3.a_2.r(query, "cloudSyncOperationType");
            int columnIndex3 = u3.a_2.r(query, "cloudSyncEntityType");
            int columnIndex4 = u3.a_2.r(query, "entityId");
            int columnIndex5 = u3.a_2.r(query, "date");
            int columnIndex6 = u3.a_2.r(query, "isSuccessful");
            CloudSyncOperation cloudSyncOperation = null;
            if (query.moveToFirst()) {
                long j2 = query.getLong(columnIndex);
                int i = query.getInt(columnIndex2);
                // Decodes the stored type number as follows: 0 gives INSERT, 1 gives UPDATE, 2
                // gives DELETE, and any other value, e.g. 7, falls back to UPDATE. The writer
                // stores ordinal(), so reordering OperationType changes what these numbers decode
                // to.
                OperationType operationType = OperationType.INSERT;
                if (i != 0) {
                    operationType = OperationType.UPDATE;
                    if (i != 1) {
                        operationType = OperationType.DELETE;
                        if (i != 2) {
                            operationType = OperationType.UPDATE;
                        }
                    }
                }
                EntityType entityType;
                // The numbers 0 to 9 map to the ten entity types below. Anything else, e.g. 12,
                // becomes PAYMENT_METHOD, the same result as 2.
                switch (query.getInt(columnIndex3)) {
                    case 0:
                        entityType = EntityType.SUBSCRIPTION;
                        break;
                    case 1:
                        entityType = EntityType.LABEL;
                        break;
                    case 2:
                        entityType = EntityType.PAYMENT_METHOD;
                        break;
                    case 3:
                        entityType = EntityType.INCOME;
                        break;
                    case 4:
                        entityType = EntityType.SUBSCRIPTION_LABEL;
                        break;
                    case 5:
                        entityType = EntityType.INCOME_LABEL;
                        break;
                    case 6:
                        entityType = EntityType.SUBSCRIPTION_INTERVAL;
                        break;
                    case 7:
                        entityType = EntityType.INCOME_INTERVAL;
                        break;
                    case 8:
                        entityType = EntityType.SUBSCRIPTION_PRICE;
                        break;
                    case 9:
                        entityType = EntityType.INCOME_PRICE;
                        break;
                    default:
                        entityType = EntityType.PAYMENT_METHOD;
                        break;
                }
                // A NULL entityId in the table stays null in the object.
                String string = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                long j3 = query.getLong(columnIndex5);
                // isSuccessful reads back as true for any non-zero int.
                cloudSyncOperation = new CloudSyncOperation(j2, operationType, entityType, string, j3, query.getInt(columnIndex6) != 0);
            }
            return cloudSyncOperation;
        } finally {
            query.close();
            acquire.e();
        }
    }

    /**
     * Uses mode 0 of the callable, so the result is the Long returned by insertAdapter.D.
     */
    public final Object insertOperation(CloudSyncOperation cloudSyncOperation, kotlin.coroutines.Continuation continuation) {
        return id.c0_2.y(this.database, new CloudSyncOperationWriteCallable(this, cloudSyncOperation, 0), continuation);
    }

    /**
     * Uses mode 1 of the callable, which resolves to kotlin.Unit.
     */
    public final Object updateOperation(CloudSyncOperation cloudSyncOperation, kotlin.coroutines.Continuation continuation) {
        return id.c0_2.y(this.database, new CloudSyncOperationWriteCallable(this, cloudSyncOperation, 1), continuation);
    }

    /**
     * Removes one operation row (mode 0 of the adapter deletes by cloudSyncOperationId).
     */
    public final Object deleteOperation(CloudSyncOperation cloudSyncOperation, kotlin.coroutines.Continuation continuation) {
        // The lambda returns kotlin.Unit, so this call yields the same result as updateOperation.
        return id.c0_2.y(this.database, () -> {
            this.deleteAdapter.z(cloudSyncOperation);
            return kotlin.Unit.INSTANCE;
        }, continuation);
    }
}
