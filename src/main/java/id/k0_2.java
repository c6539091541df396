/*
 * Holds the two shared coroutine dispatchers as static constants, read once when the class loads,
 * so every caller gets the same references.
 */
package id;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines.Dispatchers under its minified name. */
public final class k0_2 {

    /** Dispatchers.Default. */
    public static final CoroutineDispatcher a = Dispatchers.getDefault();

    /** Dispatchers.IO. */
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private k0_2() {
    }
}
