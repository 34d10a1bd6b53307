/*
 * Holds a news day's two addresses (url and vxurl), its share title, intro and image, and its date
 * string. All are private with getters only, so nothing but reflection, as a JSON parser uses,
 * fills them.
 */
package com.dallario.fortuneclub.financial;

/**
 * 财经早知道分享数据
 */
public class FinancialNewsEntityInNewsPage {
    private String url;
    private String vxurl;
    private String share_title;
    private String share_intro;
    private String share_img;
    private String date; // 日期 yyyy-MM-dd

    public String getUrl() {
        return url;
    }

    public String getVxurl() {
        return vxurl;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_intro() {
        return share_intro;
    }

    public String getShare_img() {
        return share_img;
    }

    public String getDate() {
        return date;
    }
}
