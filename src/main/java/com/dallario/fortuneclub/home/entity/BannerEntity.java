/*
 * One banner: an image, a target url, an ident naming the kind of target, and share content. It is
 * read-only, and its fields are set only by reflective deserialization.
 */
package com.dallario.fortuneclub.home.entity;

public class BannerEntity {
    private String thumb;
    private String url;
    private String ident; // activity / article / out
    private BannerShareEntity share_content;

    public String getThumb() {
        return thumb;
    }

    public String getUrl() {
        return url;
    }

    public String getIdent() {
        return ident;
    }

    public BannerShareEntity getShare_content() {
        return share_content;
    }
}
