package ce;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * Library helpers under one minified name, as the decompiled callers call them: two from
 * kotlinx.coroutines and Guava's check of an expected size.
 */
public final class q {

    private q() {
    }

    /** SupervisorJob(): a job whose children fail on their own. */
    public static CompletableJob b() {
        return SupervisorKt.SupervisorJob(null);
    }

    /** handleCoroutineException: hands an uncaught failure to the context's handler. */
    public static void K(CoroutineContext context, Throwable failure) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, failure);
    }

    /** Guava's checkNonnegative (package-private there): the value, or an error when negative. */
    public static int k(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
