package app.lifecycle;

/**
 * A simple interface for objects that are tied to a lifecycle.
 */
public interface LifecycleListener {
    /**
     * Callback for when the lifecycle starts.
     */
    void onStart();

    /**
     * Callback for when the lifecycle stops.
     */
    void onStop();

    /**
     * Callback for when the lifecycle is destroyed.
     */
    void onDestroy();
}
