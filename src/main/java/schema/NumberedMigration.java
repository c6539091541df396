package schema;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The database's automatic migrations besides 2 to 3: kind 7 is 1 to 2, kind 8 is 3 to 4 and
 * kind 9 is 4 to 5. The later two add the columns that the entities have and the 2 to 3 schema
 * lacks (the subscription tax, then the custom notification values).
 */
public final class NumberedMigration extends Migration {
    public final int kind;

    public NumberedMigration(int kind) {
        super(kind == 7 ? 1 : kind - 5, kind == 7 ? 2 : kind - 4);
        this.kind = kind;
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        switch (kind) {
            case 8:
                database.execSQL("ALTER TABLE `subscriptions` ADD COLUMN `tax` REAL DEFAULT NULL");
                break;
            case 9:
                database.execSQL("ALTER TABLE `subscriptions` ADD COLUMN `customNotificationValue` INTEGER DEFAULT NULL");
                database.execSQL("ALTER TABLE `incomes` ADD COLUMN `customNotificationValue` INTEGER DEFAULT NULL");
                break;
            default:
                // 1 to 2: what changed is not recorded in this tree, so nothing is run.
                break;
        }
    }
}
