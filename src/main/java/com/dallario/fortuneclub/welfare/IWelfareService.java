/*
 * Contract for fetching one numbered welfare page asynchronously and reporting it to a listener.
 */
package com.dallario.fortuneclub.welfare;

public interface IWelfareService {

    void getWelfarePageData(int page, IGetWelfarePageDataListener iGetWelfarePageDataListener);
}
