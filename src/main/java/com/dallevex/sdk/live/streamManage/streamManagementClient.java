/*
 * Gates every stream management call on whether the native module started. The private constructor
 * forces creation through create, which runs init once and records the outcome in mAvailable.
 * Every later method reads that flag: requests then go to streamManagement or get an asynchronous
 * -1 answer, setters become no-ops, and lookups return null. parseLiveStreamInfo instead returns
 * an empty list.
 */
package com.dallevex.sdk.live.streamManage;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.sdk.live.utils.YCLog;

import org.json.JSONObject;

import java.util.Map;
import java.util.Vector;

/**
 * Client of the stream management service: looks up the streams of a room, joins and quits room
 * groups, asks for push configs. Requests go to the native module through streamManagement. When
 * that module can't be created (its library is missing), the client stays usable: every request
 * is answered with resCode -1 on the main thread, and local lookups find nothing.
 */
public class streamManagementClient {
    private static final String TAG = "streamManagementClient";
    /** resCode of every answer while the native module is unavailable */
    public static final int RES_UNAVAILABLE = -1;

    private final streamManagement mManagement = new streamManagement();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Written only by init, which finishes before create returns, so it is fixed for the client's
     * lifetime.
     */
    private boolean mAvailable;

    public static streamManagementClient create() {
        streamManagementClient client = new streamManagementClient();
        // init must run before any request; the private constructor ensures every instance passes
        // through here.
        client.init();
        return client;
    }

    private streamManagementClient() {
    }

    private void init() {
        try {
            mManagement.init();
            mAvailable = true;
        } catch (Throwable t) {
            mAvailable = false;
            YCLog.error(TAG, "stream management unavailable: " + t);
        }
    }

    public boolean isAvailable() {
        return mAvailable;
    }

    public void release() {
        // An unavailable module was never initialised, so there is nothing to deinit.
        if (mAvailable) {
            mManagement.deIinit();
        }
    }

    public void addPushMsgHandler(Handler handler) {
        mManagement.addPushMsgHandler(handler);
    }

    public void removePushMsgHandler(Handler handler) {
        mManagement.removePushMsgHandler(handler);
    }

