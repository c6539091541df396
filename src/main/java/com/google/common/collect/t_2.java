package com.google.common.collect;

/** Guava's ImmutableMap.Builder under its minified name, with the members the callers use. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class t_2 {

    private final ImmutableMap.Builder builder;

    /** builderWithExpectedSize. */
    public t_2(int expectedSize) {
        this.builder = ImmutableMap.builderWithExpectedSize(expectedSize);
    }

    /** put: adds one entry; a key may be added once only. */
    public final t_2 b(Object key, Object value) {
        builder.put(key, value);
        return this;
    }

    /** buildOrThrow: the map, or an error on a duplicate key. */
    public final ImmutableMap a() {
        return builder.buildOrThrow();
    }
}
