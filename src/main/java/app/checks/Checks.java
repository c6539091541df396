/*
 * Static wrappers over Kotlin runtime checks, so Java code makes the same null, equality, lateinit
 * and failed-result checks as compiled Kotlin; nothing is stored between calls.
 */
package app.checks;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/** Null and equality checks of compiled Kotlin code; each hands on to the Kotlin runtime. */
public final class Checks {
    private Checks() {
    }

    /**
     * paramNotNull and checkParameter run the same check, which throws for a null argument with
     * paramName in the message.
     */
    public static void paramNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /**
     * expression names the call that produced value, and it appears in the failure message.
     */
    public static void valueNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void notNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * Null-safe: two nulls are equal, and a null against a non-null gives false without calling
     * equals on null.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Always throws, reporting a lateinit property read before it was set.
     */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Rethrows the exception held by a failed Result. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
