package x;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteProgram;

import androidx.collection.LongSparseArray;

/** Room's IN-list helpers for relation maps, under a minified name. */
public final class a_2 {

    private a_2() {
    }

    /** Appends one placeholder per key of map, then suffix; returns the number of keys. */
    public static int b(LongSparseArray<?> map, StringBuilder builder, String suffix) {
        int size = map.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(suffix);
        return size;
    }

    /** Binds the key at position i of map at index; returns argIndex + step, the next index. */
    public static int a(LongSparseArray<?> map, int i, SupportSQLiteProgram statement, int index, int argIndex, int step) {
        statement.bindLong(index, map.keyAt(i));
        return argIndex + step;
    }
}
