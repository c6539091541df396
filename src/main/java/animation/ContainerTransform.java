package animation;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import com.google.android.material.transition.MaterialContainerTransform;

/**
 * A container transform from startView to endView (the card rows of the summary screens): the
 * fields are set by the caller, and the real Material transform does the capturing and animating.
 */
public final class ContainerTransform extends Transition {
    public View startView;
    public View endView;
    private MaterialContainerTransform transform;

    /** The Material transform with this one's views, duration, interpolator and targets. */
    private MaterialContainerTransform transform() {
        if (transform == null) {
            transform = new MaterialContainerTransform();
            transform.setStartView(startView);
            transform.setEndView(endView);
            if (getDuration() >= 0) {
                transform.setDuration(getDuration());
            }
            if (getInterpolator() != null) {
                transform.setInterpolator(getInterpolator());
            }
            for (View target : getTargets()) {
                transform.addTarget(target);
            }
        }
        return transform;
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        transform().captureStartValues(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        transform().captureEndValues(transitionValues);
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        return transform().createAnimator(sceneRoot, startValues, endValues);
    }
}
