/*
 * Java side of the native media session. A process-wide flag gates loading of the four native
 * libraries, and each instance creates its native session in the constructor, so loadLibraries
 * must return true before anything is constructed. An instance keeps the message handler, channel
 * type, session callback and camera listener. The native code reaches back into Java through the
 * private onMediaMessage, which hands each message to whatever callback is set at that moment.
 * Every other method is native and fails with UnsatisfiedLinkError if it is called before the
 * libraries are loaded.
 */
package com.dallevex.sdk.live;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.dallevex.sdk.api.HYCameraStatusListener;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayer;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.RenderFrameBuffer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import hy.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * The media session of the native library: the Java side keeps the callback objects and the
 * handler, everything else is a JNI entry point of libYCloudLive. loadLibraries must have
 * succeeded before a session is created; without the libraries HYMedia.init stops there.
 */
public class ChannelSession {
    private static final String TAG = "ChannelSession";
    /**
     * Process-wide and written only by loadLibraries under the class lock; once a load has
     * succeeded it never returns to false.
     */
    private static boolean sLibrariesLoaded = false;

    /**
     * Stored only so getMsgHandler can return it; nothing in this class posts to it.
     */
    private final Handler mMsgHandler;
    private final int mChannelType;
    /**
     * Can be replaced at any time; while it is null, onMediaMessage drops incoming messages.
     */
    private IChannelSessionCallback mCallback;
    /**
     * Only stored and returned here; nothing in this class calls it.
     */
    private HYCameraStatusListener mCameraStatusListener;

    /**
     * Loads the media libraries in their dependency order, once per process. A failure is logged
     * and reported as false; a later call tries again.
     */
    public static synchronized boolean loadLibraries() {
        // After one success, every later call returns here without touching System.loadLibrary.
        if (sLibrariesLoaded) {
            return true;
        }
        try {
            // If one of these throws, the libraries before it stay loaded in the process while the
            // flag stays false. On a retry the runtime treats a repeat load of a library already
            // loaded by the same class loader as a no-op, so the whole sequence can run again.
            System.loadLibrary("hyaudioengine");
            System.loadLibrary("ffmpeg-neon");
            System.loadLibrary("hymediatrans");
            System.loadLibrary("YCloudLive");
            sLibrariesLoaded = true;
        } catch (Throwable t) {
            YCLog.error(TAG, "loadLibraries failed: " + t);
            sLibrariesLoaded = false;
        }
        return sLibrariesLoaded;
    }

    /**
     * Reads the flag without taking the lock and, unlike loadLibraries, never attempts a load.
     */
    public static boolean isLibrariesLoaded() {
        return sLibrariesLoaded;
    }

    /**
     * Creates the native session immediately, so this constructor throws UnsatisfiedLinkError if
     * loadLibraries has not succeeded. The handler and channel type are assigned before the native
     * call.
     */
    public ChannelSession(Handler msgHandler, int channelType, HYConstant.SignalClientInfo signalClientInfo,
                          HYConstant.MonitorReportInfo monitorReportInfo, String compatibilityInfo) {
        mMsgHandler = msgHandler;
        mChannelType = channelType;
        // Missing configuration is replaced with neutral values, so the native side never receives
        // null. A null signalClientInfo sends an empty key and secret, run environment 0 and
        // useSignal false. A signalClientInfo with a null runEnvType still sends its key and
        // secret, but with run environment 0. A null monitorReportInfo sends three empty strings,
        // and a null compatibilityInfo sends one.
        nativeCreateSession(channelType,
                signalClientInfo == null ? "" : signalClientInfo.appKey,
                signalClientInfo == null ? "" : signalClientInfo.appSecret,
                signalClientInfo == null || signalClientInfo.runEnvType == null ? 0 : signalClientInfo.runEnvType.getValue(),
                signalClientInfo != null && signalClientInfo.useSignal,
                monitorReportInfo == null ? "" : monitorReportInfo.appId,
                monitorReportInfo == null ? "" : monitorReportInfo.configUrl,
                monitorReportInfo == null ? "" : monitorReportInfo.serviceUrl,
                compatibilityInfo == null ? "" : compatibilityInfo);
    }

    public Handler getMsgHandler() {
        return mMsgHandler;
    }

    public int getChannelType() {
        return mChannelType;
    }

