/*
 * One page of news: the page_count and all_count totals plus that page's items. news is null if
 * the reply has no list.
 */
package com.dallario.fortuneclub.home.entity;

import java.util.List;

public class NewsListEntity {
    private int page_count;
    private int all_count;
    private List<NewsEntity> news;

    public int getPage_count() {
        return page_count;
    }

    public int getAll_count() {
        return all_count;
    }

    public List<NewsEntity> getNews() {
        return news;
    }
}
