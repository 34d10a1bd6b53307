/*
 * Callback that Banner calls when one of its pages is tapped.
 */
package com.dallario.fortuneclub.view.banner.listener;

/**
 * 轮播图点击回调，position为被点图片在setImages列表中的下标
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
