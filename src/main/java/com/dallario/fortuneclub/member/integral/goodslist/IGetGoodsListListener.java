/*
 * Callback receiving either the parsed page of goods or an error message.
 */
package com.dallario.fortuneclub.member.integral.goodslist;

public interface IGetGoodsListListener {
    void successGetGoodsList(RespGoodsListEntity entity);

    void failedGetGoodsList(String msg);
}
