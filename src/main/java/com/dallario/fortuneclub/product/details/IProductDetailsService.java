/*
 * Declares the product operations: submitting a star rating, loading a product's details, and
 * sending an interest value. Each operation answers through its own listener type.
 */
package com.dallario.fortuneclub.product.details;

public interface IProductDetailsService {
    void evaluate(String productId, int star, IProductEvaluateListener iProductEvaluateListener);

    //获取产品详情
    void getProductDetails(String productId, IGetProductDetailsListener iGetProductDetailsListener);

    void interest(String productId, String interest, IProductInterestListener iProductInterestListener);
}
