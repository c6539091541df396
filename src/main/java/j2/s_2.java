package j2;

import androidx.work.ListenableWorker;

/** WorkManager's ListenableWorker.Result under its minified name. */
public final class s_2 {
    private s_2() {
    }

    /** success */
    public static ListenableWorker.Result b() {
        return ListenableWorker.Result.success();
    }
}
