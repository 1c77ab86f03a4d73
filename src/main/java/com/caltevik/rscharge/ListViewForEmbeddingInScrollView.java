/*
 * A ListView that measures the full height of all its rows instead of a bounded viewport, so it
 * can sit inside a scrolling parent; the three constructors pass straight to ListView and all
 * custom behavior is in onMeasure.
 */
package com.caltevik.rscharge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class ListViewForEmbeddingInScrollView extends ListView {

    public ListViewForEmbeddingInScrollView(Context context) {
        super(context);
    }

    public ListViewForEmbeddingInScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewForEmbeddingInScrollView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure all rows so the list can take its full height inside a scroll view
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size that fits the 30 size bits of a MeasureSpec;
        // the parent's heightMeasureSpec is ignored.
        super.onMeasure(widthMeasureSpec, expandSpec);

        ViewGroup.LayoutParams params = getLayoutParams();
        // Needs layout params already set, that is, the view has a parent; the full measured
        // height is written back so the parent lays it out at that size.
        params.height = getMeasuredHeight();
    }


}
