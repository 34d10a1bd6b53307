/*
 * Receives the outcome of an activity-list request: the entity, or an error message.
 */
package com.dallario.fortuneclub.activity;

public interface IGetActivityListListener {

    void successGetActivityList(ActivityListEntity activityListEntity);

    void failedGetActivityList(String error);
}
