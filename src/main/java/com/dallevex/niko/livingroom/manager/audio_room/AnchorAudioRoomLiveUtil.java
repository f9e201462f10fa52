/*
 * Drives an anchor's audio-room broadcast through MediaSDKWrapper and feeds its timings to the
 * begin-live quality collector. The constructor hooks a frame listener that pushes each rendered
 * texture to the SDK along with the SEI JSON. startLive records the live id, listener and join
 * start time, registers the event handler and joins the channel; when the join completes,
 * publishing is configured and started. The handler reports channel and forward state, records
 * join and push durations, and tells the Listener of a start or an error. stopLive undoes the
 * hooks and leaves the channel.
 */
package com.dallevex.niko.livingroom.manager.audio_room;

import android.app.Activity;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.broadcast.activity.AnchorLiveStateReporter;
import com.dallevex.niko.broadcast.agora.MediaSDKWrapper;
import com.dallevex.niko.broadcast.agora.SeiUtil;
import com.dallevex.niko.broadcast.beautysdk.IFrameListener;
import com.dallevex.niko.broadcast.util.NikoCameraOffscreenRenderHelper;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.omhcg.hcg.McUser;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.wrapper.HYInteractiveLiveProxy;

import huya.com.libcommon.monitor.NikoMonitorManager;
import huya.com.libcommon.monitor.NikoQualityBeginLiveCollector;

import java.util.List;
import java.util.Vector;

import javax.microedition.khronos.egl.EGLContext;

public class AnchorAudioRoomLiveUtil {

    /**
     * Reports the current phase's duration with the given quality. Once publishTime is set on join
     * success, it records push time since then; otherwise it records join time since startLive. It
     * reports even if neither time was set. E.g. with joinTime 10000, no publish yet and a call at
     * 12500 with quality 4, it records join info (2500, "4").
     */
    public void reportQuality(int quality){
        NikoQualityBeginLiveCollector collector = NikoMonitorManager.getInstance().getNikoQualityBeginLiveCollector();
        if(publishTime > 0){
            collector.setPushInfo(System.currentTimeMillis() - publishTime, String.valueOf(quality));
        }else if(joinTime > 0){
            collector.setJoinInfo(System.currentTimeMillis() - joinTime, String.valueOf(quality));
        }
        collector.report();
    }

    public interface Listener{
        void onStarted();
        void onError(int errCode);
    }

    private long liveId;
    /**
     * Stays zero until the channel join succeeds, and is the start point for push durations here
     * and in onStreamPublished2.
     */
    private long publishTime;
    private long joinTime;
    /**
     * Set to true on join success and set back to false nowhere in this class, so from then on
     * onError2 stops forwarding errors to the Listener.
     */
    private boolean joined;
    /**
     * Ignores the frame's own size and timestamp and pushes the texture with a fixed 16x16 size,
     * the current nanoTime and seiData. It is added in the constructor and removed in stopLive.
     */
    private IFrameListener frameListener = new IFrameListener() {
        @Override
        public void onFrameAvailable(int textureId, int width, int height, long timeStamp) {
            MediaSDKWrapper.getInstance().pushVideoTexture(textureId, 16, 16, System.nanoTime(), seiData);
        }

        @Override
        public void onEglContextCreated(EGLContext eglContext) {

        }
    };
    private Listener listener;

    private MediaSDKWrapper.SimpleEventHandler eventHandler = new MediaSDKWrapper.SimpleEventHandler() {


        @Override
        public void onRejoinChannelSuccess2() {
            super.onRejoinChannelSuccess2();
            KLog.info(TAG,"onRejoinChannelSuccess");
        }

        @Override
        public void onUserJoined2(HYInteractiveLiveProxy.UserId uuid) {
            super.onUserJoined2(uuid);
            // Looks up the joined SDK uid among the displayed mic seats and reports an up-mic only
            // for the first matching seat; if no seat matches, nothing is reported.
            List<SeatInfo> seats = AnchorAudioRoomMgr.forbidPkSeatUsersOnJoin().getDisplayMicSeats();
            for (SeatInfo seatInfo : seats) {
                if (seatInfo.mcUser.lUid == uuid.getUid()) {
                    McUser  mc = seatInfo.mcUser;
                    AudioRoomReportUtil.reportUserUpMc(UserManager.getUdbUserId(), mc.lUid, mc.sName, mc.sImageUrl, mc.sCountry);
                    break;
                }
            }
        }

        @Override
        public void onJoinChannelSuccess2(String channel, HYInteractiveLiveProxy.UserId mAgoraUserId) {
            super.onJoinChannelSuccess2(channel, mAgoraUserId);
            // Records the join duration with result "0", then starts the publish clock, so later
            // reportQuality calls take the push branch.
            AnchorLiveStateReporter.reportChannelCreate(liveId);
            NikoQualityBeginLiveCollector collector = NikoMonitorManager.getInstance().getNikoQualityBeginLiveCollector();
            collector.setSdkType(MediaSDKWrapper.getInstance().isInChannel());
            collector.setJoinInfo(System.currentTimeMillis() - joinTime, "0");
            publishTime = System.currentTimeMillis();
            joined = true;
            if(listener!=null) listener.onStarted();
        }

        @Override
        public void onError2(int err) {
            super.onError2(err);
            KLog.info(TAG,"onError,err:"+err);
            // Non-zero errors reach the Listener only before the join succeeds; after that they
            // are only logged.
            if (listener != null && err != 0 && !joined) listener.onError(err);
        }

        @Override
        public void onStreamPublished2(String url, int error) {
            super.onStreamPublished2(url, error);
            // 0 and 19 are treated as a successful publish
            if (error == 0 || error == 19) {
                AnchorLiveStateReporter.reportForwardStart(liveId, url);
            }else {
                AnchorLiveStateReporter.reportForwardEnd(liveId, url, error);
                listener.onError(error);
            }
            // Both success codes are sent as "0" and any other code as its raw value; e.g. 19
            // reports "0" while 5 reports "5".
            NikoQualityBeginLiveCollector collector = NikoMonitorManager.getInstance().getNikoQualityBeginLiveCollector();
            collector.setPushInfo(System.currentTimeMillis()-publishTime, error==0||error==19?"0":String.valueOf(error));
            collector.report();
            LogUtils.tag(TAG).i("onStreamPublished, error:" + error);
        }
    };
    private String seiData = SeiUtil.buildLiveTypeJson(3);

