/*
 * Callbacks an activity-list screen implements so the presenter can toggle its loading page and
 * deliver results.
 */
package com.dallario.fortuneclub.activity;

public interface IActivityView {

    void showLoadingPage();

    void hiddenLoadingPage();

    void successGetActivityList(ActivityListEntity activityListEntity);

    void failedGetActivityList(String error);
}
