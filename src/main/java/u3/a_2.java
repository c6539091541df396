package u3;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import o.d_2;

/** Room's cursor and relation helpers under a minified name. */
public final class a_2 {

    private a_2() {
    }

    /** CursorUtil.getColumnIndexOrThrow. */
    public static int r(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** CursorUtil.getColumnIndex: -1 when the cursor has no such column. */
    public static int q(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }

    /**
     * Fetches the relation map in chunks of 999 keys (SQLite's bound-argument limit), handing
     * each chunk to fetch. Unless the values are collections, each chunk's results are copied
     * back into map.
     */
    public static void E(d_2 map, boolean isRelationCollection, Function1<? super d_2, Unit> fetch) {
        d_2 chunk = new d_2();
        int count = 0;
        int size = map.size();
        for (int i = 0; i < size; i++) {
            chunk.put(map.keyAt(i), isRelationCollection ? map.valueAt(i) : null);
            count++;
            if (count == 999) {
                fetch.invoke(chunk);
                if (!isRelationCollection) {
                    map.putAll(chunk);
                }
                chunk.clear();
                count = 0;
            }
        }
        if (count > 0) {
            fetch.invoke(chunk);
            if (!isRelationCollection) {
                map.putAll(chunk);
            }
        }
    }
}
