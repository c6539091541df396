package text;

import java.util.List;

import kotlin.text.Regex;

/** A regular expression whose split cuts the whole input at every match (kotlin.text.Regex). */
public final class TextRegex {
    private final Regex regex;

    public TextRegex(String pattern) {
        this.regex = new Regex(pattern);
    }

    public final List<String> split(CharSequence input) {
        return regex.split(input, 0);
    }
}
