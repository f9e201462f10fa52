/*
 * Reports matchmaking start and finish as two events under the match scope. Start sends game id,
 * uid, game mode and match mode as dimensions, with the version code as a field. Finish adds the
 * AI, timeout and user-cancel flags as text dimensions and sends the match duration as a second
 * field. No state is kept between calls, so finish does not depend on start having been called.
 */
package com.dallevex.omhcg.base.report.collector;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.omhcg.base.report.MonitorUtil;

import java.util.ArrayList;

/**
 * 匹配开始与结束的统计详情
 */

public class PokoMatchResultCollector {
    public final static String IS_USER_CANCEL = "is_user_cancel";
    public final static String MATCH_MODE = "match_mode";
    public final static String UID = "uid";
    public final static String GAME_ID = "game_id";
    public final static String GAME_VER_CODE = "game_ver_code";
    public final static String GAME_MODE = "game_mode";
    public final static String HAS_AI = "has_ai";
    public final static String MATCH_TIME = "match_time";
    public final static String IS_TIME_OUT = "is_time_out";

    private static final String TAG = "PokoMatchResultCollector";

    private static final String MATCH_SCOPE = "match";
    private static final String START_EVENT = "start";
    private static final String FINISH_EVENT = "finish";

    public PokoMatchResultCollector() {

    }

    /**
     * Unlike the game-result start report, no AI flag is sent here; has_ai appears only in the
     * finish report.
     */
    public void reportStart(String gameId, String uid, String gameMode,
                            String matchMode, int version) {
        MetricDetail detail = MonitorSDK.createMetricDetail(MATCH_SCOPE, START_EVENT);
        ArrayList<Dimension> dimensions = MonitorUtil.getCommonDimensions();
        dimensions.add(new Dimension(GAME_ID, gameId));
        dimensions.add(new Dimension(UID, uid));
        dimensions.add(new Dimension(GAME_MODE, gameMode));
        dimensions.add(new Dimension(MATCH_MODE, matchMode));
        detail.setVDimension(dimensions);

        ArrayList<Field> fields = new ArrayList<>();
        fields.add(new Field(GAME_VER_CODE, version));
        detail.vFiled = fields;
        MonitorSDK.reportMetric(detail);
    }

    /**
     * The dimension order differs from the argument order. hasAI, isTimeout and isUserCancel are
     * appended in that order, although isUserCancel is passed first.
     */
    public void reportFinish(String gameId, String uid, String gameMode,
                             String matchMode, String isUserCancel, String hasAI,
                             String isTimeout, int version, long matchTime) {
        MetricDetail detail = MonitorSDK.createMetricDetail(MATCH_SCOPE, FINISH_EVENT);
        ArrayList<Dimension> dimensions = MonitorUtil.getCommonDimensions();
        dimensions.add(new Dimension(GAME_ID, gameId));
        dimensions.add(new Dimension(UID, uid));
        dimensions.add(new Dimension(GAME_MODE, gameMode));
        dimensions.add(new Dimension(MATCH_MODE, matchMode));
        dimensions.add(new Dimension(HAS_AI, hasAI));
        dimensions.add(new Dimension(IS_TIME_OUT, isTimeout));
        dimensions.add(new Dimension(IS_USER_CANCEL, isUserCancel));
        detail.setVDimension(dimensions);

        // The three flags stay caller-supplied text. Only version and matchTime are numeric
        // fields, sent as game_ver_code and match_time.
        ArrayList<Field> fields = new ArrayList<>();
        fields.add(new Field(GAME_VER_CODE, version));
        fields.add(new Field(MATCH_TIME, matchTime));
        detail.vFiled = fields;
        MonitorSDK.reportMetric(detail);
    }
}