    /**
     * Posts to the main looper, so the callback runs later even when called on the main thread,
     * never inside the request call. A null callback is only logged.
     */
    private void answerUnavailable(final String request, final ISMCallback callback) {
        YCLog.info(TAG, request + " answered unavailable");
        if (callback == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(RES_UNAVAILABLE, "stream management unavailable");
            }
        });
    }

    public long getStreamInfoByRoom(String roomId, ISMCallback callback) {
        if (!mAvailable) {
            answerUnavailable("getStreamInfoByRoom " + roomId, callback);
            // Returns 0 when no request was sent; the callback still fires with RES_UNAVAILABLE.
            return 0;
        }
        return mManagement.GetLiveStreamInfoByRoom(roomId, callback);
    }

    public long getStreamInfoByStreamName(Vector<String> streamNames, ISMCallback callback) {
        if (!mAvailable) {
            answerUnavailable("getStreamInfoByStreamName", callback);
            return 0;
        }
        return mManagement.GetLiveStreamInfoByStreamName(streamNames, callback);
    }

    public long joinGroup(Vector<String> groups, ISMCallback callback) {
        if (!mAvailable) {
            answerUnavailable("joinGroup " + groups, callback);
            return 0;
        }
        return mManagement.JoinGroup(groups, callback);
    }

    public long quitGroup(Vector<String> groups, ISMCallback callback) {
        if (!mAvailable) {
            answerUnavailable("quitGroup " + groups, callback);
            return 0;
        }
        return mManagement.QuitGroup(groups, callback);
    }

    /**
     * Asks for the push config of a stream. The room and the link mic partners travel in the
     * service's sdContent json, for example {"roomId":"123","role":1,"peerRoomId":"","peerUid":0,
     * "mediaType":1,"forceUpType":0,"scenarioType":0}.
     */
    public long getPushConf(int streamType, String streamName, String extraInfo, long anchorUid, String roomId,
                            int videoBitRate, int width, int height, int role, String peerRoomId, long peerUid,
                            int mediaType, int forceUpType, int scenarioType, ISMCallback callback) {
        if (!mAvailable) {
            answerUnavailable("getPushConf " + roomId, callback);
            return 0;
        }
        // Null room ids become "", so every key is always present in the json.
        String sdContent = buildSdContent(roomId, role, peerRoomId, peerUid, mediaType, forceUpType, scenarioType);
        // Native slots this client does not fill get "" or 0. The other arguments pass through,
        // with the current wall-clock time in milliseconds as a timestamp.
        return mManagement.GetPushConf(streamType, "", streamName, anchorUid, extraInfo, 0, 0, 0, videoBitRate,
                sdContent, System.currentTimeMillis(), width, height, 0, callback);
    }

    /**
     * Worked example: roomId "123", role 1, peerRoomId null and the rest 0 give roomId "123", role
     * 1, peerRoomId "" and zeros for the numbers.
     */
    static String buildSdContent(String roomId, int role, String peerRoomId, long peerUid, int mediaType,
                                 int forceUpType, int scenarioType) {
        JSONObject json = new JSONObject();
        try {
            json.put("roomId", roomId == null ? "" : roomId);
            json.put("role", role);
            json.put("peerRoomId", peerRoomId == null ? "" : peerRoomId);
            json.put("peerUid", peerUid);
            json.put("mediaType", mediaType);
            json.put("forceUpType", forceUpType);
            json.put("scenarioType", scenarioType);
        } catch (Exception e) {
            YCLog.error(TAG, "buildSdContent: " + e);
        }
        return json.toString();
    }

    public long removeMediaStream(String streamName, long uid, int streamType, ISMCallback callback) {
        if (!mAvailable) {
            answerUnavailable("removeMediaStream " + streamName, callback);
            return 0;
        }
        return mManagement.RemoveMediaStream(streamName, uid, streamType, callback);
    }

    public long getAntiCodeForStream(String streamName, ISMCallback callback) {
        if (!mAvailable) {
            answerUnavailable("getAntiCodeForStream " + streamName, callback);
            return 0;
        }
        return mManagement.GetAntiCodeForStream(streamName, callback);
    }

    public long getUpConfirmByRoomId(String roomId, String url, ISMCallback callback) {
        if (!mAvailable) {
            answerUnavailable("getUpConfirmByRoomId " + roomId, callback);
            return 0;
        }
        return mManagement.GetUpConfirmByRoomId(roomId, url, callback);
    }

    public long getLocalInfo(ISMCallback callback) {
        if (!mAvailable) {
            answerUnavailable("getLocalInfo", callback);
            return 0;
        }
        return mManagement.GetLocalInfo(callback);
    }

    /**
     * The link and extra-info setters are dropped silently when unavailable; no callback or error
     * reports this.
     */
    public void addLinkInfo(long lineId, String key, String exInfo) {
        if (mAvailable) {
            mManagement.addLinkInfo(lineId, key, exInfo);
        }
    }

    public void removeLinkInfo(long lineId, String key) {
        if (mAvailable) {
            mManagement.removeLinkInfo(lineId, key);
        }
    }

    public void addClientExInfo(Map<String, String> exInfo) {
        if (mAvailable) {
            mManagement.addClientExInfo(exInfo);
        }
    }

    public void removeClientExInfo(Vector<String> keys) {
        if (mAvailable) {
            mManagement.removeClientExInfo(keys);
        }
    }

    public SMObject.PlayBackInfo getLocalPlayInfo(String roomId, int lineId, int streamType, int streamFormat, int chooseIp) {
        if (!mAvailable) {
            // The local lookups return null when unavailable, unlike parseLiveStreamInfo, so
            // callers must check for null.
            return null;
        }
        return mManagement.GetLocalPlaybackInfo(roomId, lineId, streamType, streamFormat, chooseIp);
    }

    public SMObject.StreamInfoList getLocalStreamsInfoByRoomID(String roomId) {
        if (!mAvailable) {
            return null;
        }
        return mManagement.GetLocalStreamsInfoByRoomID(roomId);
    }

    public SMObject.PlayBackInfo getPreferPlaybackInfo(String roomId, int lineId, long anchorUid, int streamType, int streamFormat) {
        if (!mAvailable) {
            return null;
        }
        return mManagement.GetPreferPlaybackInfo(roomId, lineId, anchorUid, streamType, streamFormat);
    }

    /**
     * Without the native module nothing can be parsed, and the answer is an empty list (room id
     * "") rather than null.
     */
    public SMObject.StreamInfoList parseLiveStreamInfo(byte[] liveNotifyData) {
        if (!mAvailable) {
            return new SMObject.StreamInfoList();
        }
        SMObject.StreamInfoList list = mManagement.ParseLiveStreamInfo(liveNotifyData);
        // A null from the native parser is also turned into an empty list, so callers never see
        // null here.
        return list == null ? new SMObject.StreamInfoList() : list;
    }
}
