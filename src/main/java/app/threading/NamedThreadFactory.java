package app.threading;

import java.util.concurrent.ThreadFactory;

/**
 * ThreadFactory that names its threads after the given name and a running thread count.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final boolean daemon;
    public final ExceptionHandler uncaughtHandler;
    public final String name;
    public int threadCount;

    public NamedThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.uncaughtHandler = ExceptionHandler.DEFAULT_HANDLER;
        this.daemon = daemon;
    }

    @Override // java.util.concurrent.ThreadFactory
    public synchronized Thread newThread(Runnable r) {
        Thread ret;
        ret = new NamedThread(this, r, "glide-" + name + "-thread-" + threadCount);
        threadCount++;
        return ret;
    }

}
