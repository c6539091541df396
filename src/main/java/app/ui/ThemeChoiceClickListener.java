/*
 * Handles clicks in a ThemeSelectorDialog. A classId of 0 only dismisses, while 1, 2 and any other
 * id select the system, light or night theme. Each theme branch passes one integer (-1, 1 or 2) to
 * the listener's setThemeMode, to saveNightMode and to CellCallback.applyNightMode. It also calls
 * applyThemeChange with the matching ThemeMode and then dismisses the dialog. The integer and the
 * ThemeMode in each branch must be kept paired by hand.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import app.drawer.ActionCallback;
import app.drawer.DrawerActions;
import kotlin.jvm.internal.Intrinsics;
import theme.CellCallback;

public final class ThemeChoiceClickListener implements View.OnClickListener {
    public final int classId;
    public final ThemeSelectorDialog fragment;

    public ThemeChoiceClickListener(ThemeSelectorDialog fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.classId;
        ThemeSelectorDialog fragment = this.fragment;
        switch (i) {
            case 0:
                // When w0 is null, nothing is dismissed and the click has no effect.
                Dialog dialog = fragment.w0;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                } else {
                    return;
                }
            case 1:
                ActionCallback actionCallback = fragment.themeListener;
                // themeListener must be set and be a DrawerActions, or this throws.
                Intrinsics.checkNotNull(actionCallback);
                ((DrawerActions) actionCallback).setThemeMode(-1);
                // The order is listener, dialog, saved preference, then the global apply; if an
                // earlier call throws, the later ones and the dismiss are skipped.
                fragment.applyThemeChange(ThemeMode.SYSTEM);
                fragment.saveNightMode(-1);
                CellCallback.applyNightMode(-1);
                Dialog dialog2 = fragment.w0;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                } else {
                    return;
                }
            case 2:
                ActionCallback actionCallback3 = fragment.themeListener;
                Intrinsics.checkNotNull(actionCallback3);
                ((DrawerActions) actionCallback3).setThemeMode(1);
                fragment.applyThemeChange(ThemeMode.LIGHT);
                fragment.saveNightMode(1);
                CellCallback.applyNightMode(1);
                Dialog dialog3 = fragment.w0;
                if (dialog3 != null) {
                    dialog3.dismiss();
                    return;
                } else {
                    return;
                }
            // Any classId other than 0, 1 or 2 selects night mode, for example -1 →
            // setThemeMode(2).
            default:
                ActionCallback actionCallback5 = fragment.themeListener;
                Intrinsics.checkNotNull(actionCallback5);
                ((DrawerActions) actionCallback5).setThemeMode(2);
                fragment.applyThemeChange(ThemeMode.NIGHT);
                fragment.saveNightMode(2);
                CellCallback.applyNightMode(2);
                Dialog dialog4 = fragment.w0;
                if (dialog4 != null) {
                    dialog4.dismiss();
                    return;
                } else {
                    return;
                }
        }
    }
}
