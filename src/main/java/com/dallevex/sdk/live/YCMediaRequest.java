/*
 * Every request is a value object: a subclass picks its method id and async flag in its super
 * call, stores its arguments, and exposes them through getters or public fields that the
 * dispatcher reads. YCStreamRequest adds one stream id for requests that need nothing more. The
 * requests built with async false and a non-final field are read-backs: the dispatcher fills that
 * field through its setter, and the caller reads it after requestMethod returns. Arrays, maps and
 * lists are stored by reference and never copied, so the caller must not change them until an
 * asynchronous request has run.
 */
package com.dallevex.sdk.live;

import android.view.View;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayer;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Requests to the media layer, handed to HYMedia.requestMethod. Each request carries the id of the
 * method HYMedia dispatches it to. Asynchronous requests run on the HYMedia work thread; a
 * synchronous one runs on the caller's thread, and getters that read a result back (render pts,
 * record params, download state, ...) are synchronous.
 */
public class YCMediaRequest {

    /**
     * Base of every request. Method id and async flag are final, so a request's dispatch route is
     * fixed at construction and only the tag can change later.
     */
    public static class YCMethodRequest {
        protected final int mMethodId;
        protected final boolean mAsync;
        /**
         * Starts as an empty string, not null, so getTag never returns null.
         */
        protected String mTag = "";

        /**
         * The one-argument form makes the request asynchronous; a request that must return a value
         * passes false through the two-argument form.
         */
        protected YCMethodRequest(int methodId) {
            this(methodId, true);
        }

        protected YCMethodRequest(int methodId, boolean async) {
            mMethodId = methodId;
            mAsync = async;
        }

        public int getMethodId() {
            return mMethodId;
        }

        public boolean isAsync() {
            return mAsync;
        }

        public String getTag() {
            return mTag;
        }

        public void setTag(String tag) {
            // setTag(null) stores "", so a later getTag() still returns "" and callers need no
            // null check.
            mTag = tag == null ? "" : tag;
        }
    }

    /** A request that only names one stream. */
    public static class YCStreamRequest extends YCMethodRequest {
        /**
         * Final, so a stream request always names the stream it was built for; subclasses read it
         * through getStreamId instead of keeping their own copy.
         */
        protected final long mStreamId;

        protected YCStreamRequest(int methodId, long streamId) {
            super(methodId);
            mStreamId = streamId;
        }

        /**
         * In this file only the read-back getters use this form, and they always pass async false.
         */
        protected YCStreamRequest(int methodId, long streamId, boolean async) {
            super(methodId, async);
            mStreamId = streamId;
        }

        public long getStreamId() {
            return mStreamId;
        }
    }

    // ------------------------------- session -------------------------------

    public static class YCLogin extends YCMethodRequest {
        private final int appid;
        private final long sid;
        private final long uid;
        private final int wanIp;
        private final int wanIsp;
        private final int areaType;
        private final byte[] token;
        private final long groupId;
        private final long sponsorUid;

        /**
         * Method id 1, asynchronous. All nine values are stored as given with no range or null
         * check, and the token array is kept by reference.
         */
        public YCLogin(int appid, long sid, long uid, int wanIp, int wanIsp, int areaType, byte[] token, long groupId, long sponsorUid) {
            super(1);
            this.appid = appid;
            this.sid = sid;
            this.uid = uid;
            this.wanIp = wanIp;
            this.wanIsp = wanIsp;
            this.areaType = areaType;
            this.token = token;
            this.groupId = groupId;
            this.sponsorUid = sponsorUid;
        }

        public int getAppid() { return appid; }
        public long getSid() { return sid; }
        public long getUid() { return uid; }
        public int getWanIp() { return wanIp; }
        public int getWanIsp() { return wanIsp; }
        public int getAreaType() { return areaType; }
        public byte[] getToken() { return token; }
        public long getGroupId() { return groupId; }
        public long getSponsorUid() { return sponsorUid; }
    }

    public static class YCLogout extends YCMethodRequest {
        /**
         * Holds nothing beyond method id 2 and its tag.
         */
        public YCLogout() {
            super(2);
        }
    }

    public static class YCSetConfigs extends YCMethodRequest {
        private final int appId;
        private final Map<Integer, Integer> configs;

        public YCSetConfigs(int appId, Map<Integer, Integer> configs) {
            // Method id 4, asynchronous. The map is held by reference, so any entries the caller
            // adds or removes before the work thread runs the request are what the media layer
            // sees.
            super(4);
            this.appId = appId;
            this.configs = configs;
        }

        public int getAppId() { return appId; }
        public Map<Integer, Integer> getConfigs() { return configs; }
    }

    public static class YCUpdateToken extends YCMethodRequest {
        private final byte[] token;
        private final int tokenType;

        public YCUpdateToken(byte[] token, int tokenType) {
            // Method id 5, asynchronous. The token array is stored without copying, so the caller
            // should not refill that buffer until the request has run.
            super(5);
            this.token = token;
            this.tokenType = tokenType;
        }

        public byte[] getToken() { return token; }
        public int getTokenType() { return tokenType; }
    }

    public static class YCAppBackgroud extends YCMethodRequest {
        private final boolean toBackground;

        public YCAppBackgroud(boolean toBackground) {
            // Method id 6. One request type serves both directions, and the single boolean chooses
            // which.
            super(6);
            this.toBackground = toBackground;
        }

        public boolean getToBackground() { return toBackground; }
    }

    public static class YCSetVPList extends YCMethodRequest {
        private final long sid;
        private final int loginType;
        private final Map<Integer, String> vpList;
        private final byte[] streamName;
        private final long seqId;
        private final byte[] extParam;

        public YCSetVPList(long sid, int loginType, Map<Integer, String> vpList, byte[] streamName, long seqId, byte[] extParam) {
            // Method id 10. The map and both byte arrays are stored by reference and nothing is
            // checked here, so a null vpList reaches the dispatcher as null.
            super(10);
            this.sid = sid;
            this.loginType = loginType;
            this.vpList = vpList;
            this.streamName = streamName;
            this.seqId = seqId;
            this.extParam = extParam;
        }

        public long getSID() { return sid; }
        public int getLoginType() { return loginType; }
        public Map<Integer, String> getVPList() { return vpList; }
        public byte[] getStreamName() { return streamName; }
        public long getSeqId() { return seqId; }
        public byte[] getExtParam() { return extParam; }
    }

    public static class YCAPStates extends YCMethodRequest {
        private final int ap;
        private final int state;

        public YCAPStates(int ap, int state) {
            // Method id 11. One request carries one state for one ap value, so several changes
            // need several requests.
            super(11);
            this.ap = ap;
            this.state = state;
        }

        public int getAP() { return ap; }
        public int getState() { return state; }
    }

    public static class YCVpStatistics extends YCMethodRequest {
        private final byte[] data;

        public YCVpStatistics(byte[] data) {
            // Method id 12. The data arrives as one opaque byte array that this class neither
            // parses nor copies.
            super(12);
            this.data = data;
        }

        public byte[] getData() { return data; }
    }

    public static class YCSetP2PConfigs extends YCMethodRequest {
        private final int appId;
        private final long streamId;
        private final Map<Integer, String> configs;

        public YCSetP2PConfigs(int appId, long streamId, Map<Integer, String> configs) {
            // Method id 13. Unlike YCSetConfigs, the values are strings and the request is scoped
            // to one streamId, which is a plain field here rather than a YCStreamRequest.
            super(13);
            this.appId = appId;
            this.streamId = streamId;
            this.configs = configs;
        }

        public int getAppId() { return appId; }
        public long getStreamId() { return streamId; }
        public Map<Integer, String> getConfigs() { return configs; }
    }

    public static class YCLeaveAnchorRole extends YCMethodRequest {
        private final int appid;
        private final long streamId;
        private final String streamName;

        public YCLeaveAnchorRole(int appid, long streamId, String streamName) {
            // Method id 14. The getter for streamName is spelled getStreaName, so callers must use
            // that exact name.
            super(14);
            this.appid = appid;
            this.streamId = streamId;
            this.streamName = streamName;
        }

