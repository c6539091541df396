/*
 * Continuation frame for the view model's suspending removeStalePresetLinks. Between suspensions
 * it holds the resume result, the state label and a spilled view model. On resume it calls the
 * function again with itself, so the function continues from the saved label.
 */
package app.drawer;

public final class EditContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public MainViewModel spilledViewModel;
    public Object result;
    public int label;
    public final MainViewModel viewModelRef;

    public EditContinuation(MainViewModel mainViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModelRef = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resumption so the suspend function reuses this continuation
        this.label |= 0x80000000;
        return this.viewModelRef.removeStalePresetLinks(null, this);
    }
}
