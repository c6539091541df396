package app.common;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import app.home.HomeTipFragment;
import com.garsanor.subx.R;

/**
 * A Runnable made from a lambda, one class for several call sites (kind tells them apart). Kind 11,
 * posted once a home tip's content is laid out: caps the content at the display height (from the
 * metrics that sized its width) less the dialog's height margin.
 */
public final class IndexedRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 11) {
            DisplayMetrics metrics = (DisplayMetrics) first;
            HomeTipFragment fragment = (HomeTipFragment) second;
            View content = fragment.getBinding().contentLayout;
            int maxHeight = metrics.heightPixels - fragment.getResources().getDimensionPixelSize(R.dimen.add_sub_dialog_height_margin);
            if (content.getHeight() > maxHeight) {
                ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
                layoutParams.height = maxHeight;
                content.setLayoutParams(layoutParams);
            }
        }
    }
}
