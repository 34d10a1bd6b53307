/*
 * Holds three public string constants: an access key ID, its secret and a play key, shared as
 * static fields.
 */
package com.dallario.fortuneclub.utils;

public class AliVodManager {

    public static final String ALI_ACCESS_KEY_ID = "YOUR_ALI_ACCESS_KEY_ID";
    public static final String ALI_ACCESS_KEY_SECRET = "YOUR_ALI_ACCESS_KEY_SECRET";
    public static final String ALI_ACCESS_KEY_PLAY_KEY = "YOUR_ALI_PLAY_KEY";
}
