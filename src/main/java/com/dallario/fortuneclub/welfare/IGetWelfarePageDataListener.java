/*
 * Callback contract through which the welfare service reports the outcome of one page request.
 */
package com.dallario.fortuneclub.welfare;

public interface IGetWelfarePageDataListener {

    void successGetWelfarePageData(WelfarePageEntity welfarePageEntity);

    void failedGetWelfarePageData(String msg);
}
