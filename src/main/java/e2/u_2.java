package e2;

import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionManager;

/** AndroidX TransitionManager under its minified name. */
public final class u_2 {
    private u_2() {
    }

    /** beginDelayedTransition */
    public static void a(ViewGroup sceneRoot, Transition transition) {
        TransitionManager.beginDelayedTransition(sceneRoot, transition);
    }

    /** beginDelayedTransition with the container transform built from e9.h_2's fields */
    public static void a(ViewGroup sceneRoot, e9.h_2 transform) {
        TransitionManager.beginDelayedTransition(sceneRoot, transform.build());
    }
}
