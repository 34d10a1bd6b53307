/*
 * Connects screens to IActivityService. Each constructor ties the presenter to one kind of view
 * and creates its own IActivityServiceImpl. getActivityList wraps the asynchronous list request in
 * loading-page calls on the activity view. getActivityShareData passes the share-data result
 * straight to the share view.
 */
package com.dallario.fortuneclub.activity;

public class ActivityPresenter {

    /**
     * Only one of the two view fields is set, depending on which constructor was used; the other
     * stays null.
     */
    private IActivityService iActivityService;
    private IActivityView iActivityView;
    private IShareDataView iShareDataView;

    public ActivityPresenter(IActivityView iActivityView) {
        this.iActivityView = iActivityView;
        this.iActivityService = new IActivityServiceImpl();
    }

    public ActivityPresenter(IShareDataView iShareDataView) {
        this.iShareDataView = iShareDataView;
        this.iActivityService = new IActivityServiceImpl();
    }

    /**
     * Needs a presenter built with the IActivityView constructor. Both callbacks hide the loading
     * page before handing on the result, so a response of either kind takes it down.
     */
    public void getActivityList(String city_id) {
        iActivityView.showLoadingPage();
        iActivityService.getActivityList(city_id, new IGetActivityListListener() {
            @Override
            public void successGetActivityList(ActivityListEntity activityListEntity) {
                iActivityView.hiddenLoadingPage();
                iActivityView.successGetActivityList(activityListEntity);
            }

            @Override
            public void failedGetActivityList(String error) {
                iActivityView.hiddenLoadingPage();
                iActivityView.failedGetActivityList(error);
            }
        });
    }

    /**
     * Needs a presenter built with the IShareDataView constructor; no loading page is shown for
     * this request.
     */
    public void getActivityShareData(String id) {
        iActivityService.getActivityShareData(id, new IGetActivityListener() {
            @Override
            public void successGetActivity(ActivityEntityForPush activityEntityForPush) {
                iShareDataView.successGetShareData(activityEntityForPush);
            }

            @Override
            public void failedGetActivity(String error) {
                iShareDataView.failedGetShareData(error);
            }
        });
    }
}
