// Stand-in for the Umeng push SDK's UMessage: a delivered push; custom holds its JSON payload.
package com.umeng.message.entity;

public class UMessage {

    public String custom;
}
