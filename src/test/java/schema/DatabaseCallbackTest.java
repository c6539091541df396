package schema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.data.AppDatabase;

/**
 * The database opens under Robolectric with every table that the entities declare, and the
 * create callbacks (the first-run seeding) run once. It opens the way SubXDatabase_Impl does:
 * Room's open helper around the schema delegate (the DAOs are not needed for that).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DatabaseCallbackTest {

    /** SubXDatabase_Impl's open and tracker steps, without its DAO accessors. */
    static final class SchemaOnlyDatabase extends AppDatabase {
        @Override
        protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
            RoomOpenHelper openHelper = new RoomOpenHelper(config, new DatabaseCallback(this, 5, 1), "9c5b8e71eba8f595a2ad4aa20c8da47f", "950e62e2d35835b5bf1db05d6c2facd3");
            return config.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(config.context, config.name, openHelper, false, false));
        }

        @Override
        protected InvalidationTracker createInvalidationTracker() {
            return new InvalidationTracker(this, DatabaseCallback.TABLES);
        }

        @Override
        public void clearAllTables() {
        }
    }

    @Test
    public void opensWithEveryTable() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> created = new ArrayList<>();
        RoomDatabase.Callback seeding = new RoomDatabase.Callback() {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                created.add("onCreate");
            }
        };
        Executor direct = Runnable::run;
        DatabaseConfiguration config = new DatabaseConfiguration(context, null, new FrameworkSQLiteOpenHelperFactory(),
                new RoomDatabase.MigrationContainer(), Collections.singletonList(seeding), true, RoomDatabase.JournalMode.TRUNCATE,
                direct, direct, null, false, false, null, null, null, null, null, Collections.emptyList(), Collections.emptyList());
        SchemaOnlyDatabase database = new SchemaOnlyDatabase();
        database.init(config);

        List<String> tables = new ArrayList<>();
        try (Cursor cursor = database.getOpenHelper().getWritableDatabase().query("SELECT name FROM sqlite_master WHERE type = 'table'")) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }

        for (String table : new String[] {"subscriptions", "currencies", "paymentMethods", "labels", "subscriptionlabels",
                "presetSubscriptions", "presetRegions", "presetPlans", "icons", "systemParameters", "exchangeRates", "incomes",
                "regionScorePercentiles", "cloudNotifications", "cloudSyncOperations", "incomelabels", "incomeprices",
                "incomeintervals", "subscriptionprices", "subscriptionintervals", "news"}) {
            assertTrue("missing table " + table, tables.contains(table));
        }
        assertEquals(List.of("onCreate"), created);
        assertTrue(database.isOpen());
    }
}