        public int getAppid() { return appid; }
        public long getStreamId() { return streamId; }
        public String getStreaName() { return streamName; }
    }

    public static class YCSetStreamName extends YCMethodRequest {
        private final byte[] data;
        private final long seqId;
        private final byte[] extParam;

        public YCSetStreamName(byte[] data, long seqId, byte[] extParam) {
            // Method id 15. The name travels as raw bytes in data, with seqId and extParam passed
            // through in the same way as in YCSetVPList.
            super(15);
            this.data = data;
            this.seqId = seqId;
            this.extParam = extParam;
        }

        public byte[] getData() { return data; }
        public long getSeqId() { return seqId; }
        public byte[] getExtParam() { return extParam; }
    }

    public static class YCSetOnUiBegin extends YCMethodRequest {
        private final boolean begin;
        private final long timestamp;
        private final long streamid;

        public YCSetOnUiBegin(boolean begin, long timestamp, long streamid) {
            // Method id 16. One instance carries one begin value, true or false, with its
            // timestamp for one streamid.
            super(16);
            this.begin = begin;
            this.timestamp = timestamp;
            this.streamid = streamid;
        }

        public boolean getBegin() { return begin; }
        public long getTimestamp() { return timestamp; }
        public long getStreamid() { return streamid; }
    }

    /** Synchronous, so the stream configs are in place before the stream requests that follow. */
    public static class YCSetStreamConfigs extends YCMethodRequest {
        private final int appId;
        private final Map<Integer, Integer> configs;
        private final long streamId;

        public YCSetStreamConfigs(int appId, Map<Integer, Integer> configs, long streamId) {
            // Passing false here is what makes this request synchronous. Switching to the
            // one-argument super would queue it on the work thread and lose the ordering that the
            // class comment relies on.
            super(17, false);
            this.appId = appId;
            this.configs = configs;
            this.streamId = streamId;
        }

        public int getAppId() { return appId; }
        public Map<Integer, Integer> getConfigs() { return configs; }
        public long getStreamId() { return streamId; }
    }

    public static class YCSetRecorderConfigs extends YCMethodRequest {
        private final String recorderCacheDir;
        private final int cacheseconds;
        private final long streamid;

        public YCSetRecorderConfigs(String recorderCacheDir, int cacheseconds, long streamid) {
            // Method id 18. The cache directory is stored as given, with no null or existence
            // check, along with an int cache length for one streamid.
            super(18);
            this.recorderCacheDir = recorderCacheDir;
            this.cacheseconds = cacheseconds;
            this.streamid = streamid;
        }

        public String getRecorderCacheDir() { return recorderCacheDir; }
        public int getCacheseconds() { return cacheseconds; }
        public long getStreamid() { return streamid; }
    }

    public static class YCStartRecord extends YCMethodRequest {
        private final int video_pts;
        private final int before_ms;
        private final int after_ms;
        private final String path;
        private final long streamId;

        public YCStartRecord(int video_pts, int before_ms, int after_ms, String path, long streamId) {
            // Method id 19. video_pts is an int, while YCGetVideoRenderPts reads back a long.
            // Passing that long here needs a narrowing cast, so 2147483648 would arrive as
            // -2147483648.
            super(19);
            this.video_pts = video_pts;
            this.before_ms = before_ms;
            this.after_ms = after_ms;
            this.path = path;
            this.streamId = streamId;
        }

        public int getVideo_pts() { return video_pts; }
        public int getBefore_ms() { return before_ms; }
        public int getAfter_ms() { return after_ms; }
        public String getPath() { return path; }
        public long getStreamId() { return streamId; }
    }

    // ------------------------------- audio -------------------------------

    public static class YCOpenMic extends YCStreamRequest {
        public YCOpenMic(long streamId) {
            // Method id 101; together with YCCloseMic (102) it carries only the stream id held in
            // YCStreamRequest.
            super(101, streamId);
        }
    }

    public static class YCCloseMic extends YCStreamRequest {
        public YCCloseMic(long streamId) {
            super(102, streamId);
        }
    }

    public static class YCMuteAudio extends YCMethodRequest {
        private final boolean enable;

        public YCMuteAudio(boolean enable) {
            // Method id 103. It names no stream or uid, unlike YCMuteAudioByUid (106), which
            // targets one uid.
            super(103);
            this.enable = enable;
        }

        public boolean getEnable() { return enable; }
    }

    public static class YCMuteAudioByUid extends YCMethodRequest {
        private final long uid;
        private final boolean enable;

        public YCMuteAudioByUid(long uid, boolean enable) {
            // Method id 106. The uid is a plain long and is not checked against any stream here.
            super(106);
            this.uid = uid;
            this.enable = enable;
        }

        public long getUid() { return uid; }
        public boolean getEnable() { return enable; }
    }

    public static class YCAudioDiagnose extends YCMethodRequest {
        private final int diagnose;

        public YCAudioDiagnose(int diagnose) {
            // Method id 107; diagnose is an int passed straight through.
            super(107);
            this.diagnose = diagnose;
        }

        public int getDiagnose() { return diagnose; }
    }

    public static class YCStartEncodedAudioLive extends YCStreamRequest {
        private final int channels;
        private final int sampleRate;
        private final int encodeQuality;

        public YCStartEncodedAudioLive(long streamId, int channels, int sampleRate, int encodeQuality) {
            // Method id 108. channels, sampleRate and encodeQuality are stored with no range
            // check. The stop (109) and push (110) requests name the stream by the same id.
            super(108, streamId);
            this.channels = channels;
            this.sampleRate = sampleRate;
            this.encodeQuality = encodeQuality;
        }

        public int getChannels() { return channels; }
        public int getSampleRate() { return sampleRate; }
        public int getEncodeQuality() { return encodeQuality; }
    }

    public static class YCStopEncodedAudioLive extends YCStreamRequest {
        public YCStopEncodedAudioLive(long streamId) {
            super(109, streamId);
        }
    }

    public static class YCPushEncodedAudioData extends YCStreamRequest {
        private final byte[] audioData;
        private final int dataLen;
        private final int rawCodecId;
        private final int timeStamp;

        public YCPushEncodedAudioData(long streamId, byte[] audioData, int dataLen, int rawCodecId, int timeStamp) {
            // Method id 110, asynchronous, so the work thread reads audioData later. dataLen is
            // stored separately, and nothing here ties it to audioData.length.
            super(110, streamId);
            this.audioData = audioData;
            this.dataLen = dataLen;
            this.rawCodecId = rawCodecId;
            this.timeStamp = timeStamp;
        }

        public byte[] getAudioData() { return audioData; }
        public int getDataLen() { return dataLen; }
        public int getRawCodecId() { return rawCodecId; }
        public int getTimeStamp() { return timeStamp; }
    }

    public static class YCPushPcmAudioData extends YCStreamRequest {
        private final byte[] audioData;
        private final int dataLen;
        private final int pathNum;
        private final int timeStamp;
        private final int denoiseEnable;
        private final int durationInMs;

        public YCPushPcmAudioData(long streamId, byte[] audioData, int dataLen, int pathNum, int timeStamp, int denoiseEnable, int durationInMs) {
            // Method id 111. denoiseEnable is an int rather than a boolean, and nothing checks
            // that durationInMs, timeStamp and dataLen agree.
            super(111, streamId);
            this.audioData = audioData;
            this.dataLen = dataLen;
            this.pathNum = pathNum;
            this.timeStamp = timeStamp;
            this.denoiseEnable = denoiseEnable;
            this.durationInMs = durationInMs;
        }

        public byte[] getAudioData() { return audioData; }
        public int getDataLen() { return dataLen; }
        public int getPathNum() { return pathNum; }
        public int getTimeStamp() { return timeStamp; }
        public int getDenoiseEnable() { return denoiseEnable; }
        public int getDurationInMs() { return durationInMs; }
    }

    public static class YCPushOuterAudioData extends YCMethodRequest {
        private final byte[] audioData;
        private final int length;
        private final int sampleRate;
        private final int channel;
        private final boolean enable;

