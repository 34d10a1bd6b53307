/*
 * Screen side of the goods list: toggles a loading page, then shows a page or an error.
 */
package com.dallario.fortuneclub.member.integral.goodslist;

public interface IGoodsListView {
    void showLoadingPage();

    void hiddenLoadingPage();

    void successGetGoodsList(RespGoodsListEntity entity);

    void failedGetGoodsList(String msg);
}
