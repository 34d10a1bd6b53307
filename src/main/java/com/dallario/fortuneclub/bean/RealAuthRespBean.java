/*
 * Carries the single is_vip integer returned after real-name authentication.
 */
package com.dallario.fortuneclub.bean;

/**
 * 实名认证返回
 */
public class RealAuthRespBean {
    private int is_vip;

    public int getIs_vip() {
        return is_vip;
    }
}
