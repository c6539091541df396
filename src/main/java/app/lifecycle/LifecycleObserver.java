package app.lifecycle;

/**
 * A tag interface for lifecycle listeners.
 */
public interface LifecycleObserver extends LifecycleListener {
}
