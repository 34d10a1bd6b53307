package com.dallario.fortuneclub.member.integral.index;

public class IntegralIndexPresenter {
    private IIntegralIndexView iIntegralIndexView;
    private IIntegralIndexService iIntegralIndexService;

    /**
     * The service is created here, so each presenter gets its own service instance.
     */
    public IntegralIndexPresenter(IIntegralIndexView iIntegralIndexView) {
        this.iIntegralIndexView = iIntegralIndexView;
        this.iIntegralIndexService = new IIntegralIndexServiceImpl();
    }

    /**
     * The loading page is shown before the request. On success it is hidden before the data is
     * handed over. The failure path only forwards the message.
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
                iIntegralIndexView.failedGetIndexData(msg);
            }
        });
    }

//    签到
    public void sign(){
        // Unlike the index request, signing shows no loading page. Both results are passed to the
        // view unchanged.
        iIntegralIndexService.sign(new ISignListener() {
            @Override
            public void successSign(SignResultEntity signResultEntity) {
                iIntegralIndexView.successSign(signResultEntity);
            }

            @Override
            public void failedSign(String msg) {
                iIntegralIndexView.failedSign(msg);
            }
        });
    }
}
