package theme;

import androidx.appcompat.app.AppCompatDelegate;

/** The app-wide night mode, as the theme choices set it. */
public final class CellCallback {

    private CellCallback() {
    }

    /** AppCompatDelegate.setDefaultNightMode: -1 follows the system, 1 is light, 2 is dark. */
    public static void applyNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
