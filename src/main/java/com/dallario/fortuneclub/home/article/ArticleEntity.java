/*
 * Read-only share data for an article; no setter or constructor assigns the fields, so they stay
 * null unless filled reflectively, as Gson does.
 */
package com.dallario.fortuneclub.home.article;

/**
 * 文章分享数据
 */
public class ArticleEntity {
    private String vxurl;
    private String thumb;
    private String title;
    private String short_intro;

    public String getVxurl() {
        return vxurl;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getShort_intro() {
        return short_intro;
    }
}
