/*
 * Screen side of logout: told whether the logout succeeded or failed.
 */
package com.dallario.fortuneclub.userinfo;

public interface IUserInfoView {
    void successLogout();
    void failedLogout(String msg);
}
