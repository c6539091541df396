/*
 * Refreshes shared parameters from the common node of Firebase Realtime Database at most once a
 * day. It reads the last run time stored as a system parameter. When at least 24 hours have
 * passed, it fetches six avgPaymentMethodsInUse values, gives each one to a CommonParamsListener,
 * and then launches a task that records the new run time.
 */
package app.sync2;

import android.util.Log;

import com.garsanor.subx.vo.SystemParameter;
import com.garsanor.subx.workers.UpdateCommonParametersWorker;
import com.google.firebase.Firebase;
import com.google.firebase.database.DatabaseKt;
import com.google.firebase.database.DatabaseReference;

public final class UpdateCommonParametersCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final UpdateCommonParametersWorker worker;

    public UpdateCommonParametersCoroutine(UpdateCommonParametersWorker updateCommonParametersWorker, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);

        worker = updateCommonParametersWorker;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object obj, final kotlin.coroutines.Continuation continuation) {
        return new UpdateCommonParametersCoroutine(worker, continuation);
    }

    @Override
    public final Object invoke(final Object obj, final Object continuation) {
        return ((UpdateCommonParametersCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        i9.c_2.i0(obj);
        Object result;
        try {
            // The value is a millisecond timestamp kept as text; if no such row exists, the
            // refresh below never runs.
            final SystemParameter byName = worker.getDatabase().getSystemParameterDao().findByKey("UPDATE_COMMON_PARAMETERS_EXEC_DATE");

            // If any of these checks fails, the refresh is skipped and the run still reports
            // success.
            if (byName != null && byName.getValue() != null && !gd.m_2.Q0(byName.getValue()) && gd.k_2.D0(byName.getValue()) != null) {
                // Captured once so the 24-hour check and the saved run time use the same instant.
                // Example: a stored 1000 and a current 86401000 give a gap of exactly 86400000, so
                // the refresh runs; because of Math.abs, a stored time 24 hours in the future also
                // triggers it.
                final long currentTimeMillis = System.currentTimeMillis();

                // Refresh at most once every 24 hours
                if (Math.abs(currentTimeMillis - Long.parseLong(byName.getValue())) >= 86400000L) {

                    final DatabaseReference reference = DatabaseKt.getDatabase(Firebase.INSTANCE).getReference();

                    i9.c_2.q(reference, "getReference(...)");

                    // The second argument of each CommonParamsListener, 0 to 5, follows the order
                    // of these six keys, from avgPaymentMethodsInUse through
                    // avgPaymentMethodsInUse21+.
                    reference.child("common").child("avgPaymentMethodsInUse").get().addOnSuccessListener(new IndexedSuccessListener(8, new CommonParamsListener(worker, 0)));
                    reference.child("common").child("avgPaymentMethodsInUse1to2").get().addOnSuccessListener(new IndexedSuccessListener(9, new CommonParamsListener(worker, 1)));
                    reference.child("common").child("avgPaymentMethodsInUse3to5").get().addOnSuccessListener(new IndexedSuccessListener(10, new CommonParamsListener(worker, 2)));
                    reference.child("common").child("avgPaymentMethodsInUse6to10").get().addOnSuccessListener(new IndexedSuccessListener(11, new CommonParamsListener(worker, 3)));
                    reference.child("common").child("avgPaymentMethodsInUse11to20").get().addOnSuccessListener(new IndexedSuccessListener(12, new CommonParamsListener(worker, 4)));
                    reference.child("common").child("avgPaymentMethodsInUse21+").get().addOnSuccessListener(new IndexedSuccessListener(13, new CommonParamsListener(worker, 5)));

                    // The new run time is recorded right after the reads are started, without
                    // waiting for any of them to succeed, so the next 24-hour window counts from
                    // currentTimeMillis.
                    ac.r_2.X(id.y0_2.a, null, 0, (scope, continuation) -> new SetCommonParamsExecDateTask(worker, currentTimeMillis).run((kotlin.coroutines.Continuation) continuation), 3);
                }
            }

            result = androidx.work.ListenableWorker.Result.success();
        } catch (Exception e) {
            Log.e("UpdateCommonParamWorker", "Error updating common parameters", e);
            // If parsing the stored value throws, the run ends here as a failure.
            result = androidx.work.ListenableWorker.Result.failure();
        }
        return result;
    }
}
