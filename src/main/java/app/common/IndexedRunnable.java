package app.common;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.home.HomeTipFragment;
import app.services.ServicesSummaryFragment;
import com.garsanor.subx.R;
import com.garsanor.subx.vo.PaymentMethod;

/**
 * A Runnable made from a lambda, one class for several call sites (kind tells them apart). Kind 11,
 * posted once a home tip's content is laid out: caps the content at the display height (from the
 * metrics that sized its width) less the dialog's height margin. Kind 13, posted when a payment
 * method is picked for the service summary: stores it and shows its name in the payment row.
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
        } else if (kind == 13) {
            ServicesSummaryFragment fragment = (ServicesSummaryFragment) first;
            PaymentMethod method = (PaymentMethod) second;
            fragment.billingOption = method;
            fragment.getBinding48().servicesSummaryPaymentValue.setText(method.getName());
            if (fragment.getBinding48().servicesSummaryPaymentValue.getVisibility() != View.VISIBLE) {
                ServicesSummaryFragment.showPaymentValue(fragment);
            }
            fragment.getBinding48().tenthCardIcon.setColorFilter(ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt));
        }
    }
}
