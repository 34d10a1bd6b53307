/*
 * Read-only real-name record; its fields have no setters and stay null unless filled reflectively.
 */
package com.dallario.fortuneclub.home.entity;

/**
 * 实名认证信息
 */
public class AuthBean {
    private String real_name;
    private String idcard;

    public String getReal_name() {
        return real_name;
    }

    public String getIdcard() {
        return idcard;
    }
}
