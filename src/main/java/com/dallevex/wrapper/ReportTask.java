/*
 * Self-rescheduling runnable that sends a heartbeat metric to the monitor SDK every 20 seconds on
 * the ReportWorker thread. Each run builds a MetricDetail from the current WrapperHeartbeatReport
 * heartbeat, reports it, then posts itself again unless cancel was called; a missing heartbeat
 * ends the cycle with nothing rescheduled. Building the metric also resets the heartbeat's audio
 * timestamps after reading them.
 */
package com.dallevex.wrapper;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.MonitorReport;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.ArrayList;

public class ReportTask implements Runnable {
    private static final String TAG = "ReportTask";

    /**
     * Creation time at first, then the time of the last report; only logged.
     */
    private long createTime  = 0;
    /**
     * Checked only after a report: cancel lets the current report finish but stops the next post,
     * and resume before that check keeps the cycle going.
     */
    private boolean cancelled = false;

    public ReportTask(long t) {
        createTime = t;
    }

    public synchronized void cancel() {
        cancelled = true;
    }

    public synchronized void resume() {
        cancelled = false;
    }

    @Override
    public void run() {
        // The cycle ends here with nothing rescheduled, so it resumes only if the task is posted
        // again.
        if (WrapperHeartbeatReport.getInstance().getHeartbeat() == null) {
            return;
        }

        MetricDetail metricDetail = toMetricDetail(WrapperHeartbeatReport.getInstance().getHeartbeat());
        MonitorSDK.reportMetric(metricDetail);

        long now = System.currentTimeMillis();
        YCLog.info(TAG, "Wrapper Report, MonitorSDK.request success, createts=" + createTime + ", now= " + now);

        // post another task to upload with new heartbeat if not cancelled.
        if(cancelled) {
            return;
        }

        // The next run's log then shows when this report was sent.
        createTime = now;

        // 20*1000 ms gives 20 seconds between reports; postDelayed also increments the worker's
        // task counter.
        ReportWorker.getInstance().postDelayed(this, 20*1000);
    }

    /**
     * Heartbeat values become string dimensions and numeric fields; the temp field is fixed at 1.0
     * and the app id comes from HYMedia rather than the heartbeat.
     */
    private MetricDetail toMetricDetail(WrapperHeartbeatReport.Heartbeat heartbeat){
        YCLog.info(TAG, "trans2MetricDetail, heartBeat=" + heartbeat.toString());
        MetricDetail metricDetail = new MetricDetail();
        metricDetail.sMetricName = "yspwl.bu.live.user.heart20";
        metricDetail.vDimension = new ArrayList<>();
        metricDetail.vFiled = new ArrayList<>();
        // The timestamp is when the metric is built, not a time stored in the heartbeat.
        metricDetail.iTS = System.currentTimeMillis();

        Dimension uidDim = new Dimension("sdkuid", String.valueOf(heartbeat.getUid()));
        metricDetail.vDimension.add(uidDim);

        Dimension roomDim = new Dimension("roomid", heartbeat.getRoomId());
        metricDetail.vDimension.add(roomDim);

        Dimension peerUids = new Dimension("peer_uid", heartbeat.getPeerUidsString());
        metricDetail.vDimension.add(peerUids);

        Dimension peerRoomDim = new Dimension("peer_roomid", heartbeat.getPeerRoomId());
        metricDetail.vDimension.add(peerRoomDim);

        Dimension streamType = new Dimension("stream_type", String.valueOf(heartbeat.getStreamType()));
        metricDetail.vDimension.add(streamType);

        Dimension networktypeDim = new Dimension("networktype", MonitorReport.getNetWorkType());
        metricDetail.vDimension.add(networktypeDim);

        Dimension roletypeDim = new Dimension("roletype", String.valueOf(heartbeat.getRoleType()));
        metricDetail.vDimension.add(roletypeDim);

        Dimension livetypeDim = new Dimension("livetype", String.valueOf(heartbeat.getLiveType()));
        metricDetail.vDimension.add(livetypeDim);

        Dimension publishStatusDim = new Dimension("publishstatus", String.valueOf(heartbeat.getPublishStatus()));
        metricDetail.vDimension.add(publishStatusDim);

        Dimension appidDim = new Dimension("appid", String.valueOf(HYMedia.getInstance().getAppId()));
        metricDetail.vDimension.add(appidDim);

        Dimension chatTypeDim = new Dimension("chat_type", String.valueOf(heartbeat.getChatType()));
        metricDetail.vDimension.add(chatTypeDim);

        Field field = new Field("temp", 1.0);
        metricDetail.vFiled.add(field);

        Field joinSucField = new Field("join_success_time", heartbeat.getJoinSuccessTime());
        metricDetail.vFiled.add(joinSucField);

        Field audioFirstRenderField = new Field("audio_first_render", heartbeat.getAudioFirstRender());
        metricDetail.vFiled.add(audioFirstRenderField);

        Field audioPublishReadyField = new Field("audio_publish_ready", heartbeat.getAudioPublishReady());
        metricDetail.vFiled.add(audioPublishReadyField);

        Field audioPublishField = new Field("audio_publish_ack", heartbeat.getAudioPublishAck());
        metricDetail.vFiled.add(audioPublishField);

        // Runs after the four audio fields are read, so this report carries the values from before
        // the reset.
        heartbeat.resetAudioTimestamps();

        return metricDetail;
    }
}
