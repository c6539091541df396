package loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class ViewModelUtils {
    /**
     * The owner must also be a ViewModelStoreOwner, or the cast throws ClassCastException.
     */
    public static LoaderManager create(LifecycleOwner lifecycleOwner) {
        return new LoaderManager(lifecycleOwner, ((ViewModelStoreOwner) lifecycleOwner).getViewModelStore());
    }
}
