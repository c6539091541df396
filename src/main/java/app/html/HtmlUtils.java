package app.html;

import android.text.Spanned;
import androidx.core.text.HtmlCompat;

/** HTML text for views; hands on to HtmlCompat. */
public final class HtmlUtils {
    private HtmlUtils() {
    }

    public static Spanned fromHtml(String source, int flags) {
        return HtmlCompat.fromHtml(source, flags);
    }
}
