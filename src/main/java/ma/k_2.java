package ma;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin collection functions under their minified names; each hands on to kotlin.collections. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class k_2 {

    private k_2() {
    }

    /** collectionSizeOrDefault(10): the size of a collection, else 10. */
    public static int n1(Iterable items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }

    /** flatten: the elements of every inner collection, in order. */
    public static List o1(Iterable groups) {
        return CollectionsKt.flatten(groups);
    }
}
