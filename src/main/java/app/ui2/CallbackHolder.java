package app.ui2;

/**
 * Holds an item callback reference, unchanged, for later use.
 */
public final class CallbackHolder {
    public final ItemCallback callback;

    public CallbackHolder(ItemCallback itemCallback) {
        this.callback = itemCallback;
    }
}
