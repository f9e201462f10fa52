/*
 * Holds fixed string settings for the UDB login requests, and UdbLoginClient.bindThirdParty reads
 * APP_ID from here for the request header's app id.
 */
package com.dallevex.omhcg.ui.login.udb;

public class UdbConstant {

    /**
     * These are compile-time constants, so classes that use them copy the values in at compile
     * time, and changing one means those classes must be rebuilt.
     */
    public static final String BIZ_ID = "YOUR_BIZ_ID";
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String PLATFORM = "aos";
    public static final String VERSION = "1.0";
    public static final String SIGN_KEY = "YOUR_SIGN_KEY";

    public static final String DEVICE_ID = "999985940190916"; // 默认的deviceId
    public static final String SUB_APP_ID = "YOUR_SUB_APP_ID";
    public static final String APP_SECRET = "YOUR_APP_SECRET";
    public static final String CLIENT_SECRET =
            "YOUR_CLIENT_SECRET";
    public static final String SECRET_TOKEN = "YOUR_SECRET_TOKEN";
    public static final String PRODUCT_ID = "YOUR_PRODUCT_ID";
    public static final String ACCESS_KEY = "YOUR_ACCESS_KEY";
    public static final String PRIVATE_KEY =
            "YOUR_PRIVATE_KEY";
}
