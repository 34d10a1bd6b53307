/*
 * Asks the financial-news service for news by date and passes the result to a view, either for the
 * news list or for sharing. Each constructor stores only one of the two views and leaves the other
 * null. So getFinancialNews needs an instance built with IGetFinancialNewsView, and
 * getFinancialNewsForShare needs one built with IGetFinancialNewsForShareView. Both constructors
 * create their own service instance.
 */
package com.dallario.fortuneclub.financial;

import com.dallario.fortuneclub.financial.share.IGetFinancialNewsForShareListener;
import com.dallario.fortuneclub.financial.share.IGetFinancialNewsForShareView;

public class FinancialNewsPresenter {

    private IGetFinancialNewsView iGetFinancialNewsView;
    private IGetFinancialNewsForShareView iGetFinancialNewsForShareView;
    private IGetFinancialNewsService iGetFinancialNewsService;


    public FinancialNewsPresenter(IGetFinancialNewsView iGetFinancialNewsView) {
        this.iGetFinancialNewsView = iGetFinancialNewsView;
        this.iGetFinancialNewsService = new IGetFinancialNewsServiceImpl();
    }

    public FinancialNewsPresenter(IGetFinancialNewsForShareView iGetFinancialNewsForShareView) {
        this.iGetFinancialNewsForShareView = iGetFinancialNewsForShareView;
        this.iGetFinancialNewsService = new IGetFinancialNewsServiceImpl();
    }

    /**
     * Shows the progress bar before the request. Both the success and failure callbacks hide it
     * before they pass on the result, so it never stays up after a reply.
     */
    public void getFinancialNews(String financialDate){
        iGetFinancialNewsView.showProgressBar();

        iGetFinancialNewsService.getFinancialNews(financialDate, new IGetFinancialNewsListener() {
            @Override
            public void successGetFinancialNews(RespFinancialEntity respFinancialEntity) {
                iGetFinancialNewsView.hideProgressBar();
                iGetFinancialNewsView.successGetFinancialNews(respFinancialEntity);
            }

            @Override
            public void failedGetFinancialNews(String errorInfo) {
                iGetFinancialNewsView.hideProgressBar();
                iGetFinancialNewsView.failedGetFinancialNews(errorInfo);
            }
        });
    }

    /**
     * Unlike getFinancialNews, this path makes no progress-bar calls. It only forwards the share
     * entity or the error text.
     */
    public void getFinancialNewsForShare(String financialDate){
        iGetFinancialNewsService.getFinancialNewsForShare(financialDate, new IGetFinancialNewsForShareListener() {
            @Override
            public void successGetFinancialNews(FinancialNewsEntityInNewsPage financialNewsEntityInNewsPage) {
                iGetFinancialNewsForShareView.successGetFinancialNews(financialNewsEntityInNewsPage);
            }

            @Override
            public void failedGetFinancialNews(String errorInfo) {
                iGetFinancialNewsForShareView.failedGetFinancialNews(errorInfo);
            }
        });
    }


}
