package coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** launch as the decompiled Java callers call it; the same builder as ac.r_2.X. */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    /** mask bit 0: default context, bit 1: default start; start is a CoroutineStart ordinal. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask) {
        return ac.r_2.X(scope, context, start, block, mask);
    }
}
