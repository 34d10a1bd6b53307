/*
 * View-side callbacks that mirror the listener contract. They tell a screen whether the news list
 * loaded, passing the page data or an error message.
 */
package com.dallario.fortuneclub.financial.share;

import com.dallario.fortuneclub.financial.FinancialNewsEntityInNewsPage;

public interface IGetFinancialNewsForShareView {
    /**
     * 获取财经消息列表成功回调
     * @param data
     */
    void successGetFinancialNews(FinancialNewsEntityInNewsPage data);

    /**
     * 获取财经消息列表失败回调
     * @param errorMsg
     */
    void failedGetFinancialNews(String errorMsg);

}
