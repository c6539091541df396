/*
 * Applies one screen-lock frequency choice for ScreenLockFrequencyFragment and reports it to the
 * fragment's callbacks. Mode 0 reports null and saves nothing. Modes 1 and 2 save and report 0 and
 * 1. Any other mode saves and reports 5. The value is always saved before it is reported.
 */
package app.ui;

import android.view.View;

public final class ScreenLockModeClickListener implements View.OnClickListener {

    public final int mode;
    public final ScreenLockFrequencyFragment screen;

    public ScreenLockModeClickListener(ScreenLockFrequencyFragment screenLockFrequencyFragment, int i) {
        this.mode = i;
        this.screen = screenLockFrequencyFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = mode;
        ScreenLockFrequencyFragment screenLockFrequencyFragment = screen;
        switch (i) {
            // A null option tells the callback that no frequency was chosen, and nothing is
            // written.
            case 0:
                ScreenLockOptionsCallback callbacks = screenLockFrequencyFragment.callbacks;
                callbacks.onLockOptionSelected(null);
                return;
            case 1:
                screenLockFrequencyFragment.saveFrequency(0);
                ScreenLockOptionsCallback callbacks2 = screenLockFrequencyFragment.callbacks;
                callbacks2.onLockOptionSelected(0);
                return;
            case 2:
                screenLockFrequencyFragment.saveFrequency(1);
                ScreenLockOptionsCallback callbacks3 = screenLockFrequencyFragment.callbacks;
                callbacks3.onLockOptionSelected(1);
                return;
            // Every mode above 2 maps to frequency 5.
            default:
                screenLockFrequencyFragment.saveFrequency(5);
                ScreenLockOptionsCallback callbacks4 = screenLockFrequencyFragment.callbacks;
                callbacks4.onLockOptionSelected(5);
                return;
        }
    }
}
