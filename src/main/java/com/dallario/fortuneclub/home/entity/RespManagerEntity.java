/*
 * Read-only details of the financial manager returned at login: name, mobile and wechat contacts,
 * avatar, and city id and name. All are strings, filled only reflectively.
 */
package com.dallario.fortuneclub.home.entity;

/**
 * 登录返回的理财经理
 */
public class RespManagerEntity {
    private String name;
    private String mobile;
    private String wechat;
    private String avatar;
    private String city_id;
    private String city_name;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getWechat() {
        return wechat;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }
}
