/*
 * Screen-side contract the presenter drives: a loading overlay toggle, plus delivery of a page
 * result or a failure message.
 */
package com.dallario.fortuneclub.welfare;

public interface IWelfareView {

    void showLoadingPage();

    void hiddenLoadingPage();

    void successGetWelfarePageData(WelfarePageEntity welfarePageEntity);

    void failedGetWelfarePageData(String msg);

}
