/*
 * Starts the points-page and sign-in requests, each reporting to its listener.
 */
package com.dallario.fortuneclub.member.integral.index;

public interface IIntegralIndexService {

    void getIntegralIndexData(IGetIntegralIndexDataListener iGetIntegralIndexDataListener);

    void sign(ISignListener iSignListener);
}
