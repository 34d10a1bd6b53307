/*
 * Sits between NewsFragment and INewsServiceImpl for the category request: it shows the loading
 * view, makes the request, then hides the loading view and passes the result or error message to
 * the screen.
 */
package com.dallario.fortuneclub.news;

import java.util.List;

public class NewsPresenter {

    private INewsFragmentView iNewsFragmentView;
    private INewsService iNewsService;

    public NewsPresenter(INewsFragmentView iNewsFragmentView) {
        this.iNewsFragmentView = iNewsFragmentView;
        iNewsService = new INewsServiceImpl();
    }

    public void getNewsCategory() {
        // Loading is shown before the request so the progress view covers the wait.
        iNewsFragmentView.showLoadingPage();
        iNewsService.getNewsCategory(new IGetNewsCategoryListener(){

            @Override
            public void successGetNewsCategory(List<NewsCategoryEntity> list) {
                // Both outcomes hide the loading view before the screen gets the result.
                iNewsFragmentView.hideLoadingPage();
                iNewsFragmentView.successGetNewsCategory(list);
            }

            @Override
            public void failedGetNewsCategory(String error) {
                iNewsFragmentView.hideLoadingPage();
                iNewsFragmentView.failedGetNewsCategory(error);
            }
        });

    }


}
