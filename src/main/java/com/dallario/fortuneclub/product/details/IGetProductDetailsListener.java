/*
 * Callback pair that delivers either a loaded product details entity or a failure text.
 */
package com.dallario.fortuneclub.product.details;

public interface IGetProductDetailsListener {
    void successGetProductDetails(ProductDetailsEntity productDetailsEntity);
    void failedGetProductDetails(String content);
}
