/*
 * Redraws every placed UpcomingListAppWidget from a background worker. It asks AppWidgetManager
 * for the ids served by that widget provider and, when any exist, calls the provider's onUpdate
 * directly with them. Any exception turns the run into a failure, which is logged.
 */
package app.sync2;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;

import com.garsanor.subx.widget.UpcomingListAppWidget;
import com.garsanor.subx.workers.UpdateWidgetWorker;

public final class UpdateWidgetCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final UpdateWidgetWorker worker;

    public UpdateWidgetCoroutine(UpdateWidgetWorker updateWidgetWorker, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);

        worker = updateWidgetWorker;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object obj, final kotlin.coroutines.Continuation continuation) {
        return new UpdateWidgetCoroutine(worker, continuation);
    }

    @Override
    public final Object invoke(final Object obj, final Object continuation) {
        // A fresh instance is created for each invocation and started with Unit.
        return ((UpdateWidgetCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        i9.c_2.i0(obj);
        // The application context is held by the base worker class
        ListenableWorker baseWorker = worker;
        Object res;
        try {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(baseWorker.getApplicationContext());
            // The ComponentName selects only widgets served by UpcomingListAppWidget, not those of
            // other widget providers in the app.
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(baseWorker.getApplicationContext(), UpcomingListAppWidget.class));
            i9.c_2.p(appWidgetIds);
            // With no widgets placed there is nothing to redraw, and the run still succeeds.
            if (!(appWidgetIds.length == 0)) {
                // onUpdate is called on a new provider instance rather than through a broadcast,
                // so the redraw happens inside this worker's run.
                UpcomingListAppWidget widget = new UpcomingListAppWidget();
                Context context = baseWorker.getApplicationContext();
                i9.c_2.q(context, "getApplicationContext(...)");
                widget.onUpdate(context, appWidgetManager, appWidgetIds);
            }
            res = androidx.work.ListenableWorker.Result.success();
        } catch (Exception e) {
            res = androidx.work.ListenableWorker.Result.failure();
            Log.e("UpdateWidgetWorker", "Error updating widget", e);
        }
        return res;
    }
}
