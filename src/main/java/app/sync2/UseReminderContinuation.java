/*
 * Paused state of a UseReminderWorker.doWork call; once the awaited call resumes, invokeSuspend
 * re-enters doWork with this object so the work continues.
 */
package app.sync2;

import com.garsanor.subx.workers.UseReminderWorker;

public final class UseReminderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public java.lang.Object result;

    public int label;
    public final UseReminderWorker worker;

    public UseReminderContinuation(UseReminderWorker useReminderWorker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.worker = useReminderWorker;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        // Stored first so that doWork can pick up the value it resumed with.
        this.result = obj;
        // Marks this call as a resumption of the suspended work
        this.label |= Integer.MIN_VALUE;
        return worker.doWork(this);
    }
}