        public YCPushOuterAudioData(byte[] audioData, int length, int sampleRate, int channel, boolean enable) {
            // Method id 112. It is not tied to a stream id, and each buffer carries its own
            // sampleRate and channel, so every push states its own format.
            super(112);
            this.audioData = audioData;
            this.length = length;
            this.sampleRate = sampleRate;
            this.channel = channel;
            this.enable = enable;
        }

        public byte[] getAudioData() { return audioData; }
        public int getLength() { return length; }
        public int getSampleRate() { return sampleRate; }
        public int getChannel() { return channel; }
        public boolean getEnable() { return enable; }
    }

    public static class YCSetUidMute extends YCStreamRequest {
        private final int mute;

        public YCSetUidMute(long streamId, int mute) {
            // Method id 116. It is keyed by the stream id from YCStreamRequest, not by a uid
            // field, and mute is an int rather than a boolean.
            super(116, streamId);
            this.mute = mute;
        }

        public int getMute() { return mute; }
    }

    public static class YCStartMicPublish extends YCStreamRequest {
        public YCStartMicPublish(long streamId) {
            // Method id 118; together with YCStopMicPublish (119) it carries only a stream id.
            super(118, streamId);
        }
    }

    public static class YCStopMicPublish extends YCStreamRequest {
        public YCStopMicPublish(long streamId) {
            super(119, streamId);
        }
    }

    public static class YCSetAECType extends YCMethodRequest {
        private final int type;

        public YCSetAECType(int type) {
            // Method id 120; type is an int passed as given.
            super(120);
            this.type = type;
        }

        public int getType() { return type; }
    }

    public static class YCOpenMicRecording extends YCStreamRequest {
        private final int testMode;

        public YCOpenMicRecording(long streamId, int testMode) {
            // Method id 331, outside the 1xx range used by most audio requests here; testMode is
            // stored as given.
            super(331, streamId);
            this.testMode = testMode;
        }

        public int getTestMode() { return testMode; }
    }

    public static class YCCloseMicRecording extends YCStreamRequest {
        public YCCloseMicRecording(long streamId) {
            super(332, streamId);
        }
    }

    public static class YCStartAudioUpload extends YCStreamRequest {
        public YCStartAudioUpload(long streamId) {
            // Method ids 333 and 334 start and stop this per-stream upload; like the recording
            // pair, they carry only the stream id.
            super(333, streamId);
        }
    }

    public static class YCStopAudioUpload extends YCStreamRequest {
        public YCStopAudioUpload(long streamId) {
            super(334, streamId);
        }
    }

    // ------------------------------- camera and video publish -------------------------------

    public static class YCStartCamera extends YCMethodRequest {
        private final int cameraType;

        public YCStartCamera(int cameraType) {
            // Method id 201. The camera is chosen by an int cameraType, the same kind of value
            // YCSwitchCamera (203) takes.
            super(201);
            this.cameraType = cameraType;
        }

        public int getCameraType() { return cameraType; }
    }

    public static class YCStopCamera extends YCMethodRequest {
        public YCStopCamera() {
            // Method id 202, with no fields of its own.
            super(202);
        }
    }

    public static class YCSwitchCamera extends YCMethodRequest {
        private final int cameraType;

        public YCSwitchCamera(int cameraType) {
            super(203);
            this.cameraType = cameraType;
        }

        public int getCameraType() { return cameraType; }
    }

    public static class YCStartPublishVideo extends YCMethodRequest {
        public YCStartPublishVideo() {
            // Method ids 204 and 205 carry no stream id, unlike the camera publish requests 259
            // and 260, which do.
            super(204);
        }
    }

    public static class YCStopPublishVideo extends YCMethodRequest {
        public YCStopPublishVideo() {
            super(205);
        }
    }

    public static class YCStartSubscribeVideo extends YCMethodRequest {
        private final long userGroupId;
        private final long streamId;

        public YCStartSubscribeVideo(long userGroupId, long streamId) {
            // Method id 206. It names both the user group and the stream, the same pair that
            // YCStopSubscribeVideo (207) carries.
            super(206);
            this.userGroupId = userGroupId;
            this.streamId = streamId;
        }

        public long getUserGroupId() { return userGroupId; }
        public long getStreamId() { return streamId; }
    }

    public static class YCStopSubscribeVideo extends YCMethodRequest {
        private final long userGroupId;
        private final long streamId;

        public YCStopSubscribeVideo(long userGroupId, long streamId) {
            super(207);
            this.userGroupId = userGroupId;
            this.streamId = streamId;
        }

        public long getUserGroupId() { return userGroupId; }
        public long getStreamId() { return streamId; }
    }

    public static class YCAddVideoView extends YCMethodRequest {
        private final View view;

        public YCAddVideoView(View view) {
            // Method id 208 with async false, so the view is handled on the caller's thread.
            // Android views may only be touched from the thread that created them, so send this
            // from that thread.
            super(208, false);
            this.view = view;
        }

        public View getView() { return view; }
    }

    public static class YCRemoveVideoView extends YCMethodRequest {
        private final View view;

        public YCRemoveVideoView(View view) {
            // Method id 209, synchronous like the add request, so the view has been removed by the
            // time requestMethod returns.
            super(209, false);
            this.view = view;
        }

        public View getView() { return view; }
    }

    public static class YCStartServerRecord extends YCMethodRequest {
        private final int mode;
        private final String businessId;
        private final Set<Long> recordUidSet;

        public YCStartServerRecord(int mode, String businessId, Set<Long> recordUidSet) {
            // Method id 210. recordUidSet is held by reference, so changes the caller makes to the
            // set show up in the request until it has run.
            super(210);
            this.mode = mode;
            this.businessId = businessId;
            this.recordUidSet = recordUidSet;
        }

        public int getMode() { return mode; }
        public String getBusinessId() { return businessId; }
        public Set<Long> getRecordUidSet() { return recordUidSet; }
    }

    public static class YCStopServerRecord extends YCMethodRequest {
        public YCStopServerRecord() {
            super(211);
        }
    }

    public static class YCChangeVideoCodeRate extends YCMethodRequest {
        private final int codeRate;

        public YCChangeVideoCodeRate(int codeRate) {
            // Method id 212. The new rate is a bare int with no stream id attached.
            super(212);
            this.codeRate = codeRate;
        }

        public int getCodeRate() { return codeRate; }
    }

    public static class YCChangeTorchMode extends YCMethodRequest {
        private final boolean torchMode;

        public YCChangeTorchMode(boolean torchMode) {
            // Method id 213. Both torch modes go through this one request, chosen by the boolean.
            super(213);
            this.torchMode = torchMode;
        }

        public boolean getTorchMode() { return torchMode; }
    }

    public static class YCAddSpVideoView extends YCMethodRequest {
        private final View view;

        public YCAddSpVideoView(View view) {
            // Method ids 214 and 215 mirror 208 and 209, and they are synchronous in the same way.
            super(214, false);
            this.view = view;
        }

        public View getView() { return view; }
    }

    public static class YCRemoveSpVideoView extends YCMethodRequest {
        private final View view;

        public YCRemoveSpVideoView(View view) {
            super(215, false);
            this.view = view;
        }

        public View getView() { return view; }
    }

    public static class YCSetExtraMetaData extends YCMethodRequest {
        private final Map<Byte, Integer> metaDatas;

        public YCSetExtraMetaData(Map<Byte, Integer> metaDatas) {
            // Method id 220. Keys are Byte, so each key must fit in a signed byte, from -128 to
            // 127.
            super(220);
            this.metaDatas = metaDatas;
        }

        public Map<Byte, Integer> getMetaDatas() { return metaDatas; }
    }

    public static class YCStartEncodedVideoLive extends YCStreamRequest {
        private final int appid;
        private final int encodeType;
        private final int videoWidth;
        private final int videoHeight;
        private final int frameRate;
        private final int bitrate;

        public YCStartEncodedVideoLive(long streamId, int appid, int encodeType, int videoWidth, int videoHeight, int frameRate, int bitrate) {
            // Method id 221. Width, height, frameRate and bitrate are stored with no check for
            // zero or negative values, and YCStopEncodedVideoLive (222) repeats appid.
            super(221, streamId);
            this.appid = appid;
            this.encodeType = encodeType;
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            this.frameRate = frameRate;
            this.bitrate = bitrate;
        }

