/*
 * Screen-side callbacks for share data, fed by ActivityPresenter.getActivityShareData.
 */
package com.dallario.fortuneclub.activity;

public interface IShareDataView {

    void successGetShareData(ActivityEntityForPush activityEntityForPush);

    void failedGetShareData(String error);
}
