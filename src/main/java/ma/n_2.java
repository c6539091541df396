package ma;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin collection functions under their minified names, as the decompiled callers call them;
 * each one hands on to kotlin.collections.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class n_2 {

    private n_2() {
    }

    /** distinct. */
    public static List z1(Iterable items) {
        return CollectionsKt.distinct(items);
    }

    /** filterNotNull. */
    public static List D1(Iterable items) {
        return CollectionsKt.filterNotNull(items);
    }

    /** first: throws on an empty collection. */
    public static Object F1(Iterable items) {
        return CollectionsKt.first(items);
    }

    /** firstOrNull. */
    public static Object G1(Iterable items) {
        return CollectionsKt.firstOrNull(items);
    }

    /** indexOf: -1 when absent. */
    public static int J1(List items, Object element) {
        return CollectionsKt.indexOf(items, element);
    }

    /**
     * joinToString with default arguments: bit 1 of mask leaves out the prefix, bit 2 the
     * postfix, bit 5 the transform (bits 3 and 4, limit and truncated, are always defaults).
     */
    public static String N1(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        if ((mask & 2) != 0) {
            prefix = "";
        }
        if ((mask & 4) != 0) {
            postfix = "";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        return CollectionsKt.joinToString(items, separator, prefix, postfix, -1, "...", transform);
    }

    /** maxOrNull. */
    public static <T extends Comparable<? super T>> T R1(Iterable<? extends T> items) {
        return CollectionsKt.maxOrNull(items);
    }

    /** plus: the elements of the first, then of the second. */
    public static List W1(Iterable first, Iterable second) {
        return CollectionsKt.plus(first, second);
    }

    /** sorted, by natural order. */
    public static List e2(Iterable items) {
        return CollectionsKt.sorted(items);
    }

    /** sortedWith (the comparator comes first). */
    public static List f2(Comparator comparator, Iterable items) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** toFloatArray. */
    public static float[] k2(Collection items) {
        return CollectionsKt.toFloatArray(items);
    }

    /** toList. */
    public static List m2(Iterable items) {
        return CollectionsKt.toList(items);
    }

    /** toMutableList: a new list. */
    public static ArrayList o2(Iterable items) {
        List copy = CollectionsKt.toMutableList(items);
        return copy instanceof ArrayList ? (ArrayList) copy : new ArrayList(copy);
    }

    /** toSet. */
    public static Set r2(Iterable items) {
        return CollectionsKt.toSet(items);
    }
}
