package app.lifecycle;

/**
 * An internal interface for registering listeners for lifecycle events.
 */
public interface LifecycleRegistry {

    /**
     * Adds the given listener to the
     * list of listeners and immediately transitions it to the current lifecycle state.
     *
     * @param listener The listener to add.
     */
    void addListener(LifecycleListener listener);

    /**
     * Removes the given listener from the list of listeners.
     *
     * @param listener The listener to remove.
     */
    void removeListener(LifecycleListener listener);
}
