/*
 * Collects the stages of one broadcast start: start-live, room info refresh, push URL fetch,
 * channel join and push start, each with a duration and a result code, plus room id, room type and
 * SDK mode. It sends them as a single "quality/anchor.beginlive" metric. Callers fill the fields
 * through setters in any order, call report, and call reset before the next attempt. mIsReported
 * makes report send only once until reset. The metric value is the sum of the non-negative stage
 * times, and the "success" dimension carries the first nonzero stage code, or "0".
 */
package huya.com.libcommon.monitor;

import android.text.TextUtils;

import com.duowan.ark.util.KLog;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.dallevex.omhcg.base.report.MonitorUtil;

import java.util.ArrayList;

/**
 * 开播质量数据
 */
public class NikoQualityBeginLiveCollector {

    private static final String TAG = "NikoQualityBeginLiveCollector";

    //开播质量数据 性能指标
    private static final String NAMESPACE = "quality";
    private static final String METRIC_NAME = "anchor.beginlive";

    //房间
    private long mRoomId;
    /**
     * -1 marks a room type that was never set and is reported as "-1"; mSdkType uses the same
     * marker.
     */
    private int mRoomType = -1;
    //STARTLIVE
    private long startlive_time;
    /**
     * Codes are null until set or reset, and "" after reset. getSuccess treats both as "no code",
     * while report passes them on as they are.
     */
    private String startlive_code;
    //刷新频道接口耗时
    private long refresh_liveroominfo_time;
    private String refresh_liveroominfo_code;
    //获取推流地址耗时
    private long getpushurl_time;
    private String getpushurl_code;
    //sdk初始化方式
    private int mSdkType = -1;
    //join频道
    private long join_time;
    private String join_code;
    //推流开始
    private long push_time;
    private String push_code;

    //是否上报过
    private boolean mIsReported;


    private static final String KEY_ROOM_TYPE = "room_type";
    // STARTLIVE_CODE
    private static final String KEY_STARTLIVE_TIME = "startlive_time";
    private static final String KEY_STARTLIVE_CODE = "startlive_code";
    //刷新频道接口耗时
    private static final String KEY_REFRESH_LIVEROOMINFO_TIME = "refresh_liveroominfo_time";
    private static final String KEY_REFRESH_LIVEROOMINFO_CODE = "refresh_liveroominfo_code";
    //获取推流地址耗时
    private static final String KEY_GETPUSHURL_TIME = "getpushurl_time";
    private static final String KEY_GETPUSHURL_CODE = "getpushurl_code";
    //sdk初始化方式
    private static final String KEY_SDK_TYPE = "sdk_type";
    //join频道
    private static final String KEY_JOIN_TIME = "join_time";
    private static final String KEY_JOIN_CODE = "join_code";
    //publish频道
    private static final String KEY_PUSH_TIME = "push_time";
    private static final String KEY_PUSH_CODE = "push_code";


    public void setRoomId(long roomId) {
        mRoomId = roomId;
    }

    public void setRoomType(int type) {
        mRoomType = type;
    }

    /**
     * Stores a duration the caller has already measured; getTime adds these values together, so
     * they must be durations, not timestamps.
     */
    public void setStartLive(long startTime, String startCode) {
        startlive_time = startTime;
        startlive_code = startCode;
    }

    public void setRefreshLiveRoomInfo(long refreshTime, String refreshCode) {
        refresh_liveroominfo_time = refreshTime;
        refresh_liveroominfo_code = refreshCode;
    }

    public void setGetPushUrl(long getPushUrl, String code) {
        getpushurl_time = getPushUrl;
        getpushurl_code = code;
    }

    /**
     * Encodes the mode as 1 for multi-room and 0 otherwise, replacing the unset value -1.
     */
    public void setSdkType(boolean multiRoom) {
        mSdkType = multiRoom ? 1 : 0;
    }

    public void setJoinInfo(long joinTime, String code) {
        join_time = joinTime;
        join_code = code;
    }

    public void setPushInfo(long pushTime, String code) {
        push_time = pushTime;
        push_code = code;
    }


    //重置数据
    public void reset() {
        // Restores every field to its unset value, with codes becoming "" rather than null.
        mRoomId = 0;
        mRoomType = -1;

        startlive_time = 0;
        startlive_code = "";

        refresh_liveroominfo_time = 0;
        refresh_liveroominfo_code = "";

        getpushurl_time = 0;
        getpushurl_code = "";

        mSdkType = -1;

        join_time = 0;
        join_code = "";

        push_time = 0;
        push_code = "";

        // Clearing the flag is what allows the next report() to send.
        mIsReported = false;
    }

