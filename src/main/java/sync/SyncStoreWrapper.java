package sync;

import pool.ObjectPool;

/**
 * Guards every access to the underlying pool with a single lock.
 */
public final class SyncStoreWrapper extends ObjectPool {
    /**
     * Callers that synchronize on this lock are serialized with matches and value.
     */
    public final Object lock = new Object();

    /**
     * Every override below holds the lock for the whole call into the pool.
     */
    public SyncStoreWrapper(int itemsPerGroup) {
        super(itemsPerGroup, 1);
    }

    @Override
    public final boolean matches(Object obj) {
        synchronized (lock) {
            return super.matches(obj);
        }
    }

    @Override
    public final Object value() {
        synchronized (lock) {
            return super.value();
        }
    }
}
