/*
 * Screen-side callbacks that tell the guide view whether the device report was accepted, or pass
 * the failure message.
 */
package com.dallario.fortuneclub.guide;

public interface IGuideView {


    /**
     * 提交设备信息成功
     */
    void successSubmitDeviceInfo();

    /**
     * 提交设备信息失败
     *
     * @param errorMsg
     */
    void failedSubmitDeviceInfo(String errorMsg);

}
