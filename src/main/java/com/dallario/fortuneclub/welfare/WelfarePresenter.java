/*
 * Sits between the welfare screen and the service. It shows the loading overlay and requests a
 * page. On either outcome, it hides the overlay before passing the result or message on to the
 * view.
 */
package com.dallario.fortuneclub.welfare;

public class WelfarePresenter {

    private IWelfareService iWelfareService;
    private IWelfareView iWelfareView;

    public WelfarePresenter(IWelfareView iWelfareView) {
        this.iWelfareView = iWelfareView;
        // Each presenter creates its own IWelfareServiceImpl.
        iWelfareService = new IWelfareServiceImpl();
    }

    public void getWelfarePageData(int page) {
        iWelfareView.showLoadingPage();
        iWelfareService.getWelfarePageData(page, new IGetWelfarePageDataListener(){

            @Override
            public void successGetWelfarePageData(WelfarePageEntity welfarePageEntity) {
                // Hiding the overlay first means the view's result handler runs with the overlay
                // already gone.
                iWelfareView.hiddenLoadingPage();
                iWelfareView.successGetWelfarePageData(welfarePageEntity);
            }

            @Override
            public void failedGetWelfarePageData(String msg) {
                iWelfareView.hiddenLoadingPage();
                iWelfareView.failedGetWelfarePageData(msg);
            }
        });
    }
}
