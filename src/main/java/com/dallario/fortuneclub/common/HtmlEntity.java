/*
 * Serializable holder for a web page to show and share: its url and a vxurl, a title, a share
 * title, intro and image, and article, activity and financial_date strings. Every field is a
 * String with a plain getter and setter that does no checks. Being Serializable, it can be put
 * into an Intent extra or a Bundle whole.
 */
package com.dallario.fortuneclub.common;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so one is computed from the class shape; adding or removing
 * fields changes it, and a copy written earlier then fails to deserialize.
 */
public class HtmlEntity implements Serializable {


    private String article_id;

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getFinancial_date() {
        return financial_date;
    }

    public void setFinancial_date(String financial_date) {
        this.financial_date = financial_date;
    }

    /**
     * These fields are declared after the getters and setters above that use them.
     */
    private String activity_id;
    private String financial_date;

    private String url;
    private String vxurl;
    private String title;

    private String share_title;
    private String share_intro;
    private String share_img;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVxurl() {
        return vxurl;
    }

    public void setVxurl(String vxurl) {
        this.vxurl = vxurl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_intro() {
        return share_intro;
    }

    public void setShare_intro(String share_intro) {
        this.share_intro = share_intro;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }
}
