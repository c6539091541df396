package viewcompat;

import java.util.WeakHashMap;

/**
 * Stands in for a map that the view compat library keeps internally (it is not public there).
 * app.coordinator.ItemComparator reads it when it orders views by elevation.
 */
public final class ViewRegistry {

    public static final WeakHashMap weakViews = new WeakHashMap();

    private ViewRegistry() {
    }
}
