package w8;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Snackbar under its minified name: f makes a long snackbar on a view, i is the snackbar's own
 * view (for sizing) and g shows it.
 */
public final class l_2 {
    public final Snackbar snackbar;
    public final View i;

    private l_2(Snackbar snackbar) {
        this.snackbar = snackbar;
        this.i = snackbar.getView();
    }

    /** Snackbar.make with LENGTH_LONG. */
    public static l_2 f(View view, CharSequence text) {
        return new l_2(Snackbar.make(view, text, Snackbar.LENGTH_LONG));
    }

    /** show. */
    public void g() {
        snackbar.show();
    }

    /**
     * Dismisses the snackbar after its action ran ([event] is the library's dismiss event, 1 for
     * the action); the public dismiss reports it to callbacks as a manual dismiss.
     */
    public void a(int event) {
        snackbar.dismiss();
    }
}
