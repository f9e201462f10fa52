/*
 * Sends the local stream's metrics to the server at most once every ten seconds. onNetworkQuality2
 * caches the latest uplink quality. onLocalVideoStats2 then combines that value, the encoder's
 * actual bitrate and frame rate, and the configured output rates into one ReportLiveMetricReq. The
 * timestamp of the last send is the only state that gates each report.
 */
package com.dallevex.niko.broadcast.report;

import com.duowan.Show.ReportLiveMetricReq;
import com.dallevex.niko.broadcast.agora.MediaSDKWrapper;
import com.dallevex.niko.broadcast.api.LiveInterService;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.wrapper.HYInteractiveLiveProxy;

import huya.com.libcommon.http.base.response.TafNoReturnRsp;
import huya.com.libcommon.log.LogManager;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LiveStreamReportHandler extends MediaSDKWrapper.SimpleEventHandler {
    private static final String TAG = "LiveStreamReportHandler";
    private static final int CDN_ID = 9;
    private static final int REPORT_INTERVAL_SECONDS = 10;


    private Long roomId = 0L;
    private Long userId = 0L;
    private int outBps;
    private int outFps;
    /**
     * The last txQuality from onNetworkQuality2; it stays 0 until the first network-quality
     * callback.
     */
    private int uplinkQuality;

    /**
     * Zero, so the first stats callback always passes the interval check.
     */
    private long lastReportTime = 0;

    private UserLinkType userLinkType;

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public void setUserLinkType(UserLinkType userLinkType) {
        this.userLinkType = userLinkType;
    }

    public void setOutFps(int outFps) {
        this.outFps = outFps;
    }

    public void setOutBps(int outBps) {
        this.outBps = outBps;
    }


    public LiveStreamReportHandler(Long roomId, Long userId, UserLinkType userLinkType, int outFps, int outBps) {
        this.roomId = roomId;
        this.userId = userId;
        this.userLinkType = userLinkType;
        this.outFps = outFps;
        this.outBps = outBps;
    }

    @Override
    public void onNetworkQuality2(HYInteractiveLiveProxy.UserId uid02, int txQuality, int rxQuality) {
        LogManager.d(TAG, "agora onNetworkQuality txQuality: "+txQuality);
        // Only the transmit side is kept. rxQuality is logged nowhere and sent nowhere.
        uplinkQuality = txQuality;
    }

    @Override
    public void onLocalVideoStats2(HYInteractiveLiveProxy.LocalVideoStats localVideoStats) {
        if (localVideoStats == null) {
            return;
        }

        long now = System.currentTimeMillis();
        long timeDiff = now - lastReportTime;
        // Example: with the last send at 100000 ms, a callback at 105000 ms gives a difference of
        // 5000, which is under 10000, so it is skipped. A callback at 110000 ms is sent.
        if (timeDiff < REPORT_INTERVAL_SECONDS * 1000) return;//too frequent

        int inBps = localVideoStats.bitrate;
        int inFps = localVideoStats.frameRate;

        LiveInterService api = RetrofitManager.getInstance().create(LiveInterService.class);

        ReportLiveMetricReq req = new ReportLiveMetricReq();

        // The delay field carries the cached uplink quality score, not a measured time.
        req.delay = uplinkQuality;
        // bps and fps come from the live encoder stats, while obps and ofps come from the values
        // set by the constructor or setters.
        req.bps = inBps;
        req.fps = inFps;
        req.obps = outBps;
        req.ofps = outFps;
        req.lUid = userId;
        req.lRoomId = roomId;
        req.iCdn = CDN_ID;

        String reqStr = req.toString();
        LogManager.d(TAG, "agora ReportLiveMetric: " + reqStr);

        api.ReportLiveMetric(req)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<TafNoReturnRsp>() {
                    @Override
                    public void accept(TafNoReturnRsp tafNoReturnRsp) throws Exception {
                        LogManager.d(TAG, "agora ReportLiveMetric sucess: " + reqStr);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogManager.e(TAG, "agora ReportLiveMetric fail: " + throwable.getLocalizedMessage());
                    }
                });
        // Updated once the request is dispatched, not when it succeeds, so a failed send still
        // holds off the next report for the full interval.
        lastReportTime = now;
    }


}
