package v1;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import a2.c_2;

/** RoomDatabase.Callback under its minified name: a(db) is onCreate. */
public abstract class z_2 extends RoomDatabase.Callback {

    /** onCreate. */
    public void a(c_2 db) {
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        a(new c_2(db));
    }
}
