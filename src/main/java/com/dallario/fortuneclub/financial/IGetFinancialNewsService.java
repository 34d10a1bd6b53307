package com.dallario.fortuneclub.financial;

import com.dallario.fortuneclub.financial.share.IGetFinancialNewsForShareListener;

/**
 * 获取每日财经时讯接口
 */
public interface IGetFinancialNewsService {
    /**
     * The date is sent as financial_date, and results arrive later through the listener.
     */
    void getFinancialNews(String financialDate, IGetFinancialNewsListener iGetFinancialNewsListener);
    void getFinancialNewsForShare(String financialDate,IGetFinancialNewsForShareListener iGetFinancialNewsForShareListener);
}
