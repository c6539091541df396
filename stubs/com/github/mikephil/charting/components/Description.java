// Stand-in for MPAndroidChart's Description (not served by any registry): the text a chart may show
// in a corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
