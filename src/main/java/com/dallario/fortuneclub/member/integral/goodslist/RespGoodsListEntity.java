/*
 * Holds one goods-list reply: a page_num value, the class entries offered as search criteria, and
 * the goods for the requested page.
 */
package com.dallario.fortuneclub.member.integral.goodslist;

import com.dallario.fortuneclub.member.integral.index.IntegralGoodsEntity;

import java.util.List;

public class RespGoodsListEntity {
    private int page_num;
    /**
     * Uses the same entity type that the search criteria adapter renders, so these entries can
     * feed that adapter directly.
     */
    private List<GoodsClassEntity> classes;
    private List<IntegralGoodsEntity> goods;

    public int getPage_num() {
        return page_num;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public List<GoodsClassEntity> getClasses() {
        return classes;
    }

    public void setClasses(List<GoodsClassEntity> classes) {
        this.classes = classes;
    }

    public List<IntegralGoodsEntity> getGoods() {
        return goods;
    }

    public void setGoods(List<IntegralGoodsEntity> goods) {
        this.goods = goods;
    }
}
