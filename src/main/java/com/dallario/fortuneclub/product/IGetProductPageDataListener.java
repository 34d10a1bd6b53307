/*
 * Receives the outcome of one product-list request: either a page or a message.
 */
package com.dallario.fortuneclub.product;

/**
 * 产品列表数据回调，每次请求只回调其中一个方法
 */
public interface IGetProductPageDataListener {
    void successGetProductPageData(ProductPageEntity dataBean);

    void failedGetProductPageData(String message);
}
