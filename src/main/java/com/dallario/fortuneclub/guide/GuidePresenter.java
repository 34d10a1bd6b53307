/*
 * Sits between the guide screen and the device-info service. It creates the service itself and
 * relays each submit result unchanged to the view it was constructed with.
 */
package com.dallario.fortuneclub.guide;

public class GuidePresenter {
    private IGuideView iGuideView;

    private IGuideService iGuideService;

    public GuidePresenter(IGuideView iguideView) {
        this.iGuideView = iguideView;
        iGuideService = new IGuideServiceImpl();
    }

    public void submitDeviceInfo(DeviceEntity deviceEntity) {
        // A new anonymous listener is made for each call, so each request reports only its own
        // outcome.
        iGuideService.submitDeviceInfo(deviceEntity, new ISubmitDeviceInfoListener() {
            @Override
            public void successSubmitDeviceInfo() {
                iGuideView.successSubmitDeviceInfo();
            }

            @Override
            public void failedSubmitDeviceInfo(String errorMsg) {
                iGuideView.failedSubmitDeviceInfo(errorMsg);
            }
        });
    }
}
