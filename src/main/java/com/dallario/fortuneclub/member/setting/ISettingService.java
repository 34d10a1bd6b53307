/*
 * Logout contract; the result comes back through the supplied listener.
 */
package com.dallario.fortuneclub.member.setting;

public interface ISettingService {

    void logout(ILogOutListener iLogOutListener);
}
