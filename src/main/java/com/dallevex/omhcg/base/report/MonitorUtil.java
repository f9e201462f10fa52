/*
 * Holds the shared key strings for dimensions and fields in monitor reports, plus a helper that
 * builds the dimensions each collector starts from. Collectors call getCommonDimensions, append
 * their own event entries, attach the list to a metric detail and report it. Keys such as
 * server_ip, server_port, uid, reason, ret, hold_time and the reconnect and foreground flags are
 * read by the websocket status collector. Other collectors define their own copies of some of
 * these texts.
 */
package com.dallevex.omhcg.base.report;

import com.duowan.monitor.jce.Dimension;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.Util;
import com.dallevex.omhcg.util.NetworkUtils;

import java.util.ArrayList;

public class MonitorUtil {
    public static final String HOLD_TIME = "hold_time";
    public static final String IS_RECONNECT = "is_reconnect";
    public static final String IS_FORGROUND = "is_forground";


    public static final String POKO = "poko";
    public static final String POKO_HYSDK = "poko_hysdk";
    public static final String ADR = "adr";
    /**
     * String forms of small numbers, for flags sent as dimension text. For example, a true flag is
     * sent as ONE_VALUE "1" and a false one as ZERO_VALUE "0".
     */
    public static final String ZERO_VALUE = "0";
    public static final String ONE_VALUE = "1";
    public static final String TWO_VALUE = "2";
    public static final String THREE_VALUE = "3";

    public static final String CONTENT_LENGTH = "content_length";
    public static final String SPEED = "speed";
    public static final String REQUEST_RESULT = "request_result";
    public static final String URL = "url";
    public static final String ELAPSE = "elapse";
    public static final String IMAGE_TYPE = "image_type";

    public static final String PAGE_NAME = "page_name";

    public static final String IS_FIRST = "is_first";

    public static final String DURATION_1 = "duration_1";

    public static final String DURATION_2 = "duration_2";

    public static final String DURATION_3 = "duration_3";

    public static final String DURATION_4 = "duration_4";

    public static final String DURATION_5 = "duration_5";

    public static final String DURATION_6 = "duration_6";
    public static final String DEVICE_ID = "device_id";
    public static final String NETWORK = "network";
    public static final String COUNTRY_FLG = "country_flg";
    public static final String PLAYER_VERSION = "player_version";
    public static final String RATE_FLG = "rate_flg";
    public static final String PLATFORM = "platform";
    public static final String CDN_FLG = "cdn_flg";
    public static final String IS_HAS_PULL_STREAM_URL = "is_has_pull_stream_url";
    public static final String VIEWER_UID = "viewer_uid";
    /**
     * This has the same text as IS_HAS_PULL_STREAM_URL, so either constant gives the same
     * dimension name.
     */
    public static final String IS_HAS_PULL_STREAM_URL_ALT = "is_has_pull_stream_url";
    public static final String LX = "lx";
    public static final String LY = "ly";
    public static final String STAGE = "stage";
    public static final String SUCCESS = "success";
    public static final String RETCODE = "retcode";
    public static final String MESSAGE = "message";
    public static final String USEIP = "useip";
    public static final String SERVER_IP = "server_ip";
    public static final String SERVER_PORT = "server_port";

    public static final String GAME_ID = "game_id";

    public static final String UID = "uid";

    public static final String RET = "ret";

    public static final String ROOM_ID = "room_id";

    public static final String REASON = "reason";
    public static final String HAS_STREAM = "has_stream";
    public static final String VALUE = "value";

    /**
     * Builds a new list on each call, so a collector can append its own entries without affecting
     * other reports. The list holds three entries in this order: the device id, the network type
     * as text, and the app id under country_flg.
     */
    public static ArrayList<Dimension> getCommonDimensions() {
        ArrayList<Dimension> dimensions = new ArrayList<>();
        // Reads BaseApp.getInstance() three times per call, so the app singleton must exist before
        // any report is built.
        dimensions.add(new Dimension(DEVICE_ID, Util.getAndroidId(BaseApp.getInstance())));
        dimensions.add(new Dimension(NETWORK, String.valueOf(NetworkUtils.getNetworkType(BaseApp.getInstance()))));
        // The value stored under country_flg is the app id from BaseApp, converted with
        // String.valueOf.
        dimensions.add(new Dimension(COUNTRY_FLG, String.valueOf(BaseApp.getInstance().getAppId())));
        return dimensions;
    }

}
