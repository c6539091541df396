/*
 * Tracks in-use resources by Key as references registered on a shared reference queue. activate
 * records or replaces the reference for a key; cleanupActiveReference drops a reference's map
 * entry and, if it is cacheable and still holds its resource, passes a freshly wrapped
 * EngineResource to the listener. The constructor starts a single background thread.
 */
package cache;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import load.Key;

// 以弱引用保存正在使用中的资源
public final class ActiveResources {
    /**
     * Always false here, so activate creates every reference with retention disallowed.
     */
    public final boolean isActiveResourceRetentionAllowed;
    public final Executor monitorClearedResourcesExecutor;

    public final HashMap<Key, ResourceWeakReference> activeResources;
    public final ReferenceQueue refQueue;

    public ResourceListener listener;

    public ActiveResources() {
        ExecutorService service = Executors.newSingleThreadExecutor(new ActiveResourcesThreadFactory());
        this.activeResources = new HashMap<>();
        this.refQueue = new ReferenceQueue<>();
        this.isActiveResourceRetentionAllowed = false;
        this.monitorClearedResourcesExecutor = service;

        monitorClearedResourcesExecutor.execute(
                new androidx.activity.e_2(this, 21));
    }

    /**
     * 以弱引用登记正在使用的资源，若该key已有旧引用则将其清除
     */
    public final synchronized void activate(Key key , EngineResource resource) {
        ResourceWeakReference toPut = new ResourceWeakReference(
                key, resource, refQueue, isActiveResourceRetentionAllowed);

        ResourceWeakReference oldValue = activeResources.put(key, toPut);
        // The replaced reference loses its resource before being cleared, so a later
        // cleanupActiveReference on it returns early instead of passing a stale resource to the
        // listener.
        if (oldValue != null) {
            oldValue.resource = null;
            oldValue.clear();
        }
    }

    /**
     * 弱引用被回收后将其移除；若资源可缓存且仍被保留，则重新包装后交给监听器
     */
    public final void cleanupActiveReference(ResourceWeakReference ref) {
        // Locks are taken listener first, then this. listener must be set before this runs,
        // because synchronizing on null throws, and it must be an Engine for the cast below.
        synchronized (listener) {
            synchronized (this) {
                // 从弱引用map中删除该ref
                activeResources.remove(ref.key);

                if (!ref.isCacheable || ref.resource == null) {
                    return;
                }

                EngineResource newResource =
                        new EngineResource(ref.resource, true , false);

                ResourceListener currentListener = listener;
                synchronized (newResource) {
                    newResource.key = ref.key;
                    newResource.listener = currentListener;
                }

                ((Engine) listener).onResourceReleased(ref.key , newResource);
            }
        }
    }

}