        public int getAppid() { return appid; }
        public int getEncodeType() { return encodeType; }
        public int getVideoWidth() { return videoWidth; }
        public int getVideoHeight() { return videoHeight; }
        public int getFrameRate() { return frameRate; }
        public int getBitrate() { return bitrate; }
    }

    public static class YCStopEncodedVideoLive extends YCStreamRequest {
        private final int appid;

        public YCStopEncodedVideoLive(long streamId, int appid) {
            super(222, streamId);
            this.appid = appid;
        }

        public int getAppid() { return appid; }
    }

    public static class YCPushEncodedVideoData extends YCStreamRequest {
        private final byte[] videoData;
        private final int dataLen;
        private final int pts;
        private final int dts;
        private final int frameType;
        private final int encodeType;
        private final Map<Integer, Integer> arrTsInfo;

        public YCPushEncodedVideoData(long streamId, byte[] videoData, int dataLen, int pts, int dts, int frameType, int encodeType, Map<Integer, Integer> arrTsInfo) {
            // Method id 223. pts and dts are ints, unlike the long pts in render reports, and
            // arrTsInfo is a map held by reference next to the frame bytes.
            super(223, streamId);
            this.videoData = videoData;
            this.dataLen = dataLen;
            this.pts = pts;
            this.dts = dts;
            this.frameType = frameType;
            this.encodeType = encodeType;
            this.arrTsInfo = arrTsInfo;
        }

        public byte[] getVideoData() { return videoData; }
        public int getDataLen() { return dataLen; }
        public int getPts() { return pts; }
        public int getDts() { return dts; }
        public int getFrameType() { return frameType; }
        public int getEncodeType() { return encodeType; }
        public Map<Integer, Integer> getArrTsInfo() { return arrTsInfo; }
    }

    public static class YCSetVideoWaterMark extends YCMethodRequest {
        private final byte[] data;
        private final int width;
        private final int height;

        public YCSetVideoWaterMark(byte[] data, int width, int height) {
            // Method id 224. Nothing checks that data holds width by height pixels, so a mismatch
            // reaches the media layer unchanged.
            super(224);
            this.data = data;
            this.width = width;
            this.height = height;
        }

        public byte[] getData() { return data; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
    }

    public static class YCSetVideoWaterMarkWithOrigin extends YCMethodRequest {
        private final byte[] data;
        private final int width;
        private final int height;
        private final int offsetX;
        private final int offsetY;
        private final int origin;

        public YCSetVideoWaterMarkWithOrigin(byte[] data, int width, int height, int offsetX, int offsetY, int origin) {
            // Method id 225. It adds an x and y offset, measured from the origin value the caller
            // picks, to the fields of the plain watermark request.
            super(225);
            this.data = data;
            this.width = width;
            this.height = height;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            this.origin = origin;
        }

        public byte[] getData() { return data; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
        public int getOffsetX() { return offsetX; }
        public int getOffsetY() { return offsetY; }
        public int getOrigin() { return origin; }
    }

    public static class YCStartCameraCustom extends YCMethodRequest {
        private final int videoWidth;
        private final int videoHeight;
        private final int frameRate;
        private final int bitrate;
        private final int encodePreset;
        private final int cameraType;
        private final int encodeRotation;

        public YCStartCameraCustom(int videoWidth, int videoHeight, int frameRate, int bitrate, int encodePreset, int cameraType, int encodeRotation) {
            // Method id 226 with async false, so this camera start runs on the caller's thread,
            // while YCStartCamera (201) is queued.
            super(226, false);
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            this.frameRate = frameRate;
            this.bitrate = bitrate;
            this.encodePreset = encodePreset;
            this.cameraType = cameraType;
            this.encodeRotation = encodeRotation;
        }

        public int getVideoWidth() { return videoWidth; }
        public int getVideoHeight() { return videoHeight; }
        public int getFrameRate() { return frameRate; }
        public int getBitrate() { return bitrate; }
        public int getEncodePreset() { return encodePreset; }
        public int getCameraType() { return cameraType; }
        public int getEncodeRotation() { return encodeRotation; }
    }

    public static class YCExtraAnchorBroadcastData extends YCMethodRequest {
        private final Map<Integer, Integer> intDatas;
        private final byte[] stringData;

        public YCExtraAnchorBroadcastData(Map<Integer, Integer> intDatas, byte[] stringData) {
            // Method id 227. Int values go in the map and text goes in stringData as raw bytes;
            // both are held by reference.
            super(227);
            this.intDatas = intDatas;
            this.stringData = stringData;
        }

        public Map<Integer, Integer> getIntDatas() { return intDatas; }
        public byte[] getStringData() { return stringData; }
    }

    public static class YCStartCameraPublish extends YCStreamRequest {
        public YCStartCameraPublish(long streamId) {
            // Method ids 259 and 260 carry only the stream id held in YCStreamRequest.
            super(259, streamId);
        }
    }

    public static class YCStopCameraPublish extends YCStreamRequest {
        public YCStopCameraPublish(long streamId) {
            super(260, streamId);
        }
    }

    public static class YCStartRawVideoPublish extends YCMethodRequest {
        /**
         * The fields are public final and read directly; only mStreamId also has a getter.
         */
        public final long mStreamId;
        public final int mWidth;
        public final int mHeight;
        public final int mFps;
        public final int mKbps;
        public final boolean mIsHard;
        public final boolean mIsHEVC;
        public final boolean mIsTextureExt;

        public YCStartRawVideoPublish(long streamId, int width, int height, int fps, int kbps, boolean isHard, boolean isHEVC, boolean isTextureExt) {
            // Method id 261. This class keeps its own mStreamId instead of extending
            // YCStreamRequest, and getStreamId returns that field.
            super(261);
            mStreamId = streamId;
            mWidth = width;
            mHeight = height;
            mFps = fps;
            mKbps = kbps;
            mIsHard = isHard;
            mIsHEVC = isHEVC;
            mIsTextureExt = isTextureExt;
        }

        public long getStreamId() { return mStreamId; }
    }

    public static class YCStopRawVideoPublish extends YCStreamRequest {
        public YCStopRawVideoPublish(long streamId) {
            super(262, streamId);
        }
    }

    public static class YCPushRawVideoData extends YCMethodRequest {
        public final long mStreamId;
        public final byte[] mData;
        public final int mTimestampInMs;
        public final int mFmtType;
        public final byte[] mExtraData;

        public YCPushRawVideoData(long streamId, byte[] data, int timestampInMs, int fmtType, byte[] extraData) {
            // Method id 263. The frame bytes and extra bytes are both kept by reference, so a
            // reused capture buffer must not be overwritten until the work thread has run the
            // request.
            super(263);
            mStreamId = streamId;
            mData = data;
            mTimestampInMs = timestampInMs;
            mFmtType = fmtType;
            mExtraData = extraData;
        }

        public long getStreamId() { return mStreamId; }
    }

    public static class YCForceKeyFrame extends YCMethodRequest {
        public final long mStreamId;

        public YCForceKeyFrame(long streamId) {
            // Method id 264. mStreamId is public and has no getter, so readers use the field
            // directly.
            super(264);
            mStreamId = streamId;
        }
    }

    public static class YCPushVideoTexture extends YCMethodRequest {
        public final long streamId;
        public final int textureId;
        public final int width;
        public final int height;
        public final int rotation;
        public final long timestamp;
        public final float[] matrix;
        public final byte[] extraData;

        public YCPushVideoTexture(long streamId, int textureId, int width, int height, int rotation, long timestamp, float[] matrix, byte[] extraData) {
            // Method id 265. textureId is a plain int handle, not the pixels, so the texture it
            // names must stay alive until this asynchronous request has run; matrix is kept by
            // reference.
            super(265);
            this.streamId = streamId;
            this.textureId = textureId;
            this.width = width;
            this.height = height;
            this.rotation = rotation;
            this.timestamp = timestamp;
            this.matrix = matrix;
            this.extraData = extraData;
        }
    }

