/*
 * Requests one page of goods filtered by class and order, answering through the listener.
 */
package com.dallario.fortuneclub.member.integral.goodslist;

public interface IGoodsListService {
    void getGoodsList(String classId, String order, int page, IGetGoodsListListener listener);
}
