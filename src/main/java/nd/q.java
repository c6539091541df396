package nd;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** The main-thread dispatcher under its minified name. */
public final class q {

    /** Dispatchers.Main. */
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();

    private q() {
    }
}
