/*
 * Receives the outcome of a share-data request: an ActivityEntityForPush, or an error message.
 */
package com.dallario.fortuneclub.activity;

public interface IGetActivityListener {

    void successGetActivity(ActivityEntityForPush activityEntityForPush);

    void failedGetActivity(String error);
}
