package ma;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;

/** Kotlin array and map functions under their minified names; each hands on to kotlin.collections. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class j_2 {

    private j_2() {
    }

    /** indexOf: -1 when absent. */
    public static int x0(Object[] items, Object element) {
        return ArraysKt.indexOf(items, element);
    }

    /** filterNotNull: the non-null items, in order. */
    public static java.util.List r0(Object[] items) {
        return ArraysKt.filterNotNull(items);
    }

    /** linkedMapOf: a map of the pairs, in order. */
    public static LinkedHashMap B0(Pair... pairs) {
        return MapsKt.linkedMapOf(pairs);
    }
}
