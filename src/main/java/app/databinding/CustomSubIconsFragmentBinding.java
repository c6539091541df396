package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garsanor.subx.R;

/**
 * View binding of custom_sub_icons_fragment: the icon picker dialog's frame, which hosts its pages
 * (the icons list, the custom icon editor).
 */
public final class CustomSubIconsFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /** The container the dialog's pages are placed in; it is also the root. */
    @NonNull
    public final FrameLayout customSubIconsFrameContainer;

    /** The view the dialog's snackbars are made on; the root as well. */
    @NonNull
    public final FrameLayout snackbarContainer;

    private CustomSubIconsFragmentBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.customSubIconsFrameContainer = rootView;
        this.snackbarContainer = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomSubIconsFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_sub_icons_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CustomSubIconsFragmentBinding((FrameLayout) root);
    }
}
