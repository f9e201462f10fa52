/*
 * Reports how long a viewer waits for a live stream, as millisecond metrics in the "quality"
 * namespace. The setters store the stages of the current pull in fields, and each report method
 * sends one metric whose dimensions are built from those fields at the moment it is called. A
 * stage value therefore has to be set before the report that should carry it. No method here
 * resets the fields, so a value left from an earlier pull goes out with later reports until a
 * setter overwrites it. reportPullStreamUseTime also stores its time, so reportFirstFrameRender
 * repeats it when called after it.
 */
package huya.com.libcommon.monitor;

import com.duowan.ark.util.KLog;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.dallevex.omhcg.base.report.MonitorUtil;

import java.util.ArrayList;

/**
 * 观看质量数据: how long a viewer waits for a live stream. The setters collect the stages of
 * the current pull (pull info, stream or url play, line, arrival, decoding); the report calls
 * send the start of the pull, the time until the stream arrived and the time until the first
 * frame, each with the stages collected so far.
 */
public class NikoVideoQualityCollector {

    /**
     * Used only as the KLog tag of the debug lines.
     */
    private static final String TAG = "NikoVideoQualityCollector";

    /**
     * All three metrics go under this namespace, and send() gives each the MILLISECONDS unit.
     */
    private static final String NAMESPACE = "quality";
    private static final String METRIC_START_PULL = "viewer.start_pull_stream";
    private static final String METRIC_PULL_USE_TIME = "viewer.pull_stream_use_time";
    private static final String METRIC_FIRST_FRAME = "viewer.first_frame_render";

    /**
     * Dimension keys of this class's own stage values, which are sent as text through
     * String.valueOf, so an unset -1 goes out as "-1".
     */
    private static final String KEY_GET_PULL_INFO = "get_pull_info";
    private static final String KEY_LINE_ID = "line_id";
    private static final String KEY_LIVE_TYPE = "live_type";
    private static final String KEY_START_PULL_TIME = "start_pull_time";
    private static final String KEY_PULL_USE_TIME = "pull_use_time";
    private static final String KEY_DECODE_RENDER_TIME = "decode_render_time";
    private static final String KEY_RETRY = "retry";
    private static final String KEY_REGION = "region";

    /**
     * 1 when the pull info request answered, 0 when it failed, -1 before it ran.
     */
    private int getPullInfo = -1;
    /**
     * 1 when played from the stream info, 0 when played from the url.
     */
    private int hasStream = -1;
    /**
     * Stays -1 until its setter runs, so a report sent before then shows "-1".
     */
    private int lineId = -1;
    private int liveType = -1;
    /**
     * Sent only with the first-frame report; it is 0 there if it was never set.
     */
    private long startPullStreamTime;
    /**
     * Written both by its setter and by reportPullStreamUseTime, and the last write is the one
     * reportFirstFrameRender sends.
     */
    private long pullStreamUseTime;
    /**
     * Sent only with the first-frame report, and 0 if never set.
     */
    private long decodeAndRenderTime;

    public void setGetPullInfo(int getPullInfo) {
        this.getPullInfo = getPullInfo;
    }

