/*
 * Contract for one news tab page: a loading indicator plus the result of a page request.
 */
package com.dallario.fortuneclub.news;

import com.dallario.fortuneclub.home.entity.NewsListEntity;

//新闻的tab类
public interface INewsTabView {
    void showLoadingPage();
    void hideLoadingPage();
    /**
     * 获取新闻成功
     */
    void successGetNewsData(NewsListEntity dataBean);

    void failedGetNewsData(String error);

}
