/*
 * Asynchronous activity requests that report results through the given listener, not through
 * return values.
 */
package com.dallario.fortuneclub.activity;

public interface IActivityService {

    void getActivityList(String city_id, IGetActivityListListener iGetActivityListListener);

    void getActivityShareData(String id, IGetActivityListener iGetActivityListener);
}
