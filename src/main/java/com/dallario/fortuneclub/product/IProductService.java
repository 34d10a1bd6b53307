package com.dallario.fortuneclub.product;

/**
 * 产品列表数据服务
 */
public interface IProductService {
    /**
     * Page numbers start at 1; an empty keyword lists every product.
     */
    void getProductPageData(int page, String keyword, IGetProductPageDataListener iGetProductPageDataListener);
}
