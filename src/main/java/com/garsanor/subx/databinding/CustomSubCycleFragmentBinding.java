package com.garsanor.subx.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The billing cycle dialog's layout (custom_sub_cycle_fragment): the root and the frame that holds
 * the dialog's pages (custom_sub_cycle_container).
 */
public final class CustomSubCycleFragmentBinding implements ViewBinding {
    /** The root view. */
    @NonNull
    public final LinearLayout container;
    /** The page holder, custom_sub_cycle_container. */
    @NonNull
    public final FrameLayout frame;

    public CustomSubCycleFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout pageContainer) {
        this.container = rootView;
        this.frame = pageContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return container;
    }
}
