/*
 * Holds the member part of a login response. SetPasswordActivity.successLogin copies each field
 * into the saved LoginInfoBean and stores the mobile number from the intent, not from this object.
 * The ints are copied through unchanged.
 */
package com.dallario.fortuneclub.login;

import java.util.List;

public class RespMemberEntity {

    private String mobile;
    private int is_vip;
    private int is_qualified;
    private String vip_number;
    private String member_id;
    /**
     * This becomes the token in the saved login info when the password is set.
     */
    private String api_token;
    //动态标签： 普通通知：notice_normal  静默通知：notice_quiet
    private List<String> tag;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getIs_qualified() {
        return is_qualified;
    }

    public void setIs_qualified(int is_qualified) {
        this.is_qualified = is_qualified;
    }

    public String getVip_number() {
        return vip_number;
    }

    public void setVip_number(String vip_number) {
        this.vip_number = vip_number;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getApi_token() {
        return api_token;
    }

    public void setApi_token(String api_token) {
        this.api_token = api_token;
    }

    /**
     * Returns the stored list itself, not a copy, so successLogin's removal of notice tags changes
     * this entity's list too.
     */
    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }
}
