/*
 * Contract for sending a device report, with the outcome delivered to a listener rather than
 * returned.
 */
package com.dallario.fortuneclub.guide;

public interface IGuideService {


    /**
     * 提交设备信息
     * @param deviceEntity
     * @param iSubmitDeviceInfoListener
     */
    void submitDeviceInfo(DeviceEntity deviceEntity,ISubmitDeviceInfoListener iSubmitDeviceInfoListener);


}
