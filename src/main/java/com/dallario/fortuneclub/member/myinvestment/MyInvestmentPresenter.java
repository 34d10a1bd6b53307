/*
 * Mediates between an investment-list view and its service. getMyInvestmentListData shows the
 * loading page and asks the service for the requested page. On either callback it hides the
 * loading page first, then passes the page data or the failure tip to the view. The constructor
 * creates the service, so each presenter owns its own instance.
 */
package com.dallario.fortuneclub.member.myinvestment;

public class MyInvestmentPresenter {

    private IMyInvestmentView iMyInvestmentView;
    private IMyInvestmentService iMyInvestmentService;

    public MyInvestmentPresenter(IMyInvestmentView iMyInvestmentView) {
        this.iMyInvestmentView = iMyInvestmentView;
        this.iMyInvestmentService = new IMyInvestmentServiceImpl();
    }

    public void getMyInvestmentListData(int page) {
        iMyInvestmentView.showLoadingPage();
        iMyInvestmentService.getMyInvestmentListData(page, new IGetMyInvestmentListener() {

            @Override
            public void successGetMyInvestmentListData(MyInvestmentPageEntity data) {
                iMyInvestmentView.hiddenLoadingPage();
                iMyInvestmentView.successGetMyInvestmentListData(data);
            }

            @Override
            public void failedGetMyInvestmentListData(String tip) {
                iMyInvestmentView.hiddenLoadingPage();
                iMyInvestmentView.failedGetMyInvestmentListData(tip);
            }
        });
    }
}
