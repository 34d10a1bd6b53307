/*
 * A read-only push payload; each field stays null when its key is absent from the JSON.
 */
package com.dallario.fortuneclub.push.umeng;

import java.io.Serializable;

/**
 * 推送自定义内容（UMessage.custom 的 JSON）：ty 页面类型，id 目标id，url 页面地址。
 * Serializable, because SplashActivity passes it on to MainActivity as an extra.
 */
public class UMessageEntity implements Serializable {

    private String ty;
    private String id;
    private String url;

    public String getTy() {
        return ty;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
