// Stand-in for MPAndroidChart's Legend (not served by any registry): whether a chart lists its data
// sets below it.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
