/*
 * Wraps a one-time work request builder with chained setters: d() applies the constraints held by
 * an e_2, e() sets the start delay, and a() builds the request.
 */
package j2;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

import java.util.concurrent.TimeUnit;

/** WorkManager's OneTimeWorkRequest.Builder under its minified name. */
public final class v_2 {
    private final OneTimeWorkRequest.Builder builder;

    public v_2(Class<? extends ListenableWorker> workerClass) {
        this.builder = new OneTimeWorkRequest.Builder(workerClass);
    }

    /** setConstraints */
    public v_2 d(e_2 constraints) {
        builder.setConstraints(constraints.constraints);
        // Returns this wrapper rather than the inner builder, so calls keep chaining on v_2.
        return this;
    }

    /** setInitialDelay */
    public v_2 e(long duration, TimeUnit timeUnit) {
        builder.setInitialDelay(duration, timeUnit);
        return this;
    }

    /** build */
    public OneTimeWorkRequest a() {
        return builder.build();
    }
}
