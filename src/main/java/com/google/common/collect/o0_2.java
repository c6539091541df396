package com.google.common.collect;

/** Guava's map factory under its minified name (the map itself is ImmutableMap). */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class o0_2 {

    private o0_2() {
    }

    /** An ImmutableMap of the first n key/value pairs of an array of keys and values in turn. */
    public static ImmutableMap b(int n, Object[] keysAndValues, Object unusedBuilder) {
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(n);
        for (int i = 0; i < n; i++) {
            builder.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return builder.buildOrThrow();
    }
}
