package app.text;

import android.graphics.Paint;
import android.graphics.Typeface;

/** Applies a font typeface to a text paint (FontTypefaceSpan's helper). */
public final class DateUtils {

    /**
     * Sets the typeface on the paint. Where the paint's current style asks for bold or italic and
     * the typeface lacks it, the style is faked (fake bold, skewed text).
     */
    public static void applyTypeface(Paint paint, Typeface typeface) {
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();
        int fake = oldStyle & ~typeface.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }
}
