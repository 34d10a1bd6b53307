package com.dallario.fortuneclub.news;

import com.dallario.fortuneclub.home.listener.IGetNewsListener;

/**
 * Loads news categories and reports the outcome through the listener.
 */
public interface INewsService {
    void getNewsCategory(IGetNewsCategoryListener iGetNewsCategoryListener);

    /**
     * One page (from 1) of news. Type "index" asks for the home list; category_id "" means all.
     */
    void getNews(int page, String type, String category_id, IGetNewsListener iGetNewsListener);
}
