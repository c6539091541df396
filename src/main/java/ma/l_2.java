package ma;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** sortWith under its minified name; hands on to kotlin.collections. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class l_2 {

    private l_2() {
    }

    /** sortWith: sorts the list in place. */
    public static void p1(List items, Comparator comparator) {
        CollectionsKt.sortWith(items, comparator);
    }
}