    /**
     * Until a callback is set, and again after it is set to null, media messages from the native
     * side are dropped without a trace.
     */
    public void setChannelSessionCallback(IChannelSessionCallback callback) {
        mCallback = callback;
    }

    public IChannelSessionCallback getChannelSessionCallback() {
        return mCallback;
    }

    public void setCameraStatusListener(HYCameraStatusListener listener) {
        mCameraStatusListener = listener;
    }

    public HYCameraStatusListener getCameraStatusListener() {
        return mCameraStatusListener;
    }

    /**
     * Called by the native library with a media message; it goes to the callback, which hands it
     * to HYMedia's handlers.
     */
    private void onMediaMessage(int msgId, Object msg) {
        // Read once into a local, so a concurrent setChannelSessionCallback(null) between the
        // check and the call cannot cause a NullPointerException. A message may still reach the
        // callback that was current when it arrived.
        IChannelSessionCallback callback = mCallback;
        if (callback != null) {
            callback.onMediaMessage(msgId, msg);
        }
    }

    // -----------------------------------------------------------------
    // Native functions
    // -----------------------------------------------------------------

    private native void nativeCreateSession(int channelType, String appKey, String appSecret, int runEnv, boolean useSignal,
                                            String monitorAppId, String monitorConfigUrl, String monitorServiceUrl,
                                            String compatibilityInfo);

    /**
     * Render targets come in pairs: addRenderFrameBuffer with removeRenderFrameBuffer, and
     * addVideoView or addSpVideoView with their remove counterparts, each given the same object
     * that was added.
     */
    public native void addRenderFrameBuffer(RenderFrameBuffer buf);

    public native boolean addSpVideoView(View view);

    public native boolean addVideoView(View view);

    public native void changeCodeRate(int codeRate);

    public native long cloudStreamTaskModify(HYConstant.CloudStreamTaskModifyReq cloudStreamTaskModifyReq);

    public native boolean ConnectMic(int mode);

    public native boolean deleteDownload(long streamID, byte[] url);

    public native boolean detectMicPermission(Context appContext);

    public native boolean diagnoseAudioIssue(int diagnose);

    public native boolean DisConnectMic();

    public native void EnableAutoGainControl(boolean enable);

    public native void EnableReverb(boolean enable);

    public native void EnableVoiceChanger(boolean enable);

    /**
     * Encoded audio input runs between encodedAudioLiveStart and encodedAudioLiveStop for the same
     * streamId, and pushEncodedAudioData takes that same streamId.
     */
    public native boolean encodedAudioLiveStart(long streamId, int audioChannels, int audioSampleRate, int encodeQuality);

    public native boolean encodedAudioLiveStop(long streamId);

    /**
     * The video counterpart also takes an appid, and encodedVideoLiveStop must be given the same
     * streamId and appid.
     */
    public native boolean encodedVideoLiveStart(long streamId, int appid, int encodeType, int source, int videoWidth, int videoHeight, int frameRate, int bitrate);

    public native boolean encodedVideoLiveStop(long streamId, int appid);

    public native boolean forceKeyFrame(long streamId);

    public native int getActuallyBitrate();

    public native int getActuallyFps();

    public native boolean getAutoStaticsData(int appid, long streamId, int autoFlag, int fpsSwitchCnt, int dstFps);

    public native boolean getCameraTorchMode();

    public native int getCommonConfig(int key);

    public native boolean getLoudspeakerStatus();

    public native int getMaxZoom();

    /**
     * getMediaProxy and leaveMediaProxy pair on roomId and streamId; only getMediaProxy takes the
     * down-stream config map.
     */
    public native boolean getMediaProxy(long roomId, long streamId, Map<Integer, String> voiceRoomDownStreamConfig);

    public native int getReceivedAudioCount(long streamid);

    public native int getReceivedVideoCount(long streamid);

    public native long getRecordParams(long streamId, int paramType);

    public native int getRunningData(int flag);

    public native int getSpeakerVolumeRange();

    public native long getStreamID(int type, long appid, int streamType, Map<String, String> layerBusAttr);

    /**
     * Static natives can be called without a session instance, but still only after loadLibraries
     * has succeeded.
     */
    public static native long getTickCount();

    public static native long getTickCountLong();

    public native long getVideoRenderPts(long streamId);

