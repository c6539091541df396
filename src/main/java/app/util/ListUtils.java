package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** List copies. */
public final class ListUtils {
    private ListUtils() {
    }

    /** A new list with the items, safe to iterate while the source changes. */
    public static <T> ArrayList<T> copyOf(Collection<T> items) {
        return new ArrayList<>(items);
    }

    public static <T> List<T> singletonList(T item) {
        return Collections.singletonList(item);
    }
}
