/*
 * Reads and writes the labels table, whose rows hold a labelId and a nullable labelName. The reads
 * run synchronously on a cursor that is closed in finally, and they pass the statement to e(). The
 * writes take a Kotlin Continuation and run through id.c0_2.y. They use either a
 * LabelListWriteCallable (mode 0 inserts, 1 deletes, 2 updates) or clearTable on
 * deleteByIdAdapter. All adapters share the database given to the constructor.
 */
package app.dao;

import android.database.Cursor;
import com.garsanor.subx.vo.Label;

import java.util.ArrayList;
import java.util.List;

public final class LabelDao {
    public final v1.a0_2 database;
    public final InsertAdapter insertAdapter;
    public final LabelWriteAdapter deleteAdapter;
    public final LabelWriteAdapter updateAdapter;
    public final PriceDao deleteByIdAdapter;

    public LabelDao(v1.a0_2 appDatabase) {
        this.database = appDatabase;
        // This is mode 12 of InsertAdapter; LabelListWriteCallable calls C on it with the whole
        // list.
        this.insertAdapter = new InsertAdapter(this, appDatabase, 12);
        // LabelListWriteCallable calls A on deleteAdapter (mode 0) in its case 1, and on
        // updateAdapter (mode 1) in its default case.
        this.deleteAdapter = new LabelWriteAdapter(appDatabase, 0);
        this.updateAdapter = new LabelWriteAdapter(appDatabase, 1);
        this.deleteByIdAdapter = new PriceDao(this, appDatabase, 3);
    }

    public final Object updateLabels(List<Label> list, kotlin.coroutines.Continuation continuation) {
        // Mode 2 has no case of its own in LabelListWriteCallable, so it falls to the default
        // updateAdapter branch.
        return id.c0_2.y(this.database, new LabelListWriteCallable(this, list, 2), continuation);
    }

    /**
     * Returns the label with id j, or null when no such row exists; a NULL labelName stays null.
     */
    public final Label getLabel(long j) {
        v1.g0_2 acquire = v1.g0_2.d(1, "SELECT * FROM labels WHERE labelId = ?");
        acquire.Z(1, j);
        v1.a0_2 appDatabase = this.database;
        appDatabase.b();
        Cursor query = x4.i_2.A(appDatabase, acquire, false);
        try {
            int columnIndex = u3.a_2.r(query, "labelId");
            int columnIndex2 = u3.a_2.r(query, "labelName");
            Label label = null;
            if (query.moveToFirst()) {
                long j2 = query.getLong(columnIndex);
                String string = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                Label label2 = new Label(j2, string);
                label = label2;
            }
            return label;
        } finally {
            query.close();
            acquire.e();
        }
    }

    public final ArrayList<Label> getAllLabels() {
        // Descending order puts the highest labelId first, e.g. ids 3, 2, 1.
        v1.g0_2 acquire = v1.g0_2.d(0, "SELECT * FROM labels ORDER BY labelId DESC");
        v1.a0_2 appDatabase = this.database;
        appDatabase.b();
        Cursor query = x4.i_2.A(appDatabase, acquire, false);
        try {
            int columnIndex = u3.a_2.r(query, "labelId");
            int columnIndex2 = u3.a_2.r(query, "labelName");
            // The list is presized to the row count, so an empty table yields an empty list rather
            // than null.
            ArrayList<Label> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                long j = query.getLong(columnIndex);
                String string = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                Label label = new Label(j, string);
                arrayList.add(label);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.e();
        }
    }

    public final Object insertLabels(List<Label> list, kotlin.coroutines.Continuation continuation) {
        // Mode 0 sends the whole list to insertAdapter.C in one call.
        return id.c0_2.y(this.database, new LabelListWriteCallable(this, list, 0), continuation);
    }

    public final Object deleteLabels(List<Label> list, kotlin.coroutines.Continuation continuation) {
        // Mode 1 sends the whole list to deleteAdapter.A.
        return id.c0_2.y(this.database, new LabelListWriteCallable(this, list, 1), continuation);
    }

    /** Empties the labels table, following the suspend convention. */
    public final Object deleteAllLabels(kotlin.coroutines.Continuation continuation) {
        return id.c0_2.y(this.database, this.deleteByIdAdapter::clearTable, continuation);
    }
}