    public native int getZoom();

    /**
     * initDownload takes only a path. The other download calls (startDownload, pauseDownload,
     * deleteDownload, onDownloadGetSchedule, onDownloadGetState) identify a download by stream id
     * plus url bytes.
     */
    public native boolean initDownload(byte[] path);

    public native boolean isCameraStarted();

    public native boolean isChannelVoiceEnabled();

    public native boolean isMicphoneOpened();

    public native boolean isZoomSupported();

    public native boolean leaveAnchorRole(int appid, long streamId, String streaName);

    public native boolean leaveMediaProxy(long roomId, long streamId);

    public native boolean leaveVideoStream(long userGroupId, long streamId, String streamName);

    /**
     * login carries the identity and a token as bytes. updateToken and setUserInfo also accept a
     * token with a tokenType, and logout takes no arguments.
     */
    public native boolean login(int appid, long sid, long uid, int wanIp, int wanIsp, int areaType, long imsi, byte[] token, long groupId, long sponsorUid);

    public native boolean logout();

    public native boolean muteAllUser(long roomId, boolean isMute);

    public native boolean muteSpecificUser(long roomId, long uid, long sessionId, boolean isMute);

    public native void notifyPlayStatus(long groupId, long streamId, int streamStatus);

    public native void onCoefficientOfVariationOfRenderInterval(long userGroupId, long streamId, long getIntervalMilliTs, double coefficientOfVariationOfRenderInterval);

    public native long onDownloadGetSchedule(long streamId, byte[] url);

    public native long onDownloadGetState(long streamId, byte[] url);

    public native int onGetPlayCodeRate(long streamId, byte[] url);

    public native void onNetworkStateChange(int netState);

    public native boolean onSetPlayCodeRate(long streamId, byte[] url, int codeRate);

    /**
     * Two overloads: one report per frame with its own ids, or a batch of
     * MediaInvoke.VideoRenderNotify entries sent in a single native call.
     */
    public native void onVideoRenderNotify(long userGroupId, long streamId, long pts, long renderTimeStamp);

    public native void onVideoRenderNotify(ArrayList<MediaInvoke.VideoRenderNotify> videoRenderNotifys);

    public native void onViewPlayEventNotify(long userGroupId, long streamId, int eventType, long happenTime);

    /**
     * One call both opens and closes a room's upload channel, chosen by isStart; startAudioUpload
     * and stopAudioUpload instead work per stream id.
     */
    public native boolean openAudioUploadChannel(long roomId, boolean isStart);

    public native boolean pauseDownload(long streamID, byte[] url, boolean pause, List<String> ips);

    public native boolean pauseVod(long streamId, boolean bPause, byte[] url);

    /**
     * timeStamp is an int, as in pushPcmAudioData, so a millisecond count fits only up to
     * 2,147,483,647, about 24.8 days.
     */
    public native boolean pushEncodedAudioData(long streamId, byte[] audioData, int dataLen, int rawCodecId, int timeStamp);

    public native boolean pushEncodedVideoData(long streamId, byte[] videoData, int dataLen, int pts, int dts, int frameType, int encodeType, Map<Integer, Integer> arrTsInfo);

    public native boolean PushOuterAudioData(byte[] audioData, int length, int sampleRate, int channel, boolean enable);

    public native boolean pushPcmAudioData(long streamId, byte[] audioData, int dataLen, int pathNum, int timeStamp, int denoiseEnable, int durationInMs);

    /**
     * Raw frames arrive either as bytes with a format type and an int timestampInMs, or through
     * pushVideoTexture as a texture id with size, rotation, matrix and a long timestamp.
     * startRawVideoPublish has a textureInput flag for the second form.
     */
    public native boolean pushRawVideoData(long streamId, byte[] data, int timestampInMs, int fmtType, byte[] extraData);

    public native boolean pushVideoTexture(long streamId, int textureId, int width, int height, int rotation, long timestamp, float[] matrix, byte[] extraData);

    public native void ReconnectOTGAudioDevice();

    public native void removeRenderFrameBuffer(RenderFrameBuffer buf);

    public native boolean removeSpVideoView(View view);

    public native boolean removeVideoView(View view);

