/*
 * A response model holding a list of financial entries, the manager details, an is_manager value
 * and a wechat_code string. Each is exposed through a plain getter and setter with no checks, so
 * any reference field may be null.
 */
package com.dallario.fortuneclub.financial;

import java.util.List;

/**
 * 返回财经信息model
 */
public class RespFinancialEntity {
    private List<RespFinancialListEntity> financials;
    private RespFinancialManagerEntity manager;
    /**
     * Kept as an int rather than a boolean; nothing here attaches meaning to particular values.
     */
    private int is_manager;
    private String wechat_code;

    public List<RespFinancialListEntity> getFinancials() {
        return financials;
    }

    public void setFinancials(List<RespFinancialListEntity> financials) {
        this.financials = financials;
    }

    public RespFinancialManagerEntity getManager() {
        return manager;
    }

    public void setManager(RespFinancialManagerEntity manager) {
        this.manager = manager;
    }

    public int getIs_manager() {
        return is_manager;
    }

    public void setIs_manager(int is_manager) {
        this.is_manager = is_manager;
    }

    public String getWechat_code() {
        return wechat_code;
    }

    public void setWechat_code(String wechat_code) {
        this.wechat_code = wechat_code;
    }
}
