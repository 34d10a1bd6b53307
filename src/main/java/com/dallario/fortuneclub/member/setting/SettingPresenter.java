/*
 * Forwards a logout request from the settings view to ISettingServiceImpl, created in the
 * constructor. It relays the service's success or failure callback to the view unchanged, tip
 * included.
 */
package com.dallario.fortuneclub.member.setting;

public class SettingPresenter {

    private ISettingView iSettingView;
    private ISettingService iSettingService;

    public SettingPresenter(ISettingView iSettingView) {
        this.iSettingView = iSettingView;
        this.iSettingService = new ISettingServiceImpl();
    }

    public void logout() {
        iSettingService.logout(new ILogOutListener() {
            @Override
            public void successLogout() {
                iSettingView.successLogout();
            }

            @Override
            public void failedLogout(String tip) {
                iSettingView.failedLogout(tip);
            }
        });
    }
}
