/*
 * Holds five unread counts as ints: articles, member cards, products, order notices and
 * activities. Each is 0 until set. No total is computed here, and the setters accept any int,
 * including negative numbers, without checking.
 */
package com.dallario.fortuneclub.home.entity;

public class NoticeCountEntity {
    /**
     * 未读文章数量
     */
    private int articles_count;
    /**
     * 未读会员卡
     */
    private int card_count;
    /**
     * 未读商品
     */
    private int product_count;
    /**
     * 未读订单消息
     */
    private int order_notify_count;
    /**
     * 未读活动数量
     */
    private int activity_count;

    public int getArticles_count() {
        return articles_count;
    }

    public void setArticles_count(int articles_count) {
        this.articles_count = articles_count;
    }

    public int getCard_count() {
        return card_count;
    }

    public void setCard_count(int card_count) {
        this.card_count = card_count;
    }

    public int getProduct_count() {
        return product_count;
    }

    public void setProduct_count(int product_count) {
        this.product_count = product_count;
    }

    public int getOrder_notify_count() {
        return order_notify_count;
    }

    public void setOrder_notify_count(int order_notify_count) {
        this.order_notify_count = order_notify_count;
    }

    public int getActivity_count() {
        return activity_count;
    }

    public void setActivity_count(int activity_count) {
        this.activity_count = activity_count;
    }
}
