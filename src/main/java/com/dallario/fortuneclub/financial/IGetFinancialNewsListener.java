/*
 * A callback pair for a news request: one method receives the parsed result, the other receives
 * the failure message.
 */
package com.dallario.fortuneclub.financial;

/**
 * 获取每日财经时讯回调接口
 */
public interface IGetFinancialNewsListener {
    void successGetFinancialNews(RespFinancialEntity respFinancialEntity);
    void failedGetFinancialNews(String msg);
}
