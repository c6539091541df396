package scheduling;

import android.content.Context;

import androidx.work.WorkManager;

import sync.SyncConfiguration;

/**
 * Starts the app's WorkManager. The manifest turns off WorkManager's own start-up initializer, so
 * this must run once, in Application.onCreate, before any work is enqueued.
 */
public final class WorkRuntime {
    private WorkRuntime() {
    }

    public static void initialize(Context context, SyncConfiguration configuration) {
        WorkManager.initialize(context, configuration.configuration);
    }
}
