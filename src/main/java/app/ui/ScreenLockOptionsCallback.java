/*
 * Returns the screen lock options flow to its main step. A non-null choice becomes the fragment's
 * frequency and a null one leaves it unchanged; then the back stack is popped to the main
 * fragment's entry and currentStep becomes MAIN.
 */
package app.ui;

public final class ScreenLockOptionsCallback {
    public final ScreenLockOptionsFragment2 fragment;

    public ScreenLockOptionsCallback(ScreenLockOptionsFragment2 screenLockOptionsFragment2) {
        this.fragment = screenLockOptionsFragment2;
    }

    public final void onLockOptionSelected(Integer num) {
        ScreenLockOptionsFragment2 screenLockOptionsFragment2 = this.fragment;
        if (num != null) {
            screenLockOptionsFragment2.frequency = num;
        }
        screenLockOptionsFragment2.j().popBackStack("ScreenLockOptionsMainFragment", 0);

        screenLockOptionsFragment2.currentStep = ScreenLockStep.MAIN;
    }
}
