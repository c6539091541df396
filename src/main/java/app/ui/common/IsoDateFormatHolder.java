package app.ui.common;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class IsoDateFormatHolder {
    /**
     * Locale.US keeps ASCII digits on any device locale. SimpleDateFormat instances are not
     * thread-safe.
     */
    public final SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
}
