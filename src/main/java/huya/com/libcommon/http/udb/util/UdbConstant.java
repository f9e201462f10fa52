/*
 * Constants for UDB requests: application identifiers, the client device type and protocol version
 * sent with requests, default country name, code and dialling prefix, numeric response status
 * codes, and operation codes. Status codes mix HTTP-like values (200, 300 to 409) with four-digit
 * ones (1014, 2001, 2002). A missing user has two codes, 404 and 2001, so a check against one of
 * them will not match the other.
 */
package huya.com.libcommon.http.udb.util;

public class UdbConstant {
    /**
     * 平台 id
     */
    public static final String APP_ID = "YOUR_APP_ID";
    /**
     * 应用 key
     */
    public static final String APP_KEY = "YOUR_APP_KEY";
    /**
     * 设备型号
     */
    public static final String DEVICE_TYPE = "aos";
    /**
     * udb version - 版本号：1.0（协议使用）
     */
    public static final String UDB_VERSION = "1.0";

    /**
     * 默认国家码.
     */
    public static final String DEFAULT_COUNTRY_CODE = "ID";

    /**
     * 默认国家名称.
     */
    public static final String DEFAULT_COUNTRY_NAME = "Indonesia";

    /**
     * 默认区号.
     */
    public static final String DEFAULT_AREA_CODE = "62";

    /**
     * 未知错误
     */
    public static final int CODE_UNKONW = -1;

    /**
     * 请求成功
     */
    public static final int SUCCESS = 200;

    /**
     * 用户名不存在
     */
    public static final int CODE_USER_NOT_EXIST = 2001;

    /**
     * 用户已经存在
     */
    public static final int CODE_USER_EXIST = 2002;

    /**
     * 请求包错误
     */
    public static final int REQUEST_DATA_ERROR = 301;

    /**
     * tk 非法
     */
    public static final int TOKEN_ERROR = 305;

    /**
     * 登陆失败
     */
    public static final int LOGIN_FAILED = 409;

    /**
     * 请求失败
     */
    public static final int REQUEST_FAILED = 300;

    /**
     * 手机号非法
     */
    public static final int MOBILE_INVALIDATE = 1014;

    /**
     * 用户不存在
     */
    public static final int USER_NOT_EXIST = 404;

    /**
     * 验证码无效
     */
    public static final int IVALID_VERIFY_CODE = 303;

    /**
     * Operation codes run from 0 to 6 with no gaps and are plain ints, so any comparison depends
     * on these exact numbers.
     */
    public static final int OPT_REGISTER = 0;

    public static final int OPT_CHANGE_PASSWORD = 1;

    public static final int OPT_FIND_PASSWORD = 2;

    public static final int OPT_BIND_LOGIN_MOBILE = 3;

    public static final int OPT_UNBIND_LOGIN_MOBILE = 4;

    public static final int OPT_CHANGE_BIND_LOGIN_MOBILE = 5;

    public static final int OPT_RMBAN_BIND_LOGIN_MOBILE = 6;


    /**
     * A second application identifier, kept separate from APP_ID.
     */
    public static final String APP_ID_COMMISSION = "YOUR_COMMISSION_APP_ID";

    public static final String FB_APP_ID = "";

    public static final String TWITTER_KEY = "";

    public static final String TWITTER_SECRET = "";

    /**
     * 业务id
     */
    public static final String YY_THIRD_LOGIN_BIZ_APP_ID = "YOUR_BIZ_APP_ID";
}
