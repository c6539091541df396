/*
 * Combines seven constraint watchers into one answer per work spec and manages which specs they
 * track. Every public method holds lock for its whole run, so checks, replacement and reset never
 * interleave. replace hands new specs to each watcher and registers this tracker as their
 * listener. allConstraintsMet asks whether any watcher currently blocks an id. reset drops tracked
 * ids and unregisters watchers from their state trackers.
 */
package app.work;

import android.content.Context;

import app.constraints.ConstraintListener;
import app.constraints.ConstraintWatcher;
import app.constraints.ContextConstraintWatcher;
import app.constraints.ExecutorConstraintWatcher;
import app.constraints.TypedConstraintWatcher;
import app.sync.Logger;
import app.tasks.TaskRunner;
import app.trackers.StateTracker;

import java.util.Collection;

public final class WorkConstraintsTracker implements ConstraintListener {
   public static final String TAG = Logger.makeTag("WorkConstraintsTracker");
   public final WorkConstraintsListener listener;
   public final ConstraintWatcher[] trackers;
   public final Object lock;

   public WorkConstraintsTracker(Context context, TaskRunner taskExecutor, WorkConstraintsListener listener) {
      // Only the application context reaches the watchers, never the context passed in.
      context = context.getApplicationContext();
      this.listener = listener;
      // Five typed watchers with kinds 0, 1, 4, 2 and 3, then a context watcher and an executor
      // watcher; every method walks them in this array order.
      this.trackers = new ConstraintWatcher[]{new TypedConstraintWatcher(context, taskExecutor, 0), new TypedConstraintWatcher(context, taskExecutor, 1), new TypedConstraintWatcher(context, taskExecutor, 4), new TypedConstraintWatcher(context, taskExecutor, 2), new TypedConstraintWatcher(context, taskExecutor, 3), new ContextConstraintWatcher(context, taskExecutor), new ExecutorConstraintWatcher(context, taskExecutor)};
      this.lock = new Object();
   }

   // Returns false as soon as one watcher reports the work as constrained.
   public final boolean allConstraintsMet(String workSpecId) {
      Object lockObject = this.lock;
      synchronized(lockObject) {
         ConstraintWatcher[] watchers = this.trackers;
         int count = watchers.length;

         for(int index = 0; index < count; ++index) {
            ConstraintWatcher tracker = watchers[index];
            Object value = tracker.currentValue;
            // A watcher with no current value is treated as not constraining, so an id passes
            // unless some watcher has a value, reports it as constraining and lists that id in
            // matchingIds.
            if (value != null && tracker.isConstrained(value) && tracker.matchingIds.contains(workSpecId)) {
               Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId, tracker.getClass().getSimpleName()));
               return false;
            }
         }

         return true;
      }
   }

   public final void replace(Collection workSpecs) {
      Object lockObject = this.lock;
      synchronized(lockObject) {
         ConstraintWatcher[] watchers = this.trackers;
         int count = watchers.length;

         int index;
         ConstraintWatcher tracker;
         // The first pass detaches this from every watcher that still holds a listener, calling
         // updateListener(null, currentValue), so each replace below runs with no listener set.
         for(index = 0; index < count; ++index) {
            tracker = watchers[index];
            if (tracker.listener != null) {
               tracker.listener = null;
               tracker.updateListener(null, tracker.currentValue);
            }
         }

         watchers = this.trackers;
         count = watchers.length;

         // The second pass gives every watcher the same collection of specs.
         for(index = 0; index < count; ++index) {
            tracker = watchers[index];
            tracker.replace(workSpecs);
         }

         watchers = this.trackers;
         count = watchers.length;

         // The third pass reattaches this to each watcher that lacks it and calls updateListener
         // with this and the watcher's current value.
         for(index = 0; index < count; ++index) {
            tracker = watchers[index];
            if (tracker.listener != this) {
               tracker.listener = this;
               tracker.updateListener(this, tracker.currentValue);
            }
         }

      }
   }

   public final void reset() {
      Object lockObject = this.lock;
      synchronized(lockObject) {
         ConstraintWatcher[] watchers = this.trackers;
         int count = watchers.length;

         for(int index = 0; index < count; ++index) {
            ConstraintWatcher controller = watchers[index];
            // Watchers with no tracked ids are skipped, which leaves their registration with the
            // state tracker unchanged.
            if (!controller.matchingIds.isEmpty()) {
               controller.matchingIds.clear();
               StateTracker scheduler = controller.tracker;
               // Nests the state tracker's lock inside lock. The tracker is stopped only when this
               // removal succeeded and left its listener list empty, so other listeners keep it
               // running.
               synchronized(scheduler.lock) {
                  if (scheduler.listeners.remove(controller) && scheduler.listeners.isEmpty()) {
                     scheduler.stop();
                  }
               }
            }
         }

      }
   }
}
