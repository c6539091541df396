/*
 * Stores the paused state of ReportsWorker.doWork and, when the awaited call resumes, calls doWork
 * again with itself to continue the work.
 */
package app.sync2;

import com.garsanor.subx.workers.ReportsWorker;

public final class ReportsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public java.lang.Object result;

    public int label;
    public final ReportsWorker worker;

    public ReportsContinuation(ReportsWorker reportsWorker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.worker = reportsWorker;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        // Kept here because doWork reads the resumed value from this object.
        this.result = obj;
        // Marks this call as a resumption of the suspended work
        this.label |= Integer.MIN_VALUE;
        return worker.doWork(this);
    }
}
