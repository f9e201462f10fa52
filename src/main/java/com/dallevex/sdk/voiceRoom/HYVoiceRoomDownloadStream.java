/*
 * Manages listening in one voice room stream. login registers this object with the media layer
 * under the stream id, sends any room configs and then requests the media proxy with the uid,
 * session id and token; logout leaves the proxy. Mute and volume calls go to the media layer as
 * requests. The three media events are forwarded to whichever room listener login or setLister set
 * last. release must come last: it logs out, unregisters and clears the listener.
 */
package com.dallevex.sdk.voiceRoom;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYVoiceRoom;
import com.dallevex.sdk.api.IHYVoiceRoomListener;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.HashMap;
import java.util.Map;

/**
 * The listening side of a voice room: logs in to the room's media proxy, mutes users and sets the
 * room volume. Its events reach the room listener given at login.
 */
public class HYVoiceRoomDownloadStream implements IHYVoiceRoomDownloadStreamListener {
    private static final String TAG = "HYSDK/VoiceRoomDownload";
    // Keys of the down stream config sent with the proxy request.
    static final int KEY_UID = 1;
    static final int KEY_SESSION_ID = 2;
    static final int KEY_TOKEN = 3;

    private final long mRoomId;
    private final long mStreamId;
    private final HYVoiceRoom mRoom;
    private IHYVoiceRoomListener mListener;
    /**
     * Set by login and sent with every specific-user mute; it stays 0 if a mute happens before
     * login.
     */
    private long mSessionId;
    /**
     * True from login until logout. It makes logout a no-op when not logged in, so release can
     * always call it.
     */
    private boolean mLogin;
    /**
     * Volumes given to setSpecificUserVolume, keyed by remote uid; neither logout nor release
     * clears them.
     */
    private final Map<Long, Integer> mUserVolumes = new HashMap<>();

    public static HYVoiceRoomDownloadStream create(long roomId, long streamId, HYVoiceRoom room) {
        return new HYVoiceRoomDownloadStream(roomId, streamId, room);
    }

    private HYVoiceRoomDownloadStream(long roomId, long streamId, HYVoiceRoom room) {
        mRoomId = roomId;
        mStreamId = streamId;
        mRoom = room;
    }

    public void login(HYConstant.HYVoiceRoomLoginConfig loginInfo, IHYVoiceRoomListener listener) {
        mListener = listener;
        mSessionId = loginInfo.sessionId;
        // The stream registers for media events before the proxy request goes out, so the login
        // result for mStreamId finds this object already in place.
        HYMedia.getInstance().setVoiceRoomDownloadStreamListener(mStreamId, this);
        // Room configs are sent only when there are any, and always ahead of the proxy request.
        if (loginInfo.configs != null && !loginInfo.configs.isEmpty()) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetVoiceRoomConfig(loginInfo.configs));
        }
        Map<Integer, String> downConfig = new HashMap<>();
        downConfig.put(KEY_UID, String.valueOf(loginInfo.uid));
        downConfig.put(KEY_SESSION_ID, String.valueOf(loginInfo.sessionId));
        // A null token is sent as an empty string, so the config map never holds null.
        downConfig.put(KEY_TOKEN, loginInfo.token == null ? "" : loginInfo.token);
        YCLog.info(TAG, "login roomId:" + mRoomId + " streamId:" + mStreamId + " uid:" + loginInfo.uid);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCGetMediaProxy(mRoomId, mStreamId, downConfig));
        mLogin = true;
    }

    public void setLister(IHYVoiceRoomListener listener) {
        mListener = listener;
        HYMedia.getInstance().setVoiceRoomDownloadStreamListener(mStreamId, this);
    }

    public void logout() {
        if (!mLogin) {
            return;
        }
        mLogin = false;
        YCLog.info(TAG, "logout roomId:" + mRoomId + " streamId:" + mStreamId);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCLeaveMediaProxy(mRoomId, mStreamId));
    }

    public void muteSpecificUser(long roomId, long remoteUid, boolean mute) {
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCVoiceRoomMuteSpecificUser(roomId, remoteUid, mSessionId, mute));
    }

    public void muteAllUsers(boolean mute) {
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCVoiceRoomMuteAllUser(mRoomId, mute));
    }

    /**
     * The media layer has no per-user volume; a volume of 0 mutes the user and any other volume
     * unmutes them. The value is kept for getSpecificUserVolume.
     */
    public void setSpecificUserVolume(long roomId, long remoteUid, int volume) {
        mUserVolumes.put(remoteUid, volume);
        // Any volume of 0 or below mutes and any positive volume unmutes. Example: -5 mutes the
        // user and getSpecificUserVolume then returns -5.
        muteSpecificUser(roomId, remoteUid, volume <= 0);
    }

    public int getSpecificUserVolume(long remoteUid) {
        Integer volume = mUserVolumes.get(remoteUid);
        // Users never given a volume here report 100. Muting through muteSpecificUser does not
        // change the stored value.
        return volume == null ? 100 : volume;
    }

    public void setRoomVolume(int volume) {
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetVoiceVolume(mStreamId, volume));
    }

    public void release() {
        // Logs out first (a no-op if never logged in), then unregisters from the media layer and
        // drops the listener, so later events are ignored.
        logout();
        HYMedia.getInstance().setVoiceRoomDownloadStreamListener(mStreamId, null);
        mListener = null;
    }

    @Override
    public void onLoginResult(int result) {
        YCLog.info(TAG, "onLoginResult roomId:" + mRoomId + " result:" + result);
        if (mListener != null) {
            mListener.onLoginResult(result);
        }
    }

    @Override
    public void onUserVolume(long uid, int volume) {
        if (mListener != null) {
            mListener.onUserVolume(uid, volume);
        }
    }

    @Override
    public void onUserMute(long uid, boolean mute) {
        if (mListener != null) {
            mListener.onUserMute(uid, mute);
        }
    }
}
