package a2;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** SupportSQLiteDatabase under its minified name, as migrations and callbacks receive it. */
public final class c_2 {

    /** The real database. */
    public final SupportSQLiteDatabase a;

    public c_2(SupportSQLiteDatabase database) {
        this.a = database;
    }

    /** execSQL. */
    public void o(String sql) {
        a.execSQL(sql);
    }

    /** query. */
    public Cursor b(String sql) {
        return a.query(sql);
    }
}
