/*
 * Runs one saveReportPeriod call for viewModel and period as a resumable state machine in which
 * label records whether the save has been started.
 */
package app.reports;

import com.garsanor.subx.vo.RecurrenceInterval;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that stores the report period (REPORTS_PERIOD) through saveReportPeriod; the
 * view model's observer of that parameter then switches the report.
 */
public final class SetPeriodCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChartViewModel viewModel;
    public final RecurrenceInterval period;
    public int label;

    public SetPeriodCoroutine(ChartViewModel viewModel, RecurrenceInterval period, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.period = period;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each call yields a fresh instance with label 0, bound to the given completion.
        return new SetPeriodCoroutine(viewModel, period, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SetPeriodCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                // Rethrows when the coroutine is started with a failure.
                ResultKt.throwOnFailure(result);
                // Set before the call, so a resume after suspension enters case 1 instead of
                // saving again.
                label = 1;
                // The suspended marker is passed up so the caller waits; any other value means the
                // save finished at once.
                if (ReportPeriodSaverKt.saveReportPeriod(viewModel, period, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume, result carries the save's outcome; a failure is rethrown here.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
