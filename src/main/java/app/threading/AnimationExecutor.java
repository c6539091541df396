package app.threading;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * An {@link ExecutorService} that delegates to a prioritized {@link ThreadPoolExecutor} with a
 * keep alive time of 10s.
 */
public final class AnimationExecutor implements ExecutorService {
    public static final long KEEP_ALIVE_MILLIS = TimeUnit.SECONDS.toMillis(10);
    private static final String ANIMATION_THREAD_NAME = "animation";
    /**
     * Cached after the first call. It is capped at 4, so only the "at least 4" threshold matters.
     */
    public static volatile int cpuCount;
    public final ExecutorService delegate;

    public AnimationExecutor(ThreadPoolExecutor delegate) {
        this.delegate = delegate;
    }

    public static AnimationExecutor newAnimationExecutor() {
        // Zero means not yet computed. Concurrent first calls may both compute it, and they get
        // the same value.
        if (cpuCount == 0) {
            cpuCount = Math.min(4, Runtime.getRuntime().availableProcessors());
        }
        // 8 processors give a cached 4 and 2 threads; 2 processors give 1 thread.
        int bestThreadCount = cpuCount >= 4 ? 2 : 1;
        // Core threads may time out, so every thread ends after 10 s idle. Tasks wait in an unbounded
        // priority queue, and true is passed as the daemon flag.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                bestThreadCount /* corePoolSize */,
                bestThreadCount,
                KEEP_ALIVE_MILLIS,
                TimeUnit.MILLISECONDS,
                new PriorityBlockingQueue(),
                new NamedThreadFactory(ANIMATION_THREAD_NAME, true /*daemon*/)) {
            @Override
            public void execute(Runnable command) {
                // submit, invokeAll and invokeAny hand over futures that are not Comparable; each
                // waits in the queue inside an OrderedFuture.
                super.execute(command instanceof Future && !(command instanceof Comparable)
                        ? new OrderedFuture(command) : command);
            }
        };
        executor.allowCoreThreadTimeOut(true);
        return new AnimationExecutor(executor);
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return delegate.awaitTermination(timeout, timeUnit);
    }

    /**
     * Delegates to the underlying {@link ExecutorService}.
     */
    @Override
    public void execute(Runnable command) {
        // Commands may wait in the priority queue. That queue has no
        // comparator, so commands other than futures must implement Comparable, or queuing them
        // throws ClassCastException.
        delegate.execute(command);
    }

    /**
     * Delegates to the underlying {@link ExecutorService}.
     */
    @Override
    public List invokeAll(Collection tasks)
            throws InterruptedException {
        return delegate.invokeAll(tasks);
    }

    /**
     * Delegates to the underlying {@link ExecutorService}.
     */
    @Override
    public List invokeAll(Collection tasks,
                                 long timeout, TimeUnit unit)
            throws InterruptedException {
        return delegate.invokeAll(tasks, timeout, unit);
    }

    /**
     * Delegates to the underlying {@link ExecutorService}.
     */
    @Override
    public Object invokeAny(Collection tasks)
            throws InterruptedException, ExecutionException {
        return delegate.invokeAny(tasks);
    }

    @Override
    public Object invokeAny(Collection tasks, long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.invokeAny(tasks, timeout, timeUnit);
    }

    /**
     * Delegates to the underlying {@link ExecutorService}.
     */
    @Override
    public boolean isShutdown() {
        return delegate.isShutdown();
    }

    /**
     * Delegates to the underlying {@link ExecutorService}.
     */
    @Override
    public boolean isTerminated() {
        return delegate.isTerminated();
    }

    /**
     * Delegates to the underlying {@link ExecutorService}.
     */
    @Override
    public void shutdown() {
        delegate.shutdown();
    }

    /**
     * Delegates to the underlying {@link ExecutorService}.
     */
    @Override
    public List shutdownNow() {
        return delegate.shutdownNow();
    }

    @Override
    public Future submit(Callable task) {
        return delegate.submit(task);
    }

    /**
     * Delegates to the underlying {@link ExecutorService}.
     */
    @Override
    public Future submit(Runnable task) {
        return delegate.submit(task);
    }

    @Override
    public Future submit(Runnable task, Object result) {
        return delegate.submit(task, result);
    }

    /**
     * Delegates to the underlying {@link java.util.concurrent.ExecutorService}.
     */
    @Override
    public String toString() {
        return delegate.toString();
    }

    /**
     * Runs a future that is not Comparable, so that the priority queue can hold it. Such futures
     * keep the order in which they came.
     */
    static final class OrderedFuture extends FutureTask<Void> implements Comparable<OrderedFuture> {
        private static final AtomicLong nextOrder = new AtomicLong();
        private final long order = nextOrder.getAndIncrement();

        OrderedFuture(Runnable future) {
            super(future, null);
        }

        @Override
        public int compareTo(OrderedFuture other) {
            return Long.compare(order, other.order);
        }
    }
}
