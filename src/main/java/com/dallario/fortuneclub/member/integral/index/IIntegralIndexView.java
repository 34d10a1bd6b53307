/*
 * Screen contract for the points page: showing and hiding the loading page, plus success and
 * failure handlers for page data and sign-in.
 */
package com.dallario.fortuneclub.member.integral.index;

public interface IIntegralIndexView {

    void showLoadingPage();

    void hiddenLoadingPage();

    void successGetIndexData(IntegralIndexDataEntity entity);

    void failedGetIndexData(String errorMsg);

    void successSign(SignResultEntity entity);

    void failedSign(String errorMsg);
}
