/*
 * Adds nothing but the XML-inflation constructor, so adapters, scrolling and listeners all come
 * from ListView unchanged.
 */
package com.dallario.fortuneclub.view.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 列表页使用的ListView。没有页面为条目创建侧滑菜单，所以它按普通可滚动列表工作
 */
public class SwipeMenuListView extends ListView {

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
