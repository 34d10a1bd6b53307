/*
 * Holds the sharing details for a banner (id, title, intro text, image and vxurl) as plain
 * strings. copy fills all five fields from another instance.
 */
package com.dallario.fortuneclub.home.entity;

public class BannerShareEntity {
    private String share_id;
    private String share_title;
    private String share_intro;
    private String share_img;
    private String vxurl;

    public String getVxurl() {
        return vxurl;
    }

    public void setVxurl(String vxurl) {
        this.vxurl = vxurl;
    }

    public String getShare_id() {
        return share_id;
    }

    public void setShare_id(String share_id) {
        this.share_id = share_id;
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
    /**
     * Overwrites each field of this object with the other's values and returns this, not a new
     * object, so the call can be chained. The String values are shared, which is harmless because
     * strings are immutable. A null argument throws a NullPointerException on the first getter.
     */
    public BannerShareEntity copy(BannerShareEntity bannerShareEntity){
        vxurl = bannerShareEntity.getVxurl();
        share_id = bannerShareEntity.getShare_id();
        share_title = bannerShareEntity.getShare_title();
        share_intro = bannerShareEntity.getShare_intro();
        share_img = bannerShareEntity.getShare_img();
        return this;
    }
}
