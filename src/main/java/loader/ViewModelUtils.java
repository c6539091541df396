/*
 * Gets a LoaderManager for an owner; if the owner is not also a ViewModelStoreOwner, the cast
 * throws ClassCastException.
 */
package loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.loader.app.LoaderManager;

public abstract class ViewModelUtils {
    public static LoaderManager create(LifecycleOwner lifecycleOwner) {
        return LoaderManager.getInstance((LifecycleOwner & ViewModelStoreOwner) lifecycleOwner);
    }
}
