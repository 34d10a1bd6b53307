/*
 * Holds the signed-in member's session as plain fields: the api token and identity, the VIP,
 * qualification and real-name flags, the risk score and its period, the city, the account manager,
 * push tags and push tokens. Getters and setters are bare field access with no checks, so values
 * stay exactly as the server or the caller gave them.
 */
package com.dallario.fortuneclub.common;

import java.util.List;

/**
 * 登录信息。BaseApplication keeps it as JSON in the shared preferences. The String fields start
 * as "" because their values go into requests, where Retrofit refuses null; Gson leaves a field
 * at that default when the stored JSON lacks it.
 */
public class LoginInfoBean {

    //接口令牌 api_token
    private String token = "";
    private String member_id = "";
    private String user_mobile = "";
    private String vip_number = "";
    /**
     * vip_code_img_user has a setter but no getter, so inside this class it can be written but is
     * read back only through serialization.
     */
    private String vip_code_img_user = "";
    //是否VIP 1:是 0:否
    private int isVip;
    //是否合格投资者 1:是 0:否
    private int is_qualified;
    //是否实名认证 1:是 0:否
    private int isAuth;
    /**
     * The three int flags above default to 0 when the stored JSON lacks them, which reads as no:
     * not VIP, not qualified, not authenticated.
     */
    private String real_name = "";
    private String idcard = "";
    //风险测评分数，低于13表示未测评
    private int riskAppraisalScore;
    /**
     * A missing score is left at 0, which is below 13 and so counts as not yet assessed; the start
     * and end times stay strings in whatever form they arrive.
     */
    private String riskAppraisalStartTime = "";
    private String riskAppraisalEndTime = "";
    //所在城市
    private String city_id = "";
    private String city_name = "";
    //专属客户经理
    private String manager_name = "";
    private String manager_mobile = "";
    private String manager_wechat = "";
    private String manager_photo = "";
    //友盟推送标签
    private List<String> tag;
    //推送Token
    private String push_token_umeng = "";
    /**
     * The second and third push tokens have getters but no setters, so only deserialization or
     * code inside this class fills them; otherwise they keep "".
     */
    private String push_token_xiaomi = "";
    private String push_token_meizu = "";

    public String getToken() {
        return token;
    }

    /**
     * A setter given null stores null, so the "" default holds only until a caller passes null.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public String getVip_number() {
        return vip_number;
    }

    public void setVip_number(String vip_number) {
        this.vip_number = vip_number;
    }

    public void setVip_code_img_user(String vip_code_img_user) {
        this.vip_code_img_user = vip_code_img_user;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getIs_qualified() {
        return is_qualified;
    }

    public void setIs_qualified(int is_qualified) {
        this.is_qualified = is_qualified;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public int getRiskAppraisalScore() {
        return riskAppraisalScore;
    }

    /**
     * The score is stored as given with no range check; a value of 12 is kept but still counts as
     * not assessed under the 13 threshold.
     */
    public void setRiskAppraisalScore(int riskAppraisalScore) {
        this.riskAppraisalScore = riskAppraisalScore;
    }

    public String getRiskAppraisalStartTime() {
        return riskAppraisalStartTime;
    }

    public void setRiskAppraisalStartTime(String riskAppraisalStartTime) {
        this.riskAppraisalStartTime = riskAppraisalStartTime;
    }

    public String getRiskAppraisalEndTime() {
        return riskAppraisalEndTime;
    }

    public void setRiskAppraisalEndTime(String riskAppraisalEndTime) {
        this.riskAppraisalEndTime = riskAppraisalEndTime;
    }

    /**
     * city_id and city_name are set separately, so a caller changing the city should set both to
     * keep them matching.
     */
    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getManager_name() {
        return manager_name;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }

    public String getManager_mobile() {
        return manager_mobile;
    }

    public void setManager_mobile(String manager_mobile) {
        this.manager_mobile = manager_mobile;
    }

    public String getManager_wechat() {
        return manager_wechat;
    }

    public void setManager_wechat(String manager_wechat) {
        this.manager_wechat = manager_wechat;
    }

    public String getManager_photo() {
        return manager_photo;
    }

    public void setManager_photo(String manager_photo) {
        this.manager_photo = manager_photo;
    }

    /**
     * Unlike the strings, tag has no default and is null when absent, so callers of getTag must
     * handle null.
     */
    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public String getPush_token_umeng() {
        return push_token_umeng;
    }

    public void setPush_token_umeng(String push_token_umeng) {
        this.push_token_umeng = push_token_umeng;
    }

    public String getPush_token_xiaomi() {
        return push_token_xiaomi;
    }

    public String getPush_token_meizu() {
        return push_token_meizu;
    }
}
