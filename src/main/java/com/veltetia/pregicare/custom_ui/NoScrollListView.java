/*
 * Shows a ListView at the full height of all its rows, so an enclosing scrolling view does the
 * scrolling instead of the list.
 */
package com.veltetia.pregicare.custom_ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class NoScrollListView extends ListView {

    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // measure at full content height so the list never scrolls itself
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is 536,870,911, the largest size that fits the 30-bit size field
        // of a MeasureSpec beside its two mode bits. With AT_MOST the list measures every row.
        super.onMeasure(widthMeasureSpec, expandSpec);

        // The measured height is written into the layout params, so later passes see a fixed pixel
        // height for the list.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = this.getMeasuredHeight();
    }

}
