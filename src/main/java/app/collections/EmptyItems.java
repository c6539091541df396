package app.collections;

import java.util.List;

/** The shared empty list (kotlin's EmptyList), under the name the decompiled callers use. */
public final class EmptyItems {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyItems() {
    }
}