    /**
     * joinTime, the listener and the handler are set before joining so that the callbacks can
     * measure the duration and report the start. The liveId is also passed on as the join uid.
     */
    public void startLive(Activity activity, long liveId, String channelKey, String channelName, int role, String publishUrl, String streamName, Listener listener) {
        this.liveId = liveId;
        joinTime = System.currentTimeMillis();
        this.listener = listener;
        MediaSDKWrapper.getInstance().addHandler(eventHandler);
        // 加入Agora频道
        joinChannel(activity, liveId, channelKey, channelName, role, publishUrl, streamName);
    }

    /**
     * Builds one mix input for the local anchor, then one per occupied mic seat, all at 16x16,
     * with an empty resource list. For example, two occupied seats give three inputs.
     */
    private void updateMixStream() {
        Vector<HYInteractiveLiveProxy.MixMediaInput> inputs = new Vector<>();
        HYInteractiveLiveProxy.MixMediaInput itemInput = new HYInteractiveLiveProxy.MixMediaInput();
        itemInput.width = 16;
        itemInput.height = 16;
        itemInput.anchorUid = MediaSDKWrapper.getInstance().getUid();
        inputs.add(itemInput);
        List<SeatInfo> list = AnchorAudioRoomMgr.forbidPkSeatUsersOnJoin().getOccupiedMicSeats();
        KLog.info(TAG,"updateMixStream,list size:"+list.size());
        for (SeatInfo info : list) {
            itemInput = new HYInteractiveLiveProxy.MixMediaInput();
            itemInput.width = 16;
            itemInput.height = 16;
            itemInput.anchorUid = info.mcUser.lUid;
            inputs.add(itemInput);
        }
        Vector<HYInteractiveLiveProxy.MixResInput> ress = new Vector<>();
        MediaSDKWrapper.getInstance().updateMixStream(inputs, ress, seiData);
    }

    private static final String TAG = "NikoAudioRoomMgr";

    /**
     * The frame listener is added only in the constructor, so once this runs, this instance pushes
     * no more frames even if startLive is called again.
     */
    public void stopLive() {
        NikoCameraOffscreenRenderHelper.getInstance().removeFrameListener(frameListener);
        MediaSDKWrapper.getInstance().removeHandler(eventHandler);
        MediaSDKWrapper.getInstance().leaveChannel();
    }

    private void joinChannel(Activity activity, long agoraUid, String channelKey, String channelName, int role, String publishUrl, String streamName) {

        // Runs two chained async steps. After the join completes, the publish config is set and
        // publishing starts. Once publishing has started, it is stopped again and a tracker event
        // is logged if the activity is null, destroyed or finishing, or if the SDK reports it
        // cannot publish.
        MediaSDKWrapper.getInstance().joinChannel(agoraUid, 1, channelKey, channelName,
                "", role, new MediaSDKWrapper.IMediaSDKCallback() {

                    @Override
                    public void onComplete() {
                        MediaSDKWrapper.getInstance().setPublishConfig(publishUrl, streamName, 15, 48000, 16, 16);
                        MediaSDKWrapper.getInstance().startPublishNormal(new MediaSDKWrapper.IMediaSDKCallback() {
                            @Override
                            public void onComplete() {

                                if (activity == null || activity.isDestroyed() || activity.isFinishing()
                                        || !MediaSDKWrapper.getInstance().isCanPublish()) {
                                    LogUtils.i("joinChannel - stopPublish");
                                    TrackerManager.getInstance().onEvent(EventEnum.DEV_STOP_PUBLISH, "from", "joinChannel");
                                    MediaSDKWrapper.getInstance().stopPublish2();
                                }
                            }
                        }, true);

                    }
                }, 3);
    }
    public AnchorAudioRoomLiveUtil() {
        NikoCameraOffscreenRenderHelper.getInstance().setBeautyLevel(15);
        NikoCameraOffscreenRenderHelper.getInstance().addFrameListener(frameListener);
    }
}
