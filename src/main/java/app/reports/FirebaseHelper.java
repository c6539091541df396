package app.reports;

import androidx.sqlite.db.SupportSQLiteDatabase;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Helpers of the cloud sync and migration code: the user's nodes of the Realtime Database, cloud
 * values read back into the app's objects, SQL batches, strings, hashes.
 */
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

    // --- The user's nodes: <parent>/<uid>/<name>

    public static DatabaseReference getChild(FirebaseUser user, DatabaseReference parent, String name) {
        return parent.child(user.getUid()).child(name);
    }

    public static DatabaseReference childForUser(FirebaseUser user, DatabaseReference parent, String name) {
        return getChild(user, parent, name);
    }

    /** Reads the user's node once; expression names the call for the null check. */
    public static Task<DataSnapshot> getChildTask(FirebaseUser user, DatabaseReference parent, String name, String expression) {
        Task<DataSnapshot> task = getChild(user, parent, name).get();
        Intrinsics.checkNotNullExpressionValue(task, expression);
        return task;
    }

    public static Task<DataSnapshot> query(FirebaseUser user, DatabaseReference parent, String name, String expression) {
        return getChildTask(user, parent, name, expression);
    }

    public static Task<DataSnapshot> getUserChild(FirebaseUser user, DatabaseReference parent, String name, String expression) {
        return getChildTask(user, parent, name, expression);
    }

    public static Task<DataSnapshot> getChildValue(FirebaseUser user, DatabaseReference parent, String name, String expression) {
        return getChildTask(user, parent, name, expression);
    }

    public static Task<DataSnapshot> fetchNode(FirebaseUser user, DatabaseReference parent, String name, String expression) {
        return getChildTask(user, parent, name, expression);
    }

    public static Task<DataSnapshot> getSnapshotTask(FirebaseUser user, DatabaseReference parent, String name, String expression) {
        return getChildTask(user, parent, name, expression);
    }

    // --- Cloud values back to objects

    /**
     * The snapshot's value written as JSON by plain and read back as type by reader (which knows
     * the app's date format); null when there is no value or it does not parse.
     */
    public static <T> T fromSnapshot(DataSnapshot snapshot, Gson plain, Gson reader, Class<T> type) {
        try {
            return reader.fromJson(plain.toJson(snapshot.getValue()), type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> T toObject(DataSnapshot snapshot, Gson plain, Gson reader, Class<T> type) {
        return fromSnapshot(snapshot, plain, reader, type);
    }

    public static <T> T parseSnapshot(DataSnapshot snapshot, Gson plain, Gson reader, Class<T> type) {
        return fromSnapshot(snapshot, plain, reader, type);
    }

    public static <T> T deserialize(DataSnapshot snapshot, Gson plain, Gson reader, Class<T> type) {
        return fromSnapshot(snapshot, plain, reader, type);
    }

    public static <T> T convert(DataSnapshot snapshot, Gson plain, Gson reader, Class<T> type) {
        return fromSnapshot(snapshot, plain, reader, type);
    }

    public static <T> T parseChild(DataSnapshot snapshot, Gson plain, Gson reader, Class<T> type) {
        return fromSnapshot(snapshot, plain, reader, type);
    }

    public static <T> T snapshotToObject(DataSnapshot snapshot, Gson plain, Gson reader, Class<T> type) {
        return fromSnapshot(snapshot, plain, reader, type);
    }
}
