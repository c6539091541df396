/*
 * Bridges Room's migrate to a(c_2): when Room runs this migration, migrate wraps the database in a
 * new c_2 and passes it to the subclass.
 */
package w1;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import a2.c_2;

/** Migration under its minified name: a(database) is migrate. */
public abstract class a_2 extends Migration {

    public a_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    /** migrate. */
    public abstract void a(c_2 database);

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        a(new c_2(database));
    }
}
