/*
 * Runs a statement the caller has prepared against the IconDao's database and turns each result
 * row into an Icon, returning them in an ArrayList in cursor order. The two kinds have identical
 * branches in queryIcons, call and finalize, so kind does not change the result. Integer-coded
 * type and shape columns pass through LocaleUtils, nullable text columns map SQL NULL to Java
 * null, and the cursor is closed on every exit from queryIcons.
 */
package app.dao;

import android.database.Cursor;

import app.locale.LocaleUtils;
import app.tasks.TaskAwaiter;
import app.util.DbUtil;
import com.garsanor.subx.vo.AvatarShape;
import com.garsanor.subx.vo.Icon;
import com.garsanor.subx.vo.IconType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps each row of a caller-supplied statement to an Icon. call() leaves the statement bound; it
 * is released only from finalize.
 */
public final class IconListQuery implements Callable {
    /**
     * 0 and every other value reach mappings that read the same columns the same way.
     */
    public final int kind;
    /**
     * Holds the IconDao whose database and converters fields supply the connection and the
     * converter.
     */
    public final IconDao database;
    /**
     * Built and bound by the caller; nothing in this class binds parameters to it.
     */
    public final v1.g0_2 query;

    public IconListQuery(IconDao database, v1.g0_2 query, int i) {
        this.kind = i;
        this.database = database;
        this.query = query;
    }

    /**
     * Opens a cursor for the statement, resolves the column positions once, then reads rows until
     * moveToNext returns false. An empty result gives an empty list, never null.
     */
    public final ArrayList queryIcons() {
        int kind = this.kind;
        v1.g0_2 query = this.query;
        IconDao database = this.database;
        switch (kind) {
            case 0:
                {
                    v1.a0_2 appDatabase = database.database;
                    LocaleUtils converters = database.converters;
                    Cursor cursor = DbUtil.query(appDatabase, query, false);
                    try {
                        // Positions are fetched by column name once here and reused for every row
                        // instead of per row.
                        int columnIndex = TaskAwaiter.columnIndex(cursor, "iconId");
                        int columnIndex2 = TaskAwaiter.columnIndex(cursor, "iconType");
                        int columnIndex3 = TaskAwaiter.columnIndex(cursor, "iconName");
                        int columnIndex4 = TaskAwaiter.columnIndex(cursor, "iconShapeType");
                        int columnIndex5 = TaskAwaiter.columnIndex(cursor, "isIconEnabled");
                        int columnIndex6 = TaskAwaiter.columnIndex(cursor, "iconInitials");
                        int columnIndex7 = TaskAwaiter.columnIndex(cursor, "iconInitialsColor");
                        int columnIndex8 = TaskAwaiter.columnIndex(cursor, "lastUpdate");
                        int columnIndex9 = TaskAwaiter.columnIndex(cursor, "iconStorageReference");
                        int columnIndex10 = TaskAwaiter.columnIndex(cursor, "iconStorageReferenceDark");
                        int columnIndex11 = TaskAwaiter.columnIndex(cursor, "iconInitialsColorDark");
                        // Capacity is presized from the row count, so a 12-row result allocates
                        // room for 12 Icons up front.
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long j = cursor.getLong(columnIndex);
                            int i = cursor.getInt(columnIndex2);
                            converters.getClass();
                            // The stored integer goes through LocaleUtils.toIconType, while
                            // IconWriteAdapter stores the ordinal with 0 for a null type, so the
                            // two must agree on the numbering.
                            IconType iconType = LocaleUtils.toIconType(i);
                            String string = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                            // Shape uses the same integer encoding, decoded by toAvatarShape and
                            // written by IconWriteAdapter as the ordinal.
                            AvatarShape avatarShape = LocaleUtils.toAvatarShape(cursor.getInt(columnIndex4));
                            // Any non-zero isIconEnabled value counts as true. The argument order
                            // must match the Icon constructor: id, type, name, shape, enabled,
                            // initials, initials colour, lastUpdate, storage reference, dark
                            // reference, dark initials colour.
                            arrayList.add(new Icon(j, iconType, string, avatarShape, cursor.getInt(columnIndex5) != 0, cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6), cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7), cursor.getLong(columnIndex8), cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9), cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10), cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11)));
                        }
                        // The list is new for each call, so callers may change it without
                        // affecting the cursor.
                        return arrayList;
                    } finally {
                        // Runs even when a read or conversion throws; only the cursor is closed
                        // here.
                        cursor.close();
                    }
                }
            // Same eleven columns and the same Icon constructor call as case 0, so a given
            // statement yields the same field values under either kind.
            default:
                {
                    v1.a0_2 appDatabase = database.database;
                    LocaleUtils converters = database.converters;
                    Cursor cursor = DbUtil.query(appDatabase, query, false);
                    try {
                        int columnIndex = TaskAwaiter.columnIndex(cursor, "iconId");
                        int columnIndex2 = TaskAwaiter.columnIndex(cursor, "iconType");
                        int columnIndex3 = TaskAwaiter.columnIndex(cursor, "iconName");
                        int columnIndex4 = TaskAwaiter.columnIndex(cursor, "iconShapeType");
                        int columnIndex5 = TaskAwaiter.columnIndex(cursor, "isIconEnabled");
                        int columnIndex6 = TaskAwaiter.columnIndex(cursor, "iconInitials");
                        int columnIndex7 = TaskAwaiter.columnIndex(cursor, "iconInitialsColor");
                        int columnIndex8 = TaskAwaiter.columnIndex(cursor, "lastUpdate");
                        int columnIndex9 = TaskAwaiter.columnIndex(cursor, "iconStorageReference");
                        int columnIndex10 = TaskAwaiter.columnIndex(cursor, "iconStorageReferenceDark");
                        int columnIndex11 = TaskAwaiter.columnIndex(cursor, "iconInitialsColorDark");
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long j = cursor.getLong(columnIndex);
                            int i = cursor.getInt(columnIndex2);
                            converters.getClass();
                            IconType iconType = LocaleUtils.toIconType(i);
                            String string = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                            AvatarShape avatarShape = LocaleUtils.toAvatarShape(cursor.getInt(columnIndex4));
                            arrayList.add(new Icon(j, iconType, string, avatarShape, cursor.getInt(columnIndex5) != 0, cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6), cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7), cursor.getLong(columnIndex8), cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9), cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10), cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11)));
                        }
                        return arrayList;
                    } finally {
                        cursor.close();
                    }
                }
        }
    }

    /**
     * Every kind delegates to queryIcons and returns its ArrayList as the Callable result.
     */
    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return queryIcons();
            default:
                return queryIcons();
        }
    }

    /**
     * Both branches make the same release call on the held query.
     */
    @Override
    public final void finalize() {
        int kind = this.kind;
        v1.g0_2 query = this.query;
        switch (kind) {
            case 0:
                query.release();
                return;
            default:
                query.release();
                return;
        }
    }
}
