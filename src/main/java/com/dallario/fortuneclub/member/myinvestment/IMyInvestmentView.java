/*
 * What the investment screen offers: a loading overlay to toggle and the list result or error.
 */
package com.dallario.fortuneclub.member.myinvestment;

public interface IMyInvestmentView {
    void showLoadingPage();

    void hiddenLoadingPage();

    void successGetMyInvestmentListData(MyInvestmentPageEntity data);

    void failedGetMyInvestmentListData(String msg);
}