    public static class YCUpdateCloudMix extends YCMethodRequest {
        private final String roomId;
        private final String stringName;
        private final int cloudMixType;
        private final Vector<HYConstant.cloudMixMediaInputInfo> mediaInputInfo;
        private final Vector<HYConstant.cloudMixResourceInputInfo> resourceInputInfo;
        private final HYConstant.CloudMixOutputInfo outputInfo;

        public YCUpdateCloudMix(String roomId, String stringName, int cloudMixType,
                                Vector<HYConstant.cloudMixMediaInputInfo> mediaInputInfo,
                                Vector<HYConstant.cloudMixResourceInputInfo> resourceInputInfo,
                                HYConstant.CloudMixOutputInfo outputInfo) {
            // Method id 266. The two Vectors and outputInfo are kept by reference, so later
            // changes to them also change this request; the stop request (267) carries nothing.
            super(266);
            this.roomId = roomId;
            this.stringName = stringName;
            this.cloudMixType = cloudMixType;
            this.mediaInputInfo = mediaInputInfo;
            this.resourceInputInfo = resourceInputInfo;
            this.outputInfo = outputInfo;
        }

        public String getRoomId() { return roomId; }
        public String getStringName() { return stringName; }
        public int getCloudMixType() { return cloudMixType; }
        public Vector<HYConstant.cloudMixMediaInputInfo> getMediaInputInfo() { return mediaInputInfo; }
        public Vector<HYConstant.cloudMixResourceInputInfo> getResourceInputInfo() { return resourceInputInfo; }
        public HYConstant.CloudMixOutputInfo getOutputInfo() { return outputInfo; }
    }

    public static class YCStopCloudMix extends YCMethodRequest {
        public YCStopCloudMix() {
            super(267);
        }
    }

    public static class YCGetAutoStaticsData extends YCMethodRequest {
        private final int appid;
        private final long streamId;
        private final int autoFlag;
        private final int fpsSwitchCnt;
        private final int dstFps;

        public YCGetAutoStaticsData(int appid, long streamId, int autoFlag, int fpsSwitchCnt, int dstFps) {
            // Method id 273 and asynchronous despite the Get prefix. It has no write-back field,
            // so it sends values instead of reading one back.
            super(273);
            this.appid = appid;
            this.streamId = streamId;
            this.autoFlag = autoFlag;
            this.fpsSwitchCnt = fpsSwitchCnt;
            this.dstFps = dstFps;
        }

        public int getAppid() { return appid; }
        public long getStreamId() { return streamId; }
        public int getAutoFlag() { return autoFlag; }
        public int getFpsSwitchCnt() { return fpsSwitchCnt; }
        public int getDstFps() { return dstFps; }
    }

    // ------------------------------- publish -------------------------------

    public static class YCStartHuyaStream extends YCMethodRequest {
        private final long sid;
        private final Map<String, Long> streamInfor;
        private final int useCase;
        private final int codeRate;
        private final int clientType;
        private final String appSysName;

        public YCStartHuyaStream(long sid, Map<String, Long> streamInfor, int useCase, int codeRate, int clientType, String appSysName) {
            // Method id 251. streamInfor maps string keys to longs and is held by reference; the
            // matching stop request below (255) takes no arguments.
            super(251);
            this.sid = sid;
            this.streamInfor = streamInfor;
            this.useCase = useCase;
            this.codeRate = codeRate;
            this.clientType = clientType;
            this.appSysName = appSysName;
        }

        public long getSid() { return sid; }
        public Map<String, Long> getStreamInfor() { return streamInfor; }
        public int getUseCase() { return useCase; }
        public int getCodeRate() { return codeRate; }
        public int getClientType() { return clientType; }
        public String getAppSysName() { return appSysName; }
    }

    public static class YCStopHuyaStream extends YCMethodRequest {
        public YCStopHuyaStream() {
            super(255);
        }
    }

    /** Shared parameters of a publish and of an upload test. */
    public static class YCPublishBase extends YCMethodRequest {
        private final long sid;
        private final int codeRate;
        private final boolean pureAudio;
        private final boolean is265;
        private final boolean opus;
        /**
         * seqId, streamName and extParam are public final while the other fields are private with
         * getters, so code that reads a publish request uses both styles.
         */
        public final long seqId;
        public final byte[] streamName;
        public final byte[] extParam;
        private final int clientType;
        private final long streamId;
        private final byte[] appSysName;

        /**
         * Protected, so only subclasses choose the method id, such as 252 for a publish or 323 for
         * an upload test; the shared fields are stored the same way for both.
         */
        protected YCPublishBase(int methodId, long sid, int codeRate, boolean pureAudio, boolean is265, boolean opus,
                                long seqId, byte[] streamName, byte[] extParam, int clientType, long streamId, byte[] appSysName) {
            super(methodId);
            this.sid = sid;
            this.codeRate = codeRate;
            this.pureAudio = pureAudio;
            this.is265 = is265;
            this.opus = opus;
            this.seqId = seqId;
            this.streamName = streamName;
            this.extParam = extParam;
            this.clientType = clientType;
            this.streamId = streamId;
            this.appSysName = appSysName;
        }

        public long getSid() { return sid; }
        public int getCodeRate() { return codeRate; }
        public boolean getPureAudio() { return pureAudio; }
        public boolean getIs265() { return is265; }
        public boolean isOpus() { return opus; }
        public int getClientType() { return clientType; }
        public long getStreamId() { return streamId; }
        public byte[] getAppSysName() { return appSysName; }
    }

    public static class YCStartPublish extends YCPublishBase {
        private final byte[] url;
        private final byte[] path;

        public YCStartPublish(long sid, int codeRate, boolean pureAudio, boolean is265, boolean opus, long seqId,
                              byte[] streamName, byte[] extParam, int clientType, long streamId, byte[] appSysName,
                              byte[] url, byte[] path) {
            // Method id 252. url and path are raw byte arrays added to the shared fields and
            // stored without copying.
            super(252, sid, codeRate, pureAudio, is265, opus, seqId, streamName, extParam, clientType, streamId, appSysName);
            this.url = url;
            this.path = path;
        }

        public byte[] getUrl() { return url; }
        public byte[] getPath() { return path; }
    }

    public static class YCStartUploadTest extends YCPublishBase {
        private final Map<Integer, Integer> param;

        public YCStartUploadTest(long sid, int codeRate, boolean pureAudio, boolean is265, boolean opus, long seqId,
                                 byte[] streamName, byte[] extParam, int clientType, long streamId, byte[] appSysName,
                                 Map<Integer, Integer> param) {
            // Method id 323. It has the same shared fields as a publish, plus a map of int
            // parameters held by reference.
            super(323, sid, codeRate, pureAudio, is265, opus, seqId, streamName, extParam, clientType, streamId, appSysName);
            this.param = param;
        }

        public Map<Integer, Integer> getParam() { return param; }
    }

    public static class YCSetPublisherConfigs extends YCMethodRequest {
        private final int appId;
        private final long streamId;
        private final Map<Integer, Integer> configs;

        public YCSetPublisherConfigs(int appId, long streamId, Map<Integer, Integer> configs) {
            // Method id 308. It is scoped to one stream like YCSetStreamConfigs, but built with
            // the one-argument constructor, so it is queued on the work thread instead of running
            // at once.
            super(308);
            this.appId = appId;
            this.streamId = streamId;
            this.configs = configs;
        }

        public int getAppId() { return appId; }
        public long getStreamId() { return streamId; }
        public Map<Integer, Integer> getConfigs() { return configs; }
    }

    public static class YCRtmpFlowControlPolicy extends YCMethodRequest {
        public final long streamId;
        public final int policy;

        public YCRtmpFlowControlPolicy(long streamId, int policy) {
            // Method id 318. streamId and policy are public fields with no getters.
            super(318);
            this.streamId = streamId;
            this.policy = policy;
        }
    }

    public static class YCRtmpReconnection extends YCMethodRequest {
        public final long streamId;
        private final String url;

