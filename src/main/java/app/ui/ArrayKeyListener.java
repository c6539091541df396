/*
 * Swallows key events for two screens: onKey returns true in both branches of the variant switch,
 * so no key reaches the view's own handling; variant 0 reads the purchase dialog's binding
 * properties, others the screen-lock fragment's.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

import kotlin.reflect.KProperty;

public final class ArrayKeyListener implements View.OnKeyListener {
    public final int variant;

    public ArrayKeyListener(int variant) {
        this.variant = variant;
    }

    // Consumes every key event.
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (this.variant) {
            case 0:
                KProperty[] purchaseFlags = PurchaseDetectedDialogFragment.bindingProperties;
                return true;
            default:
                KProperty[] screenLockFlags = ScreenLockFragment.bindingProperties;
                return true;
        }
    }
}