    //返回第一个非"0"的错误码, 都成功则返回"0"
    private String getSuccess() {
        // Stages are checked in start order, and the first code that is neither empty nor "0"
        // wins. Example: startlive "0", refresh "", getpushurl "-5", join "3" returns "-5". If no
        // code was set at all, the result is "0".
        if (!TextUtils.isEmpty(startlive_code) && !"0".equals(startlive_code)) {
            return startlive_code;
        } else if (!TextUtils.isEmpty(refresh_liveroominfo_code) && !"0".equals(refresh_liveroominfo_code)) {
            return refresh_liveroominfo_code;
        } else if (!TextUtils.isEmpty(getpushurl_code) && !"0".equals(getpushurl_code)) {
            return getpushurl_code;
        } else if (!TextUtils.isEmpty(join_code) && !"0".equals(join_code)) {
            return join_code;
        } else if (!TextUtils.isEmpty(push_code) && !"0".equals(push_code)) {
            return push_code;
        }
        return "0";
    }

    /**
     * Negative stage times are skipped rather than subtracted. Example: 200, -1, 150, 300 and 0
     * give 650.
     */
    private long getTime() {
        long totalTime = 0;
        if (startlive_time >= 0) {
            totalTime += startlive_time;
        }
        if (refresh_liveroominfo_time >= 0) {
            totalTime += refresh_liveroominfo_time;
        }
        if (getpushurl_time >= 0) {
            totalTime += getpushurl_time;
        }
        if (join_time >= 0) {
            totalTime += join_time;
        }
        if (push_time >= 0) {
            totalTime += push_time;
        }
        return totalTime;
    }

    //上报
    public void report() {
        // The flag is set before the metric is built, so a second call returns even if this one
        // fails partway.
        if (mIsReported) {
            return;
        }
        mIsReported = true;
        // The common dimensions come first, then each stage's time and code under its KEY_ name,
        // with numbers turned into strings.
        ArrayList<Dimension> dims = MonitorUtil.getCommonDimensions();
        dims.add(new Dimension("platform", "adr"));
        String success = getSuccess();
        dims.add(new Dimension("success", success));
        dims.add(new Dimension("room_id", String.valueOf(mRoomId)));
        dims.add(new Dimension(KEY_ROOM_TYPE, String.valueOf(mRoomType)));
        dims.add(new Dimension(KEY_STARTLIVE_TIME, String.valueOf(startlive_time)));
        dims.add(new Dimension(KEY_STARTLIVE_CODE, startlive_code));
        dims.add(new Dimension(KEY_REFRESH_LIVEROOMINFO_TIME, String.valueOf(refresh_liveroominfo_time)));
        dims.add(new Dimension(KEY_REFRESH_LIVEROOMINFO_CODE, refresh_liveroominfo_code));
        dims.add(new Dimension(KEY_GETPUSHURL_TIME, String.valueOf(getpushurl_time)));
        dims.add(new Dimension(KEY_GETPUSHURL_CODE, getpushurl_code));
        dims.add(new Dimension(KEY_SDK_TYPE, String.valueOf(mSdkType)));
        dims.add(new Dimension(KEY_JOIN_TIME, String.valueOf(join_time)));
        dims.add(new Dimension(KEY_JOIN_CODE, join_code));
        dims.add(new Dimension(KEY_PUSH_TIME, String.valueOf(push_time)));
        dims.add(new Dimension(KEY_PUSH_CODE, push_code));
        long totalTime = getTime();
        KLog.debug(TAG, "report success:" + success +
                ", mRoomId:" + mRoomId +
                ", mRoomType:" + mRoomType +
                ", startlive_time:" + startlive_time +
                ", startlive_code:" + startlive_code +
                ", refresh_liveroominfo_time:" + refresh_liveroominfo_time +
                ", refresh_liveroominfo_code:" + refresh_liveroominfo_code +
                ", getpushurl_time:" + getpushurl_time +
                ", getpushurl_code:" + getpushurl_code +
                ", sdk_type:" + mSdkType +
                ", join_time:" + join_time +
                ", join_code:" + join_code +
                ", push_time:" + push_time +
                ", push_code:" + push_code +
                ", time:" + totalTime);
        // The metric value is getTime()'s total, not any single stage.
        Metric metric = MonitorSDK.createMetric(NAMESPACE, METRIC_NAME, totalTime, EUnit.MILLISECONDS);
        metric.setVDimension(dims);
        MonitorSDK.report(metric);
    }

}
