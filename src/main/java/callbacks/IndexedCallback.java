package callbacks;

import androidx.lifecycle.LifecycleOwner;

import app.ui.common.AutoClearedValueDelegate;

import com.garsanor.subx.util.AutoClearedValue$1$onCreate$1$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A function of one argument for several call sites, kind telling them apart. Kind 11 (the one
 * call site): a fragment's new view lifecycle owner; the auto-cleared value drops its value when
 * that view is destroyed.
 */
public final class IndexedCallback implements Function1<Object, Unit> {
    public final Object target;
    public final int kind;

    public IndexedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object owner) {
        if (owner != null) {
            ((LifecycleOwner) owner).getLifecycle().addObserver(new AutoClearedValue$1$onCreate$1$1((AutoClearedValueDelegate) target));
        }
        return Unit.INSTANCE;
    }
}
