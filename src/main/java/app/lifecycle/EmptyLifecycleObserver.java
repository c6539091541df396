package app.lifecycle;

/**
 * A {@link app.lifecycle.LifecycleObserver} that ignores all lifecycle events.
 */
public final class EmptyLifecycleObserver implements LifecycleObserver {
    /**
     * All three callbacks do nothing, including the state replayed by addListener.
     */
    @Override
    public final void onStart() {
        // Do nothing
    }

    @Override
    public final void onStop() {
        // Do nothing
    }

    @Override
    public final void onDestroy() {
        // Do nothing
    }
}
