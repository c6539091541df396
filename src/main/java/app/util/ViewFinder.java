package app.util;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/** Looks up views below a root view; hands on to the view binding library. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The first view below rootView with the id (rootView itself excluded), or null. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
