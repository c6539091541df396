package app.cursor;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

/** Column lookups of the Room-generated DAO code; hands on to Room. */
public final class CursorHelper {
    private CursorHelper() {
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
