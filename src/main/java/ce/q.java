package ce;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.SupervisorKt;

/** Two kotlinx.coroutines helpers under one minified name, as the decompiled callers call them. */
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
}
