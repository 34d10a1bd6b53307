/*
 * Holds the integral index screen's data, which the service delivers to the view through
 * IntegralIndexPresenter's success callback. Every field has a plain getter and setter with no
 * checks, so fields read null, or 0 for score, until they are set. is_signed, goods_more,
 * score_records and get_score are Strings, so callers must interpret their text themselves.
 */
package com.dallario.fortuneclub.member.integral.index;

import java.util.List;

public class IntegralIndexDataEntity {
    private String name;
    private int score;
    private String is_signed;
    /**
     * May be null or empty. The setter stores whatever list it is given.
     */
    private List<IntegralGoodsEntity> hot;
    private List<IntegralGoodsEntity> goods;
    private String goods_more;
    private String score_records;
    private String get_score;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getIs_signed() {
        return is_signed;
    }

    public void setIs_signed(String is_signed) {
        this.is_signed = is_signed;
    }

    public List<IntegralGoodsEntity> getHot() {
        return hot;
    }

    public void setHot(List<IntegralGoodsEntity> hot) {
        this.hot = hot;
    }

    public List<IntegralGoodsEntity> getGoods() {
        return goods;
    }

    public void setGoods(List<IntegralGoodsEntity> goods) {
        this.goods = goods;
    }

    public String getGoods_more() {
        return goods_more;
    }

    public void setGoods_more(String goods_more) {
        this.goods_more = goods_more;
    }

    public String getScore_records() {
        return score_records;
    }

    public void setScore_records(String score_records) {
        this.score_records = score_records;
    }

    public String getGet_score() {
        return get_score;
    }

    public void setGet_score(String get_score) {
        this.get_score = get_score;
    }
}
