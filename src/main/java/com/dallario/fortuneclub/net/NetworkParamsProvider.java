/*
 * Collects device and app details once, for use as request parameters. A single eagerly created
 * provider owns one SystemInfo, built in its constructor, which NetParamsManager reads for
 * app_version and device_id. The values are captured at construction and are not read again.
 */
package com.dallario.fortuneclub.net;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.utils.MD5Util;

public class NetworkParamsProvider {
    private static NetworkParamsProvider myParamsProvider  = new NetworkParamsProvider();
    private SystemInfo systemInfo;

    private NetworkParamsProvider(){
        systemInfo = new SystemInfo();
    }

    public static NetworkParamsProvider getInstance(){
        if(myParamsProvider == null){
            myParamsProvider = new NetworkParamsProvider();
        }
        return myParamsProvider;
    }

    public SystemInfo getSystemInfo(){
        if(systemInfo == null){
            systemInfo = new SystemInfo();
        }
        return systemInfo;
    }

    public class SystemInfo {
        public String appVersion;
        public String phoneModel;
        public String versionSystem;
        public String imei;
        public String imsi;

        public SystemInfo(){
            TelephonyManager tm=(TelephonyManager) BaseApplication.getInstance().getCustomTinkerApplication().
                    getSystemService(Context.TELEPHONY_SERVICE);
            appVersion = BaseApplication.getInstance().getApplicationVersionName(BaseApplication.getInstance().
                    getCustomTinkerApplication());
            phoneModel = Build.MODEL;
            versionSystem = Build.VERSION.RELEASE;
            try {
                // getDeviceId throws SecurityException when the phone-state permission is missing.
                // The exception is swallowed and imei stays null, which triggers the fallbacks
                // below.
                imei = tm.getDeviceId();
            } catch (SecurityException e) {

            }
            try {
                if (TextUtils.isEmpty(imei)) {
                    // The subscriber id is fetched only when no device id was obtained.
                    imsi = tm.getSubscriberId();
                }
            } catch (SecurityException e) {
            }
            if (TextUtils.isEmpty(imei)) {
                // The fallback id is the MD5 of the model, the OS release and ANDROID_ID
                // concatenated, so it repeats across runs on the same device.
                imei = MD5Util.encryptToMD5(phoneModel+versionSystem+Settings.System.getString(BaseApplication.getInstance().getCustomTinkerApplication().
                        getContentResolver(), Settings.Secure.ANDROID_ID));
            }
            if (TextUtils.isEmpty(imsi)) {
                imsi = "";
            }
        }
    }
}
