/*
 * Callback for the points-page data request: entity on success, message on failure.
 */
package com.dallario.fortuneclub.member.integral.index;

public interface IGetIntegralIndexDataListener {

    void successGetIntegralIndexData(IntegralIndexDataEntity entity);

    void failedGetIntegralIndexData(String errorMsg);
}
