package com.dallario.fortuneclub.home.listener;

import com.dallario.fortuneclub.home.entity.NewsListEntity;

public interface IGetNewsListener {

    void successGetNews(NewsListEntity entity);

    void failedGetNews(String errMsg);

}
