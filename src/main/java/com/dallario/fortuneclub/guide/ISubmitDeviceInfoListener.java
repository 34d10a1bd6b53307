/*
 * Service-side result callback for a device report, with one method for success and one carrying
 * the failure message.
 */
package com.dallario.fortuneclub.guide;

public interface ISubmitDeviceInfoListener {
    /**
     * 提交设备信息成功
     *
     */
    void successSubmitDeviceInfo();

    /**
     * 提交设备信息失败
     * @param errorMsg
     */
    void failedSubmitDeviceInfo(String errorMsg);

}
