/*
 * Throttles child clicks in an expandable list. onChildClick forwards to the abstract method only
 * when more than MIN_CLICK_DELAY_TIME has passed since the last forwarded click. lastClickTime
 * belongs to each listener instance, so separate lists throttle separately.
 */
package com.dallario.fortuneclub.view.nodoubleclick;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * 防止分组列表子条目重复点击：距上次生效的点击不足MIN_CLICK_DELAY_TIME毫秒的点击被忽略
 */
public abstract class NoDoubleExpanableListItemClickListener
        implements ExpandableListView.OnChildClickListener {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                int childPosition, long id) {
        long currentTime = System.currentTimeMillis();
        // Strictly greater, and the time of an ignored click is not stored. Accepted at 5000: 5800
        // is ignored, 6001 passes. The first click always passes, because lastClickTime starts at
        // 0.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            // The subclass's return value becomes the handled result for the list.
            return NoDoubleExpanableListItemClickListener(parent, v, groupPosition, childPosition, id);
        }
        // An ignored repeat click is still consumed.
        return true;
    }

    public abstract boolean NoDoubleExpanableListItemClickListener(ExpandableListView parent, View v,
                                                                   int groupPosition, int childPosition,
                                                                   long id);
}
