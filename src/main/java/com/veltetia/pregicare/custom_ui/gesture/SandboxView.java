/*
 * Touch handling edits one Matrix in place, and onDraw draws the bitmap through it, so dragging
 * and zooming never change the bitmap's pixels. A first finger sets the drag anchor. A second
 * finger records the spread between the first two pointers. Each move then either translates by
 * the finger's change or scales by the ratio of spreads about their midpoint, then invalidates.
 * setBitmap resets the matrix, so a new image starts unmoved and unscaled.
 */
package com.veltetia.pregicare.custom_ui.gesture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a bitmap under a matrix: one finger drags it, two fingers pinch to scale it.
 */
public class SandboxView extends View {

    private Bitmap bitmap;
    /**
     * Transforms pile up here through post calls; only setBitmap clears them.
     */
    private final Matrix matrix = new Matrix();

    private float lastX, lastY;
    private float lastDistance;

    public SandboxView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        matrix.reset();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastDistance = distance(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                } else {
                    float distance = distance(event);
                    // Skips a zero spread, which would divide by zero or zero the scale. A spread
                    // of 100 followed by 200 gives a scale of 2.
                    if (lastDistance > 0 && distance > 0) {
                        float scale = distance / lastDistance;
                        matrix.postScale(scale, scale, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    }
                    // Stored even when the scale is skipped, so the next move compares with this
                    // spread.
                    lastDistance = distance;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the finger that stays goes on dragging from where it is
                int stay = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stay);
                lastY = event.getY(stay);
                break;
        }
        // Returning true keeps later move and up events coming to this view.
        return true;
    }

    private float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
