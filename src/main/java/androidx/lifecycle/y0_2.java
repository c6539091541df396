package androidx.lifecycle;

import kotlin.jvm.functions.Function1;

/**
 * An Observer made from a function, one class for several call sites (kind tells them apart):
 * each change hands the new value to the function.
 */
public final class y0_2 implements Observer<Object> {

    public final int kind;
    public final Object action;

    public y0_2(int kind, Object action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        ((Function1<Object, ?>) action).invoke(value);
    }
}
