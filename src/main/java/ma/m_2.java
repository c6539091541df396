package ma;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/** addAll under its minified name; hands on to kotlin.collections. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class m_2 {

    private m_2() {
    }

    /** addAll: adds the elements to the collection (the elements come first). */
    public static boolean s1(Iterable elements, Collection target) {
        return CollectionsKt.addAll(target, elements);
    }
}
