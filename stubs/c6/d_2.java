// Stands in for MPAndroidChart's ValueFormatter under the minified name its subclasses extend:
// they write the label of a value as a(float); the chart asks getFormattedValue, handed on to it.
package c6;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class d_2 extends ValueFormatter {

    public abstract String a(float value);

    @Override
    public String getFormattedValue(float value) {
        return a(value);
    }
}
