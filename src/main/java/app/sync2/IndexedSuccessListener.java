/*
 * Task success listener that forwards the success result to callback. index picks a switch branch,
 * but every branch, including default for values outside 0 to 14, makes the same
 * callback.invoke(o) call, so behaviour is identical for every index.
 */
package app.sync2;

import com.google.android.gms.tasks.OnSuccessListener;

public final class IndexedSuccessListener implements OnSuccessListener {

    /**
     * Set once at construction; it only chooses among branches that do the same thing.
     */
    public final int index;
    public final kotlin.jvm.functions.Function1 callback;

    public IndexedSuccessListener(int index, kotlin.jvm.functions.Function1 callback) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        // Example: index 3 and index 99 (through default, which falls into case 0) each call
        // callback.invoke(o) once and ignore its return value.
        switch (index) {
            default:
            case 0: {
                callback.invoke(o);
                break;
            }
            case 1: {
                callback.invoke(o);
                break;
            }
            case 2: {
                callback.invoke(o);
                break;
            }
            case 3: {
                callback.invoke(o);
                break;
            }
            case 4: {
                callback.invoke(o);
                break;
            }
            case 5: {
                callback.invoke(o);
                break;
            }
            case 6: {
                callback.invoke(o);
                break;
            }
            case 7: {
                callback.invoke(o);
                break;
            }
            case 8: {
                callback.invoke(o);
                break;
            }
            case 9: {
                callback.invoke(o);
                break;
            }
            case 10: {
                callback.invoke(o);
                break;
            }
            case 11: {
                callback.invoke(o);
                break;
            }
            case 12: {
                callback.invoke(o);
                break;
            }
            case 13: {
                callback.invoke(o);
                break;
            }
            case 14: {
                callback.invoke(o);
                break;
            }
        }
    }
}
