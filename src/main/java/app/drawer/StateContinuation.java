/*
 * Continuation frame for MainViewModel.restoreBackupFromPreferences. The ten list fields and the
 * spilled values keep locals alive across suspension points. invokeSuspend re-enters the function
 * with this frame, so the function resumes at the saved label.
 */
package app.drawer;

import java.util.List;

public final class StateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public Object spilledFirst;
    public Object spilledSecond;
    public kotlin.jvm.functions.Function1 spilledFunction;
    public la.a_2 spilledValue;
    public kotlin.jvm.functions.Function2 spilledBlock;
    public List firstList;
    public List secondList;
    public List thirdList;
    public List fourthList;
    public List fifthList;
    public List sixthList;
    public List seventhList;
    public List eighthList;
    public List ninthList;
    public List tenthList;
    /**
     * Final and set once in the constructor, unlike the mutable spill fields above.
     */
    public final MainViewModel viewModel;

    public StateContinuation(MainViewModel mainViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resumption so the suspend function reuses this continuation
        this.label |= 0x80000000;
        return MainViewModel.restoreBackupFromPreferences(null, this.viewModel, this, null, null, null);
    }
}
