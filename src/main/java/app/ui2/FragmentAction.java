package app.ui2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.garsanor.subx.R;

/**
 * Keyboard listener of the discount form (kind 3): when the soft keyboard closes, the price field
 * loses focus, so its focus listener tidies the typed number.
 */
public final class FragmentAction implements rd.b_2 {
    public final int kind;
    public final Fragment fragment;

    public FragmentAction(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void a(boolean visible) {
        // The listener lives with the view's lifecycle, so the view is there while it is called.
        if (kind == 3 && !visible) {
            fragment.requireView().findViewById(R.id.custom_sub_discount_main_price_edit_text).clearFocus();
        }
    }
}
