/*
 * Shared constants: preference file and key names, integer codes for page states and crypto types,
 * field names for request and response bodies, module tags, and short request indexes kept only as
 * deprecated values. Every field of an interface is implicitly public static final. Each one here
 * is initialized with a literal, so the compiler copies its value into every class that reads it,
 * and changing a value means rebuilding those classes.
 */
package huya.com.libcommon.utils;

public interface CommonConstant {
    String DEVICE_ID_PREFERENCE_FILE = "deviceId_file_preference";
    String DEVICE_ID_KEY = "device_id";
    String ABTESTING_PREFERENCE_FILE = "ab_testing_file_preference";
    String ABTESTING_PREFERENCE_UDB = "ab_testing_udb_preference";

    /**
     * The four state codes run from 1 to 4 with no zero, so an int left at its default of 0
     * matches none of them.
     */
    int NO_NETWORK = 1;
    int NO_RESULT = 2;
    int SERVER_EXCEPTION = 3;
    int SHOW_LOADING = 4;

    /**
     * Crypto types are distinct ints from -1 to 3. CRYPTO_TYPE_NONE is 0, so an int left at its
     * default value equals it.
     */
    int CRYPTO_TYPE_BASE64_XOR = -1;
    int CRYPTO_TYPE_NONE = 0;
    int CRYPTO_TYPE_AES_DEFAULT = 1;
    int CRYPTO_TYPE_AES_NEW = 2;
    int CRYPTO_TYPE_AES_PAY_VERIFY = 3;

    /**
     * APP_KEY_TYPE here and KEY_TYPE below hold the same string "keyType", so either one finds the
     * same entry in a map or JSON object.
     */
    String APP_CODE = "code";
    String APP_MSG = "message";
    String APP_CHANNEL = "channel";
    String APP_RESULT = "data";
    String APP_REQUEST = "baseRequest";
    String APP_PLATFORM = "requestSource";
    String APP_VERSION = "appVersion";
    String APP_MAC = "mac";
    String APP_IP = "ip";
    String APP_VERSION_CODE = "versionCode";
    String APP_KEY_TYPE = "keyType";
    String APP_DEVICE_INFO = "deviceInfo";
    String APP_DEVICE_TYPE = "deviceType";
    String APP_REQUIRED_ENCODE = "requireEncode";

    String APP_COOKIE = "cookie";
    String APP_COOKIE_FILE = "app_cookie";
    String KEY_TYPE = "keyType";


    /**
     * Module tags are upper-case strings matched as exact values, and all six differ from one
     * another.
     */
    String MODULE_QA = "QA";
    String MODULE_PAY_CHECK = "PAY_CHECK";
    String MODULE_NIMO_COMMISSION = "NIMO_COMMISSION";
    String MODULE_NIMO_TAF = "NIMO_TAF";
    String MODULE_NIKO_REPORT = "NIKO_REPORT";
    String MODULE_POKO_GSON = "POKO_GSON";


    String LIVE_PREFERENCE_FILE = "live_file_preference";

    String LANGUAGE_PREFERENCE_FILE = "language_file_preference";
    String LANGUAGE_KEY_APP_LANGUAGE_LCID = "language_key_app_language_lcid";
    String LANGUGAE_KEY_RESOURCE_LANGUAGE_LCID = "language_key_resource_language_lcid";
    String LANGUGAE_KEY_RESOURCE_LANGUAGE_NAME = "language_key_resource_language_name";
    String LANGUAGE_KEY_SYSTEM_COUNTRY = "language_key_system_country";
    String LANGUAGE_KEY_SYSTEM_LANGUAGE = "language_key_system_language";

    String PAYONNER_BIND_STATE_FILE = "payonner_bind_state_file";

    /**
     * The request indexes are short upper-case codes. Each single-letter value is distinct from
     * the others, and "V1" and the multi-letter codes further down share no value with them.
     */
    @Deprecated
    String ERROR_LOGIN_THIRD_TYPE_ERROR = "V1";
    @Deprecated
    String REQUEST_INDEX_queryUserInfoStatus = "B";
    @Deprecated
    String REQUEST_INDEX_registerOrLogin = "C";
    @Deprecated
    String REQUEST_INDEX_LOGIN_ANONYMOUS = "D";
    @Deprecated
    String REQUEST_INDEX_TW_LOGIN = "E";
    @Deprecated
    String REQUEST_INDEX_FB_LOGIN = "F";
    @Deprecated
    String REQUEST_INDEX_GG_LOGIN = "G";
    @Deprecated
    String REQUEST_INDEX_LOGIN_ACCOUNT_PWD = "H";
    @Deprecated
    String REQUEST_INDEX_LOGIN_AUTO = "I";

    @Deprecated
    String REQUEST_INDEX_FORGET_PASSWORD_SEND_SMS = "J";
    @Deprecated
    String REQUEST_INDEX_FORGET_PASSWORD_VERIFY = "K";
    @Deprecated
    String REQUEST_INDEX_FORGET_PASSWORD_SET_PWD = "L";
    @Deprecated
    String REQUEST_INDEX_BIND_PHONE_SEND_SMS = "M";
    @Deprecated
    String REQUEST_INDEX_BIND_PHONE_VERIFY = "N";
    @Deprecated
    String REQUEST_INDEX_REBIND_PHONE_SEND_SMS = "O";
    @Deprecated
    String REQUEST_INDEX_REBIND_PHONE_VERIFY = "P";
    @Deprecated
    String REQUEST_INDEX_REBIND_PHONE_SEND_SMS_NEW = "Q";
    @Deprecated
    String REQUEST_INDEX_REBIND_PHONE_VERIFY_NEW = "R";
    @Deprecated
    String REQUEST_INDEX_MODIFY_PWD_SEND_SMS = "S";
    @Deprecated
    String REQUEST_INDEX_MODIFY_PWD_VERIFY = "T";
    @Deprecated
    String REQUEST_INDEX_MODIFY_PWD_SET_PWD = "U";
    @Deprecated
    String REQUEST_INDEX_LOGIN_VERIFICATION_SEND_SMS = "A";
    @Deprecated
    String REQUEST_INDEX_LOGIN_VERIFICATION = "W";

    /**
     * These indexes, "FB", "GG", "TW" and "INS", are all longer than one letter, so none collides
     * with a single-letter index above.
     */
    @Deprecated
    String REQUEST_INDEX_fb = "FB";
    @Deprecated
    String REQUEST_INDEX_gg = "GG";
    @Deprecated
    String REQUEST_INDEX_tw = "TW";
    @Deprecated
    String REQUEST_INDEX_ins = "INS";
}
