package gd;

import java.util.List;

import kotlin.text.Regex;

/** kotlin.text.Regex under its minified name, with the members the callers use. */
public final class g_2 {

    private final Regex regex;

    public g_2(String pattern) {
        this.regex = new Regex(pattern);
    }

    /** split: the input around the matches, no limit. */
    public final List<String> b(CharSequence input) {
        return regex.split(input, 0);
    }
}
