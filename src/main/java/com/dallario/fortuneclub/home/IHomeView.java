/*
 * Methods a home screen implements: show and hide the loading page, then one success or failure
 * callback each for the home data and the news list.
 */
package com.dallario.fortuneclub.home;

import com.dallario.fortuneclub.home.entity.HomeEntity;
import com.dallario.fortuneclub.home.entity.NewsListEntity;

/**
 * 首页界面：首页数据和首页新闻列表
 */
public interface IHomeView {
    void showLoadingPage();

    void hiddenLoadingPage();

    void successGetHomeData(HomeEntity homeEntity);

    void failedGetHomeData(String msg);

    void successGetNewsData(NewsListEntity newsListEntity);

    void failedGetNewsData(String msg);
}
