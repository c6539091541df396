/*
 * Names every thread it creates glide-active-resources, for the executor that ActiveResources
 * builds.
 */
package cache;

import java.util.concurrent.ThreadFactory;

public final class ActiveResourcesThreadFactory implements ThreadFactory {

    public ActiveResourcesThreadFactory() {
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        final Thread result =
                new Thread(new androidx.appcompat.widget.k_2(18, this, runnable), "glide-active-resources");
        return result;
    }
}
