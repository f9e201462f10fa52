/*
 * Wraps one signal-stream subscription on the shared HYMedia instance. start derives a stream id
 * from the stream name and anchor uid, registers this object as the listener for that id, then
 * asks the media layer to start the stream. The media layer calls back onSignalStreamData and
 * onSignalStreamReqStatus. These tally receive and loss counts and forward each event, tagged with
 * the stream name and anchor uid, to the adapter given to start. stop sends the stop request and
 * unregisters, while release only flushes the counters to the log.
 */
package com.dallevex.sdk.api;

import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.Vector;

/**
 * 功能：请求信令流
 */
public class HYSignalStreamReq implements IHYSignalStreamReqListener {
    private static final String TAG = "HYSDK/HYSignalStreamReq";
    private HYSignalStreamManagerListenerAdapter mDataLister = null;
    private String mStreamName = ""; //信令流的名称
    /**
     * Stays 0 until start assigns the id from HYMedia, so stop or release before start act on id
     * 0.
     */
    private long mStreamId = 0; // 默认为0
    private long mAnchorUid = 0;

    private long mLastPrintTime = 0L;
    /**
     * Packets received since the last status print, taken from the vector size of each callback;
     * printStreamStatus resets this to zero each time it logs.
     */
    private long mReceiveCnt = 0L;
    /**
     * Sum of the lossCount values since the last status print, reset together with mReceiveCnt.
     */
    private long mLossCnt = 0L;

    /**
     * 功能：初始化
     */
    public static HYSignalStreamReq create(){
        return new HYSignalStreamReq();
    }

    /**
     * 功能：释放
     */
    void release() {
        printStreamStatus(true);
        YCLog.info(TAG, "release HYSignalStreamReq streamId:" + mStreamId);
    }

    /**
     * 功能：模块开始
     *
     * @param streamName: 信令流名称
     * @param anchorUid:  主播UID
     * @param dataLister: 信令流消息监听器
     */
    void start(String streamName, long anchorUid, HYSignalStreamManagerListenerAdapter dataLister) {
        // The uid is cast to int, so only its low 32 bits reach generateStreamId.
        mStreamId = HYMedia.getInstance().generateStreamId(streamName, (int) anchorUid);
        mStreamName = streamName;
        mAnchorUid = anchorUid;
        mDataLister = dataLister;
        YCLog.info(TAG, "start HYSignalStreamReq," +
                        "streamName = " + mStreamName +
                        ", anchorUid = " + mAnchorUid +
                        ", mStreamId = " + mStreamId +
                        this);
        // The listener is registered before the start request is sent, so data arriving for this
        // id already has a receiver.
        HYMedia.getInstance().setSignalStreamReqListener(mStreamId, this);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartSignalStream(streamName, mAnchorUid, mStreamId));
    }

    /**
     * 功能：模块停止
     */
    void stop() {
        YCLog.info(TAG, "stop HYSignalStreamReq, mStreamId = " + mStreamId + this);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopSignalStream(mStreamId));
        // Unregistering after the stop request lets status callbacks produced while stopping still
        // reach this object.
        HYMedia.getInstance().setSignalStreamReqListener(mStreamId, null);
    }

    private HYSignalStreamReq()
    {
        mLastPrintTime = System.currentTimeMillis();
        YCLog.info(TAG, "create HYSignalStreamReq : " + this);
    }

    /**
     * 功能：回调请求信令流数据
     *
     * @param data:      二进制数据
     * @param lossCount: 丢包信息
     */
    @Override
    public void onSignalStreamData(Vector<byte[]> data, int lossCount) {
        mReceiveCnt += data.size();
        mLossCnt += lossCount;
        printStreamStatus(false);

        if (mDataLister != null) {
            mDataLister.onSignalStreamData(mStreamName, mAnchorUid, data, lossCount);
        }
    }

    /**
     * 功能：请求信令流状态回调
     *
     * @param status: 见enum signalStreamReqStatus
     */
    @Override
    public void onSignalStreamReqStatus(int status) {
        YCLog.info(TAG, "onSignalStreamReqStatus, mStreamName = " + mStreamName
                + ", mAnchorUid = " + mAnchorUid
                + ", mStreamId = " + mStreamId
                + ", status = " + HYConstant.signalStreamReqStatus.toString(status));
        if (mDataLister != null) {
            mDataLister.onSignalStreamReqStatus(mStreamName, mAnchorUid, status);
        }
    }

    private void printStreamStatus(boolean alwaysPrint) {
        long now = System.currentTimeMillis();
        // Logs at most once per 5000 ms window unless forced. For example, with the last print at
        // t=10000, data at t=14999 only accumulates, while data at t=15000 prints the totals and
        // resets them.
        if (((now - mLastPrintTime) >= 5000) || alwaysPrint) {
            YCLog.info(TAG, "HYSignalStreamReq : in past " + (now - mLastPrintTime) + "ms" +
                    ", mStreamName = " + mStreamName + ", streamId = " + mStreamId +
                    ", mReceiveCnt = " + mReceiveCnt + ", mLossCnt = " + mLossCnt);
            mLastPrintTime = now;
            mReceiveCnt = 0L;
            mLossCnt = 0L;
        }
    }
}
