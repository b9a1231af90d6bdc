// Stand-in for MPAndroidChart's y axis: keeps what it is set (its labels and grid are not drawn).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean drawLabels = true;
    private int gridColor;
    private float gridLineWidth;
    private float[] gridDash;

    public void setDrawLabels(boolean drawLabels) {
        this.drawLabels = drawLabels;
    }

    public void setGridColor(int gridColor) {
        this.gridColor = gridColor;
    }

    public void setGridLineWidth(float gridLineWidth) {
        this.gridLineWidth = gridLineWidth;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new float[]{lineLength, spaceLength, phase};
    }
}
