/*
 * An ExpandableListView that, when measured, asks for the full height of all its expanded groups
 * and children instead of scrolling itself, for use inside a scrolling parent.
 */
package com.dallario.fortuneclub.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 嵌套在ScrollView中使用的ExpandableListView，展开显示全部条目
 */
public class MyExpandableListView extends ExpandableListView {

    public MyExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A large AT_MOST height lets the list measure every expanded group and child row, so the
        // outer scroll view scrolls it.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size that fits, because MeasureSpec keeps the mode
        // in the top two bits. The width spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
