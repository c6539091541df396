/*
 * Text span that applies a given Typeface object to the paint, rather than a family looked up by
 * name, both when its text is measured and when it is drawn.
 */
package app.ui.common;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import app.text.DateUtils;

public final class FontTypefaceSpan extends TypefaceSpan {
    public static final int NO_FLAGS = 0;
    public final Typeface typeface;

    static {
        new DateUtils();
    }

    public FontTypefaceSpan(Typeface typeface) {
        super("");
        this.typeface = typeface;
    }

    @Override // android.text.style.TypefaceSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        i9.c_2.r(textPaint, "ds");
        // Drawing and measuring apply the same typeface, so the laid-out width matches the glyphs
        // that are painted.
        DateUtils.applyTypeface(textPaint, this.typeface);
    }

    @Override // android.text.style.TypefaceSpan, android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint textPaint) {
        i9.c_2.r(textPaint, "paint");
        DateUtils.applyTypeface(textPaint, this.typeface);
    }
}