    public void setHasStream(int hasStream) {
        this.hasStream = hasStream;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setStartPullStreamTime(long startPullStreamTime) {
        this.startPullStreamTime = startPullStreamTime;
    }

    public void setPullStreamUseTime(long pullStreamUseTime) {
        this.pullStreamUseTime = pullStreamUseTime;
    }

    public void setDecodeAndRenderTime(long decodeAndRenderTime) {
        this.decodeAndRenderTime = decodeAndRenderTime;
    }

    /**
     * The pull of room {@code uid}'s stream started {@code time} ms after entering the room.
     */
    public void reportStartPullStream(long time, long uid, long viewerUid, String cdn, String deviceId,
                                      String regionCode, boolean isRetry) {
        KLog.debug(TAG, "reportStartPullStream time:" + time + " uid:" + uid + " cdn:" + cdn + " retry:" + isRetry);
        // The start metric adds viewer, cdn, device, region and retry on top of the base
        // dimensions; String.valueOf turns a null cdn, device id or region into the text "null".
        ArrayList<Dimension> dims = baseDimensions(uid);
        dims.add(new Dimension(huya.com.libcommon.monitor.MonitorUtil.EVENT_PARAM_KEY_VIEWER_UID, String.valueOf(viewerUid)));
        dims.add(new Dimension(huya.com.libcommon.monitor.MonitorUtil.EVENT_PARAM_KEY_CDN_FLAG, String.valueOf(cdn)));
        dims.add(new Dimension(huya.com.libcommon.monitor.MonitorUtil.EVENT_PARAM_KEY_DEVICE_ID, String.valueOf(deviceId)));
        dims.add(new Dimension(KEY_REGION, String.valueOf(regionCode)));
        // A retry goes out as "1" and a first attempt as "0".
        dims.add(new Dimension(KEY_RETRY, isRetry ? "1" : "0"));
        send(METRIC_START_PULL, time, dims);
    }

    /**
     * From the start of the pull until the stream was there took {@code time} ms.
     */
    public void reportPullStreamUseTime(long time, long uid) {
        KLog.debug(TAG, "reportPullStreamUseTime time:" + time + " uid:" + uid);
        // Stored before sending so that a later reportFirstFrameRender carries the same value, for
        // example 850 ms here and then pull_use_time "850" there.
        pullStreamUseTime = time;
        send(METRIC_PULL_USE_TIME, time, baseDimensions(uid));
    }

    /**
     * The first frame showed {@code time} ms after entering the room; the stage times go along.
     */
    public void reportFirstFrameRender(long time, long uid) {
        KLog.debug(TAG, "reportFirstFrameRender time:" + time + " uid:" + uid + " pull:" + pullStreamUseTime
                + " decode:" + decodeAndRenderTime);
        // The first frame adds the three stage times to the base dimensions, for example
        // start_pull_time "120", pull_use_time "850" and decode_render_time "300" with a metric
        // value of 1400.
        ArrayList<Dimension> dims = baseDimensions(uid);
        dims.add(new Dimension(KEY_START_PULL_TIME, String.valueOf(startPullStreamTime)));
        dims.add(new Dimension(KEY_PULL_USE_TIME, String.valueOf(pullStreamUseTime)));
        dims.add(new Dimension(KEY_DECODE_RENDER_TIME, String.valueOf(decodeAndRenderTime)));
        send(METRIC_FIRST_FRAME, time, dims);
    }

    private ArrayList<Dimension> baseDimensions(long uid) {
        // Starts from the common dimensions of the imported MonitorUtil and then adds platform,
        // room id and the four stage codes, so every metric carries the same base set.
        ArrayList<Dimension> dims = MonitorUtil.getCommonDimensions();
        dims.add(new Dimension(huya.com.libcommon.monitor.MonitorUtil.EVENT_PARAM_PLATFORM,
                huya.com.libcommon.monitor.MonitorUtil.VALUE_ANDROID));
        dims.add(new Dimension(huya.com.libcommon.monitor.MonitorUtil.EVENT_PARAM_KEY_ROOM_ID, String.valueOf(uid)));
        dims.add(new Dimension(huya.com.libcommon.monitor.MonitorUtil.EVENT_PARAM_KEY_HAS_STREAM, String.valueOf(hasStream)));
        dims.add(new Dimension(KEY_GET_PULL_INFO, String.valueOf(getPullInfo)));
        dims.add(new Dimension(KEY_LINE_ID, String.valueOf(lineId)));
        dims.add(new Dimension(KEY_LIVE_TYPE, String.valueOf(liveType)));
        return dims;
    }

    private void send(String name, long value, ArrayList<Dimension> dims) {
        // The dimension list is attached before report(), so everything added by the caller goes
        // out with the metric.
        Metric metric = MonitorSDK.createMetric(NAMESPACE, name, value, EUnit.MILLISECONDS);
        metric.setVDimension(dims);
        MonitorSDK.report(metric);
    }
}
