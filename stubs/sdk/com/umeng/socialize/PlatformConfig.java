// Stand-in for the Umeng share SDK's platform settings: keeps the app keys it is given.
package com.umeng.socialize;

public class PlatformConfig {

    private static String weixinAppId;
    private static String weixinAppSecret;
    private static String qqZoneAppId;
    private static String qqZoneAppKey;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }

    public static void setQQZone(String appId, String appKey) {
        qqZoneAppId = appId;
        qqZoneAppKey = appKey;
    }
}
