package app.reports;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** Helpers of the cloud sync and migration code: SQL batches, strings, hashes. */
public final class FirebaseHelper {
    private FirebaseHelper() {
    }

    /** Runs the statements in order on the database. */
    public static void executeAll(SupportSQLiteDatabase database, String... statements) {
        for (String sql : statements) {
            database.execSQL(sql);
        }
    }

    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String buildMessage(String message, Object value) {
        return message + value;
    }

    /** One step of a generated hashCode: (result + hash of value) * factor. */
    public static int hashCombine(Object value, int result, int factor) {
        return (result + (value == null ? 0 : value.hashCode())) * factor;
    }
}
