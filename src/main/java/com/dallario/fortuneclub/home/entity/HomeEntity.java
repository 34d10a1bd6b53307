/*
 * Gathers the data for the home screen. It holds several link strings (messages, assets, welfare,
 * introduce), nested sections (assets, banners, the activity list, intro videos, financials,
 * auth), and counters and flags. It has getters and setters only. Int fields read 0 and object and
 * list fields read null until set, so anything that reads them must handle a null banner list,
 * activity list or nested section.
 */
package com.dallario.fortuneclub.home.entity;

import java.util.List;

public class HomeEntity {
    /**
     * 消息页面链接
     */
    private String messages_url;

    private String assets_url;

    private String welfare_url;

    private AssetsEntity assets;

    /**
     * Null until set; no empty list is created by default.
     */
    private List<BannerEntity> banners;

    /**
     * A list of ActivityEntity items, each holding a session's id, image, title, status and share
     * data.
     */
    private List<ActivityEntity> activitys;

    /**
     * A single IntroduceVideoEntity with three video strings, not a list despite the plural name.
     */
    private IntroduceVideoEntity videos;

    /**
     * One FinanceEntity, not a list; null until set.
     */
    private FinanceEntity financials;

    private AuthBean auth;

    private String introduce_url;

    /**
     * An int flag whose values this class does not interpret; it reads 0 when unset.
     */
    private int is_auth;

    /**
     * Total message count; it is stored as given, with no range check.
     */
    private int msg_total;

    /**
     * An int, while score_start and score_end are strings; no conversion or comparison between
     * them happens here.
     */
    private int score;

    private String score_start;

    private String score_end;

    /**
     * An int here, whereas LiveUpdateEntity keeps its is_vip as a String.
     */
    private int is_vip;

    public String getMessages_url() {
        return messages_url;
    }

    public void setMessages_url(String messages_url) {
        this.messages_url = messages_url;
    }

    public String getAssets_url() {
        return assets_url;
    }

    public void setAssets_url(String assets_url) {
        this.assets_url = assets_url;
    }

    public int getMsg_total() {
        return msg_total;
    }

    public void setMsg_total(int msg_total) {
        this.msg_total = msg_total;
    }

    public AssetsEntity getAssets() {
        return assets;
    }

    public void setAssets(AssetsEntity assets) {
        this.assets = assets;
    }

    public IntroduceVideoEntity getVideos() {
        return videos;
    }

    public void setVideos(IntroduceVideoEntity videos) {
        this.videos = videos;
    }

    public List<BannerEntity> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerEntity> banners) {
        this.banners = banners;
    }

    public List<ActivityEntity> getActivitys() {
        return activitys;
    }

    public void setActivitys(List<ActivityEntity> activitys) {
        this.activitys = activitys;
    }

    public FinanceEntity getFinancials() {
        return financials;
    }

    public void setFinancials(FinanceEntity financials) {
        this.financials = financials;
    }

    public String getIntroduce_url() {
        return introduce_url;
    }

    public void setIntroduce_url(String introduce_url) {
        this.introduce_url = introduce_url;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }

    public AuthBean getAuth() {
        return auth;
    }

    public void setAuth(AuthBean auth) {
        this.auth = auth;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getScore_start() {
        return score_start;
    }

    public void setScore_start(String score_start) {
        this.score_start = score_start;
    }

    public String getScore_end() {
        return score_end;
    }

    public void setScore_end(String score_end) {
        this.score_end = score_end;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getWelfare_url() {
        return welfare_url;
    }

    public void setWelfare_url(String welfare_url) {
        this.welfare_url = welfare_url;
    }
}
