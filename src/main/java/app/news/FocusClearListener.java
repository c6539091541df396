/*
 * Clears the focus of a fragment's search field as soon as that field reports a focus value of
 * false. The int kind decides which fragment type target is cast to, and so which binding's field
 * is cleared. For the services summary fragment, the panel is also expanded when no search text is
 * entered. Any Throwable raised during this work is caught and ignored.
 */
package app.news;

import androidx.fragment.app.Fragment;

import app.services.ServicesFragment;
import app.services.ServicesPlansFragment;
import app.services.ServicesRegionsFragment;
import app.services.ServicesSummaryFragment;

import rd.b_2;

/** Clears the target fragment's search field focus when called with false. */
public final class FocusClearListener implements b_2 {
    /**
     * Selects the cast in a: 0 is NewsFragment, 1 ServicesPlansFragment, 2
     * ServicesRegionsFragment, 3 ServicesFragment, and any other value ServicesSummaryFragment.
     */
    public final int kind;
    /**
     * Must be an instance of the type that kind selects. Otherwise the cast throws
     * ClassCastException, and the surrounding catch absorbs it.
     */
    public final Fragment target;

    public FocusClearListener(int kind, Fragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(boolean hasFocus) {
        int kind = this.kind;
        Fragment target = this.target;
        switch (kind) {
                case 0:
                if (!hasFocus) {
                    try {
                        ((NewsFragment) target).getBinding().searchInput.clearFocus();
                    } catch (Throwable e) {}
                }
                return;
                case 1:
                if (!hasFocus) {
                    try {
                        ((ServicesPlansFragment) target).getBinding().searchField.clearFocus();
                    } catch (Throwable e) {}
                }
                return;
                case 2:
                if (!hasFocus) {
                    try {
                        ((ServicesRegionsFragment) target).getBinding().searchField.clearFocus();
                    } catch (Throwable e) {}
                }
                return;
                case 3:
                if (!hasFocus) {
                    try {
                        ((ServicesFragment) target).getBinding().searchField.clearFocus();
                    } catch (Throwable e) {}
                }
                return;
                default:
                if (!hasFocus) {
                    try {
                        ((ServicesSummaryFragment) target).getBinding().searchField.clearFocus();
                        // Only an empty searchText, of length 0, expands the panel; any typed text
                        // leaves the panel as it is.
                        if ((((ServicesSummaryFragment) target).searchText.length() == 0 ? 1 : 0) != 0) {
                            ServicesSummaryFragment.expandPanel((ServicesSummaryFragment) target);
                        }
                    } catch (Throwable e) {}
                }
                return;
        }
    }
}