        public YCRtmpReconnection(long streamId, String url) {
            // Method id 319. The url is a String here, unlike the byte-array urls most other
            // requests carry.
            super(319);
            this.streamId = streamId;
            this.url = url;
        }

        public String getUrl() { return url; }
    }

    /** Synchronous: the media layer writes the task version back into the request. */
    public static class YCCloudStreamTaskModify extends YCMethodRequest {
        private final HYConstant.CloudStreamTaskModifyReq req;

        public YCCloudStreamTaskModify(HYConstant.CloudStreamTaskModifyReq req) {
            // The request holds the caller's CloudStreamTaskModifyReq object itself and has no
            // setter, so the written-back version appears in that object, and the caller reads it
            // there after requestMethod returns.
            super(302, false);
            this.req = req;
        }

        public HYConstant.CloudStreamTaskModifyReq getCloudStreamTaskModifyReq() { return req; }
    }

    public static class YCSendChatText extends YCMethodRequest {
        private final String text;
        private final int color;
        private final int height;

        public YCSendChatText(String text, int color, int height) {
            // Method id 301. No length or null check is made on text here.
            super(301);
            this.text = text;
            this.color = color;
            this.height = height;
        }

        public String getText() { return text; }
        public int getColor() { return color; }
        public int getHeight() { return height; }
    }

    // ------------------------------- play -------------------------------

    public static class YCSetFlvParam extends YCMethodRequest {
        private final int appId;
        private final long uid;
        private final int publishId;
        private final int flvId;
        private final byte[] url;
        private final int coderate;
        private final int proxyType;
        private final List<String> flvIpList;
        private final boolean bHasFastAccess;
        private final Map<String, String> p2pMap;

        /** A flv stream (method 228). */
        public YCSetFlvParam(int appId, long uid, int publishId, int flvId, byte[] url, int coderate, int proxyType,
                             List<String> flvIpList, boolean bHasFastAccess, Map<String, String> p2pMap) {
            // Both stream kinds share this class and one set of getters, so the method id alone
            // tells them apart.
            super(228);
            this.appId = appId;
            this.uid = uid;
            this.publishId = publishId;
            this.flvId = flvId;
            this.url = url;
            this.coderate = coderate;
            this.proxyType = proxyType;
            this.flvIpList = flvIpList;
            this.bHasFastAccess = bHasFastAccess;
            this.p2pMap = p2pMap;
        }

        /** A flac audio stream (method 240). */
        public YCSetFlvParam(int appId, long uid, int publishId, byte[] flacUrl, List<String> flvIpList) {
            // Fields that mean nothing for flac are set to 0, false or null. Check getMethodId
            // before trusting getFlvId, getCoderate, getProxyType or getP2pMap.
            super(240);
            this.appId = appId;
            this.uid = uid;
            this.publishId = publishId;
            this.flvId = 0;
            this.url = flacUrl;
            this.coderate = 0;
            this.proxyType = 0;
            this.flvIpList = flvIpList;
            this.bHasFastAccess = false;
            this.p2pMap = null;
        }

        public int getAppId() { return appId; }
        public long getUid() { return uid; }
        public int getPublishId() { return publishId; }
        public int getFlvId() { return flvId; }
        public byte[] getUrl() { return url; }
        /**
         * Returns the same array as getUrl; the two names only reflect which constructor filled
         * it.
         */
        public byte[] getFlacUrl() { return url; }
        public int getCoderate() { return coderate; }
        public int getProxyType() { return proxyType; }
        public List<String> getFlvIpList() { return flvIpList; }
        public boolean isbHasFastAccess() { return bHasFastAccess; }
        public Map<String, String> getP2pMap() { return p2pMap; }
    }

    public static class YCLeaveStream extends YCMethodRequest {
        private final long userGroupId;
        private final long streamId;
        private final String streamName;

        public YCLeaveStream(long userGroupId, long streamId, String streamName) {
            // Method id 229. The stream is identified by group, stream id and name together, all
            // passed as given.
            super(229);
            this.userGroupId = userGroupId;
            this.streamId = streamId;
            this.streamName = streamName;
        }

        public long getUserGroupId() { return userGroupId; }
        public long getStreamId() { return streamId; }
        public String getStreamName() { return streamName; }
    }

    public static class YCSetHardDecoderStatus extends YCMethodRequest {
        private final int status;
        private final long speakerId;
        private final long groupid;
        private final long streamid;

        public YCSetHardDecoderStatus(int status, long speakerId, long groupid, long streamid) {
            // Method id 230. status is an int, and the speaker, group and stream ids are separate
            // longs, none checked here.
            super(230);
            this.status = status;
            this.speakerId = speakerId;
            this.groupid = groupid;
            this.streamid = streamid;
        }

        public int getStatus() { return status; }
        public long getSpeakerId() { return speakerId; }
        public long getGroupid() { return groupid; }
        public long getStreamid() { return streamid; }
    }

    public static class YCSetVoiceVolume extends YCStreamRequest {
        private final int volume;

        public YCSetVoiceVolume(long streamId, int volume) {
            // Method id 231. volume is an int with no range check in this class.
            super(231, streamId);
            this.volume = volume;
        }

        public int getVolume() { return volume; }
    }

    public static class YCStartStream extends YCMethodRequest {
        private final int streamType;
        private final long presenterUid;
        private final long sid;
        private final int flvId;
        private final byte[] url;
        private final int coderate;
        private final List<String> flvIpList;
        private final Map<String, String> p2pMap;
        private final long streamId;
        private final int autoBitrate;

        public YCStartStream(int streamType, long presenterUid, long sid, int flvId, byte[] url, int coderate,
                             List<String> flvIpList, Map<String, String> p2pMap, long streamId, int autoBitrate) {
            // Method id 243. autoBitrate is an int rather than a boolean, and the stream id is a
            // plain field, while YCStopStream (244) uses YCStreamRequest.
            super(243);
            this.streamType = streamType;
            this.presenterUid = presenterUid;
            this.sid = sid;
            this.flvId = flvId;
            this.url = url;
            this.coderate = coderate;
            this.flvIpList = flvIpList;
            this.p2pMap = p2pMap;
            this.streamId = streamId;
            this.autoBitrate = autoBitrate;
        }

        public int getStreamType() { return streamType; }
        public long getPresenterUid() { return presenterUid; }
        public long getSid() { return sid; }
        public int getFlvId() { return flvId; }
        public byte[] getUrl() { return url; }
        public int getCoderate() { return coderate; }
        public List<String> getFlvIpList() { return flvIpList; }
        public Map<String, String> getP2pMap() { return p2pMap; }
        public long getStreamId() { return streamId; }
        public int getAutoBitrate() { return autoBitrate; }
    }

    public static class YCStopStream extends YCStreamRequest {
        public YCStopStream(long streamId) {
            super(244, streamId);
        }
    }

    public static class YCSetUserInfo extends YCMethodRequest {
        private final int appid;
        private final long userUid;
        private final int wanIp;
        private final int wanIsp;
        private final int areaType;
        private final byte[] token;
        private final int tokenType;

        public YCSetUserInfo(int appid, long userUid, int wanIp, int wanIsp, int areaType, byte[] token, int tokenType) {
            // Method id 245. It carries YCLogin's identity fields without sid, groupId and
            // sponsorUid, plus a tokenType like YCUpdateToken.
            super(245);
            this.appid = appid;
            this.userUid = userUid;
            this.wanIp = wanIp;
            this.wanIsp = wanIsp;
            this.areaType = areaType;
            this.token = token;
            this.tokenType = tokenType;
        }

        public int getAppid() { return appid; }
        public long getUserUid() { return userUid; }
        public int getWanIp() { return wanIp; }
        public int getWanIsp() { return wanIsp; }
        public int getAreaType() { return areaType; }
        public byte[] getToken() { return token; }
        public int getTokenType() { return tokenType; }
    }

    public static class YCTieAVStream extends YCMethodRequest {
        private final long videoStreamId;
        private final long audioStreamId;

        public YCTieAVStream(long videoStreamId, long audioStreamId) {
            // Method id 246. Video comes first, then audio; both are bare longs, so swapping them
            // compiles without error.
            super(246);
            this.videoStreamId = videoStreamId;
            this.audioStreamId = audioStreamId;
        }

