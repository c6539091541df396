package app.news;

import android.os.SystemClock;

/**
 * The timestamp lives on NewsFragment.savedTimestamp, so all debouncers of one fragment share one
 * window.
 */
public final class ClickDebouncer {
    public final NewsFragment sheet;

    public ClickDebouncer(NewsFragment sheet) {
        this.sheet = sheet;
    }

    /** Returns true when called again within 500 ms of the last accepted call. */
    public final boolean isRapidClick() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        NewsFragment sheet = this.sheet;
        // A rejected click does not refresh the timestamp, so repeated tapping is accepted again
        // 500 ms after the last accepted click.
        if (elapsedRealtime - sheet.savedTimestamp < 500L) {
            return true;
        }
        sheet.savedTimestamp = SystemClock.elapsedRealtime();
        return false;
    }
}
