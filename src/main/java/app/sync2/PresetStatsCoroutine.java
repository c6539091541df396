/*
 * Sends usage stats for one preset subscription to Firebase Realtime Database when a user is
 * signed in. It reads the preset subscription id from the worker input, fetches the lifetime entry
 * and the current-month entry under presetStats/services, and hands each fetched snapshot to its
 * own listener. The worker result is chosen here, before those asynchronous reads complete.
 */
package app.sync2;

import android.util.Log;

import com.garsanor.subx.workers.PresetStatsWorker;
import com.google.firebase.Firebase;
import com.google.firebase.auth.AuthKt;
import com.google.firebase.database.DatabaseKt;
import com.google.firebase.database.DatabaseReference;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class PresetStatsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final PresetStatsWorker worker;


    public PresetStatsCoroutine(PresetStatsWorker presetStatsWorker, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);

        worker = presetStatsWorker;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object obj, final kotlin.coroutines.Continuation continuation) {
        return new PresetStatsCoroutine(worker, continuation);
    }

    @Override
    public final Object invoke(final Object obj, final Object continuation) {
        // Each invocation builds a fresh instance through create and starts it with Unit, so no
        // state is shared between runs.
        return ((PresetStatsCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        i9.c_2.i0(obj);
        Object result;
        try {
            final long presetSubscriptionId = worker.getInputData().getLong("presetSubscriptionId", -1L);
            // -1 is the default for a missing input value, so nothing is sent until a preset
            // subscription id is given.
            if (presetSubscriptionId != -1L) {
                Firebase firebase = Firebase.INSTANCE;
                final DatabaseReference child = DatabaseKt.getDatabase(firebase).getReference();

                i9.c_2.q(child, "getReference(...)");

                // Without a signed-in user both reads are skipped, and the run still counts as a
                // success.
                if (AuthKt.getAuth(firebase).getCurrentUser() != null) {
                    final Calendar instance = Calendar.getInstance();
                    final DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM", Locale.US);
                    // For id 42 this reads presetStats/services/lifetime/42.
                    child.child("presetStats").child("services").child("lifetime").child(String.valueOf(presetSubscriptionId)).get().addOnSuccessListener(new IndexedSuccessListener(3, new PresetStatsUpdater(child, presetSubscriptionId, 0)));
                    // The month key comes from the same Calendar snapshot formatted twice, so both
                    // uses agree; a failed get has no failure listener here and does not change
                    // the result.
                    child.child("presetStats").child("services").child(simpleDateFormat.format(instance.getTime())).child(String.valueOf(presetSubscriptionId)).get().addOnSuccessListener(new IndexedSuccessListener(4, new PresetStatsIncrementFunction(child,simpleDateFormat.format(instance.getTime()),presetSubscriptionId)));
                }
            }
            result = androidx.work.ListenableWorker.Result.success();
        } catch (Exception e) {
            // Only exceptions thrown while setting up the reads reach here.
            Log.e("PresetStatsWorker", "Error syncing preset stats", e);
            result = androidx.work.ListenableWorker.Result.failure();
        }
        return result;
    }

}
