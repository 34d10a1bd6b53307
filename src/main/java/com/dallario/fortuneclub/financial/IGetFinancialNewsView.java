/*
 * The screen side of the news request: showing and hiding a progress indicator, plus receiving the
 * success or failure result.
 */
package com.dallario.fortuneclub.financial;

/**
 * 获取滚动时讯所用的接口
 */

public interface IGetFinancialNewsView {

    void showProgressBar();
    void hideProgressBar();
    void successGetFinancialNews(RespFinancialEntity respFinancialEntity);
    void failedGetFinancialNews(String msg);
}
