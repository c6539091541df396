/*
 * Holds the suspended state of MainViewModel.runLocked: label records where it stopped, and value,
 * resource and mutex keep its locals across a suspension. invokeSuspend stores the resumed result
 * and calls runLocked again with this object.
 */
package app.drawer;

import java.io.Closeable;

public final class SuspendStateMachine extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final MainViewModel owner;
    public Object value;
    public Closeable resource;
    public Object result;
    public s9.a_2 mutex;
    public int label;

    public SuspendStateMachine(MainViewModel mainViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label = Integer.MIN_VALUE | this.label;
        return this.owner.runLocked(this);
    }
}