    /**
     * Many text values (urls, paths, stream names, tokens, extra parameters) cross as byte[],
     * while others (recorder directory, RTMP url, chat text) cross as String. For the byte[] ones
     * the caller picks the encoding.
     */
    public native boolean resetHttpDnsIps(long sid, byte[] url, List<String> flvIpList);

    public native boolean sendChatText(String text, int color, int height);

    public native boolean sendRtmpReconnection(long streamId, String url);

    public native void SetAecType(int mode);

    public native boolean setAPState(int aP, int state);

    public native boolean SetAudioEarBackStatus(boolean enable, int layer);

    public native void setBitrate(long streamid, int bitrate);

    public native void setCameraTorchMode(int torchMode);

    public native void setCellNetwork(long networkHandler);

    public native boolean setConfigs(int appId, Map<Integer, Integer> configs);

    public native void SetDenoise(boolean enable);

    public native boolean setExtraAnchorBroadcastData(Map<Integer, Integer> intDatas, byte[] stringData);

    public native void setExtraMetaData(Map<Byte, Integer> metaDatas);

    /**
     * setFlvParam, startStream and switchStream take the same kind of address input: a play url, a
     * list of FLV IPs and a p2p map.
     */
    public native boolean setFlvParam(int appId, long uid, int publishId, int flvId, byte[] url, int coderate, int proxyType, List<String> flvIpList, boolean bHasFastAccess, Map<String, String> p2pMap);

    public native void setGPUImageFilter(GPUImageFilter filter);

    public native boolean setHardDecoderStatus(int status, long speakerId, long groupid, long streamid);

    public native boolean setLoudspeakerStatus(int value);

    public native boolean setOnUiBegin(boolean begin, long timestamp, long streamid);

    public native boolean setP2PConfigs(int appId, long streamId, Map<Integer, String> configs);

    public native boolean setPlaybackMode(long streamId, int playMode, byte[] url);

    public native void SetPlayBackModeOn(boolean on);

    public native void SetPlaybackVirtualVolume(int volume);

    public native boolean setPublisherConfigs(int appId, long streamId, Map<Integer, Integer> configs);

    public native boolean setRealtimeCache(byte[] path);

    public native boolean setRecorderConfigs(String recorderCacheDir, int cacheseconds, long streamid);

    public native void SetReverbMode(int mode);

    public native boolean setRtmpFlowControlPolicy(long streamId, int policy);

    public native boolean setSpeakerVolume(int volume);

    public native boolean setStreamConfigs(int appId, Map<Integer, Integer> configs, long streamId);

    public native boolean setStreamName(byte[] data, long seqId, byte[] extParam);

    public native boolean setUidMute(long streamId, int mute);

    public native boolean setUserInfo(int appid, long userUid, int wanIp, int wanIsp, int areaType, long imsi, byte[] token, int tokenType);

    public native boolean setVideoWaterMark(byte[] data, int width, int height);

    public native boolean setVideoWaterMarkWithOrigin(byte[] data, int width, int height, int offsetX, int offsetY, int origin);

    public native void SetVirtualMicVolume(int volume);

    public native void SetVirtualSpeakerVolume(int volume);

    public native void SetVoiceChangeSemitone(int semitone);

    public native boolean setVoiceFadein(long uid, int speed);

    public native boolean setVoiceRoomConfigs(Map<Integer, Integer> voiceRoomConfig);

    public native boolean setVoiceVolume(long streamId, int volume);

    public native boolean setVPListInfo(long sid, int loginType, Map<Integer, String> vpList, byte[] streamName, long seqId, byte[] extParam);

    public native boolean setVPStatistics(byte[] data);

    public native void setZoom(int zoomvalue);

    public native boolean StartAudioSaver(String path);

    public native boolean startAudioUpload(long streamId);

    public native boolean startCamera(Context appContext, int cameraType);

    public native boolean startCameraCustom(Context appContext, int videoWidth, int videoHeight, int frameRate, int bitrate, int encodePreset, int cameraType, int encodeRotation);

    public native boolean startCameraPublish(long streamId);

    public native boolean startDownload(long streamID, byte[] url, List<String> flvIpList);

    public native boolean startFlacStream(int appId, long uid, int publishId, byte[] flacUrl, List<String> flvIpList);

    public native boolean startHuyaStream(long sid, Map<String, Long> streamInfor, int useCase, int codeRate, int clientType, String appSysName);

    public native boolean startMicPublish(long streamId);

