package i9;

import java.io.Closeable;

import kotlin.ResultKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.collections.SetsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin runtime checks and helpers under their minified names, as the decompiled callers
 * call them; each one hands on to the Kotlin standard library.
 */
public final class c_2 {

    /** Set once the crash shield is turned on. */
    public static boolean l;

    private c_2() {
    }

    /** checkNotNullParameter: a non-null parameter received null. */
    public static void r(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** checkNotNullExpressionValue: a platform call returned null. */
    public static void q(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNull. */
    public static void p(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** checkNotNull with a message. */
    public static void m(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    /** areEqual: null-safe equals. */
    public static boolean e(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** areEqual of two boxed doubles. */
    public static boolean d(Double first, Double second) {
        return Intrinsics.areEqual(first, second);
    }

    /** areEqual of a boxed double and a double. */
    public static boolean c(Double first, double second) {
        return Intrinsics.areEqual(first, second);
    }

    /** compareValues: null-safe compareTo, null first. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int w(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }

    /** compareBy: compares by each selector in turn. */
    @SafeVarargs
    @SuppressWarnings("unchecked")
    public static <T> java.util.Comparator<T> v(Function1<? super T, ? extends Comparable<?>>... selectors) {
        return ComparisonsKt.compareBy(selectors);
    }

    /**
     * compareBy for selectors typed as plain lambdas returning Object: each must return a
     * Comparable or null.
     */
    @SafeVarargs
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> java.util.Comparator<T> v(Function1<? super T, ?> first, Function1<? super T, ?>... rest) {
        Function1[] selectors = new Function1[rest.length + 1];
        selectors[0] = first;
        System.arraycopy(rest, 0, selectors, 1, rest.length);
        return ComparisonsKt.compareBy(selectors);
    }

    /** throwUninitializedPropertyAccessException: a lateinit property read before it was set. */
    public static void k0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** throwOnFailure: rethrows the exception held by a failed Result. */
    public static void i0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** closeFinally: closes after a use block, keeping the block's exception first. */
    public static void t(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** enumEntries of an enum's values(). */
    public static <E extends Enum<E>> EnumEntries<E> G(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }

    /** setOf: the elements in a read-only set, in order. */
    @SafeVarargs
    public static <T> java.util.Set<T> f0(T... elements) {
        return SetsKt.setOf(elements);
    }

    /** The string template "$prefix$suffix" (the suffix is passed first). */
    public static String g0(String suffix, Object prefix) {
        return Intrinsics.stringPlus(String.valueOf(prefix), suffix);
    }
}
