package app.data;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The app's Room database. The DAOs call RoomDatabase's transaction methods under short names
 * (c begins, n marks successful, k ends, b asserts no suspending transaction); each hands on to
 * Room. The open-helper callback reaches Room's protected open and create steps through here.
 */
public abstract class AppDatabase extends RoomDatabase {

    public final void b() {
        assertNotSuspendingTransaction();
    }

    public final void c() {
        beginTransaction();
    }

    public final void k() {
        endTransaction();
    }

    public final void n() {
        setTransactionSuccessful();
    }

    /** What Room does when the database is opened: keep it, start the invalidation tracker, tell the callbacks. */
    public final void dispatchOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onOpen(db);
            }
        }
    }

    /** Tells the callbacks (the first-run seeding among them) that the tables were just created. */
    public final void dispatchCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onCreate(db);
            }
        }
    }
}
