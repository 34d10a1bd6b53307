/*
 * Holds a status record: authorisation, VIP and qualification flags and a score, all kept as
 * strings, plus a nested AuthBean. The getters and setters are plain and neither check nor convert
 * values.
 */
package com.dallario.fortuneclub.bean;

public class CurrentStatusBean {


    private String is_auth;
    private String is_vip;
    /**
     * The score is text, so callers have to parse it before any arithmetic.
     */
    private String score;
    private String is_qualified;
    private AuthBean auth;

    public String getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getIs_qualified() {
        return is_qualified;
    }

    public void setIs_qualified(String is_qualified) {
        this.is_qualified = is_qualified;
    }

    public AuthBean getAuth() {
        return auth;
    }

    public void setAuth(AuthBean auth) {
        this.auth = auth;
    }

}
