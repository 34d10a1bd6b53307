/*
 * Carries the four share fields of an activity (link, image, title and intro), readable only
 * through getters, since no setter or constructor sets them.
 */
package com.dallario.fortuneclub.activity;

/**
 * 活动分享数据
 */
public class ActivityEntityForPush {
    private String share_url;
    private String share_image;
    private String share_title;
    private String share_intro;

    public String getShare_url() {
        return share_url;
    }

    public String getShare_image() {
        return share_image;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_intro() {
        return share_intro;
    }
}
