/*
 * Sends reports to LiveMicApi that the current user has left the mic, or that a given user has
 * joined it, in a room. Outcomes are only logged, except that an up-mic report failing with
 * TafException code 2 posts an AudioRoomDownMicEvent for that uid.
 */
package com.dallevex.niko.livingroom.manager.audio_room;

import android.annotation.SuppressLint;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.ReportUserDownMcReq;
import com.duowan.Show.ReportUserUpMcReq;
import com.duowan.ark.util.KLog;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.niko.livingroom.manager.audio_room.api.LiveMicApi;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.http.exception.TafException;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AudioRoomReportUtil {
    /**
     * Uses the logged-in user's id and an empty third field. The request is subscribed on the io
     * scheduler, and success or failure only writes a debug log.
     */
    @SuppressLint({"CheckResult", "RxLeakedSubscription"})
    public static void reportUserDownMc(long roomId){
        LogUtils.tag("NikoAudioRoomMgr").d("ReportUserDownMc");
        ReportUserDownMcReq req = new ReportUserDownMcReq(UserManager.getUserId(),roomId, "");
        LiveMicApi.reportUserDownMc2(req)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<TafResponse<JceStruct>>() {
            @Override
            public void accept(TafResponse<JceStruct> rspTafResponse) throws Exception {
                LogUtils.tag("NikoAudioRoomMgr").d("ReportUserDownMc success");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.tag("NikoAudioRoomMgr").d("ReportUserDownMc failed:"+throwable.getMessage());
            }
        });
    }


    @SuppressLint({"CheckResult", "RxLeakedSubscription"})
    public static void reportUserUpMc(long roomId, long uid, String nickName, String avatarUrl, String country) {
        // The fifth request field is sent as 0. uid and nickName are captured by the callbacks for
        // logging and for the event below.
        ReportUserUpMcReq req = new ReportUserUpMcReq(roomId, uid, nickName, avatarUrl, 0, country);
        // No subscribeOn is applied here, unlike reportUserDownMc, so the threading is whatever
        // reportUserUpMc2's Observable uses.
        LiveMicApi.reportUserUpMc2(req)
               .subscribe(new Consumer<TafResponse<JceStruct>>() {
            @Override
            public void accept(TafResponse<JceStruct> response) throws Exception {
                KLog.info("NikoAudioRoomMgr", "ReportUserUpMcReq success,uid:" + uid + "  name:" + nickName + " code:" + response.getCode());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                KLog.info("NikoAudioRoomMgr", "ReportUserUpMcReq failed:" + throwable.getMessage());
                // Only a TafException with code 2 goes further; any other error, including one
                // that is not a TafException, ends at the log line.
                TafException tafException = throwable instanceof TafException?(TafException)throwable:null;
                if(tafException != null && tafException.code == 2){
                    KLog.info("NikoAudioRoomMgr", "ReportUserUpMcReq failed tafException:" + tafException.code);
                    // The posted event carries the uid whose up-mic report was rejected, which is
                    // not necessarily the logged-in user.
                    EventBusManager.post(new AudioRoomDownMicEvent(uid));
                }
            }
        });
    }
}
