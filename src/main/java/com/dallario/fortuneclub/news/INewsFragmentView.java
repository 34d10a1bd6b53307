/*
 * Screen contract for the news page, driven by NewsPresenter around the category request.
 */
package com.dallario.fortuneclub.news;

import java.util.List;

public interface INewsFragmentView {
    void showLoadingPage();
    void hideLoadingPage();
    void successGetNewsCategory(List<NewsCategoryEntity> list);
    void failedGetNewsCategory(String message);
}
