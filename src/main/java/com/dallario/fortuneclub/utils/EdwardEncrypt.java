/*
 * Loads the edEncrypt native library when constructed and exposes five native methods that return
 * key, sign, IV and mode strings.
 */
package com.dallario.fortuneclub.utils;

public class EdwardEncrypt {
    public EdwardEncrypt() {
        System.loadLibrary("edEncrypt");
    }

    public native String getSecurityKey();
    public native String getSignKey();
    public native String getEncryptIv();
    public native String getEncryptKey();
    public native String getEncryptMode();
}
