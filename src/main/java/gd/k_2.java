package gd;

import kotlin.text.StringsKt;

/** toLongOrNull under its minified name; hands on to kotlin.text. */
public final class k_2 {

    private k_2() {
    }

    /** toLongOrNull: the number, or null when the text is not a valid long. */
    public static Long D0(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