    public native boolean startMicRecording(long streamId, int testMode);

    public native boolean StartPlaybackAudioRecord();

    /**
     * startUploadTest takes the same leading parameters as startPublish up to appSysName, followed
     * by a parameter map in place of url and path.
     */
    public native boolean startPublish(long sid, int codeRate, boolean pureAudio, boolean is265, boolean opus, long seqId, byte[] streamName, byte[] extParam, int clientType, long streamId, byte[] appSysName, byte[] url, byte[] path);

    public native boolean startPublishVideo();

    public native boolean startRawVideoPublish(long streamId, int width, int height, int fps, int bitdrate, boolean isHD, boolean isHEVC, boolean textureInput);

    public native boolean startRecord(int video_pts, int before_ms, int after_ms, String path, long streamId);

    /**
     * Server recording starts with a mode, a business id and a set of uids, and ends with
     * stopServerRecord, which takes no arguments.
     */
    public native boolean startServerRecord(int mode, String businessId, Set<Long> recordUidSet);

    public native boolean startSignalStream(String streamName, long anchorUid, long streamId);

    public native boolean startStream(int streamType, long presenterUid, long sid, int flvId, byte[] url, int coderate, List<String> flvIpList, Map<String, String> p2pMap, long streamId, int autoBitrate);

    public native boolean startSubcribeVideo(long userGroupId, long streamId);

    public native boolean startUploadTest(long sid, int codeRate, boolean pureAudio, boolean is265, boolean opus, long seqId, byte[] streamName, byte[] extParam, int clientType, long streamId, byte[] appSysName, Map<Integer, Integer> param);

    public native boolean StopAudioSaver();

    public native boolean stopAudioUpload(long streamId);

    public native boolean stopCamera();

    public native boolean stopCameraPublish(long streamId);

    public native boolean stopCloudMix();

    public native boolean stopHuyaStream();

    public native boolean stopMicPublish(long micStreamId);

    public native boolean stopMicRecording(long streamId);

    public native boolean StopPlaybackAudioRecord();

    public native boolean stopPublishVideo();

    public native boolean stopRawVideoPublish(long streamId);

    public native boolean stopServerRecord();

    public native boolean stopSignalStream(long streamId);

    public native boolean stopStream(long streamId);

    public native boolean stopSubcribeVideo(long userGroupId, long streamId);

    public native boolean switchCamera(int cameraType);

    public native boolean switchChannelVoice(boolean enable);

    public native void switchGpuRender(boolean display);

    /**
     * Moves playback from myStreamId to targetStreamId, with the same kind of code rate, address
     * and autoBitrate inputs as startStream.
     */
    public native boolean switchStream(long myStreamId, long targetStreamId, String playUrl, int lineId, int codeRate, List<String> flvIpList, Map<String, String> p2pMap, int autoBitrate);

    public native void switchVoiceByUid(long uid, boolean enable);

    public native boolean tieAVStream(long videoStreamId, long audioStreamId);

    public native void updateAllStreamParamsInAutoBitrate(long streamId, Map<Integer,  HYLivePlayer.HyAutoBitrateStreamParam> streams);

    /**
     * Cloud mixing is configured in one call with input and resource vectors plus output info;
     * stopCloudMix takes no arguments.
     */
    public native boolean updateCloudMix(String roomId, String stringName, int cloudMixType, Vector<HYConstant.cloudMixMediaInputInfo> mediaInputInfo, Vector<HYConstant.cloudMixResourceInputInfo> resourceInputInfo, HYConstant.CloudMixOutputInfo outputInfo);

    public native boolean updateToken(byte[] token, int tokenType);

    public native void updateWifiInfo(int rssi);

    /**
     * The vod calls, like pauseVod, setPlaybackMode and the play code rate calls, identify the
     * item by streamId plus url bytes. vodGetParams returns one long for the requested paramType.
     */
    public native long vodGetParams(long streamId, int paramType, byte[] url);

    public native boolean vodSeek(long streamId, long playbackTime, byte[] url);

    public native boolean vodSetLoopPlay(long streamId, boolean bLoop, byte[] url);

    public native boolean vodSetMaxCacheTime(long streamId, int time, byte[] url);

    public native boolean vodSetTrickPlaySpeed(long streamId, float playSpeed, byte[] url);
}

