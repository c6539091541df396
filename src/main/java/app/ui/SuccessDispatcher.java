/*
 * Forwards the result of a successful Play services Task to a ResultCallback. Every branch of
 * onSuccess invokes the callback exactly once with the unchanged result. That includes default and
 * the empty case 0, which falls through to the call after the switch. So type chooses a branch but
 * never changes the outcome.
 */
package app.ui;

import com.google.android.gms.tasks.OnSuccessListener;

import app.ui2.ResultCallback;

// one listener class serves several callers, told apart by type
public final class SuccessDispatcher implements OnSuccessListener {
    /**
     * Must be non-null, because onSuccess calls it without a check and a null callback throws a
     * NullPointerException when the task succeeds.
     */
    public final ResultCallback callback;
    /**
     * Any int is accepted; values outside 0 to 28 go to the default branch.
     */
    public final int type;

    /**
     * Both values are fixed here and the dispatcher holds no other state, so one instance can
     * serve several tasks.
     */
    public SuccessDispatcher(int n, ResultCallback resultCallback) {
        this.type = n;
        this.callback = resultCallback;
    }

    @Override
    public final void onSuccess(Object object) {
        int n = this.type;
        ResultCallback callback = this.callback;
        switch (n) {
            // Although it is listed first, default still matches only types with no case label,
            // because Java matches labels regardless of their order.
            default: {
                callback.invoke(object);
                return;
            }
            case 28: {
                callback.invoke(object);
                return;
            }
            case 27: {
                callback.invoke(object);
                return;
            }
            case 26: {
                callback.invoke(object);
                return;
            }
            case 25: {
                callback.invoke(object);
                return;
            }
            case 24: {
                callback.invoke(object);
                return;
            }
            case 23: {
                callback.invoke(object);
                return;
            }
            case 22: {
                callback.invoke(object);
                return;
            }
            case 21: {
                callback.invoke(object);
                return;
            }
            case 20: {
                callback.invoke(object);
                return;
            }
            case 19: {
                callback.invoke(object);
                return;
            }
            case 18: {
                callback.invoke(object);
                return;
            }
            case 17: {
                callback.invoke(object);
                return;
            }
            case 16: {
                callback.invoke(object);
                return;
            }
            case 15: {
                callback.invoke(object);
                return;
            }
            case 14: {
                callback.invoke(object);
                return;
            }
            case 13: {
                callback.invoke(object);
                return;
            }
            case 12: {
                callback.invoke(object);
                return;
            }
            case 11: {
                callback.invoke(object);
                return;
            }
            case 10: {
                callback.invoke(object);
                return;
            }
            case 9: {
                callback.invoke(object);
                return;
            }
            case 8: {
                callback.invoke(object);
                return;
            }
            case 7: {
                callback.invoke(object);
                return;
            }
            case 6: {
                callback.invoke(object);
                return;
            }
            case 5: {
                callback.invoke(object);
                return;
            }
            case 4: {
                callback.invoke(object);
                return;
            }
            case 3: {
                callback.invoke(object);
                return;
            }
            case 2: {
                callback.invoke(object);
                return;
            }
            case 1: {
                callback.invoke(object);
                return;
            }
            // Case 0 has an empty body, so it leaves the switch and reaches the invoke below. That
            // gives it the same single call as every numbered case, each of which returns before
            // that line.
            case 0: 
        }
        callback.invoke(object);
    }
}
