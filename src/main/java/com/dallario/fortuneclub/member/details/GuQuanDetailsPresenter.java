/*
 * Connects the view to the service: it shows the loading page, asks IGuQuanDetailsService for the
 * page of an order id, and on either outcome hides the loading page before passing the page or the
 * message to the view.
 */
package com.dallario.fortuneclub.member.details;

public class GuQuanDetailsPresenter {

    private IGuQuanDetailsView iGuQuanDetailsView;
    private IGuQuanDetailsService iGuQuanDetailsService;

    public GuQuanDetailsPresenter(IGuQuanDetailsView iGuQuanDetailsView) {
        this.iGuQuanDetailsView = iGuQuanDetailsView;
        this.iGuQuanDetailsService = new IGuQuanDetailsServiceImpl();
    }

    public void getGuQuanDetailsPageData(String order_id) {
        iGuQuanDetailsView.showLoadingPage();
        iGuQuanDetailsService.getGuQuanDetailsPageData(order_id, new IGetGuQuanDetailsPageListener() {
            @Override
            public void successGetGuQuanDetailsPageData(GuQuanDetailsPageEntity pageEntity) {
                // Hiding comes first, so the loading page is gone even when the view's handler
                // returns early.
                iGuQuanDetailsView.hiddenLoadingPage();
                iGuQuanDetailsView.successGetGuQuanDetailsPageData(pageEntity);
            }

            @Override
            public void failedGetGuQuanDetailsPageData(String msg) {
                iGuQuanDetailsView.hiddenLoadingPage();
                iGuQuanDetailsView.failedGetGuQuanDetailsPageData(msg);
            }
        });
    }
}
