/*
 * Connects a product view to IProductServiceImpl. Each request shows the view's loading state
 * first, and both service callbacks hide it before passing the result or error message on. The
 * view's handlers therefore always run with loading already hidden.
 */
package com.dallario.fortuneclub.product;

/**
 * 产品显示界面，presenter类获取数据
 */
public class ProductPresenter {
    private IProductView iProductView;//产品显示界面
    private IProductService iProductService;//数据服务

    public ProductPresenter(IProductView iProductView) {
        this.iProductView = iProductView;
        iProductService=new IProductServiceImpl();
    }

    /**
     * 获取产品界面信息
     *
     * @param page 页码
     */
    public void getProductPageData(int page,String keyword) {
        iProductView.showLoadingPage();
        iProductService.getProductPageData(page,keyword,new IGetProductPageDataListener() {
            @Override
            public void successGetProductPageData(ProductPageEntity dataBean) {
                iProductView.hiddenLoadingPage();
                iProductView.successGetProductPageData(dataBean);
            }

            @Override
            public void failedGetProductPageData(String message) {
                iProductView.hiddenLoadingPage();
                iProductView.failedGetProductPageData(message);
            }
        });
    }
}
