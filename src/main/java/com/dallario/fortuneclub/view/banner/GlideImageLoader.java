/*
 * Hands path to Glide, tied to the given context, which loads it into imageView.
 */
package com.dallario.fortuneclub.view.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 轮播图的图片加载器，用Glide把图片地址加载到轮播页的ImageView
 */
public class GlideImageLoader {

    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
