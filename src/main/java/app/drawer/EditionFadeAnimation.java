/*
 * Animates the activity's scrim alpha over the animation's interpolated time. Mode 0 ends with the
 * scrim hidden. Any other mode shows the scrim on the first frame, fades it in, and on the last
 * frame raises the add layout by 2dp.
 */
package app.drawer;

import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.garsanor.subx.MainActivity;

public final class EditionFadeAnimation extends Animation {
    public final MainActivity activity;
    public final int mode; // 0 = fade out, otherwise fade in

    public EditionFadeAnimation(MainActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        final MainActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // Hidden only at exactly 1.0, the last frame, so touches pass through once the
                // fade completes; alpha is still set to 0 on that frame.
                if (interpolatedTime == 1.0f) {
                    activity.getBinding().activityScrim.setVisibility(View.GONE);
                }
                activity.getBinding().activityScrim.setAlpha(1.0f - interpolatedTime);
                break;
            }
            default: {
                // Made visible on the first frame: at 0.0 the scrim appears with alpha 0 and
                // reaches full opacity at 1.0.
                if (interpolatedTime == 0.0f) {
                    activity.getBinding().activityScrim.setVisibility(View.VISIBLE);
                }
                activity.getBinding().activityScrim.setAlpha(interpolatedTime);
                if (interpolatedTime == 1.0f) {
                    // 2dp elevation once fully visible
                    int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, activity.getResources().getDisplayMetrics());
                    // applyDimension scales 2dp by display density; at 420dpi the factor is 2.625,
                    // so 2 × 2.625 = 5.25 is truncated to 5 px.
                    activity.getBinding().activityAddLayout.setElevation(pixels);
                }
            }
        }
    }

    @Override
    public final boolean willChangeBounds() {
        // Only alpha, visibility and elevation change, so layout bounds are untouched.
        return false;
    }
}
