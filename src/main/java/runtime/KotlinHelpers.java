/*
 * Static forwarders to Kotlin's null checks, comparison and list building, so Java code can call
 * them; a failed check throws the same exceptions as Kotlin's own checks.
 */
package runtime;

import java.util.Arrays;
import java.util.List;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

/** Kotlin runtime calls as compiled code makes them; each hands on to the Kotlin library. */
public final class KotlinHelpers {
    private KotlinHelpers() {
    }

    /**
     * A null sorts before any value; otherwise the result is a.compareTo(b).
     */
    public static int compareValues(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** listOf(elements) */
    @SafeVarargs
    public static <T> List<T> collectionOf(T... elements) {
        // The list is fixed-size and backed by the argument array: set works, add and remove
        // throw.
        return Arrays.asList(elements);
    }
}
