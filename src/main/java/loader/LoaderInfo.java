/*
 * Ties one TaskLoader to an optional owner and observer pair and manages the loader's state flags.
 * The constructor claims the loader by registering itself as its listener. g resets the flags and
 * starts a fresh load, and h marks the loader inactive. j drops the stored owner and observer
 * along with the registration, while reattach removes the stored observer and registers it again
 * with its owner.
 */
package loader;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.f0_2;

import app.worker.BackgroundTask;
import app.worker.TaskListener;
import app.worker.TaskLoader;

import com.google.android.gms.auth.api.signin.internal.zbc;

import id.BuildersKt;

public final class LoaderInfo extends f0_2 implements TaskListener {
    public final Bundle args;
    public final int loaderId;
    public final TaskLoader loader;
    public TaskLoader pendingLoader;
    public LifecycleOwner owner;
    public SignInResultObserver observer;

    /**
     * Taking a zbc keeps the cast in g valid. If the loader already has a listener this throws
     * IllegalStateException, so a loader can belong to only one LoaderInfo. loaderId is always 0
     * and args always null.
     */
    public LoaderInfo(zbc loader) {
        this.loaderId = 0;
        this.args = null;
        this.loader = loader;
        this.pendingLoader = null;
        if (loader.listener != null) {
            throw new IllegalStateException("There is already a listener registered");
        }
        loader.listener = this;
        loader.id = 0;
    }

    @Override
    public final String toString() {
        // Produces text such as LoaderInfo{1a2b3c #0 : …}}: the identity hash in hex, the id,
        // whatever BuildersKt.appendLoader writes, then two closing braces.
        StringBuilder arrayList = new StringBuilder(64);
        arrayList.append("LoaderInfo{");
        arrayList.append(Integer.toHexString(System.identityHashCode(this)));
        arrayList.append(" #");
        arrayList.append(loaderId);
        arrayList.append(" : ");
        BuildersKt.appendLoader(loader, arrayList);
        arrayList.append("}}");
        return arrayList.toString();
    }

    @Override
    public final void g() {
        TaskLoader taskLoader = loader;
        // Clearing abandoned and cancelled before the restart lets a previously stopped or
        // cancelled loader run again.
        taskLoader.active = true;
        taskLoader.abandoned = false;
        taskLoader.cancelled = false;

        // Drop stale permits, cancel any running load and start a fresh task.
        zbc signInLoader = (zbc) taskLoader;
        signInLoader.j.drainPermits();
        signInLoader.cancelLoad();
        signInLoader.task = new BackgroundTask(signInLoader);
        signInLoader.executeTask();
    }

    @Override
    public final void h() {
        loader.active = false;
    }

    @Override
    public final void j(Observer removed) {
        super.j(removed);
        owner = null;
        observer = null;
    }

    @Override
    public final void k(Object obj) {
        super.k(obj);
        TaskLoader previous = pendingLoader;
        // After super.k has run, any pendingLoader is retired: all four of its flags are cleared
        // and the reference is dropped.
        if (previous != null) {
            previous.abandoned = true;
            previous.active = false;
            previous.cancelled = false;
            previous.delivered = false;
            pendingLoader = null;
        }
    }

    public final void reattach() {
        LifecycleOwner currentOwner = owner;
        SignInResultObserver currentObserver = observer;
        if (currentOwner != null && currentObserver != null) {
            // This calls super.j rather than this.j, so owner and observer stay set for the e call
            // that registers them again.
            super.j(currentObserver);
            e(currentOwner, currentObserver);
        }
    }

}