        public long getVideoStreamId() { return videoStreamId; }
        public long getAudioStreamId() { return audioStreamId; }
    }

    public static class YCSetMonitorParams extends YCMethodRequest {
        private final String simCardType;

        public YCSetMonitorParams(String simCardType) {
            // Method id 253; simCardType is a String stored as given.
            super(253);
            this.simCardType = simCardType;
        }

        public String getSimCardType() { return simCardType; }
    }

    /** Synchronous: the render pts is written back into the request. */
    public static class YCGetVideoRenderPts extends YCStreamRequest {
        /**
         * Starts at 0 and is set only through setRenderPts, so a 0 after requestMethod returns may
         * mean the value was never written.
         */
        private long renderPts;

        public YCGetVideoRenderPts(long streamId) {
            super(257, streamId, false);
        }

        public long getRenderPts() { return renderPts; }
        public void setRenderPts(long renderPts) { this.renderPts = renderPts; }
    }

    public static class YCSetVoiceFadein extends YCMethodRequest {
        private final long uid;
        private final int speed;

        public YCSetVoiceFadein(long uid, int speed) {
            // Method id 258. It is keyed by uid, not by stream id, and takes an int speed.
            super(258);
            this.uid = uid;
            this.speed = speed;
        }

        public long getUid() { return uid; }
        public int getSpeed() { return speed; }
    }

    public static class YCStartSignalStream extends YCStreamRequest {
        private final String streamName;
        private final long anchorUid;

        public YCStartSignalStream(String streamName, long anchorUid, long streamId) {
            // Method id 268. The stream id is the last argument but goes to YCStreamRequest, while
            // streamName and anchorUid stay in this class.
            super(268, streamId);
            this.streamName = streamName;
            this.anchorUid = anchorUid;
        }

        public String getStreamName() { return streamName; }
        public long getAnchorUid() { return anchorUid; }
    }

    public static class YCStopSignalStream extends YCStreamRequest {
        public YCStopSignalStream(long streamId) {
            super(269, streamId);
        }
    }

    public static class YCResetHttpDnsIps extends YCMethodRequest {
        private final long sid;
        private final byte[] url;
        private final List<String> flvIpList;

        public YCResetHttpDnsIps(long sid, byte[] url, List<String> flvIpList) {
            // Method id 271. It carries a new ip list for one sid and url, and the list is held by
            // reference.
            super(271);
            this.sid = sid;
            this.url = url;
            this.flvIpList = flvIpList;
        }

        public long getSid() { return sid; }
        public byte[] getUrl() { return url; }
        public List<String> getFlvIpList() { return flvIpList; }
    }

    public static class YCSwitchStream extends YCMethodRequest {
        public final long myStreamId;
        public final long targetStreamId;
        public final int lineId;
        public final int codeRate;
        public final String playUrl;
        public final List<String> flvIpList;
        public final Map<String, String> p2pMap;
        public final int autoBitrate;

        public YCSwitchStream(long myStreamId, long targetStreamId, int lineId, int codeRate, String playUrl,
                              List<String> flvIpList, Map<String, String> p2pMap, int autoBitrate) {
            // Method id 350. It names both the current stream and the target, with the full play
            // parameters as public final fields and no getters; playUrl is a String, while
            // YCStartStream takes bytes.
            super(350);
            this.myStreamId = myStreamId;
            this.targetStreamId = targetStreamId;
            this.lineId = lineId;
            this.codeRate = codeRate;
            this.playUrl = playUrl;
            this.flvIpList = flvIpList;
            this.p2pMap = p2pMap;
            this.autoBitrate = autoBitrate;
        }
    }

    public static class YCUpdateAutoBitrateStreams extends YCMethodRequest {
        public final long streamId;
        public final Map<Integer, HYLivePlayer.HyAutoBitrateStreamParam> streams;

        public YCUpdateAutoBitrateStreams(long streamId, Map<Integer, HYLivePlayer.HyAutoBitrateStreamParam> streams) {
            // Method id 351. The map is keyed by int and held by reference.
            super(351);
            this.streamId = streamId;
            this.streams = streams;
        }
    }

    /** Synchronous: the record parameter is written back into the request. */
    public static class YCGetRecordParams extends YCStreamRequest {
        public enum ParamsType {
            /**
             * getParamType returns these int values, 0 or 1; the enum itself is never handed over.
             */
            E_VOD_GET_CATCH_DURATION(0),
            E_VOD_GET_RECORD_DURATION(1);

            private final int value;

            ParamsType(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }

        private final ParamsType paramType;
        /**
         * Starts at 0 and is filled through setParam while the synchronous request runs.
         */
        private long param;

        public YCGetRecordParams(long streamId, ParamsType paramType) {
            super(322, streamId, false);
            this.paramType = paramType;
        }

        /**
         * If the constructor was given a null paramType, this call throws NullPointerException.
         */
        public int getParamType() { return paramType.getValue(); }
        public long getParam() { return param; }
        public void setParam(long param) { this.param = param; }
    }

    // ------------------------------- vod -------------------------------

    public static class YCPauseStream extends YCStreamRequest {
        private final boolean bPause;
        private final byte[] url;

        public YCPauseStream(long streamId, boolean bPause, byte[] url) {
            // Method id 247. One request both pauses and resumes, chosen by bPause.
            super(247, streamId);
            this.bPause = bPause;
            this.url = url;
        }

        public boolean getbPause() { return bPause; }
        public byte[] getUrl() { return url; }
    }

    /** Synchronous: the parameter is written back into the request. */
    public static class YCVodGetParams extends YCStreamRequest {
        private final int paramType;
        private final byte[] url;
        /**
         * Holds the answer only after requestMethod has returned; read earlier, it is 0.
         */
        private long param;

        public YCVodGetParams(long streamId, int paramType, byte[] url) {
            super(248, streamId, false);
            this.paramType = paramType;
            this.url = url;
        }

        public int getParamType() { return paramType; }
        public byte[] getUrl() { return url; }
        public long getParam() { return param; }
        public void setParam(long param) { this.param = param; }
    }

    public static class YCVodSeek extends YCStreamRequest {
        private final long playbackTime;
        private final byte[] url;

        public YCVodSeek(long streamId, long playbackTime, byte[] url) {
            // Method id 249. playbackTime is not clamped here, so a negative or too-large time
            // reaches the media layer unchanged.
            super(249, streamId);
            this.playbackTime = playbackTime;
            this.url = url;
        }

        public long getPlaybackTime() { return playbackTime; }
        public byte[] getUrl() { return url; }
    }

    public static class YCVodSetPlaybackMode extends YCStreamRequest {
        private final int playMode;
        private final byte[] url;

        public YCVodSetPlaybackMode(long streamId, int playMode, byte[] url) {
            // Method id 250; playMode is an int passed through.
            super(250, streamId);
            this.playMode = playMode;
            this.url = url;
        }

        public int getPlayMode() { return playMode; }
        public byte[] getUrl() { return url; }
    }

    public static class YCVodSetTrickPlaySpeed extends YCStreamRequest {
        private final float playSpeed;
        private final byte[] url;

        public YCVodSetTrickPlaySpeed(long streamId, float playSpeed, byte[] url) {
            // Method id 256. The speed is a float kept exactly as given, such as 1.5f, with no
            // range check.
            super(256, streamId);
            this.playSpeed = playSpeed;
            this.url = url;
        }

        public float getPlaySpeed() { return playSpeed; }
        public byte[] getUrl() { return url; }
    }

    public static class YCVodSetLoopPlay extends YCStreamRequest {
        private final boolean bLoop;
        private final byte[] url;

        public YCVodSetLoopPlay(long streamId, boolean bLoop, byte[] url) {
            // Method id 270. One boolean turns looping on or off for the given stream and url.
            super(270, streamId);
            this.bLoop = bLoop;
            this.url = url;
        }

        public boolean getbLoop() { return bLoop; }
        public byte[] getUrl() { return url; }
    }

