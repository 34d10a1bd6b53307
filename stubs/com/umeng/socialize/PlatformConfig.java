// Stand-in for the Umeng share SDK's PlatformConfig: keeps the WeChat keys and the FileProvider
// name given to it. ShareAction shares local files through "<wxFileProvider>.fileprovider",
// the authority the app declares for its package.
package com.umeng.socialize;

public class PlatformConfig {

    public static volatile String weixinAppId;
    public static volatile String weixinAppSecret;
    public static volatile String wxFileProvider;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }

    public static void setWXFileProvider(String provider) {
        wxFileProvider = provider;
    }
}
