/*
 * Screen-side contract for showing and hiding a loading overlay and for receiving the results of
 * loading details, rating and interest requests. An interest failure carries a status as well as a
 * message.
 */
package com.dallario.fortuneclub.product.details;

public interface IProductDetailsView {
    void showLoadingPage();

    void hiddenLoadingPage();

    void successGetProductDetails(ProductDetailsEntity mProductDetailsEntity);

    void failedGetProductDetails(String message);

    void successEvaluate();

    void failedEvaluate(String message);

    void successInterest(String message);

    void failedInterest(String status, String message);
}
