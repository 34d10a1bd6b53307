/*
 * Five public string fields named for app states, each null until assigned.
 */
package com.dallario.fortuneclub.common;

public class AppStatus {

    public String STATUS_LOGOUT;
    public String STATUS_KICKOUT;
    public String STATUS_OFFLINE;
    public String STATUS_ONLINE;
    public String STATUS_FORCE_KILL;

}
