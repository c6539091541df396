package app.indices;

import java.util.List;

/** Index helpers for lists. */
public final class IndexOverflow {

    private IndexOverflow() {
    }

    /** The index of the last element, -1 for an empty list. */
    public static int lastIndexOf(List<?> list) {
        return list.size() - 1;
    }
}
