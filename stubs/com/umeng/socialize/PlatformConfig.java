// Stand-in for the Umeng share SDK's PlatformConfig: keeps the FileProvider name given to it.
// ShareAction shares local files through "<wxFileProvider>.fileprovider", the authority the app
// declares for its package.
package com.umeng.socialize;

public class PlatformConfig {

    public static volatile String wxFileProvider;

    /** The keys of WeChat's open platform; sharing by Intent to the WeChat app needs none. */
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String provider) {
        wxFileProvider = provider;
    }
}
