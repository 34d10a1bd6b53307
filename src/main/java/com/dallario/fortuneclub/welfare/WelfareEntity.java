/*
 * Holds one welfare entry: a link target, an image, a seen flag and footer text. url and img are
 * exposed through getters; is_seen and foot_text only through setters.
 */
package com.dallario.fortuneclub.welfare;

public class WelfareEntity {
    private String url; // "jifen" 打开积分首页
    private String img;
    private int is_seen;
    private String foot_text;

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }

    public void setIs_seen(int is_seen) {
        this.is_seen = is_seen;
    }

    public void setFoot_text(String foot_text) {
        this.foot_text = foot_text;
    }
}
