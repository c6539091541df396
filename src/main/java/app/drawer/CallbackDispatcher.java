/*
 * Serves as a single callback object whose int kind, fixed at construction, picks the branch run
 * in each interface method. apply maps a SQLite Cursor, a SQLiteDatabase or a Throwable to a
 * result, or throws a SynchronizationException. d reacts to a feature on/off flag by setting
 * static switches, reloading parameter filters from fetched settings, sending stored reports or
 * starting schedulers. a and onActivityResult discard their input. Instances also create each
 * other: case 2 of d registers kinds 17, 18 and 19 as feature callbacks, and case 25 of apply
 * passes a kind-29 instance along with its query cursor.
 */
package app.drawer;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.garsanor.subx.MainActivity;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CallbackDispatcher implements k6.h_2, ActivityResultCallback, l5.p_2, t6.j_2 {
    /**
     * Selects the branch in apply and d; it is final, so one instance always takes the same
     * branch.
     */
    public final int kind;

    public CallbackDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public Object apply(Object obj) {
        // Kinds other than 22 to 28 fall into default, including the 29 created in case 25.
        switch (this.kind) {
            default:
                Cursor cursor = (Cursor) obj;
                k6.c_2 logger = t6.l_2.f;
                ArrayList arrayList = new ArrayList();
                // Reads the rows of the case 25 query by position: index 1 is backend_name, 2 is
                // priority (turned into a value by w6.a_2.b) and 3 is extras; _id at index 0 is
                // not read. An empty cursor yields an empty list.
                while (cursor.moveToNext()) {
                    f.c_2 newBuilder = n6.i_2.a();
                    newBuilder.x(cursor.getString(1));
                    newBuilder.z(w6.a_2.b(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // extras is stored as Base64 text; flag 0 is Base64.DEFAULT, and a SQL NULL
                    // stays null instead of being decoded.
                    newBuilder.c = (string == null ? null : Base64.decode(string, 0));
                    arrayList.add(newBuilder.j());
                }
                return arrayList;

            case 23:
                Cursor cursor2 = (Cursor) obj;
                k6.c_2 logger2 = t6.l_2.f;
                // Reads only the first column of the first row, as for a single-value query; a
                // cursor with no row gives 0 rather than null.
                if (cursor2.moveToNext()) {
                    return Long.valueOf(cursor2.getLong(0));
                }
                return Long.valueOf(0);

            case 28:
                Cursor cursor3 = (Cursor) obj;
                k6.c_2 logger3 = t6.l_2.f;
                ArrayList arrayList2 = new ArrayList();
                // Concatenates the first-column blob of each row in cursor order. The first pass
                // keeps the blobs and sums their lengths so the result is sized once, and the
                // second pass copies each blob at a running offset. Blobs of 3 and 5 bytes give an
                // 8-byte array, with the second blob starting at offset 3; no rows give an empty
                // array.
                int i = 0;
                while (cursor3.moveToNext()) {
                    byte[] blob = cursor3.getBlob(0);
                    arrayList2.add(blob);
                    i += blob.length;
                }
                byte[] bArr = new byte[i];
                int i2 = 0;
                for (int i3 = 0; i3 < arrayList2.size(); i3++) {
                    byte[] bArr2 = (byte[]) arrayList2.get(i3);
                    System.arraycopy(bArr2, 0, bArr, i2, bArr2.length);
                    i2 += bArr2.length;
                }
                return bArr;

            case 22:
                k6.c_2 logger7 = t6.l_2.f;
                // Wraps the incoming Throwable as the cause and always throws, so this branch
                // never returns a value.
                SynchronizationException synchronizationException = new SynchronizationException("Timed out while trying to open db.", (Throwable) obj);
                throw synchronizationException;

            case 24:
                k6.c_2 logger8 = t6.l_2.f;
                // Same as case 22 but for a lock timeout; only the message differs.
                SynchronizationException synchronizationException2 = new SynchronizationException("Timed out while trying to acquire the lock.", (Throwable) obj);
                throw synchronizationException2;

            case 27:
                // Advances the cursor as a side effect: true means at least one row existed, and
                // the cursor is left on that row.
                return Boolean.valueOf(((Cursor) obj).moveToNext());

            case 26:
                k6.c_2 logger5 = t6.l_2.f;
                // Checks the row count without moving the cursor, unlike case 27.
                return Boolean.valueOf(((Cursor) obj).getCount() > 0);

            case 25:
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                k6.c_2 logger6 = t6.l_2.f;
                // Joins contexts with events so only contexts that have at least one event are
                // listed; distinct reduces a context with many events to a single row. The kind-29
                // instance takes the default branch above, whose column indexes follow this select
                // list.
                return (List) t6.l_2.k(sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new CallbackDispatcher(29));
        }
    }

    /**
     * Ignores the exception: there is no branch on kind, and nothing is logged or rethrown.
     */
    @Override
    public void a(Exception exc) {

    }

    @Override
    public void d(boolean flagIsEnabled) throws JSONException {
        // Every case except 16 does nothing when the flag is false, so a false flag never undoes
        // an earlier enable.
        switch (this.kind) {
            case 2:
                HashSet loggingBehaviors = w4.t_2.a;
                // Runs only when the flag is set and w4.p0_2.a() holds. Registers three more
                // instances of this class, one per report feature. When their checks call back,
                // kinds 17 and 18 land in the cases of the same number, and kind 19 lands in
                // default.
                if (flagIsEnabled && w4.p0_2.a()) {
                    l5.s_2 featureManager = l5.s_2.a;
                    l5.q featureType = l5.q.CrashReport;
                    CallbackDispatcher callbackDispatcher = new CallbackDispatcher(17);
                    l5.t_2.c(new l5.r_2(callbackDispatcher, featureType));
                    l5.q featureType2 = l5.q.ErrorReport;
                    CallbackDispatcher callbackDispatcher2 = new CallbackDispatcher(18);
                    l5.t_2.c(new l5.r_2(callbackDispatcher2, featureType2));
                    l5.q featureType3 = l5.q.AnrReport;
                    CallbackDispatcher callbackDispatcher3 = new CallbackDispatcher(19);
                    l5.t_2.c(new l5.r_2(callbackDispatcher3, featureType3));
                }
                return;
            case 3:
                HashSet loggingBehaviors2 = w4.t_2.a;
                if (flagIsEnabled) {
                    // The callback is added to l5.x_2.e before l5.x_2.c() is called, so it is
                    // already in that list when c runs.
                    x4.o_2 settingsCallback = new x4.o_2();
                    l5.x_2.e.add(settingsCallback);
                    l5.x_2.c();
                }
                return;
            case 4:
                if (!flagIsEnabled) {
                    HashSet loggingBehaviors3 = w4.t_2.a;
                    return;
                }
                // Cases 4 to 6 each set one static boolean on w4.t_2 (k, l or m); none of them
                // ever sets it back to false.
                w4.t_2.k = true;
                return;
            case 5:
                if (!flagIsEnabled) {
                    HashSet loggingBehaviors4 = w4.t_2.a;
                    return;
                }
                w4.t_2.l = true;
                return;
            case 6:
                if (!flagIsEnabled) {
                    HashSet loggingBehaviors5 = w4.t_2.a;
                    return;
                }
                w4.t_2.m = true;
                return;
            case 8:
                if (flagIsEnabled) {
                    boolean flag = x4.k_2.d;
                    try {
                        // Any exception from handing the task to the executor, such as a
                        // rejection, is caught and dropped.
                        w4.t_2.c().execute(new x4.d_2(4));
                        return;
                    } catch (Exception unused) {
                        HashSet loggingBehaviors6 = w4.t_2.a;
                        return;
                    }
                } else {
                    return;
                }

            case 9:
                if (!flagIsEnabled) {
                    return;
                }
                // Set before settings are read, so it stays true even when settings are missing,
                // empty or fail to parse.
                i5.b_2.a = true;
                try {
                    l5.x_2 settingsManager = l5.x_2.a;
                    l5.v_2 settings = l5.x_2.f(w4.t_2.b(), false);
                    if (settings == null) {
                        return;
                    }
                    String restrictiveParams = settings.l;
                    // A null or empty parameter string returns before the clears below, keeping
                    // the filters from an earlier run.
                    if (restrictiveParams == null || restrictiveParams.length() == 0) {
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(restrictiveParams);
                    ArrayList paramFilters = i5.b_2.b;
                    // Both collections are cleared before rebuilding. An exception midway, such as
                    // getJSONObject throwing for a key whose value is not a JSON object, is
                    // swallowed by the catch. Only the entries added before it remain.
                    paramFilters.clear();
                    CopyOnWriteArraySet eventNames = i5.b_2.c;
                    eventNames.clear();
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        JSONObject eventObject = jsonObject.getJSONObject(key);
                        if (eventObject != null) {
                            JSONObject restrictiveParam = eventObject.optJSONObject("restrictive_param");
                            i9.c_2.q(key, "key");
                            i5.a_2 paramFilter = new i5.a_2(key, new HashMap<>());
                            // A filter is kept only when restrictive_param exists. The event name
                            // is added separately whenever process_event_name is present, even
                            // without a filter: for {"a":{"process_event_name":1}} no filter is
                            // added, but "a" joins eventNames.
                            if (restrictiveParam != null) {
                                paramFilter.b = t3.a_2.r(restrictiveParam);
                                paramFilters.add(paramFilter);
                            }
                            if (eventObject.has("process_event_name")) {
                                eventNames.add(key);
                            }
                        }
                    }
                } catch (Exception unused) {
                }
                return;

            case 10:
                if (!flagIsEnabled) {
                    return;
                }
                ConcurrentHashMap sessionMap = g5.e_2.a;
                x4.d_2 task = new x4.d_2(10);
                try {
                    w4.t_2.c().execute(task);
                    return;
                } catch (Exception unused2) {
                    return;
                }

            case 11:
                if (!flagIsEnabled) {
                    return;
                }
                // Same reload pattern as case 9, but done while holding the lock on c5.b_2.a. Only
                // c5.b_2.c is cleared; names added to c5.b_2.d by earlier runs remain.
                c5.b_2.b = true;
                synchronized (c5.b_2.a) {
                    try {
                        l5.x_2 settingsManager2 = l5.x_2.a;
                        l5.v_2 settings2 = l5.x_2.f(w4.t_2.b(), false);
                        if (settings2 != null) {
                            String restrictiveParams2 = settings2.l;
                            if (restrictiveParams2 != null && restrictiveParams2.length() > 0) {
                                JSONObject jsonObject2 = new JSONObject(restrictiveParams2);
                                c5.b_2.c.clear();
                                Iterator<String> keys2 = jsonObject2.keys();
                                while (keys2.hasNext()) {
                                    String key2 = keys2.next();
                                    JSONObject eventObject2 = jsonObject2.getJSONObject(key2);
                                    if (eventObject2 != null) {
                                        // An event marked is_deprecated_event only goes into
                                        // c5.b_2.d and gets no filter. Every other event gets a
                                        // filter, holding an empty list when deprecated_param is
                                        // absent.
                                        if (eventObject2.optBoolean("is_deprecated_event")) {
                                            HashSet deprecatedEvents = c5.b_2.d;
                                            i9.c_2.q(key2, "key");
                                            deprecatedEvents.add(key2);
                                            continue;
                                        }
                                        JSONArray deprecatedParams = eventObject2.optJSONArray("deprecated_param");
                                        i9.c_2.q(key2, "key");
                                        c5.a_2 paramFilter2 = new c5.a_2(key2, new ArrayList<>());
                                        if (deprecatedParams != null) {
                                            paramFilter2.b = t3.a_2.p(deprecatedParams);
                                        }
                                        c5.b_2.c.add(paramFilter2);
                                    }
                                }
                            }
                        }
                    } catch (Exception unused3) {
                    }
                }
                return;

            case 12:
                if (flagIsEnabled) {
                    d5.h_2.a.set(true);
                    d5.h_2.a();
                }
                return;
            case 13:
                if (!flagIsEnabled) {
                    return;
                }
                e5.a_2.a = true;
                l5.x_2 settingsManager3 = l5.x_2.a;
                l5.v_2 settings3 = l5.x_2.f(w4.t_2.b(), false);
                // With null settings, e5.a_2.c keeps its old value. Otherwise array m becomes a
                // set of its strings, with duplicates collapsed: ["x","y","x"] gives {x, y}. A
                // missing or empty array falls back to the value from e5.a_2.b.
                if (settings3 != null) {
                    HashSet eventNames3 = null;
                    JSONArray jsonArray = settings3.m;
                    if (jsonArray != null && jsonArray.length() != 0) {
                        eventNames3 = new HashSet<>();
                        int length = jsonArray.length();
                        for (int index = 0; index < length; index++) {
                            String string2 = jsonArray.getString(index);
                            i9.c_2.q(string2, "jsonArray.getString(i)");
                            eventNames3.add(string2);
                        }
                    }
                    e5.a_2.c = eventNames3 == null ? (HashSet) e5.a_2.b.getValue() : eventNames3;
                }
                return;
            case 14:
                if (!flagIsEnabled) {
                    return;
                }
                l5.x_2 settingsManager4 = l5.x_2.a;
                l5.v_2 settings4 = l5.x_2.f(w4.t_2.b(), false);
                if (settings4 != null) {
                    // With null settings, the check below still reads the old x4.k_2.b, so
                    // x4.k_2.a can be set from an earlier value; a is never set to false here.
                    x4.k_2.b = settings4.n;
                }
                if (x4.k_2.b != null) {
                    x4.k_2.a = true;
                }
                return;
            case 15:
                if (!flagIsEnabled) {
                    return;
                }
                Boolean cloudbridgeFlag = hb.g_2.b;
                w4.h0_2 appEventsBehavior = w4.h0_2.APP_EVENTS;
                try {
                    // lets the JSONException handler below compile
                    if (false) {
                        throw (JSONException) null;
                    }
                    // Builds a GET request for a path made from "/cloudbridge_settings" and
                    // w4.t_2.b(), answered through z4.c_2(0), and sends it with d(). A
                    // JSONException is handed to g9.m_2.e1.
                    z4.c_2 requestCallback = new z4.c_2(0);
                    w4.b0_2 settingsRequest = new w4.b0_2(null, i9.c_2.g0("/cloudbridge_settings", w4.t_2.b()), null,
                            w4.g0_2.GET, requestCallback);
                    j5.f_2 requestLogger = l5.d0_2.d;
                    w4.t_2.i(appEventsBehavior);
                    settingsRequest.d();
                } catch (JSONException e) {
                    j5.f_2 requestLogger2 = l5.d0_2.d;
                    g9.m_2.e1(e);
                    w4.t_2.i(appEventsBehavior);
                }
                return;
            case 16:
                String tag = f5.c_2.a;
                if (flagIsEnabled) {
                    // The one case that follows the flag both ways: a5.c_2.e is set true or false
                    // to match it.
                    a5.c_2.e.set(true);
                } else {
                    a5.c_2.e.set(false);
                }
                return;
            case 17:
                if (!flagIsEnabled) {
                    return;
                }
                // The lock on p5.a_2.b makes installation happen once. The first enable wraps the
                // current default uncaught-exception handler in a new p5.a_2 and installs it.
                // Later enables only log a warning and keep the installed one.
                synchronized (p5.a_2.b) {
                    HashSet loggingBehaviors7 = w4.t_2.a;
                    if (w4.p0_2.a()) {
                        j5.f_2.p();
                    }
                    if (p5.a_2.d != null) {
                        Log.w(p5.a_2.c, "Already enabled!");
                    } else {
                        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                        p5.a_2.d = new p5.a_2(defaultHandler);
                        Thread.setDefaultUncaughtExceptionHandler(p5.a_2.d);
                    }
                }
                l5.s_2 featureManager2 = l5.s_2.a;
                if (l5.s_2.c(l5.q.CrashShield)) {
                    i9.c_2.l = true;
                    if (w4.p0_2.a() && !t3.a_2.I()) {
                        File reportDir = id.c0_2.J();
                        File[] reportFiles;
                        // A null directory and a null listing both become an empty array, so the
                        // loop below is simply skipped.
                        if (reportDir == null) {
                            reportFiles = new File[0];
                        } else {
                            reportFiles = reportDir.listFiles(new l5.l0_2(2));
                            if (reportFiles == null) {
                                reportFiles = new File[0];
                            }
                        }
                        ArrayList requests = new ArrayList<>();
                        for (File reportFile : reportFiles) {
                            i9.c_2.r(reportFile, "file");
                            n5.c_2 report = new n5.c_2(reportFile);
                            // Only reports whose b() is true become requests, each a call to
                            // "<w4.t_2.b()>/instruments" carrying the report text as crash_shield.
                            // A JSONException drops just that report.
                            if (report.b()) {
                                JSONObject params = new JSONObject();
                                try {
                                    params.put("crash_shield", report.toString());
                                    String graphBase = w4.b0_2.j;
                                    String path = String.format("%s/instruments",
                                            Arrays.copyOf(new Object[]{w4.t_2.b()}, 1));
                                    i9.c_2.q(path, "java.lang.String.format(format, *args)");
                                    requests.add(mb.a_2.P(null, path, params, new w4.d_2(report, 3)));
                                } catch (JSONException unused4) {
                                }
                            }
                        }
                        // Nothing is sent when no report qualified. Otherwise t5.a_2.p is applied
                        // to the batch before it runs asynchronously on the w4.t_2.c() executor.
                        if (!requests.isEmpty()) {
                            w4.e0_2 batch = new w4.e0_2(requests);
                            String graphBase2 = w4.b0_2.j;
                            t5.a_2.p(batch);
                            new w4.c0_2(batch).executeOnExecutor(w4.t_2.c(), new Void[0]);
                        }
                    }
                    int threadCheckFlag = q5.a_2.a;
                }
                l5.s_2 featureManager3 = l5.s_2.a;
                // The result of the ThreadCheck lookup is discarded.
                l5.s_2.c(l5.q.ThreadCheck);
                return;
            case 18:
                if (!flagIsEnabled) {
                    return;
                }
                HashSet loggingBehaviors8 = w4.t_2.a;
                if (w4.p0_2.a() && !t3.a_2.I()) {
                    File errorReportDir = id.c0_2.J();
                    File[] errorFiles;
                    if (errorReportDir == null) {
                        errorFiles = new File[0];
                    } else {
                        // Reports are listed with filter l5.l0_2(4); the string passed to q is the
                        // message for that check.
                        errorFiles = errorReportDir.listFiles(new l5.l0_2(4));
                        i9.c_2.q(errorFiles,
                                "reportDir.listFiles { dir, name ->\n      name.matches(Regex(String.format(\"^%s[0-9]+.json$\", InstrumentUtility.ERROR_REPORT_PREFIX)))\n    }");
                    }
                    ArrayList errorReports = new ArrayList<>();
                    for (File errorFile : errorFiles) {
                        r5.a_2 errorReport = new r5.a_2(errorFile);
                        // Keeps only reports whose b and c are both set; they are then sorted with
                        // comparator f0.b_2(3).
                        if (errorReport.b != null && errorReport.c != null) {
                            errorReports.add(errorReport);
                        }
                    }
                    ma.l_2.p1(errorReports, new f0.b_2(3));
                    JSONArray reportArray = new JSONArray();
                    // Sends at most the first 1000 after sorting: with 1500 reports, indexes 0 to
                    // 999 go out. The w4.d_2 callback is given the full sorted list, not only the
                    // reports sent.
                    for (int index = 0; index < errorReports.size() && index < 1000; index++) {
                        reportArray.put(errorReports.get(index));
                    }
                    id.c0_2.e0("error_reports", reportArray, new w4.d_2(errorReports, 4));
                }
                return;
            default:
                if (flagIsEnabled) {
                    AtomicBoolean anrEnabled = o5.c_2.a;
                    synchronized (o5.c_2.class) {
                        // Reached for kind 19 and any other unlisted kind. getAndSet under the
                        // class lock lets only the first enable start the work; later enables find
                        // the flag already true and do nothing.
                        if (!o5.c_2.a.getAndSet(true)) {
                            HashSet loggingBehaviors9 = w4.t_2.a;
                            if (w4.p0_2.a()) {
                                o5.c_2.a();
                            }
                            // Runs o5.a_2.d at once, then again 500 ms after each run ends, on the
                            // o5.a_2.b scheduler.
                            o5.a_2.b.scheduleWithFixedDelay(o5.a_2.d, 0L, 500, TimeUnit.MILLISECONDS);
                        }
                    }
                }
                return;
        }
    }

    /**
     * The Boolean result is unboxed and discarded; a null result would throw NullPointerException.
     */
    @Override
    public void onActivityResult(Object obj) {
        ((Boolean) obj).booleanValue();
    }
}
