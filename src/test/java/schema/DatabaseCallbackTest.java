/*
 * Two Robolectric tests of the Room schema. The first builds an in-memory SubXDatabase with a
 * callback that records onCreate, lists the tables in sqlite_master, checks for the expected
 * names, and checks that onCreate ran exactly once. The second builds a file database at the
 * current version and closes it. It then uses plain SQLite to drop the customNotificationValue
 * columns and mark the file as version 4, and reopens it through Room, so a migration must bring
 * the incomes column back.
 */
package schema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.garsanor.subx.db.SubXDatabase;

/**
 * SubXDatabase (Room, through SubXDatabase_Impl and its schema delegate) opens under Robolectric
 * with every table that the entities declare, and the create callbacks (the first-run seeding)
 * run once; a database of version 4 opens through its migration.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DatabaseCallbackTest {

    @Test
    public void opensWithEveryTable() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> created = new ArrayList<>();
        // Recording into a list rather than setting a flag also catches onCreate running twice,
        // which the exact-list assertion below rejects.
        RoomDatabase.Callback seeding = new RoomDatabase.Callback() {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                created.add("onCreate");
            }
        };
        SubXDatabase database = Room.inMemoryDatabaseBuilder(context, SubXDatabase.class)
                .addCallback(seeding).allowMainThreadQueries().build();

        List<String> tables = new ArrayList<>();
        // Room opens a database lazily, so this getWritableDatabase call creates the schema and
        // fires onCreate.
        try (Cursor cursor = database.getOpenHelper().getWritableDatabase().query("SELECT name FROM sqlite_master WHERE type = 'table'")) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }

        // Only presence is checked: extra tables, such as Room's own metadata table, do not fail
        // the test.
        for (String table : new String[] {"subscriptions", "currencies", "paymentMethods", "labels", "subscriptionlabels",
                "presetSubscriptions", "presetRegions", "presetPlans", "icons", "systemParameters", "exchangeRates", "incomes",
                "regionScorePercentiles", "cloudNotifications", "cloudSyncOperations", "incomelabels", "incomeprices",
                "incomeintervals", "subscriptionprices", "subscriptionintervals", "news"}) {
            assertTrue("missing table " + table, tables.contains(table));
        }
        assertEquals(List.of("onCreate"), created);
        assertTrue(database.isOpen());
    }

    @Test
    public void opensADatabaseOfVersionFourThroughItsMigration() {
        Context context = RuntimeEnvironment.getApplication();
        // The first build writes upgrade.db at the current schema; getWritableDatabase forces the
        // file to exist before close.
        SubXDatabase created = Room.databaseBuilder(context, SubXDatabase.class, "upgrade.db").allowMainThreadQueries().build();
        created.getOpenHelper().getWritableDatabase();
        created.close();
        try (android.database.sqlite.SQLiteDatabase old = android.database.sqlite.SQLiteDatabase.openDatabase(
                context.getDatabasePath("upgrade.db").getPath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READWRITE)) {
            // Dropping both columns and setting the user version to 4 makes the file look like
            // version 4. Room validates the migrated schema against the entities, so an incomplete
            // migration makes the reopen throw.
            old.execSQL("ALTER TABLE `subscriptions` DROP COLUMN `customNotificationValue`");
            old.execSQL("ALTER TABLE `incomes` DROP COLUMN `customNotificationValue`");
            old.setVersion(4);
        }

        // Building does not open the file; the query below triggers the upgrade from version 4.
        SubXDatabase upgraded = Room.databaseBuilder(context, SubXDatabase.class, "upgrade.db").allowMainThreadQueries().build();

        try (Cursor cursor = upgraded.getOpenHelper().getWritableDatabase().query("SELECT customNotificationValue FROM incomes")) {
            // The query succeeds only if the column exists again; the count is 0 because no income
            // was ever inserted.
            assertEquals(0, cursor.getCount());
        }
        upgraded.close();
    }
}
