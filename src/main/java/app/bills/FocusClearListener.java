/*
 * Clears focus from the edit form's amount field when its callback reports false; a true value is
 * ignored.
 */
package app.bills;

public final class FocusClearListener implements rd.b_2 {

    public final BillsEditMainFragment fragment;

    public FocusClearListener(BillsEditMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(boolean visible) {
        if (!visible) {
            // Any Throwable raised while reaching the field is dropped.
            try {
                ((BillsEditMainFragment) fragment)
                        .getBinding().inputField.clearFocus();
            } catch (Throwable e) {
                // Ignore the exception.
            }
        }
    }
}
