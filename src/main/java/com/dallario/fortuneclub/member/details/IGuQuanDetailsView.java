/*
 * Operations the presenter calls on the screen: showing and hiding the loading page, and
 * delivering a fetch's outcome.
 */
package com.dallario.fortuneclub.member.details;

public interface IGuQuanDetailsView {

    void showLoadingPage();

    void hiddenLoadingPage();

    void successGetGuQuanDetailsPageData(GuQuanDetailsPageEntity pageEntity);

    void failedGetGuQuanDetailsPageData(String msg);
}
