package app.data;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The app's Room database (v1.a0_2, RoomDatabase with the DAOs' short names). The open-helper
 * callback reaches Room's protected open and create steps through here.
 */
public abstract class AppDatabase extends v1.a0_2 {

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
