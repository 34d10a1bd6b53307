/*
 * Links the screen to the logout service: each logout call passes a new listener that forwards the
 * service's success or failure straight to the view given to the constructor.
 */
package com.dallario.fortuneclub.userinfo;

public class UserInfoPresenter {

    private IUserInfoView userInfoView;

    private IUserInfoService userInfoService;

    public UserInfoPresenter(IUserInfoView userInfoView) {
        this.userInfoView = userInfoView;
        this.userInfoService = new IUserInfoServiceImpl();
    }

    public void logout() {
        userInfoService.logout(new ILogOutListener() {
            @Override
            public void successLogout() {
                userInfoView.successLogout();
            }

            @Override
            public void failedLogout(String msg) {
                userInfoView.failedLogout(msg);
            }
        });
    }
}
