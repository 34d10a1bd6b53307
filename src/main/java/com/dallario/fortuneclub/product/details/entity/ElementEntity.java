/*
 * An immutable title and content pair, set once through the constructor; GaiYaoListAdapter shows
 * one per row.
 */
package com.dallario.fortuneclub.product.details.entity;

/**
 * 产品概要的一行：标题和内容
 */
public class ElementEntity {
    private String title;
    private String content;

    public ElementEntity(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
