package transition;

import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionManager;

/**
 * Animates the changes made to the views under sceneRoot right after the call, from their current
 * state to the next layout. Hands on to androidx.transition.TransitionManager.
 */
public final class TransitionRunner {

    private TransitionRunner() {
    }

    public static void beginTransition(ViewGroup sceneRoot, Transition transition) {
        TransitionManager.beginDelayedTransition(sceneRoot, transition);
    }
}
