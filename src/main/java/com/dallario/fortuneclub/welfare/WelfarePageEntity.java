/*
 * Plain holder for one welfare page reply: paging information, three counts, a footer text and the
 * page's welfare rows. It has no logic of its own. WelfareFragment reads page, page_count and
 * welfares to place the rows and to decide whether more pages can be loaded.
 */
package com.dallario.fortuneclub.welfare;

import java.util.List;

public class WelfarePageEntity {

    private int product_count;
    private int card_count;
    private int order_notify_count;
    /**
     * Page number this reply is for; a value of 1 or less makes the fragment replace its list
     * instead of appending.
     */
    private int page;
    /**
     * Total page count; the fragment loads more on scroll only while its page is below this, so 0
     * stops paging.
     */
    private int page_count;
    private String foot_text;
    /**
     * May be null or empty; the fragment treats both as an empty page.
     */
    private List<WelfareEntity> welfares;

    public int getProduct_count() {
        return product_count;
    }

    public void setProduct_count(int product_count) {
        this.product_count = product_count;
    }

    public int getCard_count() {
        return card_count;
    }

    public void setCard_count(int card_count) {
        this.card_count = card_count;
    }

    public int getOrder_notify_count() {
        return order_notify_count;
    }

    public void setOrder_notify_count(int order_notify_count) {
        this.order_notify_count = order_notify_count;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public String getFoot_text() {
        return foot_text;
    }

    public void setFoot_text(String foot_text) {
        this.foot_text = foot_text;
    }

    public List<WelfareEntity> getWelfares() {
        return welfares;
    }

    public void setWelfares(List<WelfareEntity> welfares) {
        this.welfares = welfares;
    }
}
