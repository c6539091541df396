package app.ui.common;

import id.b0_2;
import id.k0_2;
import id.m1_2;
import id.p1_2;
import id.u_2;

public final class ScopeContext implements b0_2 {
    // 0: job on the main dispatcher, 1: wraps the given context
    public final int kind;
    public final pa.j_2 coroutineContext;

    public ScopeContext() {
        this.kind = 0;
        this.coroutineContext = ce.q.b();
    }

    @Override
    public final pa.j_2 e() {
        // For kind 0, the stored context is combined with mainDispatcher on every call rather than
        // once.
        if (this.kind != 0) {
            return this.coroutineContext;
        }
        u_2 job = (u_2) this.coroutineContext;
        od.d_2 defaultDispatcher = k0_2.a;
        p1_2 mainDispatcher = nd.q.a;
        return ((m1_2) job).t(mainDispatcher);
    }

    public final String toString() {
        switch (this.kind) {
            // Only kind 1 gets a descriptive string; kind 0 falls back to the default Object
            // string.
            case 1:
                return "CoroutineScope(coroutineContext=" + e() + ')';
            default:
                return super.toString();
        }
    }

    public ScopeContext(pa.j_2 coroutineContext) {
        this.kind = 1;
        this.coroutineContext = coroutineContext;
    }
}
