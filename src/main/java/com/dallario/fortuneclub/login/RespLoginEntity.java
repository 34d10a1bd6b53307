/*
 * Holds a login response in two parts, a manager and a member entity;
 * SetPasswordActivity.successLogin reads each one separately and skips whichever is null.
 */
package com.dallario.fortuneclub.login;

import com.dallario.fortuneclub.home.entity.RespManagerEntity;

public class RespLoginEntity {
    private RespManagerEntity manager;
    private RespMemberEntity member;

    public RespManagerEntity getManager() {
        return manager;
    }

    public void setManager(RespManagerEntity manager) {
        this.manager = manager;
    }

    public RespMemberEntity getMember() {
        return member;
    }

    public void setMember(RespMemberEntity member) {
        this.member = member;
    }
}
