package com.dallario.fortuneclub.view.nodoubleclick;

/**
 * 防止网格条目重复点击，与NoDoubleListItemClickListener相同
 */
public abstract class NoDoubleGridItemClickListener extends NoDoubleListItemClickListener {
}
