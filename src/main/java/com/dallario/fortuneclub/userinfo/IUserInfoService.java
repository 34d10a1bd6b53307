/*
 * Starts a logout and reports its outcome to the given listener.
 */
package com.dallario.fortuneclub.userinfo;

public interface IUserInfoService {
    void logout(ILogOutListener iLogOutListener);
}
