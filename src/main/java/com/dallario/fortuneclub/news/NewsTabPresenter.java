/*
 * Sits between a news tab view and the news service. Each getNews call shows the loading page and
 * asks for one page of news for a type and category. It then hides the loading page and passes on
 * either the result or the error text.
 */
package com.dallario.fortuneclub.news;

import com.dallario.fortuneclub.home.entity.NewsListEntity;
import com.dallario.fortuneclub.home.listener.IGetNewsListener;

/**
 * Loads one category's news pages for a news tab.
 */
public class NewsTabPresenter {

    private INewsTabView iNewsTabView;
    private INewsService iNewsService;

    public NewsTabPresenter(INewsTabView iNewsTabView) {
        this.iNewsTabView = iNewsTabView;
        // Each presenter builds and owns its own service instance.
        iNewsService = new INewsServiceImpl();
    }

    public void getNews(int page, String type, String category_id) {
        // Shown before every request and hidden on both outcomes before the result is passed on.
        iNewsTabView.showLoadingPage();
        // Nothing here tracks earlier requests, so each reply reaches the view in the order
        // replies arrive.
        iNewsService.getNews(page, type, category_id, new IGetNewsListener() {
            @Override
            public void successGetNews(NewsListEntity entity) {
                iNewsTabView.hideLoadingPage();
                iNewsTabView.successGetNewsData(entity);
            }

            @Override
            public void failedGetNews(String errMsg) {
                iNewsTabView.hideLoadingPage();
                iNewsTabView.failedGetNewsData(errMsg);
            }
        });
    }
}
