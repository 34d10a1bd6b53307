/*
 * Connects a goods-list screen to the service. It shows the loading page and requests one page of
 * goods, then hides the loading page. The result or the error message goes to the view.
 */
package com.dallario.fortuneclub.member.integral.goodslist;

public class GoodsListPresenter {
    private IGoodsListView iGoodsListView;
    private IGoodsListService iGoodsListService;
    
    public GoodsListPresenter(IGoodsListView iGoodsListView) {
        this.iGoodsListView = iGoodsListView;
        // The service is created here, so this presenter always talks to the network-backed
        // implementation.
        iGoodsListService = new IGoodsListServiceImpl();
    }


    public void getGoodsList(String classId, String order, int page) {
        iGoodsListView.showLoadingPage();
        iGoodsListService.getGoodsList(classId, order, page, new IGetGoodsListListener() {
            @Override
            public void successGetGoodsList(RespGoodsListEntity entity) {
                // The loading page is hidden before the result is handed over, on the success path
                // and the failure path alike.
                iGoodsListView.hiddenLoadingPage();
                iGoodsListView.successGetGoodsList(entity);
            }

            @Override
            public void failedGetGoodsList(String msg) {
                iGoodsListView.hiddenLoadingPage();
                iGoodsListView.failedGetGoodsList(msg);
            }
        });
    }
}