    public static class YCVodSetMaxCacheTime extends YCStreamRequest {
        private final int time;
        private final byte[] url;

        public YCVodSetMaxCacheTime(long streamId, int time, byte[] url) {
            // Method id 272. time is an int, and no unit or range is checked here.
            super(272, streamId);
            this.time = time;
            this.url = url;
        }

        public int getTime() { return time; }
        public byte[] getUrl() { return url; }
    }

    // ------------------------------- download -------------------------------

    public static class YCInitDownload extends YCMethodRequest {
        private final byte[] path;

        public YCInitDownload(byte[] path) {
            // Method id 309. The path is raw bytes, not a String or File, so the caller chooses
            // the encoding.
            super(309);
            this.path = path;
        }

        public byte[] getPath() { return path; }
    }

    public static class YCStartDownload extends YCMethodRequest {
        private final long streamID;
        private final byte[] url;
        private final List<String> flvIpList;

        public YCStartDownload(long streamID, byte[] url, List<String> flvIpList) {
            // Method id 310. A download is keyed by streamID and url, the same pair the pause
            // (311), delete (312) and read-back (313, 314) requests carry.
            super(310);
            this.streamID = streamID;
            this.url = url;
            this.flvIpList = flvIpList;
        }

        public long getStreamID() { return streamID; }
        public byte[] getUrl() { return url; }
        public List<String> getFlvIpList() { return flvIpList; }
    }

    public static class YCPauseDownload extends YCMethodRequest {
        private final long streamID;
        private final byte[] url;
        private final boolean pause;
        private final List<String> ips;

        public YCPauseDownload(long streamID, byte[] url, boolean pause, List<String> ips) {
            // Method id 311. The pause flag chooses pausing or resuming, and the ip list is passed
            // again with each call.
            super(311);
            this.streamID = streamID;
            this.url = url;
            this.pause = pause;
            this.ips = ips;
        }

        public long getStreamID() { return streamID; }
        public byte[] getUrl() { return url; }
        public boolean isPause() { return pause; }
        public List<String> getIps() { return ips; }
    }

    public static class YCDeleteDownload extends YCMethodRequest {
        private final long streamID;
        private final byte[] url;

        public YCDeleteDownload(long streamID, byte[] url) {
            super(312);
            this.streamID = streamID;
            this.url = url;
        }

        public long getStreamID() { return streamID; }
        public byte[] getUrl() { return url; }
    }

    /** Synchronous: the state is written back into the request. */
    public static class YCDownloadGetState extends YCStreamRequest {
        private final byte[] url;
        /**
         * Filled by setState during the synchronous run; 0 is also what the field holds if nothing
         * was written.
         */
        private long state;

        public YCDownloadGetState(long streamId, byte[] url) {
            super(313, streamId, false);
            this.url = url;
        }

        public byte[] getUrl() { return url; }
        public long getState() { return state; }
        public void setState(long state) { this.state = state; }
    }

    /** Synchronous: the progress is written back into the request. */
    public static class YCDownloadGetSchedule extends YCStreamRequest {
        private final byte[] url;
        /**
         * A long written back by setPercent; nothing here limits it to the range 0 to 100.
         */
        private long percent;

        public YCDownloadGetSchedule(long streamId, byte[] url) {
            super(314, streamId, false);
            this.url = url;
        }

        public byte[] getUrl() { return url; }
        public long getPercent() { return percent; }
        public void setPercent(long percent) { this.percent = percent; }
    }

    public static class YCSetRealtimeCachePath extends YCMethodRequest {
        private final byte[] path;

        public YCSetRealtimeCachePath(byte[] path) {
            // Method id 315. Unlike YCInitDownload's path, it is tied to no stream, and it is
            // again raw bytes.
            super(315);
            this.path = path;
        }

        public byte[] getPath() { return path; }
    }

    public static class YCSetPlayCodeRate extends YCStreamRequest {
        private final byte[] url;
        private final int codeRate;

        public YCSetPlayCodeRate(long streamId, byte[] url, int codeRate) {
            // Method id 316 is queued on the work thread, while YCGetPlayCodeRate (317) runs at
            // once. A get sent right after a set may therefore not see the new rate yet.
            super(316, streamId);
            this.url = url;
            this.codeRate = codeRate;
        }

        public byte[] getUrl() { return url; }
        public int getCodeRate() { return codeRate; }
    }

    /** Synchronous: the code rate is written back into the request. */
    public static class YCGetPlayCodeRate extends YCStreamRequest {
        private final byte[] url;
        /**
         * Unlike the other read-back values, this one is an int; it starts at 0.
         */
        private int codeRate;

        public YCGetPlayCodeRate(long streamId, byte[] url) {
            super(317, streamId, false);
            this.url = url;
        }

        public byte[] getUrl() { return url; }
        public int getCodeRate() { return codeRate; }
        public void setCodeRate(int codeRate) { this.codeRate = codeRate; }
    }

    // ------------------------------- voice room -------------------------------

    public static class YCSetVoiceRoomConfig extends YCMethodRequest {
        private final Map<Integer, Integer> voiceRoomConfig;

        public YCSetVoiceRoomConfig(Map<Integer, Integer> voiceRoomConfig) {
            // Method id 325. A map of int settings held by reference and tied to no room id.
            super(325);
            this.voiceRoomConfig = voiceRoomConfig;
        }

        public Map<Integer, Integer> getVoiceRoomConfig() { return voiceRoomConfig; }
    }

    public static class YCGetMediaProxy extends YCStreamRequest {
        private final long roomId;
        private final Map<Integer, String> voiceRoomDownStreamConfig;

        public YCGetMediaProxy(long roomId, long streamId, Map<Integer, String> voiceRoomDownStreamConfig) {
            // Method id 326. roomId comes first, the stream id second goes to YCStreamRequest, and
            // the downstream config map is held by reference.
            super(326, streamId);
            this.roomId = roomId;
            this.voiceRoomDownStreamConfig = voiceRoomDownStreamConfig;
        }

        public long getRoomId() { return roomId; }
        public Map<Integer, String> getVoiceRoomDownStreamConfig() { return voiceRoomDownStreamConfig; }
    }

    public static class YCLeaveMediaProxy extends YCStreamRequest {
        private final long roomId;

        public YCLeaveMediaProxy(long roomId, long streamId) {
            // Method id 327. Its argument order, roomId then streamId, matches YCGetMediaProxy.
            super(327, streamId);
            this.roomId = roomId;
        }

        public long getRoomId() { return roomId; }
    }

    public static class YCVoiceRoomMuteSpecificUser extends YCMethodRequest {
        private final long roomId;
        private final long uid;
        private final long sessionId;
        private final boolean isMute;

        public YCVoiceRoomMuteSpecificUser(long roomId, long uid, long sessionId, boolean isMute) {
            // Method id 328. One user is picked out by room, uid and session id together, and
            // isMute chooses mute or unmute.
            super(328);
            this.roomId = roomId;
            this.uid = uid;
            this.sessionId = sessionId;
            this.isMute = isMute;
        }

        public long getRoomId() { return roomId; }
        public long getUid() { return uid; }
        public long getSessionId() { return sessionId; }
        public boolean getIsMute() { return isMute; }
    }

    public static class YCVoiceRoomMuteAllUser extends YCMethodRequest {
        private final long roomId;
        private final boolean isMute;

        public YCVoiceRoomMuteAllUser(long roomId, boolean isMute) {
            // Method id 329. The room-wide form of the request above, with no uid or session.
            super(329);
            this.roomId = roomId;
            this.isMute = isMute;
        }

        public long getRoomId() { return roomId; }
        public boolean getIsMute() { return isMute; }
    }

    public static class YCOpenAudioUploadChannel extends YCMethodRequest {
        private final long roomId;
        private final boolean isStart;

        public YCOpenAudioUploadChannel(long roomId, boolean isStart) {
            // Method id 330. isStart chooses opening or closing the channel for the room.
            super(330);
            this.roomId = roomId;
            this.isStart = isStart;
        }

        public long getRoomId() { return roomId; }
        public boolean getIsStart() { return isStart; }
    }
}
