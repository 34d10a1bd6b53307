/*
 * Adds nothing to NewsListAdapter. The news tab gets its own type with exactly the same rows and
 * behaviour as the home list.
 */
package com.dallario.fortuneclub.news;

import android.content.Context;

import com.dallario.fortuneclub.home.adapter.NewsListAdapter;
import com.dallario.fortuneclub.home.entity.NewsEntity;

import java.util.List;

/**
 * 资讯tab的新闻列表：与首页新闻列表的行相同(listitem_news)
 */
public class NewsTabListAdapter extends NewsListAdapter {

    public NewsTabListAdapter(Context context, List<NewsEntity> list) {
        super(context, list);
    }
}
