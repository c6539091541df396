package gd;

import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

/**
 * Kotlin string functions under their minified names, as the decompiled callers call them; each
 * one hands on to kotlin.text.
 */
public final class m_2 {

    private m_2() {
    }

    /** capitalize: the first character in title case for the locale. */
    @SuppressWarnings("deprecation")
    public static String E0(String text, Locale locale) {
        return StringsKt.capitalize(text, locale);
    }

    /** contains, optionally ignoring case. */
    public static boolean F0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** contains a character, case-sensitive. */
    public static boolean G0(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    /** isBlank: empty or only white space. */
    public static boolean Q0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** replace every occurrence, case-sensitive. */
    public static String b1(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** replaceRange: the text with [start, end) replaced. */
    public static StringBuilder c1(CharSequence text, int start, int end, CharSequence replacement) {
        CharSequence result = StringsKt.replaceRange(text, start, end, replacement);
        return result instanceof StringBuilder ? (StringBuilder) result : new StringBuilder(result);
    }

    /** split at any of the characters, case-sensitive, no limit. */
    public static List<String> f1(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** split at any of the strings with default arguments (bit 4 of mask: no limit). */
    public static List<String> g1(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }

    /** startsWith, case-sensitive. */
    public static boolean h1(CharSequence text, CharSequence prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    /** trim white space from both ends. */
    public static CharSequence o1(CharSequence text) {
        return StringsKt.trim(text);
    }
}
