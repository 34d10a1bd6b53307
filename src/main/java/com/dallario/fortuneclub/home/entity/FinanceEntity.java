/*
 * Holds the financials section stored in HomeEntity.financials: a link, vxurl, a display image, a
 * share title, intro and image, and a date. All fields are strings with plain getters and setters.
 */
package com.dallario.fortuneclub.home.entity;

public class FinanceEntity {
    private String url;
    private String vxurl;
    private String share_intro;
    private String share_title;
    /**
     * The display image and share_img are separate values; neither is derived from the other.
     */
    private String show_img;
    private String share_img;
    /**
     * Kept as a raw string; no date parsing or formatting happens here.
     */
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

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

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public String getShow_img() {
        return show_img;
    }

    public void setShow_img(String show_img) {
        this.show_img = show_img;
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
}
