package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garsanor.subx.R;

/**
 * View binding of add_discount_notification_fragment: the add-discount-notification dialog's
 * frame, which hosts its pages (presets, regions).
 */
public final class AddDiscountNotificationFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /** The container the dialog's pages are placed in; it is also the root. */
    @NonNull
    public final FrameLayout addDiscountNotificationContainer;

    private AddDiscountNotificationFragmentBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.addDiscountNotificationContainer = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddDiscountNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.add_discount_notification_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new AddDiscountNotificationFragmentBinding((FrameLayout) root);
    }
}
