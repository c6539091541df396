package ma;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The empty list under its minified name. */
@SuppressWarnings("rawtypes")
public final class p_2 {

    /** emptyList. */
    public static final List a = CollectionsKt.emptyList();

    private p_2() {
    }
}
