/*
 * Forwards statistics requests to a StatisticsServiceImpl it creates itself, and relays each
 * result to whichever view interface was supplied through the constructor. Each constructor fills
 * only some view fields, and the others stay null. callCount checks its view for null, so it works
 * with any constructor. locate, shareLog and shareFinancialScreenShotLog call their views
 * directly, so they need a constructor that supplied that view.
 */
package com.dallario.fortuneclub.statistics;

public class StatisticsPresenter {
    private IStatisticsService iStatisticsService;
    private ICallCountView iCallCountView;
    private ILocateView iLocateView;
    private IShareView iShareView;
    private IShareFinancialScreenShotView iShareFinancialScreenShotView;

    public StatisticsPresenter(IShareFinancialScreenShotView iShareFinancialScreenShotView) {
        this.iShareFinancialScreenShotView = iShareFinancialScreenShotView;
        iStatisticsService = new StatisticsServiceImpl();
    }

    /**
     * Leaves every view null, so only callCount, which skips a null view, fits this instance.
     */
    public StatisticsPresenter(){
        iStatisticsService = new StatisticsServiceImpl();
    }

    public StatisticsPresenter(ICallCountView iCallCountView){
        this.iCallCountView = iCallCountView;
        iStatisticsService = new StatisticsServiceImpl();
    }

    public StatisticsPresenter(ICallCountView iCallCountView, IShareView iShareView, IShareFinancialScreenShotView iShareFinancialScreenShotView){
        this.iCallCountView = iCallCountView;
        this.iShareView = iShareView;
        this.iShareFinancialScreenShotView = iShareFinancialScreenShotView;
        iStatisticsService = new StatisticsServiceImpl();
    }

    public StatisticsPresenter(ILocateView iLocateView){
        this.iLocateView = iLocateView;
        iStatisticsService = new StatisticsServiceImpl();
    }

    /**
     * Results arrive later through the service's callback, so this returns before the count is
     * reported.
     */
    public void callCount(String mobile) {
        iStatisticsService.callCount(mobile, new ICallCountListener() {
            @Override
            public void successCallCount() {
                // The null check lets a presenter built without an ICallCountView still send the
                // count and ignore the outcome.
                if (iCallCountView != null) {
                    iCallCountView.successCallCount();
                }
            }

            @Override
            public void failedCallCount(String msg) {
                if (iCallCountView != null) {
                    iCallCountView.failedCallCount(msg);
                }
            }
        });
    }

    public void locate (String city, String lng, String lat) {
        iStatisticsService.locate(city, lng, lat, new ILocateListener() {
            @Override
            public void successLocate() {
                // Requires iLocateView, which only the ILocateView constructor sets.
                iLocateView.successLocate();
            }

            @Override
            public void failedLocate(String msg) {
                iLocateView.failedLocate(msg);
            }
        });
    }

    public void shareLog(String type, String id, String channel) {
        iStatisticsService.shareLog(type, id, channel, new IShareNewsListener() {
            @Override
            public void successShare(RespShareLogEntity respShareLogEntity) {
                // iShareView is set only by the three-argument constructor.
                iShareView.successShareLog(respShareLogEntity);
            }

            @Override
            public void failedShare(String msg) {
                iShareView.failedShareLog(msg);
            }
        });
    }

    public void shareFinancialScreenShotLog(String channel, String financialDate, String shareType) {
        iStatisticsService.shareFinancialScreenShotLog(channel, financialDate, shareType, new IShareFinancialScreenShotListener() {
            @Override
            public void successShare() {
                // iShareFinancialScreenShotView is set by the single-view and three-argument
                // constructors.
                iShareFinancialScreenShotView.successShareFinancialScreenShotView();
            }

            @Override
            public void failedShare(String msg) {
                iShareFinancialScreenShotView.failedShareLog(msg);
            }
        });
    }
}
