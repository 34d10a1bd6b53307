/*
 * A plain holder for four manager strings: name, avatar, info and mobile. Each has a getter and
 * setter that store and return the value unchanged, with no validation or formatting. Any of the
 * four stays null until it is set.
 */
package com.dallario.fortuneclub.financial;

/**
 * 当前财经的客户经理信息model
 */
public class RespFinancialManagerEntity {
    private String manager_name;
    private String manager_avatar;
    private String manager_info;
    private String manager_mobile;

    public String getManager_name() {
        return manager_name;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }

    public String getManager_avatar() {
        return manager_avatar;
    }

    public void setManager_avatar(String manager_avatar) {
        this.manager_avatar = manager_avatar;
    }

    public String getManager_info() {
        return manager_info;
    }

    public void setManager_info(String manager_info) {
        this.manager_info = manager_info;
    }

    public String getManager_mobile() {
        return manager_mobile;
    }

    public void setManager_mobile(String manager_mobile) {
        this.manager_mobile = manager_mobile;
    }
}
