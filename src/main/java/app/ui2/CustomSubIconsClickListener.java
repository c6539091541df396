/*
 * Click handler for three controls of ChartFragment, picked by action. Action 0 pops the back
 * stack from the IconStatusHandler's dialog to the CustomSubIconsFragment entry and marks its tab
 * MAIN. Action 1 shows the progress bar and starts an IconSelectionTask, ignoring rapid repeats.
 * Any other value toggles the crop shape, then updates the shape label and the preview's
 * foreground overlay to match.
 */
package app.ui2;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;

import com.garsanor.subx.R;
import app.databinding.CustomBaseBinding;
import com.garsanor.subx.vo.AvatarShape;

public final class CustomSubIconsClickListener implements View.OnClickListener {
    public final int action;
    public final ChartFragment fragment;

    public CustomSubIconsClickListener(ChartFragment customSubIconsFragment2, int i) {
        this.action = i;
        this.fragment = customSubIconsFragment2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        ChartFragment customSubIconsFragment2 = this.fragment;
        switch (i) {
            case 0:
                kotlin.reflect.KProperty[] properties = ChartFragment.bindingProperties;
                i9.c_2.r(customSubIconsFragment2, "this$0");
                IconStatusHandler customSubIconsController = customSubIconsFragment2.args;
                i9.c_2.p(customSubIconsController);
                CustomSubIconsDialogFragment customSubIconsDialogFragment = customSubIconsController.fragment;
                customSubIconsDialogFragment.j().popBackStack("CustomSubIconsFragment", 0);
                // The tab is set to MAIN right after the pop, so the dialog's state follows the
                // screen shown.
                customSubIconsDialogFragment.currentTab = IconScreen.MAIN;
                return;
            case 1:
                kotlin.reflect.KProperty[] properties2 = ChartFragment.bindingProperties;
                i9.c_2.r(customSubIconsFragment2, "this$0");
                long elapsedRealtime = SystemClock.elapsedRealtime() - customSubIconsFragment2.lastClickTime;
                boolean z = false;
                // Ignore clicks that come within 500 ms of the previous one
                if (elapsedRealtime < 500L) {
                    z = true;
                } else {
                    // The timestamp moves only on accepted clicks, so the window counts from the
                    // last accepted click. Clicks at 0, 300 and 600 ms start tasks at 0 and 600
                    // only.
                    customSubIconsFragment2.lastClickTime = SystemClock.elapsedRealtime();
                }
                if (!z) {
                    // Visibility 0 is View.VISIBLE; the bar is shown before the task is started.
                    customSubIconsFragment2.getBinding().progressBar.setVisibility(0);
                    kotlinx.coroutines.CoroutineDispatcher ioDispatcher = id.k0_2.a;
                    ac.r_2.X(ac.r_2.b(nd.q.a), null, 0, new IconSelectionTask(customSubIconsFragment2, null), 3);
                    return;
                }
                return;
            default:
                kotlin.reflect.KProperty[] properties3 = ChartFragment.bindingProperties;
                i9.c_2.r(customSubIconsFragment2, "this$0");
                AvatarShape avatarShape = customSubIconsFragment2.cropShape;
                AvatarShape avatarShape2 = AvatarShape.SQUARE;
                // SQUARE becomes ROUND, and any other current shape, null included, becomes
                // SQUARE.
                if (avatarShape == avatarShape2) {
                    avatarShape2 = AvatarShape.ROUND;
                }
                customSubIconsFragment2.cropShape = avatarShape2;
                String name = avatarShape2.getName(customSubIconsFragment2.W());
                customSubIconsFragment2.getBinding().shapeLabel.setText(name);
                CustomBaseBinding binding = customSubIconsFragment2.getBinding();
                // The overlay follows the new shape: a circular foreground for ROUND, a square one
                // otherwise.
                Drawable drawable = avatarShape2 == AvatarShape.ROUND ? androidx.core.content.ContextCompat.getDrawable(customSubIconsFragment2.W(), R.drawable.ic_foreground_circular_shape) : androidx.core.content.ContextCompat.getDrawable(customSubIconsFragment2.W(), R.drawable.ic_foreground_square_shape);
                binding.preview.setForeground(drawable);
                return;
        }
    }
}
