package g0;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/** HtmlCompat under its minified name: a(source, flags) is fromHtml. */
public final class d_2 {

    private d_2() {
    }

    /** HtmlCompat.fromHtml. */
    public static Spanned a(String source, int flags) {
        return HtmlCompat.fromHtml(source, flags);
    }
}
