package app.ui.common;

public abstract class Diacritics {
    /**
     * Matches one or more consecutive characters from the Unicode Combining Diacritical Marks
     * block.
     */
    public static final gd.g_2 DIACRITICS = new gd.g_2("\\p{InCombiningDiacriticalMarks}+");

    /** The same pattern under the name the preset filter reads it by. */
    public static final gd.g_2 INSTANCE = DIACRITICS;
}
