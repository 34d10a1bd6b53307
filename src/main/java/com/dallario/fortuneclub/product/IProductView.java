/*
 * The product screen methods a presenter calls: loading-page toggles plus one method per outcome.
 */
package com.dallario.fortuneclub.product;

/**
 * 产品界面：presenter 驱动的显示接口
 */
public interface IProductView {
    void showLoadingPage();

    void hiddenLoadingPage();

    void successGetProductPageData(ProductPageEntity dataBean);

    void failedGetProductPageData(String message);
}
