/*
 * Process-wide login settings: fixed strings and sizes, login type numbers copied from
 * LoginTypeEnum, and mutable static fields for the last location and a readiness flag. The mutable
 * fields are plain statics shared by all readers.
 */
package com.dallevex.omhcg.ui.login.user.config;

public class UserConstant {

    public static final String APP_VERSION = "1.0";
    public static final int DEFAULT_PAGE_SIZE = 100;

    /** 登录类型 */
    public static final int PHONE_LOGIN_TYPE = LoginTypeEnum.PHONE.getType();
    /**
     * These are read from LoginTypeEnum once, when this class is initialized. A later setType on
     * an enum constant does not change them.
     */
    public static final int FACEBOOK_LOGIN_TYPE = LoginTypeEnum.FACEBOOK.getType();
    public static final int TWITTER_LOGIN_TYPE = LoginTypeEnum.TWITTER.getType();
    public static final int GOOGLE_LOGIN_TYPE = LoginTypeEnum.GOOGLE.getType();
    public static final int INS_LOGIN_TYPE = LoginTypeEnum.INS.getType();
    public static final int VK_LOGIN_TYPE = LoginTypeEnum.VK.getType();
    public static final int HUAWEI_LOGIN_TYPE = LoginTypeEnum.HUAWEI.getType();

    public static final String DEFAULT_APP_ID = "20000";
    public static final String SEPARATOR = "#";

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    /**
     * Both are 0.0 until something assigns them, so 0,0 cannot be told apart from an unset fix.
     */
    public static double latitude = 0.0d;
    public static double longitude = 0.0d;
    /** The place of the last location fix ("city,country" or as the screen builds it). */
    public static String locationName = "";

    /**
     * Starts false; nothing in this class sets it.
     */
    public static boolean loginReady = false;

}
