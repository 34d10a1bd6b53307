/*
 * View side of logout, told of success or failure by SettingPresenter.
 */
package com.dallario.fortuneclub.member.setting;

public interface ISettingView {

    void successLogout();

    void failedLogout(String tip);
}
