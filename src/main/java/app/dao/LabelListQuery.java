/*
 * Runs a prepared label query when called and turns each result row into a Label built from its
 * labelId and labelName columns, returning the labels in cursor order. The statement is held for
 * the object's whole lifetime and released only from finalize, so one instance can be called
 * repeatedly against the same statement.
 */
package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.util.DbUtil;
import app.tasks.TaskAwaiter;
import com.garsanor.subx.vo.Label;

/**
 * Loads labels through a prepared v1.g0_2. Both kinds behave identically.
 */
public final class LabelListQuery implements Callable {
    /**
     * Shared by every call; it is not released after each query.
     */
    public final v1.g0_2 statement;
    public final LabelDao labelDao;
    public final int kind;

    public LabelListQuery(LabelDao labelDao, v1.g0_2 roomStatement, int i) {
        this.kind = i;
        this.labelDao = labelDao;
        this.statement = roomStatement;
    }

    /**
     * finalize runs when the garbage collector reclaims the object, so the statement's release
     * depends on collection, not on the last call.
     */
    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return queryLabels();
            default:
                return queryLabels();
        }
    }

    public final ArrayList queryLabels() {
        switch (this.kind) {
            case 0:
                v1.g0_2 roomStatement = this.statement;
                Cursor cursor = DbUtil.query(this.labelDao.database, roomStatement, false);
                try {
                    // Column positions are looked up by name once per call, before the row loop.
                    int labelIdIndex = TaskAwaiter.columnIndex(cursor, "labelId");
                    int labelNameIndex = TaskAwaiter.columnIndex(cursor, "labelName");
                    // The list is presized to the row count, and an empty result gives an empty
                    // list, not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long j = cursor.getLong(labelIdIndex);
                        // A NULL labelName reaches Label as null, while labelId is read with
                        // getLong without any null check.
                        String string = cursor.isNull(labelNameIndex) ? null : cursor.getString(labelNameIndex);
                        arrayList.add(new Label(j, string));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed even when reading a row throws.
                    cursor.close();
                }
            default:
                v1.g0_2 roomStatement2 = this.statement;
                Cursor cursor2 = DbUtil.query(this.labelDao.database, roomStatement2, false);
                try {
                    int labelIdIndex2 = TaskAwaiter.columnIndex(cursor2, "labelId");
                    int labelNameIndex2 = TaskAwaiter.columnIndex(cursor2, "labelName");
                    ArrayList arrayList2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        long j2 = cursor2.getLong(labelIdIndex2);
                        String string2 = cursor2.isNull(labelNameIndex2) ? null : cursor2.getString(labelNameIndex2);
                        arrayList2.add(new Label(j2, string2));
                    }
                    return arrayList2;
                } finally {
                    cursor2.close();
                }
        }
    }
}
