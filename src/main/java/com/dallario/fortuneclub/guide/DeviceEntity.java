/*
 * Plain holder for the four device facts sent when the guide screen opens: manufacturer, OS
 * release, model and distribution channel. Each is a string with its own getter and setter.
 */
package com.dallario.fortuneclub.guide;

public class DeviceEntity {
    private String production;             //厂商
    private String system_version;         //系统版本
    private String device_model;           //机型
    /**
     * Filled from the UMENG_CHANNEL manifest meta-data; it stays an empty string when the package
     * lookup fails.
     */
    private String channel;                //渠道号


    public String getProduction() {
        return production;
    }

    public void setProduction(String production) {
        this.production = production;
    }

    public String getSystem_version() {
        return system_version;
    }

    public void setSystem_version(String system_version) {
        this.system_version = system_version;
    }

    public String getDevice_model() {
        return device_model;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
