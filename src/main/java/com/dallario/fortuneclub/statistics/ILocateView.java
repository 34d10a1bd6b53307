/*
 * View-side counterpart that StatisticsPresenter notifies of a location report's outcome.
 */
package com.dallario.fortuneclub.statistics;

public interface ILocateView {
    /**
     * 成功统计
     * */
    void successLocate();

    /**
     * 失败统计
     * */
    void failedLocate(String msg);
}
