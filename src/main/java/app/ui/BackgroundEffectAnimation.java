/*
 * Drives a one-shot effect on a fragment's views by setting their properties inside
 * applyTransformation instead of filling the Transformation. The constructor used fixes both the
 * owner and the mode. A ScreenLockFragment gets mode 0, which shakes four icons sideways. A
 * ProFragment gets mode 1, which pulses six effect views in alpha and vertical offset. Both read
 * the same dimension resource as their amplitude.
 */
package app.ui;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.subscription2.ProFragment;
import com.garsanor.subx.R;

public final class BackgroundEffectAnimation extends Animation {
    /**
     * Amplitude in pixels, read once from the dimension resource at construction; it is the
     * horizontal peak in mode 0 and the vertical peak in mode 1.
     */
    public final float maxTranslationY;
    public final androidx.fragment.app.DialogFragment owner;
    /**
     * Selects the branch in applyTransformation and the type owner is cast to there: 0 means
     * ScreenLockFragment, any other value means ProFragment.
     */
    public final int mode;

    public BackgroundEffectAnimation(ProFragment proFragment) {
        super();
        this.mode = 1;
        this.owner = proFragment;
        this.maxTranslationY = proFragment.getResources().getDimension(R.dimen.pro_background_effect_max_translation_y);
    }

    public BackgroundEffectAnimation(ScreenLockFragment screenLockFragment) {
        super();
        this.mode = 0;
        this.owner = screenLockFragment;
        this.maxTranslationY = screenLockFragment.n().getDimension(R.dimen.pro_background_effect_max_translation_y);
    }

    @Override
    public final void applyTransformation(float f2, Transformation transformation) {
        switch (this.mode) {
            case 0:
                // Two full sine periods: a horizontal shake
                float sin = this.maxTranslationY * ((float) Math.sin(4 * f2 * 3.141592653589793d));
                ScreenLockFragment screenLockFragment = (ScreenLockFragment) this.owner;
                screenLockFragment.getBinding().iconSecond.setTranslationX(sin);
                screenLockFragment.getBinding().iconThird.setTranslationX(sin);
                screenLockFragment.getBinding().iconFourth.setTranslationX(sin);
                screenLockFragment.getBinding().iconFifth.setTranslationX(sin);
                return;
            default:
                // Rises linearly to 1 at the midpoint, then falls back to 0
                float f3 = f2 < 0.5f ? 2.0f * f2 : 2.0f * (1.0f - f2);
                // Alpha stays between 0.1 and 0.2; at f2 = 0.25, f3 = 0.5, so alpha is 0.15 and
                // the offset is half of maxTranslationY.
                float f4 = 0.1f + (0.1f * f3);
                float f5 = this.maxTranslationY * f3;
                ProFragment proFragment = (ProFragment) this.owner;
                proFragment.getBinding().firstEffectView.setAlpha(f4);
                proFragment.getBinding().firstEffectView.setTranslationY(f5);
                proFragment.getBinding().secondEffectView.setAlpha(f4);
                proFragment.getBinding().secondEffectView.setTranslationY(f5);
                proFragment.getBinding().thirdEffectView.setAlpha(f4);
                proFragment.getBinding().thirdEffectView.setTranslationY(f5);
                proFragment.getBinding().fourthEffectView.setAlpha(f4);
                proFragment.getBinding().fourthEffectView.setTranslationY(f5);
                proFragment.getBinding().fifthEffectView.setAlpha(f4);
                proFragment.getBinding().fifthEffectView.setTranslationY(f5);
                proFragment.getBinding().sixthEffectView.setAlpha(f4);
                proFragment.getBinding().sixthEffectView.setTranslationY(f5);
                return;
        }
    }

    @Override
    public final boolean willChangeBounds() {
        return false;
    }
}
