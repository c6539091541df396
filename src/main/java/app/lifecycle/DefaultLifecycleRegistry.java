/*
 * Keeps a set of lifecycle listeners and sends start, stop and destroy events to each of them,
 * recording the latest state in the stopped and destroyed flags. A listener added later is brought
 * to that state straight away: onDestroy once destroyed, otherwise onStop or onStart depending on
 * stopped.
 */
package app.lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import app.discounts.DiscountsListener;
import app.util.ListUtils;

/**
 * An internal class that dispatches lifecycle events.
 */
public class DefaultLifecycleRegistry implements LifecycleRegistry {

    /**
     * Backed by a WeakHashMap, so a listener no longer referenced elsewhere can be
     * garbage-collected and drops out of dispatch without removeListener.
     */
    public final Object listeners;
    public boolean stopped;
    public boolean destroyed;

    public DefaultLifecycleRegistry() {
        listeners = Collections.newSetFromMap(new WeakHashMap<>());
    }

    @Override
    public final void addListener(LifecycleListener listener) {
        ((Set<LifecycleListener>) listeners).add(listener);
        // destroyed is checked before stopped, and start() never clears it, so once destroy() has
        // run every new listener gets onDestroy.
        if (destroyed) {
            listener.onDestroy();
        } else {
            if (stopped) {
                listener.onStop();
            } else {
                listener.onStart();
            }
        }
    }

    @Override
    public final void removeListener(LifecycleListener listener) {
        ((Set<LifecycleListener>) listeners).remove(listener);
    }

    public final void destroy() {
        destroyed = true;
        for (LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) ListUtils.copyOf((Set<LifecycleListener>) listeners)) {
            lifecycleListener.onDestroy();
        }
    }

    public final void stop() {
        stopped = true;
        // Iterates over the list ListUtils.copyOf returns for the set, not over the set itself.
        for (LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) ListUtils.copyOf((Set<LifecycleListener>) listeners)) {
            lifecycleListener.onStop();
        }
    }

    public final void start() {
        stopped = false;
        for (LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) ListUtils.copyOf((Set<LifecycleListener>) listeners)) {
            lifecycleListener.onStart();
        }
    }

    /**
     * Holds the given {@link DiscountsListener} in place of a listener set.
     */
    public DefaultLifecycleRegistry(DiscountsListener type, boolean stopped, boolean destroyed) {
        listeners = type;
        this.stopped = stopped;
        this.destroyed = destroyed;
    }

}
