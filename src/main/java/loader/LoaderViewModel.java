/*
 * Holds the LoaderInfo objects in an IndexedMap and tears them all down in onCleared. For each
 * entry it cancels the load, removes the observer and unregisters the LoaderInfo as its loader's
 * listener. The map is then emptied in place.
 */
package loader;

import androidx.fragment.app.v0_2;
import androidx.lifecycle.ViewModel;

import app.worker.TaskListener;
import app.worker.TaskLoader;

import collection.IndexedMap;

public final class LoaderViewModel extends ViewModel {

    public static final v0_2 factory = new v0_2(1);
    public final IndexedMap loaders = new IndexedMap();
    public boolean isCleared = false;

    @Override
    public final void onCleared() {
        IndexedMap map = this.loaders;
        // Destroy every loader, unregister its listener, then empty the map.
        for (int j = 0; j < map.size(); j++) {
            LoaderInfo info = (LoaderInfo) map.valueAt(j);
            TaskLoader taskLoader = info.loader;
            taskLoader.cancelLoad();
            taskLoader.cancelled = true;
            SignInResultObserver signInResultObserver = info.observer;
            if (signInResultObserver != null) {
                // info.j also sets info.owner and info.observer to null.
                info.j(signInResultObserver);
            }
            TaskListener listener = taskLoader.listener;
            if (listener == null) {
                throw new IllegalStateException("No listener register");
            } else if (listener != info) {
                throw new IllegalArgumentException("Attempting to unregister the wrong listener");
            } else {
                taskLoader.listener = null;
                taskLoader.abandoned = true;
                taskLoader.active = false;
                taskLoader.cancelled = false;
                taskLoader.delivered = false;
            }
        }
        // Nulls each slot below count, then resets count and dirty so the map reads as empty.
        int i2 = map.count;
        Object[] objArr = map.values;
        for (int j = 0; j < i2; j++) {
            objArr[j] = null;
        }
        map.count = 0;
        map.dirty = false;
    }
}
