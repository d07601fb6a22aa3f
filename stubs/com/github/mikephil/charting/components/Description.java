// Stand-in for MPAndroidChart 3.0.x Description: the chart's description text (drawn when enabled and set).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
