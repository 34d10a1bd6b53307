/*
 * Forwards an item click to the abstract method only when more than MIN_CLICK_DELAY_TIME has
 * passed since the last forwarded click. Ignored clicks do not restart the wait, so steady tapping
 * still gets through about once a second.
 */
package com.dallario.fortuneclub.view.nodoubleclick;

import android.view.View;
import android.widget.AdapterView;

/**
 * 防止列表条目重复点击：距上次生效的点击不足MIN_CLICK_DELAY_TIME毫秒的点击被忽略
 */
public abstract class NoDoubleListItemClickListener implements AdapterView.OnItemClickListener {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long currentTime = System.currentTimeMillis();
        // Accepted at 2000: a click at 2900 is dropped and one at 3001 goes through.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            NoDoubleItemClickListener(parent, view, position, id);
        }
    }

    public abstract void NoDoubleItemClickListener(AdapterView<?> parent, View view, int position, long id);
}
