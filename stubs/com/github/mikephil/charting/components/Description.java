// Stand-in for MPAndroidChart's chart description: keeps its text (not drawn).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text;

    public void setText(String text) {
        this.text = text;
    }
}
