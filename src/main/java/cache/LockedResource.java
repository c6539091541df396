/*
 * Pooled Resource wrapper that holds back recycling while locked. Instances come from a
 * thread-safe pool of up to 20. recycle marks the wrapper recycled and, if it is not locked,
 * recycles and drops the wrapped resource and returns the wrapper to the pool. unlock throws
 * unless locked, clears the lock, and carries out a recycle requested while locked.
 */
package cache;

import androidx.core.util.Pools.Pool;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;
import com.bumptech.glide.util.pool.FactoryPools.Poolable;

public final class LockedResource<Z> implements Resource<Z>, Poolable {

    public static final Pool POOL = FactoryPools.threadSafe(20 , () -> new LockedResource());

    public final StateVerifier verifier = StateVerifier.newInstance();

    public Resource<Z> resource;
    public boolean isLocked;
    public boolean isRecycled;

    @Override
    public Class<Z> getResourceClass() {
        return resource.getResourceClass();
    }

    @Override
    public Z get() {
        return this.resource.get();
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    @Override
    public synchronized void recycle() {
        verifier.throwIfRecycled();
        isRecycled = true;
        if (!isLocked) {
            resource.recycle();
            resource = null;
            POOL.release(this);
        }
    }

    public synchronized void unlock() {
        verifier.throwIfRecycled();
        if (!isLocked) {
            throw new IllegalStateException("Already unlocked");
        }
        isLocked = false;
        if (isRecycled) {
            recycle();
        }
    }

    @Override
    public StateVerifier getVerifier() {
        return verifier;
    }

}
