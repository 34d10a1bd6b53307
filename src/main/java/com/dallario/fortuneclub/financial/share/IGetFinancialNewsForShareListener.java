/*
 * Callback contract for a news-list fetch. One method receives the loaded page entity on success,
 * and the other receives an error message on failure.
 */
package com.dallario.fortuneclub.financial.share;

import com.dallario.fortuneclub.financial.FinancialNewsEntityInNewsPage;

public interface IGetFinancialNewsForShareListener {
    /**
     * 获取财经消息列表成功
     *
     * @param data
     */
    void successGetFinancialNews(FinancialNewsEntityInNewsPage data);

    /**
     * 获取财经消息列表失败
     *
     * @param errorMsg
     */
    void failedGetFinancialNews(String errorMsg);

}
