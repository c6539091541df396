package gd;

import kotlin.text.StringsKt;

/** Kotlin string functions under their minified names; each hands on to kotlin.text. */
public final class n_2 {

    private n_2() {
    }

    /** dropLast(1): the text without its last character. */
    public static String p1(String text) {
        return StringsKt.dropLast(text, 1);
    }

    /** take: the first n characters (n comes first). */
    public static String r1(int n, String text) {
        return StringsKt.take(text, n);
    }
}
