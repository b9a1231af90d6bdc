// Stand-in for MPAndroidChart's chart part base: keeps what it is set.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;
    private int textColor;
    private float textSize;
    private float yOffset;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * Stored as given, unlike MPAndroidChart, which clamps the size to 6–24 and converts dp to
     * pixels.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }
}
