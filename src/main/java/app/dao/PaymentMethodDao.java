/*
 * Reads and writes the paymentMethods table. findById and findAll run synchronously on the calling
 * thread, mapping paymentMethodId and paymentMethodName into PaymentMethod and releasing cursor
 * and statement in finally. Each list write passes a PaymentMethodTask to id.c0_2.y with the
 * caller's continuation, with the kind choosing the adapter. The table clear passes
 * removalAdapter's clearTable the same way.
 */
package app.dao;

import android.database.Cursor;

import app.tasks.TaskAwaiter;
import app.util.DbUtil;
import com.garsanor.subx.vo.PaymentMethod;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

public final class PaymentMethodDao {
    public final v1.a0_2 database;
    public final InsertAdapter insertionAdapter;
    public final PaymentMethodWriteAdapter deleteAdapter;
    public final PaymentMethodWriteAdapter updateAdapter;
    public final PriceDao removalAdapter;

    public PaymentMethodDao(v1.a0_2 database) {
        this.database = database;
        this.insertionAdapter = new InsertAdapter(this, database, 14);
        this.deleteAdapter = new PaymentMethodWriteAdapter(database, 0);
        this.updateAdapter = new PaymentMethodWriteAdapter(database, 1);
        this.removalAdapter = new PriceDao(this, database, 4);
    }

    /**
     * Kind 1 routes the list to deleteAdapter.handleMultiple, the adapter that binds only
     * paymentMethodId into a DELETE.
     */
    public final Object updateAll(ArrayList list, Continuation continuation) {
        PaymentMethodTask task = new PaymentMethodTask(this, list, 1);
        return id.c0_2.y(this.database, task, continuation);
    }

    /**
     * Returns null when no row matches; with several matching rows only the first is read. A NULL
     * name gives a PaymentMethod whose name is null.
     */
    public final PaymentMethod findById(long id) {
        v1.g0_2 query = v1.g0_2.d(1, "SELECT * FROM paymentMethods WHERE paymentMethodId = ?");
        query.bindLong(1, id);
        v1.a0_2 database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(database, query, false);
        PaymentMethod paymentMethod;
        try {
            int columnIndex = TaskAwaiter.columnIndex(cursor, "paymentMethodId");
            int columnIndex2 = TaskAwaiter.columnIndex(cursor, "paymentMethodName");
            paymentMethod = null;
            if (cursor.moveToFirst()) {
                long j = cursor.getLong(columnIndex);
                String string = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                paymentMethod = new PaymentMethod(j, string);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return paymentMethod;
    }

    public final ArrayList findAll() {
        // No bound arguments. Rows come highest id first, so stored ids 1, 5 and 3 are returned as
        // 5, 3, 1.
        v1.g0_2 query = v1.g0_2.d(0, "SELECT * FROM paymentMethods ORDER BY paymentMethodId DESC");
        v1.a0_2 database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(database, query, false);
        try {
            int columnIndex = TaskAwaiter.columnIndex(cursor, "paymentMethodId");
            int columnIndex2 = TaskAwaiter.columnIndex(cursor, "paymentMethodName");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long j = cursor.getLong(columnIndex);
                String string = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                arrayList.add(new PaymentMethod(j, string));
            }
            // An empty table gives an empty list, never null.
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final Object deleteAll(List list, Continuation continuation) {
        // Kind 0 sends the list to insertionAdapter.insertAll in one transaction.
        PaymentMethodTask task = new PaymentMethodTask(this, list, 0);
        return id.c0_2.y(this.database, task, continuation);
    }

    public final Object replaceAll(List list, Continuation continuation) {
        // Kind 2 falls to the task's default branch, which uses updateAdapter.handleMultiple.
        PaymentMethodTask task = new PaymentMethodTask(this, list, 2);
        return id.c0_2.y(this.database, task, continuation);
    }

    /** Empties the paymentMethods table, following the suspend convention. */
    public final Object deleteAllPaymentMethods(Continuation continuation) {
        // The method reference is the Callable handed over; no transaction is begun in this class
        // for it.
        return id.c0_2.y(this.database, this.removalAdapter::clearTable, continuation);
    }
}
