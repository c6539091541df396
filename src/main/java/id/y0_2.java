package id;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

/** kotlinx.coroutines.GlobalScope under its minified name. */
public final class y0_2 {

    /** GlobalScope. */
    public static final CoroutineScope a = GlobalScope.INSTANCE;

    private y0_2() {
    }
}
