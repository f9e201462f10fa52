/*
 * Reports the start and finish of a game session as two events under the game_play scope. Both
 * methods take the common dimensions and add server IP, port, game id, uid, game mode and AI flag
 * as text dimensions. Each also sends the game version code as a numeric field. Finish adds the
 * exit source, finish code and access point as dimensions, and the game duration as a second
 * field. The class keeps no state, so each call builds and sends one independent metric.
 */
package com.dallevex.omhcg.base.report.collector;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.omhcg.base.report.MonitorUtil;

import java.util.ArrayList;

/**
 * 游戏开始与结束的统计详情
 */

public class PokoGameResultCollector {
    /**
     * Several keys have the same text as MonitorUtil constants (server_ip, server_port, uid,
     * game_id), so these reports share those dimension names with other reports.
     */
    public static final String SERVER_IP = "server_ip";
    public static final String SERVER_PORT = "server_port";
    public static final String UID = "uid";
    public static final String GAME_ID = "game_id";
    public static final String GAME_VER_CODE = "game_ver_code";
    public static final String GAME_MODE = "game_mode";
    public static final String HAS_AI = "has_ai";
    public static final String GAME_TIME = "game_time";
    public static final String IS_EXIT_FROM_APP = "is_exit_from_app";
    public static final String FINISH_CODE = "finish_code";
    public static final String ACCESS_POINT_IP = "access_point_ip";

    private static final String TAG = "PokoGameResultCollector";

    private static final String GAME_PLAY_SCOPE = "game_play";
    private static final String START_EVENT = "start";
    private static final String FINISH_EVENT = "finish";

    public PokoGameResultCollector() {

    }

    /**
     * The server port arrives as text and is sent as a dimension, not a number. The version is the
     * only numeric value, sent under game_ver_code.
     */
    public void reportStart(String serverIp, String serverPort, String gameId,
                            String uid, int version, String gameMode, String hasAi) {
        MetricDetail detail = MonitorSDK.createMetricDetail(GAME_PLAY_SCOPE, START_EVENT);
        ArrayList<Dimension> dimensions = MonitorUtil.getCommonDimensions();
        dimensions.add(new Dimension(SERVER_IP, serverIp));
        dimensions.add(new Dimension(SERVER_PORT, serverPort));
        dimensions.add(new Dimension(GAME_ID, gameId));
        dimensions.add(new Dimension(UID, uid));
        dimensions.add(new Dimension(GAME_MODE, gameMode));
        dimensions.add(new Dimension(HAS_AI, hasAi));
        detail.setVDimension(dimensions);

        ArrayList<Field> fields = new ArrayList<>();
        fields.add(new Field(GAME_VER_CODE, version));
        detail.vFiled = fields;
        MonitorSDK.reportMetric(detail);
    }

    /**
     * The first seven arguments match reportStart in name and order and produce the same six
     * dimensions plus the version field. This lets start and finish events be grouped on them.
     */
    public void reportFinish(String serverIp, String serverPort, String gameId,
                             String uid, int version, String gameMode, String hasAi, long gameTime,
                             String isExitFromApp, String finishCode, String accessPointIp) {
        MetricDetail detail = MonitorSDK.createMetricDetail(GAME_PLAY_SCOPE, FINISH_EVENT);
        ArrayList<Dimension> dimensions = MonitorUtil.getCommonDimensions();
        dimensions.add(new Dimension(SERVER_IP, serverIp));
        dimensions.add(new Dimension(SERVER_PORT, serverPort));
        dimensions.add(new Dimension(GAME_ID, gameId));
        dimensions.add(new Dimension(UID, uid));
        dimensions.add(new Dimension(GAME_MODE, gameMode));
        dimensions.add(new Dimension(HAS_AI, hasAi));
        // isExitFromApp and finishCode are sent as caller-supplied text, so the caller decides how
        // they are encoded.
        dimensions.add(new Dimension(IS_EXIT_FROM_APP, isExitFromApp));
        dimensions.add(new Dimension(FINISH_CODE, finishCode));
        dimensions.add(new Dimension(ACCESS_POINT_IP, accessPointIp));
        detail.setVDimension(dimensions);

        ArrayList<Field> fields = new ArrayList<>();
        fields.add(new Field(GAME_VER_CODE, version));
        // gameTime joins the version as a second field, so finish carries two fields where start
        // carries one.
        fields.add(new Field(GAME_TIME, gameTime));
        detail.vFiled = fields;
        MonitorSDK.reportMetric(detail);
    }
}
