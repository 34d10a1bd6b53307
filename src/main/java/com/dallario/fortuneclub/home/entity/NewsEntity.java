/*
 * One news item as the list rows use it: ids and links, title, thumbnail and intro, a thumb_type
 * that picks the image size, category, video length, colours and creation time. The server fields
 * are read-only and stay null or 0 when the reply omits them; only the local dismissLineDivider
 * flag can be changed in code.
 */
package com.dallario.fortuneclub.home.entity;

public class NewsEntity {
    private String article_id;
    private String url;
    private String vxurl;
    private String title;
    private String thumb;
    private String short_intro;
    private int thumb_type; // 2 大图, 1 小图
    private String category_name;
    private String video_time;
    private String back_color; // #RRGGBB
    private String font_color; // #RRGGBB
    private String created_at;
    private boolean dismissLineDivider; // 本地: 是否隐藏分割线

    public String getArticle_id() {
        return article_id;
    }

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

    public int getThumb_type() {
        return thumb_type;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getVideo_time() {
        return video_time;
    }

    public String getBack_color() {
        return back_color;
    }

    public String getFont_color() {
        return font_color;
    }

    public String getCreated_at() {
        return created_at;
    }

    /**
     * The only setter. Callers use it on the client to hide a row's divider, and it has no getter
     * here.
     */
    public void setDismissLineDivider(boolean dismissLineDivider) {
        this.dismissLineDivider = dismissLineDivider;
    }
}
