/*
 * A highlight section built by code: a title and its list of paragraphs. The list is kept as
 * given, not copied.
 */
package com.dallario.fortuneclub.product.details.entity;

import java.util.List;

/**
 * 产品亮点：标题和其下的各段文字
 */
public class PointTextEntity {
    private String title;
    private List<String> content;

    public PointTextEntity(String title, List<String> content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getContent() {
        return content;
    }
}
