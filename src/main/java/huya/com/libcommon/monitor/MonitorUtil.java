/*
 * Shared vocabulary for monitor reports: dimension key names, the platform and group values, and
 * string result codes, plus a helper that builds a starting list of device-level dimensions. The
 * collectors in this package use these keys when they add their own dimensions to a metric. The
 * lists they build start from the base module's getCommonDimensions rather than from
 * getCommonDimension here.
 */
package huya.com.libcommon.monitor;

import com.duowan.monitor.jce.Dimension;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.language.LanguageUtil;

import huya.com.libcommon.network.NetworkManager;
import huya.com.libcommon.utils.CommonUtil;

import java.util.ArrayList;

public class MonitorUtil {
    /**
     * Value paired with EVENT_PARAM_PLATFORM by NikoErrorReporter and NikoFragmentCollector, so
     * their reports are tagged as Android.
     */
    public static final String VALUE_ANDROID = "adr";
    public static final String EVENT_PARAM_PLATFORM = "platform";
    public static final String EVENT_PARAM_PAGE_NAME = "page_name";
    public static final String EVENT_PARAM_IS_FIRST = "is_first";
    /**
     * duration_1 through duration_6 carry NikoFragmentCollector's six stage durations for a page,
     * in order from create through resume.
     */
    public static final String EVENT_PARAM_DURATION_1 = "duration_1";
    public static final String EVENT_PARAM_DURATION_2 = "duration_2";
    public static final String EVENT_PARAM_DURATION_3 = "duration_3";
    public static final String EVENT_PARAM_DURATION_4 = "duration_4";
    public static final String EVENT_PARAM_DURATION_5 = "duration_5";
    public static final String EVENT_PARAM_DURATION_6 = "duration_6";
    public static final String EVENT_PARAM_KEY_STAGE = "stage";
    public static final String EVENT_PARAM_KEY_REASON = "reason";
    public static final String EVENT_PARAM_KEY_ROOM_ID = "room_id";
    public static final String EVENT_PARAM_KEY_USE_TAG = "usetag";
    public static final String EVENT_PARAM_KEY_CDN_FLAG = "cdn_flg";
    public static final String EVENT_PARAM_KEY_RATE_FLAG = "rate_flg";
    public static final String EVENT_PARAM_KEY_SERVER_IP = "server_ip";
    public static final String EVENT_PARAM_KEY_SERVER_PORT = "server_port";
    public static final String EVENT_PARAM_KEY_USEIP = "useip";
    public static final String EVENT_PARAM_KEY_VIEWER_UID = "viewer_uid";
    public static final String EVENT_PARAM_KEY_HAS_STREAM = "has_stream";
    /**
     * The collectors send their codeSuccess string under this key, next to the return code under
     * EVENT_PARAM_KEY_RETCODE.
     */
    public static final String EVENT_PARAM_KEY_SUCCESS = "success";
    public static final String EVENT_PARAM_KEY_RETCODE = "retcode";//返回码
    public static final String EVENT_PARAM_KEY_MESSAGE = "message";
    public static final String EVENT_PARAM_KEY_HAS_URL = "is_has_pull_stream_url";//是否获取到url
    /**
     * It has the same string value as EVENT_PARAM_KEY_HAS_URL, so both constants name the same
     * dimension.
     */
    public static final String EVENT_PARAM_KEY_IS_HAS_PULL_STREAM_URL = "is_has_pull_stream_url";//是否获取到url
    public static final String EVENT_PARAM_KEY_NETWORK = "network";//网络状态
    public static final String EVENT_PARAM_KEY_TYPE = "key_type";


    public static final String EVENT_REQUEST_RESULT = "request_result"; //网络请求耗时+result
    public static final String EVENT_ELAPSE = "elapse"; //网络请求耗时
    public static final String EVENT_SPEED = "speed";
    public static final String EVENT_CONTENT_LENGTH = "content_length";
    public static final String EVENT_IMAGE_TYPE = "image_type";
    public static final String EVENT_IMAGE_URL = "url";

    // 组名
    public static final String VALUE_NIKO = "niko";
    public static final String VALUE_NIMO = "nimo";
    public static final String VALUE_HUYASDK = "niko_hysdk";

    public static final String EVENT_PARAM_KEY_PLAYER_VERSION = "player_version";

    public static final String EVENT_PARAM_KEY_RET = "ret";

    public static final String EVENT_PARAM_KEY_LX = "lx";

    public static final String EVENT_PARAM_KEY_LY = "ly";
    public static final String EVENT_PARAM_KEY_DEVICE_ID = "device_id"; //device id
    public static final String EVENT_PARAM_KEY_UID = "uid"; //用户userid
    public static final String EVENT_PARAM_KEY_COUNTRY_FLG = "country_flg";

    /**
     * These codes are strings, the same type as the codeSuccess argument that the collectors put
     * under the success key.
     */
    public static final String CODE_SUCCESS = "0";// 成功

    public static final String CODE_TIMEOUT = "1";// 超时

    public static final String CODE_RET_FAIL = "2";// 返回码非0

    public static final String CODE_ERROR = "3";// 错误



    /**
     * Returns a new list on each call, so callers can append to it. It holds device id, network
     * type and country code, in that order. The first two are read through the BaseApp singleton,
     * so the app instance must already exist when this is called.
     */
    public static ArrayList<Dimension> getCommonDimension() {
        ArrayList<Dimension> list = new ArrayList<>();
        list.add(new Dimension(EVENT_PARAM_KEY_DEVICE_ID, CommonUtil.getAndroidId(BaseApp.getInstance())));
        list.add(new Dimension(EVENT_PARAM_KEY_NETWORK, NetworkManager.getAPNTypeName(BaseApp.getInstance())));
        list.add(new Dimension(EVENT_PARAM_KEY_COUNTRY_FLG, LanguageUtil.getCountryCode()));
        return list;
    }
}
