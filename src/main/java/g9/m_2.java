package g9;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin collection functions under one minified name, as the decompiled callers call them; each
 * one hands on to kotlin.collections.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class m_2 {

    private m_2() {
    }

    /** listOf(element): a read-only list of the one element. */
    public static List H0(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** listOf(elements): a read-only list of the elements. */
    public static List I0(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** lastIndex: the index of the last element, -1 when empty. */
    public static int t0(List items) {
        return CollectionsKt.getLastIndex(items);
    }

    /** throwIndexOverflow: an index counted past Int.MAX_VALUE. */
    public static void h1() {
        CollectionsKt.throwIndexOverflow();
    }
}
