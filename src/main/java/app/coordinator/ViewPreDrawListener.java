/*
 * One pre-draw listener class serving three targets chosen by kind; every branch returns true, so
 * drawing is never cancelled. Kind 0 makes a coordinator layout re-evaluate its children before
 * each frame. Kind 1 waits until a weakly held holder reports a usable size, notifies its
 * listeners once and unregisters. Any other kind forwards rotation changes.
 */
package app.coordinator;

import android.util.Log;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import tracking.RotationTracker;

public final class ViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    // kind 0: coordinator layout, 1: weakly held size holder, otherwise: rotation tracker
    public final int kind;
    /**
     * For kind 1 this must be a WeakReference to the holder; the holder constructor below provides
     * one.
     */
    public final Object target;

    public ViewPreDrawListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onPreDraw() {
        boolean hasValidSize = false;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Runs on every pre-draw while the listener is registered.
            case 0:
                ((CoordinatorLayout) target).onChildViewsChanged(0);
                return true;
            case 1:
                // Level 2 is Log.VERBOSE.
                if (Log.isLoggable("ViewTarget", 2)) {
                    StringBuilder message = new StringBuilder("OnGlobalLayoutListener called attachStateListener=");
                    message.append(this);
                    Log.v("ViewTarget", message.toString());
                }
                viewtarget.ViewListenerHolder viewListenerHolder = (viewtarget.ViewListenerHolder) ((WeakReference) target).get();
                // If the holder has been collected, nothing happens.
                if (viewListenerHolder != null) {
                    ArrayList listeners = viewListenerHolder.listeners;
                    if (!listeners.isEmpty()) {
                        int width = viewListenerHolder.getWidth();
                        int height = viewListenerHolder.getHeight();
                        // A dimension counts as usable when it is positive or equals
                        // Integer.MIN_VALUE. A width of 0 leaves the listeners waiting for a later
                        // pre-draw.
                        if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
                            hasValidSize = true;
                        }
                        if (hasValidSize) {
                            // Iterating over a copy lets a callback change the holder's list
                            // without breaking the loop.
                            Iterator iterator = new ArrayList(listeners).iterator();
                            while (iterator.hasNext()) {
                                ((request.OffsetChangeHandler) ((viewtarget.ChangeListener) iterator.next())).onOffsetChanged(width, height);
                            }
                            ViewTreeObserver viewTreeObserver = viewListenerHolder.view.getViewTreeObserver();
                            // removeOnPreDrawListener may only be called on a live observer. The
                            // field is then cleared and the listeners emptied, so each
                            // registration notifies once.
                            if (viewTreeObserver.isAlive()) {
                                viewTreeObserver.removeOnPreDrawListener(viewListenerHolder.preDrawListener);
                            }
                            viewListenerHolder.preDrawListener = null;
                            listeners.clear();
                        }
                    }
                }
                return true;
            default:
                RotationTracker tracker = (RotationTracker) target;
                float rotation = tracker.view.getRotation();
                // notifyRotationChanged fires only when the rotation differs from the last value
                // seen, and that new value is stored first.
                if (tracker.lastRotation != rotation) {
                    tracker.lastRotation = rotation;
                    tracker.notifyRotationChanged();
                }
                return true;
        }
    }

    public ViewPreDrawListener(viewtarget.ViewListenerHolder holder) {
        this.kind = 1;
        this.target = new WeakReference(holder);
    }
}
