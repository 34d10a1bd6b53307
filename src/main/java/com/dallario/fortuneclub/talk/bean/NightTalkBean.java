/*
 * Holds one talk entry as plain mutable fields, with one getter and one setter per field and no
 * logic of its own. NightTalkServerDataBean carries lists of these as its future and history
 * entries. Nothing is validated or converted: every setter stores what it is given, and every
 * getter returns it unchanged.
 */
package com.dallario.fortuneclub.talk.bean;

public class NightTalkBean {
    /**
     * 课程标题
     */
    private String title;
    /**
     * 分类id
     */
    private int category_id;
    /**
     * 视频时长
     */
    private String video_time;
    /**
     * 缩略图
     */
    private String thumb;
    /**
     * 缩略图样式
     */
    private int thumb_type;
    /**
     * 展示标记
     */
    private int if_push;
    /**
     * 时间
     */
    private String created_at;
    /**
     * 文章id
     */
    private int article_id;
    /**
     * 链接
     */
    private String url;
    /**
     * 分享给好友
     */
    private String vxurl;
    /**
     * 分类名称
     */
    private String category_name;
    /**
     * 案例介绍
     */
    private String short_intro;
    /**
     * 标签
     */
    private String tag;
    /**
     * 文章下载图片链接
     */
    private String down_img;
    /**
     * 公开课时间
     */
    private String live_date;
    /**
     * 公开课地址
     */
    private String address;

    /**
     * The String fields, such as title, url and address, start as null and stay null until their
     * setter is called. Callers should expect null for any entry whose data left a field out.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * category_id, thumb_type, if_push and article_id are primitive ints. An entry that never had
     * one of them set reports 0, which cannot be told apart from an explicit 0.
     */
    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getVideo_time() {
        return video_time;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getThumb_type() {
        return thumb_type;
    }

    public void setThumb_type(int thumb_type) {
        this.thumb_type = thumb_type;
    }

    /**
     * if_push is kept as a raw int with no accepted values enforced here, so later readers get
     * whatever the caller stored.
     */
    public int getIf_push() {
        return if_push;
    }

    public void setIf_push(int if_push) {
        this.if_push = if_push;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getArticle_id() {
        return article_id;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * vxurl and url are independent strings; nothing here derives one from the other or checks
     * that either is a valid link.
     */
    public String getVxurl() {
        return vxurl;
    }

    public void setVxurl(String vxurl) {
        this.vxurl = vxurl;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getShort_intro() {
        return short_intro;
    }

    public void setShort_intro(String short_intro) {
        this.short_intro = short_intro;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getDown_img() {
        return down_img;
    }

    public void setDown_img(String down_img) {
        this.down_img = down_img;
    }

    public String getLive_date() {
        return live_date;
    }

    public void setLive_date(String live_date) {
        this.live_date = live_date;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
