package k2;

import androidx.work.ExistingWorkPolicy;
import androidx.work.Operation;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkContinuationImpl;

import java.util.List;

/** WorkManager's WorkContinuationImpl under its minified name: P() enqueues the named work. */
public final class e_2 extends WorkContinuationImpl {

    public e_2(l_2 workManager, String name, ExistingWorkPolicy policy, List<? extends WorkRequest> work) {
        super(workManager.impl, name, policy, work);
    }

    /** enqueue */
    public Operation P() {
        return enqueue();
    }
}
