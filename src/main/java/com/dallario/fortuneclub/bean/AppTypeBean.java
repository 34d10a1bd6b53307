/*
 * Holds one string field, is_release, with a plain getter and setter.
 */
package com.dallario.fortuneclub.bean;

public class AppTypeBean {


    private String is_release;

    public String getIs_release() {
        return is_release;
    }

    public void setIs_release(String is_release) {
        this.is_release = is_release;
    }
}
