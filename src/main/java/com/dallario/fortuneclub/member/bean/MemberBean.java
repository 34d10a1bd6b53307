/*
 * The member's display name, VIP number and avatar, read-only and filled reflectively as part of
 * MemberPageDataEntity.
 */
package com.dallario.fortuneclub.member.bean;

public class MemberBean {
    private String name;
    private String vip_number;
    private String avatar;

    public String getName() {
        return name;
    }

    public String getVip_number() {
        return vip_number;
    }

    public String getAvatar() {
        return avatar;
    }
}
