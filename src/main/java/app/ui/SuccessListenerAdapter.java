package app.ui;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Hands the result of a successful task on to a callback (a Kotlin function of one argument).
 * Kind 0 serves the feedback comments screen, kind 1 the new-service request; both only pass the
 * result on.
 */
public final class SuccessListenerAdapter implements OnSuccessListener<Object> {
    public final int kind;
    public final Function1<Object, ?> callback;

    public SuccessListenerAdapter(int kind, Function1<Object, ?> callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        callback.invoke(result);
    }
}
