/*
 * Connects the integral index view to its service: each public method calls the service with an
 * anonymous listener, which forwards the result to the matching view callback. The caller supplies
 * the view, but the constructor always creates a new IIntegralIndexServiceImpl, so this class
 * cannot be given a different service.
 */
package com.dallario.fortuneclub.member.integral.index;

public class IntegralIndexPresenter {
    private IIntegralIndexView iIntegralIndexView;
    private IIntegralIndexService iIntegralIndexService;

    public IntegralIndexPresenter(IIntegralIndexView iIntegralIndexView) {
        this.iIntegralIndexView = iIntegralIndexView;
        // Built here rather than passed in, so every presenter uses its own
        // IIntegralIndexServiceImpl.
        this.iIntegralIndexService = new IIntegralIndexServiceImpl();
    }

    /**
     * The loading page is shown before the request. On both outcomes it is hidden before the
     * result is handed over.
     */
    public void getIntegralIndexData(){
        iIntegralIndexView.showLoadingPage();
        iIntegralIndexService.getIntegralIndexData(new IGetIntegralIndexDataListener() {
            @Override
            public void successGetIntegralIndexData(IntegralIndexDataEntity integralIndexDataEntity) {
                iIntegralIndexView.hiddenLoadingPage();
                iIntegralIndexView.successGetIndexData(integralIndexDataEntity);
            }

            @Override
            public void failedGetIntegralIndexData(String msg) {
                iIntegralIndexView.hiddenLoadingPage();
                iIntegralIndexView.failedGetIndexData(msg);
            }
        });
    }

//    签到
    public void sign(){
        // Unlike getIntegralIndexData, signing shows no loading page, so the view receives only
        // successSign or failedSign. Any busy indicator is up to the view.
        iIntegralIndexService.sign(new ISignListener() {
            @Override
            public void successSign(SignResultEntity signResultEntity) {
                iIntegralIndexView.successSign(signResultEntity);
            }

            @Override
            public void failedSign(String msg) {
                // The failure message from the service is passed through unchanged.
                iIntegralIndexView.failedSign(msg);
            }
        });
    }
}
