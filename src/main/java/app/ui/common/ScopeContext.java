/*
 * Supplies a CoroutineScope whose context comes from one of two places. The no-argument form
 * recombines the stored job with the main dispatcher on every read. The second form returns the
 * given context exactly as passed, and toString differs between the two forms.
 */
package app.ui.common;

import kotlinx.coroutines.CoroutineScope;
import id.k0_2;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.CompletableJob;

public final class ScopeContext implements CoroutineScope {
    // 0: job on the main dispatcher, 1: wraps the given context
    public final int kind;
    public final kotlin.coroutines.CoroutineContext coroutineContext;

    public ScopeContext() {
        this.kind = 0;
        this.coroutineContext = ce.q.b();
    }

    @Override
    public final kotlin.coroutines.CoroutineContext getCoroutineContext() {
        if (this.kind != 0) {
            return this.coroutineContext;
        }
        // Mode 0 needs the stored context to be a CompletableJob, or this cast throws
        // ClassCastException. Each call builds a fresh context around the same job.
        CompletableJob job = (CompletableJob) this.coroutineContext;
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = k0_2.a;
        MainCoroutineDispatcher mainDispatcher = nd.q.a;
        return ((Job) job).plus(mainDispatcher);
    }

    public final String toString() {
        switch (this.kind) {
            case 1:
                return "CoroutineScope(coroutineContext=" + getCoroutineContext() + ')';
            default:
                return super.toString();
        }
    }

    public ScopeContext(kotlin.coroutines.CoroutineContext coroutineContext) {
        this.kind = 1;
        this.coroutineContext = coroutineContext;
    }
}
