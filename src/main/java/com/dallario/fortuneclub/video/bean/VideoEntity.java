/*
 * One video as plain data with getters only. VideoListAdapter reads its thumb, title and
 * short_intro, while url and vxurl are not read there.
 */
package com.dallario.fortuneclub.video.bean;

public class VideoEntity {
    private String url;
    private String vxurl;
    private String title;
    private String thumb;
    private String short_intro;

    public String getUrl() {
        return url;
    }

    public String getVxurl() {
        return vxurl;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getShort_intro() {
        return short_intro;
    }
}
