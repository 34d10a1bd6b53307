/*
 * Holds one activity session item as strings: its id, image, title, status text, a link, a second
 * image string, share intro text and vxurl. It has getters and setters only, with no validation or
 * logic. A list of these is kept in HomeEntity.activitys. Every field stays null until a setter
 * fills it.
 */
package com.dallario.fortuneclub.home.entity;

public class ActivityEntity {
    /**
     * 此场次id
     */
    private String activity_id;
    /**
     * 场次图片
     */
    private String thumb;
    /**
     * 场次名字
     */
    private String title;
    /**
     * 此场次状态
     */
    private String status_str;

    private String url;

    /**
     * Kept separately from thumb; nothing in this class relates the two image strings.
     */
    private String thumb_index;

    private String share_intro;

    /**
     * A second link string beside url; the class treats both only as plain values.
     */
    private String vxurl;

    public String getThumb_index() {
        return thumb_index;
    }

    public void setThumb_index(String thumb_index) {
        this.thumb_index = thumb_index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus_str() {
        return status_str;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getVxurl() {
        return vxurl;
    }

    public void setVxurl(String vxurl) {
        this.vxurl = vxurl;
    }

    public String getShare_intro() {
        return share_intro;
    }

    public void setShare_intro(String share_intro) {
        this.share_intro = share_intro;
    }
}
