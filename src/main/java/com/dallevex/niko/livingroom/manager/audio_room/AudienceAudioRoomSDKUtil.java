/*
 * Drives the media SDK for a listener who goes on mic. It joins the room's channel, starts
 * publishing, and reports up-mic or down-mic to the server as channel callbacks arrive. init must
 * run before joinMic, since it registers the event handler that sets the joined flag, and destroy2
 * removes that handler and leaves the channel.
 */
package com.dallevex.niko.livingroom.manager.audio_room;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.broadcast.agora.MediaSDKWrapper;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.wrapper.HYInteractiveLiveProxy;

import huya.com.libcommon.http.udb.bean.UserInfoBean;

public class AudienceAudioRoomSDKUtil {

    /**
     * Volatile because SDK callbacks write it and the manager reads it from other threads. Only
     * onJoinChannelSuccess2 or an onError2 with code 0 sets it to true.
     */
    volatile private boolean joined;

    public void init() {
        joined = false;
        MediaSDKWrapper.getInstance().addHandler(eventHandler);
    }

    public void destroy2() {
        joined = false;
        LogUtils.d("AudienceAudioRoomSDKUtil destroy");
        LogUtils.tag(AudienceAudioRoomSDKUtil.class.getSimpleName()).i("destroy()");
        MediaSDKWrapper.getInstance().removeHandler(eventHandler);
        MediaSDKWrapper.getInstance().stopPublish2();
        MediaSDKWrapper.getInstance().leaveChannel();

    }

    /**
     * When not joined, joinChannel runs and publishing starts in onComplete; the user report then
     * comes from onJoinChannelSuccess2. When already joined, no join callback will follow, so
     * publishing and the report happen at once.
     */
    public void joinMic() {
        LogUtils.tag("NikoAudioRoomMgr").i("joinMic, mIsJoined:" + joined);
        if (!joined) {
            MediaSDKWrapper.getInstance().joinChannel(LivingRoomManager.getInstance().getRoomId(), 1, null, null,
                    null, 0, new MediaSDKWrapper.IMediaSDKCallback() {
                        @Override
                        public void onComplete() {
                            startPublish();
                        }
                    }, 3);
        } else {
            startPublish();
            reportUserInfo();
        }
    }

    /**
     * Does not clear joined itself; onLeaveChannel2 clears it when the SDK confirms the leave.
     */
    public void leaveMic() {
        LogUtils.tag("AudienceAudioRoomSDKUtil").d("leaveMic");
        MediaSDKWrapper.getInstance().stopPublish2();
        MediaSDKWrapper.getInstance().leaveChannel();
        PKManager.getInstance().stopCrossRoom();
    }

    private MediaSDKWrapper.SimpleEventHandler eventHandler = new MediaSDKWrapper.SimpleEventHandler() {

        @Override
        public void onJoinChannelSuccess2(String channel, HYInteractiveLiveProxy.UserId agoraId) {
            // The player is released before joined is set and the up-mic report is sent.
            MediaSDKWrapper.getInstance().releasePlayer(false);
            joined = true;
            LogUtils.tag("NikoAudioRoomMgr").d("myself onJoinChannelSuccess success ,agoraId :" + agoraId.getUid() + "  channel:" + channel);
            //上报自己加入成功 UID
            reportUserInfo();
        }

        @Override
        public void onRejoinChannelSuccess2() {
            super.onRejoinChannelSuccess2();
            LogUtils.tag("NikoAudioRoomMgr").d("onRejoinChannelSuccess");
            reportUserInfo();

        }

        @Override
        public void onLeaveChannel2() {
            super.onLeaveChannel2();
            joined = false;

            LogUtils.tag("NikoAudioRoomMgr").d("myself onLeaveChannel");
            if (UserManager.isLogin())
                AudioRoomReportUtil.reportUserDownMc(UserManager.getUdbUserId());
        }

        @Override
        public void onUserOffline2(HYInteractiveLiveProxy.UserId uid) {
            super.onUserOffline2(uid);
        }

        @Override
        public void onError2(int err) {
            super.onError2(err);
            // Any non-zero error marks the helper as not joined, and code 0 marks it as joined.
            joined = err == 0;
            LogUtils.tag("NikoAudioRoomMgr").d("myself joinChannel onError,error:" + err);

        }

    };

    private void startPublish() {
        LogUtils.tag("AudienceAudioRoomSDKUtil").d("AudienceAudioRoomSDKUtil startPublish");
        // The room's stream id is used only when the user's id equals the room id; everyone else
        // passes an empty string.
        MediaSDKWrapper.getInstance().setPublishConfig(UserManager.getUserId() == LivingRoomManager.getInstance().getRoomId() ? LivingRoomManager.getInstance().getStreamId() : "",
                "", 15, 48000, 16, 16);
        MediaSDKWrapper.getInstance().startPublishNormal(new MediaSDKWrapper.IMediaSDKCallback() {
            @Override
            public void onComplete() {

                // Cross-room publishing starts only in PK mode, and only after normal publishing
                // has completed.
                if (LivingRoomManager.getInstance().isPkMode()) {
                    //START PublishPK
                    LogUtils.tag("NikoAudioRoomMgr").d("AudienceAudioRoomSDKUtil startPublish success call startCrossRoom");
                    PKManager.getInstance().startCrossRoom(null);
                }
            }
        }, true);
    }

    private void reportUserInfo() {
        // Reports only for a logged-in user, with an empty last argument.
        if (UserManager.isLogin()) {
            UserInfoBean myInfo = UserManager.toUserInfoBean();
            AudioRoomReportUtil.reportUserUpMc(LivingRoomManager.getInstance().getRoomId(), myInfo.udbUserId, myInfo.nickName, myInfo.avatarUrl, "");
        }
    }

    public boolean isJoined() {
        return joined;
    }
}
