/*
 * Runs one outgoing live stream: it pushes configuration, opens the camera preview, starts and
 * stops video and audio publishing, plays background music, accepts raw or encoded frames from the
 * app, and reacts to engine notifications. Public calls become YCMediaRequest objects sent to the
 * HYMedia singleton. Engine events arrive as Messages on a private HandlerThread, and handle()
 * filters most of them by mStreamId before passing them to the publish listener. Boolean flags and
 * mStreamId are the shared state that start and stop methods check. login and the start methods
 * read mConfig without a null check, so setConfig must come first; login must follow, since until
 * then mStreamId is 0.
 */
package com.dallevex.sdk.api;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;

import com.dallevex.sdk.live.AudioFilePlayer;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.streamManage.streamManagementClient;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.YCVideoPreview;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Instances come only from create(). The private constructor starts a handler thread and registers
 * it with HYMedia, so each instance must be released to unregister it and stop that thread.
 */
public class HYLivePublisher {
    private static final String TAG = "HYSDK/HYLivePublisher";

    private HandlerThread mHandleThread;
    private Handler mMsgHandler;
    /**
     * handle() runs on the worker thread, so view changes to the preview layout are posted through
     * this main-looper handler.
     */
    private Handler mMsgMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds only 1 or 0. commitConfig sets it from isFrontCamera() (1 for front), switchCamera
     * flips it, and startCameraPreview opens that camera.
     */
    private int mCameraType = 1;
    /**
     * Kept so the CAMERA_PREVIEW_CREATED and CAMERA_PREVIEW_STOP cases can add and remove the
     * preview view. While it is non-null, release() also clears the camera status listener.
     */
    private HYCameraPreViewLayout mCameraPreViewLayout = null;
    private boolean mIsLogin = false;
    /**
     * Set by link notifications 101 and 201 when their state is 1, cleared when it is 2 and in
     * release(); isConnected() reports it.
     */
    private boolean mIsLinkConnect = false;
    private boolean mIsVideoPublishing = false;
    private boolean mIsAudioPublishing = false;
    private boolean mIsPreviewing = false;
    /**
     * True only while audio is published from the microphone; it gates the capture-volume
     * callbacks in case 212.
     */
    private boolean mIsMicOpened = false;
    private boolean mIsBGMPlaying = false;
    private boolean mIsScreenCaputure = false;
    /**
     * Copied from the config in login and startPublishVideo; login uses it to choose between the
     * UDP and RTMP start requests.
     */
    private HYConstant.PUBLISH_PROTOCOL mPublishType = HYConstant.PUBLISH_PROTOCOL.UNKNOWN_PUBLISH;

    private int mAppId = 0;
    /**
     * Set through setSid and passed into both the publish start request and the upload test.
     */
    private long mSid = 0;
    /**
     * 0 means no stream. login generates it from the stream name and logOut resets it.
     * Stream-specific notifications are dropped unless their stream id equals this value.
     */
    private long mStreamId = 0;
    private HYLivePublisherConfig mConfig = null;
    private AudioFilePlayer mAudioFilePlayer = null;
    private HYLivePublishListenerAdapter mPublishListener = null;

    private String mDescription = "";
    private String mStreamName = "";
    private long mSeqId = 0;
    private String mExtParam = "";
    private String mAppSysName = "";


    private streamManagementClient mStreamManagementClient = null;
    /**
     * Only stored by setGetPushConfParam; handleRtmpReconnection drops the reconnect event while
     * it is null.
     */
    private HYPublishConfigParam publishConfigParam = null;

    private int mActualBandWidth = 0;
    private boolean mSetBwFlag = true;
    /**
     * Output of adjustEncCfgByBitRate. These values also become the "last" fps and bitrate that
     * the next adjustment starts from.
     */
    private int mDstVideoBitrate = 0;
    private int mDstVideoFrameRate = 0;
    /**
     * Captured from the config on the first adjustment after a start or stop.
     */
    private int mInitVideoFps = 0;
    private int mInitVideoCodeRate = 0;
    /**
     * Row of mFpsBitrate that findBestConfig searches. It is chosen when the initial fps and
     * bitrate equal a row's first pair, and it keeps its previous value (0 on a new instance) if
     * none matches.
     */
    private int mModelNum = 0;
    /**
     * Counts automatic frame-rate changes. It is reported with every dynamic-bitrate statistic and
     * reset by stopPublishVideo.
     */
    private int mautoFpsSwitchCnt = 0;
    /**
     * While true, the next adjustEncCfgByBitRate re-reads fps and bitrate from the config.
     * stopPublishVideo sets it back to true.
     */
    private boolean mInitCfgFlag = true;
    /**
     * Copied from the config on each adjustment; these are only written to the log.
     */
    private int mDstVideoWidth = 0;
    private int mDstVideoHeight = 0;


    private int mResolution[][] = {
            {480, 864}
    };
    /**
     * Frame-rate lookup table of {fps, bitrate} pairs. Row r starts at 30 fps with bitrate 2000 -
     * 100*r, down to 300 in row 17, and within a row each step lowers the bitrate by exactly 100
     * as fps falls. Because the steps are contiguous, every hundred-rounded bitrate between a
     * row's first and last entries matches exactly one entry.
     */
    private int[][][] mFpsBitrate = {
            {{30, 2000},{28, 1900},{27, 1800},{25, 1700},{23, 1600},{21, 1500},{20, 1400},{18, 1300},{17, 1200},{15, 1100}},
            {{30, 1900},{28, 1800},{26, 1700},{25, 1600},{23, 1500},{21, 1400},{19, 1300},{18, 1200},{16, 1100}},
            {{30, 1800},{28, 1700},{26, 1600},{25, 1500},{23, 1400},{21, 1300},{19, 1200},{17, 1100},{15, 1000}},
            {{30, 1700},{28, 1600},{26, 1500},{24, 1400},{22, 1300},{20, 1200},{18, 1100},{16, 1000}},
            {{30, 1600},{28, 1500},{26, 1400},{24, 1300},{22, 1200},{20, 1100},{18, 1000},{16, 900}},
            {{30, 1500},{28, 1400},{25, 1300},{23, 1200},{21, 1100},{19, 1000},{17, 900}},
            {{30, 1400},{28, 1300},{25, 1200},{23, 1100},{21, 1000},{18, 900},{16, 800}},
            {{30, 1300},{28, 1200},{25, 1100},{22, 1000},{20, 900},{17, 800}},
            {{30, 1200},{27, 1100},{25, 1000},{22, 900},{19, 800},{16, 700}},
            {{30, 1100},{27, 1000},{24, 900},{21, 800},{18,700}},
            {{30, 1000},{27, 900},{23, 800},{20, 700},{16, 600}},
            {{30, 900},{26, 800},{22, 700},{19, 600}},
            {{30, 800},{26, 700},{21, 600},{17, 500}},
            {{30, 700},{25, 600},{20, 500},{15,400}},
            {{30, 600},{24, 500},{18, 400}},
            {{30, 500},{23, 400},{16, 300}},
            {{30,400},{21, 300}},
            {{30,300}}
    };

    /**
     * These codes are used as msg.what on mMsgHandler and share the switch in handle() with engine
     * message types. Every engine case handled there is 101 or higher, so the two sets don't
     * overlap.
     */
    private static class CameraOperation {
        private static final int CAMERA_PREVIEW_CREATED = 1;
        private static final int CAMERA_PREVIEW_STOP = 2;
        private static final int CAMERA_PREVIEW_SUCCESS = 3;
        private static final int CAMERA_OPEN_FAILED = 4;
    }

    public class St_TsInfo {
        public int id = 0;
        public int ts = 0;
    }

    /**
     * The only way to get an instance; each one owns its own handler thread until release().
     */
    public static HYLivePublisher create() {
        return new HYLivePublisher();
    }

    /**
     * Tear-down order: unregister from HYMedia, log out (which stops audio and video and leaves
     * the anchor role), stop the remaining activities, then quit the thread. init() runs only in
     * the constructor, so a released instance can't be restarted.
     */
    public void release() {
        YCLog.info(TAG, "release live publisher streamName: " + mStreamName + " " + mDescription);
        // Unregistering first keeps engine messages triggered by the stop requests below from
        // reaching handle().
        HYMedia.getInstance().removeMsgHandler(mMsgHandler);
        logOut();

        if (mCameraPreViewLayout != null) {
            // Clearing the camera listener keeps its callbacks from posting to mMsgHandler after
            // the thread quits.
            HYMedia.getInstance().setCameraStatusListener(null);
        }
        if (mIsScreenCaputure) {
            stopCaptureScreen();
        }
        if (mIsVideoPublishing) {
            stopPublishVideo();
        }
        if (mIsPreviewing) {
            stopCameraPreview();
        }
        if (mIsAudioPublishing) {
            stopPublishAudio();
        }
        if (mIsBGMPlaying) {
            stopBGM();
        }
        mIsLinkConnect = false;
        mStreamName = "";
        // Ends the looper; later sendMessage calls on mMsgHandler are no longer delivered.
        mHandleThread.quit();
    }

    /**
     * Stores the config, then sends the app-wide settings and the per-stream settings. Before
     * login the per-stream step returns early because mStreamId is 0; login sends it again once an
     * id exists.
     */
    public void setConfig(HYLivePublisherConfig config) {
        mConfig = config;
        commitConfig();

        commitStreamConfig();
    }


    public HYLivePublisherConfig getConfig() {
        return mConfig;
    }

    /**
     * The flag is set before the camera reports back. Only stopCameraPreview and the
     * CAMERA_OPEN_FAILED message clear it, so a second call before either of those is ignored.
     */
    public void startCameraPreview(HYCameraPreViewLayout cameraPreViewLayout) {
        YCLog.info(TAG, "startCameraPreview appId: " + mAppId + " streamId: " + mStreamId + " streamName: " + mStreamName
                + " isPreviewing:" + mIsPreviewing + mDescription);
        if (mIsPreviewing == true) {
            return;
        }

        mIsPreviewing = true;
        mCameraPreViewLayout = cameraPreViewLayout;
        HYMedia.getInstance().setCameraStatusListener(new HYCameraStatusListener() {
            @Override
            public void onPreviewCreated(final YCVideoPreview videoPreview) {
                YCLog.info(TAG, "CameraStatus: onPreviewCreated");
                // Raises the preview surface above the window so the layout's other content
                // doesn't cover it.
                if (videoPreview instanceof SurfaceView) {
                    ((SurfaceView) videoPreview).setZOrderOnTop(true);
                }
                // Callbacks come from the engine side; they are forwarded as messages so the state
                // they touch is handled on this publisher's thread.
                mMsgHandler.sendMessage(mMsgHandler.obtainMessage(CameraOperation.CAMERA_PREVIEW_CREATED, videoPreview));
            }

            @Override
            public void onPreviewStartSuccess() {
                YCLog.info(TAG, "CameraStatus: onPreviewStartSuccess");
                mMsgHandler.sendMessage(mMsgHandler.obtainMessage(CameraOperation.CAMERA_PREVIEW_SUCCESS));
            }

            // Only logged. mIsPreviewing is left set, unlike onOpenCameraFailed, which clears it
            // through CAMERA_OPEN_FAILED.
            @Override
            public void onPreviewStartFailed() {
                YCLog.info(TAG, "CameraStatus: onPreviewStartFailed");
            }

            @Override
            public void onPreviewStopped() {
                YCLog.info(TAG, "CameraStatus: onPreviewStopped");
                mMsgHandler.sendMessage(mMsgHandler.obtainMessage(CameraOperation.CAMERA_PREVIEW_STOP));
            }

            @Override
            public void onOpenCameraFailed(HYCameraStatusListener.FailReason reason, String description) {
                Log.d(TAG, "CameraStatus: onOpenCameraFailed reason:" + description);
                mMsgHandler.sendMessage(mMsgHandler.obtainMessage(CameraOperation.CAMERA_OPEN_FAILED));
            }

            @Override
            public void onVideoRecordStarted() {
                Log.d(TAG, "CameraStatus: onVideoRecordStarted");
            }

            @Override
            public void onVideoRecordStopped() {
                Log.d(TAG, "CameraStatus: onVideoRecordStopped");
            }
        });
        // Opens the front or back camera according to mCameraType, so a setConfig or switchCamera
        // made before this call decides the side.
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartCamera(mCameraType));
    }

    /**
     * The stop request is sent even when no preview is running. Removing the view happens later,
     * when the engine reports onPreviewStopped.
     */
    public void stopCameraPreview() {
        YCLog.info(TAG, "stopCameraPreview appId: " + mAppId + " streamId: " + mStreamId + " streamName: " + mStreamName
                + " isPreviewing:" + mIsPreviewing + mDescription);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopCamera());
        mIsPreviewing = false;
    }

    /**
     * mPublishType is refreshed before the early return, so even a repeated call updates it. A
     * video source other than camera, YUV or encoded sends nothing and leaves the flag false. The
     * request carries mStreamId, so login must come first.
     */
    public void startPublishVideo() {
        mPublishType = mConfig.getType();
        YCLog.info(TAG, "startPublishVideo protocol: " + mPublishType + " isVideoPublishing:"
                + mIsVideoPublishing + " source:" + mConfig.getVideoSource() + mDescription);


        if (mIsVideoPublishing) {
            return;
        }

        if (mConfig.getVideoSource() == HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_CAMERA) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartCameraPublish(mStreamId));
            mIsVideoPublishing = true;
        } else if (mConfig.getVideoSource() == HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_YUV) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartRawVideoPublish(mStreamId, mConfig.getVideoWidth(),
                    mConfig.getVideoHight(), mConfig.getVideoFPS(), mConfig.getCurCodeRate(),
                    mConfig.isEncodeHard(), mConfig.isEncodeHevc(), mConfig.isTextureExt()));
            mIsVideoPublishing = true;
        } else if (mConfig.getVideoSource() == HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_ENCODED) {
            // The encoded path takes HEVC as an int flag (1 or 0) and also passes mAppId.
            int hevc = mConfig.isEncodeHevc() ? 1 : 0;
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartEncodedVideoLive(mStreamId, mAppId, hevc, mConfig.getVideoWidth(),
                    mConfig.getVideoHight(), mConfig.getVideoFPS(), mConfig.getCurCodeRate()));
            mIsVideoPublishing = true;
        }
    }

    /**
     * Picks the stop request from the config's current video source, not the source used at start,
     * so changing the source in between sends the stop that matches the new source. Sources other
     * than these three get the generic YCStopPublishVideo.
     */
    public void stopPublishVideo() {
        YCLog.info(TAG, "stopPublishVideo appId: " + mAppId + " publishType: " + mPublishType +
                " isPublishing:" + mIsVideoPublishing + mDescription);
        if (!mIsVideoPublishing) {
            return;
        }

        if (mConfig.getVideoSource() == HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_CAMERA) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopCameraPublish(mStreamId));
        } else if (mConfig.getVideoSource() == HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_YUV) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopRawVideoPublish(mStreamId));
        } else if (mConfig.getVideoSource() == HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_ENCODED) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopEncodedVideoLive(mStreamId, mAppId));
        } else {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopPublishVideo());
        }

        mIsVideoPublishing = false;

        // Resets auto-clarity state, so the next dynamic-bitrate notification reads fps and
        // bitrate from the config again and counts switches from zero.
        mInitCfgFlag = true;
        mautoFpsSwitchCnt = 0;
    }

    /**
     * Unlike startPublishVideo, this method does not return early when audio is already
     * publishing; each call sends a new start request.
     */
    public void startPublishAudio() {
        YCLog.info(TAG, "startPublishAudio isPublishing:" + mIsAudioPublishing + " appId: " + mAppId + " streamId:" + mStreamId +
                " audio source: " + mConfig.getAudioSource() + " audioChannel:" + mConfig.getAudioChannels()
                + " audioSample:" + mConfig.getAudioSample() + mDescription);

        if (mConfig.getAudioSource().equals(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_MIC)) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartMicPublish(mStreamId));
            mIsMicOpened = true;
            mIsAudioPublishing = true;
        } else if (mConfig.getAudioSource().equals(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_PCM) ||
                mConfig.getAudioSource().equals(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_ENCODED)) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartEncodedAudioLive(mStreamId, mConfig.getAudioChannels(),
                    mConfig.getAudioSample(), mConfig.getAudioRecordQualityLevel()));
            mIsMicOpened = false;
            mIsAudioPublishing = true;
        } else {
            YCLog.info(TAG, "startPublishAudio Error! does not support source type, " +
                    "appId: " + mAppId + " streamId:" + mStreamId + " audio source: " + mConfig.getAudioSource() + mDescription);
        }
    }

    public void stopPublishAudio() {
        YCLog.info(TAG, "stopPublishAudio isPublishing:" + mIsAudioPublishing + " appId: " + mAppId + " streamId:" + mStreamId + mDescription);
        if (!mIsAudioPublishing) {
            return;
        }

        // The flag is cleared before the source check, so even an unsupported source ends with
        // audio marked as stopped.
        mIsAudioPublishing = false;
        if (mConfig.getAudioSource().equals(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_MIC)) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopMicPublish(mStreamId));
            mIsMicOpened = false;
        } else if (mConfig.getAudioSource().equals(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_PCM) ||
                    mConfig.getAudioSource().equals(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_ENCODED)) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopEncodedAudioLive(mStreamId));
        } else {
            YCLog.info(TAG, "stopPublishAudio Error! does not support source type, " +
                       "appId: " + mAppId  + "audio source: " + mConfig.getAudioSource() + mDescription);
        }
    }

    /**
     * Same engine call as setMicVolume; the two differ only in how they log.
     */
    public void adjustMicVolume(int volume) {
        Log.i(TAG, "adjustMicVolume: " + volume);
        HYMedia.getInstance().SetVirtualMicVolume(volume);
    }

    public void updatePublishCloudMix(String mixStreamName, String layout, HYConstant.CloudMixType mixType,
                                    Vector<HYConstant.cloudMixMediaInputInfo> video,
                                    Vector<HYConstant.cloudMixResourceInputInfo> audio,
                                    HYConstant.CloudMixOutputInfo outputInfo) {

        // Not scoped to mStreamId or to login state; the mix type enum is sent as its int value.
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCUpdateCloudMix(mixStreamName, layout, mixType.getValue(),
                video, audio, outputInfo));
    }

    public void stopPublishCloudMix() {
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopCloudMix());
    }

    /**
     * Runs a bandwidth test under its own stream id generated from "uploadTest", separate from
     * mStreamId. It reuses the publish request shape with a fixed sequence of 10000 and an empty
     * extension. The result comes back as message 219.
     */
    public void startUploadTest(int netWorkResInterval, int bandWidthValue, int netWorkTestDuration,String testType) {
        // 初始化field map
        Map<Integer, Integer> fieldMap = new HashMap<Integer, Integer>();
        fieldMap.clear();
        fieldMap.put(HYConstant.NetWorkTestConfig.BandWidthValue.value,bandWidthValue);
        fieldMap.put(HYConstant.NetWorkTestConfig.NetWorkResInterval.value,netWorkResInterval);
        fieldMap.put(HYConstant.NetWorkTestConfig.NetWorkTestDuration.value,netWorkTestDuration);
        fieldMap.put(HYConstant.NetWorkTestConfig.BandWidthMid_Rata.value,150);
        fieldMap.put(HYConstant.NetWorkTestConfig.BandWidthHigh_Rate.value,100);

        // True only when the audio quality level equals 8.
        boolean isOpusHQ = (mConfig.getAudioRecordQualityLevel() == 8);
        long streamId = HYMedia.getInstance().generateStreamId("uploadTest", 0);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartUploadTest(mSid, mConfig.getCurCodeRate(),
                mConfig.isEnablePureAudioPublish(), mConfig.getStartPublishIs265(),
                isOpusHQ, 10000, "uploadTest".getBytes(), "".getBytes(),
                mConfig.getClientType(), streamId, testType.getBytes(), fieldMap));


    }

    /**
     * Logging in again first logs out, which stops publishing and leaves the anchor role under the
     * old stream id. The stream id comes from the stream name, and the per-stream config is pushed
     * as soon as that id exists.
     */
    public void login(String streamName, long seqId, String extParam, String appSysName) {
        if (mIsLogin) {
            logOut();
        }

        // Null strings become empty so the later getBytes() calls don't throw.
        streamName = (streamName == null) ? "" : streamName;
        extParam = (extParam == null) ? "" : extParam;
        appSysName = (appSysName == null) ? "" : appSysName;

        mIsLogin = true;
        mStreamName = streamName;
        mSeqId = seqId;
        mExtParam = extParam;
        mStreamId = HYMedia.getInstance().generateStreamId(mStreamName, 0);
        commitStreamConfig();
        mAppSysName = appSysName;
        mPublishType = mConfig.getType();
        YCLog.info(TAG, "login, appId: " + mAppId + " streamName: " + streamName + " streamId:" + mStreamId
                + " seqId: " + seqId + mDescription + " appSysName: " + appSysName + " pushType:"
                + (mConfig.getType() == HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH ? "RTMP_PUBLISH" : "UDP_PUBLISH"));

        boolean isOpusHQ = (mConfig.getAudioRecordQualityLevel() == 8);
        // UDP sends empty URL and stream-name fields. Every other protocol, including
        // UNKNOWN_PUBLISH, takes the RTMP path and reads getUrl(), which must be non-null there.
        if(mPublishType == HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH){
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartPublish(mSid, mConfig.getCurCodeRate(),
                    mConfig.isEnablePureAudioPublish(), mConfig.getStartPublishIs265(),
                    isOpusHQ, mSeqId, mStreamName.getBytes(), mExtParam.getBytes(),
                    mConfig.getClientType(), mStreamId, mAppSysName.getBytes(),
                    "".getBytes(), "".getBytes()));
        }else{
            YCLog.info(TAG, "RTMP_PUBLISH not need startRetryVpTimer");
            String rtmpUrl = mConfig.getUrl();
            String rtmpStreamName = "";
            // Splits the URL after its last slash: "a/b/c" gives the base "a/b/" (slash kept) and
            // the stream name "c". With no slash, the whole URL stays as the base and the name is
            // empty; a trailing slash also leaves the name empty.
            int index = rtmpUrl.lastIndexOf('/');
            if (index >= 0) {
                rtmpStreamName = rtmpUrl.substring(index + 1);
                rtmpUrl = rtmpUrl.substring(0, index + 1);
            }

            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartPublish(mSid, mConfig.getCurCodeRate(),
                    mConfig.isEnablePureAudioPublish(), mConfig.getStartPublishIs265(),
                    isOpusHQ, mSeqId, mStreamName.getBytes(), mExtParam.getBytes(),
                    mConfig.getClientType(), mStreamId, mAppSysName.getBytes(),
                    rtmpUrl.getBytes(), rtmpStreamName.getBytes()));
        }

    }

    /**
     * The login flag is cleared first, so SetVpList results arriving later are ignored. Stopping
     * audio and video is a no-op when they aren't running.
     */
    public void logOut() {

        YCLog.info(TAG, "logOut, appId: " + mAppId + " streamId:" + mStreamId + mDescription);

        mIsLogin = false;
        stopPublishAudio();
        stopPublishVideo();

        // The task-modify and leave-anchor requests are sent only for a real stream id. Zeroing it
        // afterwards makes handle() drop every notification filtered by stream id.
        if(mStreamId !=0) {
            cloudStreamTaskModify(new HYConstant.CloudStreamTaskModifyReq(mStreamName, null));
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCLeaveAnchorRole(mAppId, mStreamId, mStreamName));
        }

        mStreamId = 0;
    }

    /**
     * Works only while video is publishing. The max becomes the new bitrate, and the min drops to
     * it only when the new bitrate is at or below the current min. With min 500 and max 1500, a
     * bitrate of 400 gives 400/400 and 800 gives 500/800. Both are pushed app-wide and per stream
     * before the bitrate is applied.
     */
    public void updateBitrate(int bitrate) {
        if (isVideoPublishing()) {
            Map<Integer, Integer> mapConfigs = new HashMap<>();
            if (bitrate <= mConfig.getMinCodeRate()) {
                mConfig.setMinCodeRate(bitrate);
            }
            mConfig.setMaxCodeRate(bitrate);
            mapConfigs.put(11, mConfig.getMinCodeRate()); // min video bitrate
            mapConfigs.put(12, mConfig.getMaxCodeRate()); // max video bitrate
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetConfigs(mAppId, mapConfigs));
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetPublisherConfigs(mAppId, mStreamId, mapConfigs));
            HYMedia.getInstance().setBitrate(mStreamId, bitrate);
        }
    }

    // 切换前后摄像头
    public void switchCamera() {
        YCLog.info(TAG, "switchCamera, appId: " + mAppId + mDescription);
        // Flips between 1 and 0. The config's front-camera setting is not changed, so a later
        // setConfig resets the side through commitConfig.
        mCameraType = (mCameraType == 1) ? 0 : 1;
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSwitchCamera(mCameraType));
    }

    public void getScreenshot() {
    }

    public void startCaptureScreen() {
        mIsScreenCaputure = true;
    }

    public void stopCaptureScreen() {
        mIsScreenCaputure = false;
    }

    /**
     * mIsBGMPlaying is set after the old player is stopped, since stopBGM clears it. It stays set
     * if opening fails, so release still destroys the kept player.
     */
    public boolean playBGM(String url) {
        YCLog.info(TAG, "playBGM, appId: " + mAppId + "url: " + url);
        // Any current player is stopped and destroyed first, so at most one player is held.
        if (mAudioFilePlayer != null) {
            stopBGM();
        }
        mIsBGMPlaying = true;

        mAudioFilePlayer = new AudioFilePlayer();
        if (mAudioFilePlayer == null) {
            YCLog.info(TAG, "failed to create AudioFilePlayer: " + mAppId + "url: " + url);
            return false;
        }

        if (mAudioFilePlayer.Open(url) == false) {
            YCLog.info(TAG, "AudioFilePlayer failed to open url: " + mAppId + "url: " + url);
            return false;
        }
        // The result of Play() is not checked; true here means the file opened.
        mAudioFilePlayer.Play();

        return true;
    }

    /**
     * Dropping the reference turns later pause, resume, volume and duration calls into no-ops. The
     * flag is cleared even when no player existed.
     */
    public void stopBGM() {
        YCLog.info(TAG, "stopBGM, appId: " + mAppId + " AudioFilePlayer: " + mAudioFilePlayer);
        if (mAudioFilePlayer != null) {
            mAudioFilePlayer.Stop();
            mAudioFilePlayer.Destroy();
            mAudioFilePlayer = null;
        }
        mIsBGMPlaying = false;
    }

    public void pauseBGM() {
        YCLog.info(TAG, "pauseBGM, appId: " + mAppId + " AudioFilePlayer: " + mAudioFilePlayer);
        if (mAudioFilePlayer != null) {
            mAudioFilePlayer.Pause();
        }
    }

    public void resumeBGM() {
        YCLog.info(TAG, "pauseBGM, appId: " + mAppId + " AudioFilePlayer: " + mAudioFilePlayer);
        if (mAudioFilePlayer != null) {
            mAudioFilePlayer.Resume();
        }
    }

    public void setBGMVolume(int volume) {
        YCLog.info(TAG, "setMicVolume, appId: " + mAppId + " volume: " + volume + mDescription + " AudioFilePlayer: " + mAudioFilePlayer);
        if (mAudioFilePlayer != null) {
            mAudioFilePlayer.SetPlayerVolume(volume);
        }
    }

    public void setMicVolume(int volume) {
        YCLog.info(TAG, "setMicVolume, appId: " + mAppId + " volume: " + volume + mDescription);
        HYMedia.getInstance().SetVirtualMicVolume(volume);
    }

    /**
     * Returns 0 with no player; otherwise the player's total length in milliseconds.
     */
    public long getMusicDuration() {
        YCLog.info(TAG, "getMusicDuration, appId: " + mAppId + " AudioFilePlayer: " + mAudioFilePlayer);
        if (mAudioFilePlayer != null) {
            return mAudioFilePlayer.GetTotalPlayLengthMS();
        }
        return 0;
    }


    public void setStreamManagementClient(streamManagementClient client) {
        mStreamManagementClient = client;
    }

    /**
     * Applies to the current mStreamId, which is 0 before login.
     */
    public void setRtmpFlowControlPolicy(HYConstant.RtmpFlowControlPolicy policy) {
        YCLog.info(TAG, "setRtmpFlowControlPolicy ");
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCRtmpFlowControlPolicy(mStreamId, policy.getValue()));
    }

    public void setGetPushConfParam(int appId, String streamName, String appSysName, long seqId, String extParam, int bitrate, int widht, int height, int fps, String pushConfUrl) {
        // Parameters are only stored; their presence is what lets handleRtmpReconnection notify
        // the listener.
        publishConfigParam = new HYPublishConfigParam(appId, streamName, appSysName, seqId, extParam, bitrate, widht, height, fps, pushConfUrl);

    }

    public void setPublishListener(HYLivePublishListenerAdapter listener) {
        mPublishListener = listener;
    }

    public void setSid(long sid) {
        mSid = sid;
    }

    public boolean isPreviewing() {
        return mIsPreviewing;
    }

    public boolean isVideoPublishing() {
        return mIsVideoPublishing;
    }

    public boolean isAudioPublishing() {
        return mIsAudioPublishing;
    }

    public boolean isConnected() {
        return mIsLinkConnect;
    }

    public long getStreamId() {
        return mStreamId;
    }

    /**
     * The returned version is read back from the request object, not from the engine. The engine's
     * response arrives later as message 803 and is passed to onCloudStreamTaskRes.
     */
    public int cloudStreamTaskModify(HYConstant.CloudStreamTaskModifyReq mCloudStreamTaskModifyReq){
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCCloudStreamTaskModify(mCloudStreamTaskModifyReq));
        return mCloudStreamTaskModifyReq.getVersion();
    }

    private HYLivePublisher() {
        init();
    }

    /**
     * The thread is started before the Handler is built because getLooper() waits for a running
     * thread. mAppId is read once here, and the hex hash in mDescription tells instances apart in
     * logs.
     */
    private void init() {
        mHandleThread = new HandlerThread("[HY]LivePublisher");
        mHandleThread.start();

        mMsgHandler = new Handler(mHandleThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                handle(msg);
            }
        };

        mAppId = HYMedia.getInstance().getAppId();
        mDescription = " livePublisher@" + Integer.toHexString(hashCode());
        // Registering the handler is what routes engine notifications into handle() on this
        // thread.
        HYMedia.getInstance().addMsgHandler(mMsgHandler);

        YCLog.info(TAG, "create live player: " + mDescription);
    }

    /**
     * Searches only row mModelNum: that row is a hit when an entry matches both the last fps and
     * the rounded last bitrate, or when an entry's bitrate equals the rounded target. A miss runs
     * the loop to the end, leaving index equal to the table length. Example with row 0, last 25
     * fps at 1700, target 1350: rounding gives 1300, the entry {25,1700} hits, and the entry
     * {18,1300} then sets 18 fps.
     */
    private void findBestConfig(int dstBitrate, int lastFps, int lastVideoBitrate) {
        int index = 0;
        int isHit = 0;
        // Integer division rounds down to a multiple of 100, for example 1950 becomes 1900 and
        // 1399 becomes 1300.
        int srcVbRoundByHundred = lastVideoBitrate/100*100;
        int bwRoundByHundred = dstBitrate/100*100;

        for (index = 0; index < mFpsBitrate.length; index++) {
            if (index == mModelNum) {
                // 判断当前的fps和VideoBitrate，或bandWidth是否在当前分辨率组中，命中则进行后续寻找最佳帧率
                for (int fpsIndex = 0; fpsIndex < mFpsBitrate[index].length; fpsIndex++) {
                    if ((lastFps == mFpsBitrate[index][fpsIndex][0]) && (srcVbRoundByHundred == mFpsBitrate[index][fpsIndex][1])) {
                        isHit = 1;
                        break;
                    } else if (bwRoundByHundred == mFpsBitrate[index][fpsIndex][1]) {
                        isHit = 1;
                        break;
                    }
                }
            }
            if (isHit == 1) {
                break;
            }
        }

        // The unrounded target is kept as the bitrate; rounding is used only for the table lookup.
        mDstVideoBitrate = dstBitrate;
        // 未命中分辨率组时，按码率选择最大或最小帧率
        if (index == mFpsBitrate.length) {
            // On a miss the fps jumps to the config's max when the target is at least the initial
            // bitrate, otherwise to its min.
            if (mDstVideoBitrate >= mInitVideoCodeRate) {
                mDstVideoFrameRate = mConfig.getMaxVideoFPS();
            } else {
                mDstVideoFrameRate = mConfig.getMinVideoFPS();
            }

            YCLog.info(TAG, "FindBestConfig fail, set Default config mDstVideoBitrate:" + mDstVideoBitrate +
                    " mDstVideoFrameRate:" + mDstVideoFrameRate);
            if (mDstVideoFrameRate != lastFps) {
                mautoFpsSwitchCnt++;
            }
            return;

        }

        // The row's first and last bitrates bound the lookup. A target above the first uses the
        // top fps, and a target at or below the last uses the bottom fps.
        int maxAdjustBitrateByCurMap = mFpsBitrate[index][0][1];
        int minAdjustBitrateByCurMap = mFpsBitrate[index][mFpsBitrate[index].length - 1][1];

        // The two bound tests don't depend on bitrateIndex, and a target in between always equals
        // some entry's bitrate, so after a hit this loop always sets mDstVideoFrameRate.
        for (int bitrateIndex = 0; bitrateIndex < mFpsBitrate[index].length; bitrateIndex++) {
            // 根据对应分辨率的fps和码率对应表寻找合适的fps
            // 如果目前的码率超出该表范围，则取该表的最高码率值或最低码率值对应的fps
            if (bwRoundByHundred > maxAdjustBitrateByCurMap) {
                mDstVideoFrameRate = mFpsBitrate[index][0][0];
            } else if (bwRoundByHundred <= minAdjustBitrateByCurMap) {
                mDstVideoFrameRate = mFpsBitrate[index][mFpsBitrate[index].length - 1][0];
            } else if (bwRoundByHundred == mFpsBitrate[index][bitrateIndex][1]) {
                mDstVideoFrameRate = mFpsBitrate[index][bitrateIndex][0];
            }
        }

        // Counted only when the chosen fps differs from the previous one; the count goes out with
        // the statistics in case 122.
        if (mDstVideoFrameRate != lastFps) {
            mautoFpsSwitchCnt++;
        }

        YCLog.info(TAG, "findBestConfig lastFps: " + lastFps + " lastVideoBitrate: " + lastVideoBitrate +
                " dstBitrate: " + dstBitrate + " mDstVideoBitrate: " + mDstVideoBitrate +
                " mDstVideoFrameRate: " + mDstVideoFrameRate + " maxAdjustBitrateByCurMap: " + maxAdjustBitrateByCurMap +
                " minAdjustBitrateByCurMap: " + minAdjustBitrateByCurMap + " srcVbRoundByHundred: " + srcVbRoundByHundred +
                " bwRoundByHundred: " + bwRoundByHundred);
        return;
    }

    /**
     * The first call after a start takes fps and bitrate from the config and picks mModelNum;
     * later calls start from the previous result. Example: a config of 30 fps at 1500 selects row
     * 5, and a target of 1240 rounds to 1200, which matches {23,1200} and gives 23 fps.
     */
    public void adjustEncCfgByBitRate(int dstBitrate) {
        // 初始原始参数
        int bitrate, fps;
        int defaultMaxVideoFPS = mConfig.getMaxVideoFPS();
        int defaultMinVideoFPS = mConfig.getMinVideoFPS();
        mDstVideoWidth = mConfig.getVideoWidth();
        mDstVideoHeight = mConfig.getVideoHight();

        // 初始阶段帧率和码率
        if (mInitCfgFlag == false) {
            fps = mDstVideoFrameRate;
            bitrate = mDstVideoBitrate;
        } else {
            fps = mConfig.getVideoFPS();
            mInitVideoFps = fps;
            bitrate = mConfig.getCurCodeRate();
            mInitVideoCodeRate = bitrate;
            // If several rows matched, the last one would win; only 30 fps with a bitrate from 300
            // to 2000 in steps of 100 can match at all.
            for (int index = 0; index < mFpsBitrate.length; index++) {
                if ((mInitVideoFps == mFpsBitrate[index][0][0]) && (mInitVideoCodeRate == mFpsBitrate[index][0][1])) {
                    mModelNum = index;
                }
            }
            mInitCfgFlag = false;
            YCLog.info(TAG, "Initcfg fps: " + fps + " VideoBitrate: " + bitrate + " mModelNum:" + mModelNum);
        }

        // The table is used only for 15 to 30 fps and bitrates of 300 to 2000. Outside that range
        // the fps is kept and only the bitrate follows the target, so a target above 2000 also
        // stops table lookups on the next call.
        if ((fps <= 30) && (fps >= 15) && (bitrate <= 2000) && (bitrate >= 300)) {
            YCLog.info(TAG, "adjustEncCfgByBitRate lastFps: " + fps + " lastVideoBitrate: " + bitrate + " dstBitrate: " + dstBitrate +
                    " mDstVideoWidth: " + mDstVideoWidth + " mDstVideoHeight: " + mDstVideoHeight);
            findBestConfig(dstBitrate, fps, bitrate);
        } else {
            mDstVideoFrameRate = fps;
            mDstVideoBitrate = dstBitrate;

            YCLog.info(TAG, "No adjustEncCfgByBitRate lastFps: " + fps + " lastVideoBitrate: " + bitrate +
                    " srcMaxFps: " + defaultMaxVideoFPS + " srcMinFps: " + defaultMinVideoFPS);
        }
    }

    /**
     * Sends the app-wide settings as integer keys. Key 13 repeats the max bitrate and 1214 repeats
     * the encoded-callback flag.
     */
    public void commitConfig() {
        Map<Integer, Integer> mapConfigs = new HashMap<>();

        mapConfigs.put(102, mConfig.getVideoWidth()); // video width
        mapConfigs.put(103, mConfig.getVideoHight()); // video height
        mapConfigs.put(105, mConfig.getCurCodeRate()); // video bitrate
        mapConfigs.put(104, mConfig.getVideoFPS()); // video fps

        // HEVC forces the hard-encode flag to 1 even when isEncodeHard() is false.
        boolean isH264HW = (mConfig.isEncodeHard() || mConfig.isEncodeHevc());
        mapConfigs.put(122, isH264HW ? 1 : 0); // hard encode
        boolean isH265HW = mConfig.isEncodeHevc();
        mapConfigs.put(127, isH265HW ? 1 : 0); // hevc
        boolean isCameraPublisherFront = mConfig.isFrontCamera();
        mapConfigs.put(107, isCameraPublisherFront ? 1 : 0); // camera type
        mapConfigs.put(121, mConfig.getPresetType()); // preset type

        mapConfigs.put(11, mConfig.getMinCodeRate()); // min video bitrate
        mapConfigs.put(14, mConfig.getCurCodeRate()); // current video bitrate
        mapConfigs.put(12, mConfig.getMaxCodeRate()); // max video bitrate
        mapConfigs.put(13, mConfig.getMaxCodeRate());
        mapConfigs.put(101, mConfig.getVideoRecordQualityLevel()); // video quality level
        mapConfigs.put(201, mConfig.getAudioRecordQualityLevel()); // audio quality level
        mapConfigs.put(300, mConfig.getAudioMode()); // audio mode

        boolean isUdpPublish = mConfig.getType() == HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH;
        // Only UDP writes 0; RTMP and UNKNOWN_PUBLISH both write 1.
        mapConfigs.put(336, isUdpPublish ? 0 : 1); // rtmp publish
        mapConfigs.put(15, mConfig.isUploadControl() ? 1 : 0); // 三高阻断
        mapConfigs.put(50, mConfig.getAudioCodeRate()); // audio init Bitrate
        mapConfigs.put(60, mConfig.useMultiLink() ? 1 : 0); // multi link
        mapConfigs.put(61, mConfig.isFrameSeqContinuity() ? 1 : 0);  // 上行数据组包优化，返回连续的帧
        mapConfigs.put(62, mConfig.isUseWeakNet() ? 1 : 0);  // 上行网络数据发送时是否使用弱网的码率进行流控
        mapConfigs.put(1213, mConfig.isEncodedCallback() ? 1 : 0); // encoded callback
        mapConfigs.put(1214, mConfig.isEncodedCallback() ? 1 : 0);

        // Inverted: isForwardCDN() true writes 0.
        mapConfigs.put(499, mConfig.isForwardCDN() ? 0 : 1); // not forward cdn

        // Sets the camera side that the next startCameraPreview opens.
        mCameraType = isCameraPublisherFront ? 1 : 0;
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetConfigs(mAppId, mapConfigs));
    }

    /**
     * Builds the same keys as commitConfig, but sends them for this stream only. The two maps are
     * built separately, so a key changed in one is not changed in the other. Without a stream id
     * nothing is sent.
     */
    public void commitStreamConfig() {
        if (mStreamId == 0) {
            YCLog.info(TAG, "commitStreamConfig streamId == 0 ");
            return;
        }
        Map<Integer, Integer> mapConfigs = new HashMap<>();
        mapConfigs.put(102, mConfig.getVideoWidth()); // video width
        mapConfigs.put(103, mConfig.getVideoHight()); // video height
        mapConfigs.put(105, mConfig.getCurCodeRate()); // video bitrate
        mapConfigs.put(104, mConfig.getVideoFPS()); // video fps

        boolean isH264HW = (mConfig.isEncodeHard() || mConfig.isEncodeHevc());
        mapConfigs.put(122, isH264HW ? 1 : 0); // hard encode
        boolean isH265HW = mConfig.isEncodeHevc();
        mapConfigs.put(127, isH265HW ? 1 : 0); // hevc
        boolean isCameraPublisherFront = mConfig.isFrontCamera();
        mapConfigs.put(107, isCameraPublisherFront ? 1 : 0); // camera type
        mapConfigs.put(121, mConfig.getPresetType()); // preset type

        mapConfigs.put(11, mConfig.getMinCodeRate()); // min video bitrate
        mapConfigs.put(14, mConfig.getCurCodeRate()); // current video bitrate
        mapConfigs.put(12, mConfig.getMaxCodeRate()); // max video bitrate
        mapConfigs.put(13, mConfig.getMaxCodeRate());
        mapConfigs.put(101, mConfig.getVideoRecordQualityLevel()); // video quality level
        mapConfigs.put(201, mConfig.getAudioRecordQualityLevel()); // audio quality level
        mapConfigs.put(300, mConfig.getAudioMode()); // audio mode

        mapConfigs.put(15, mConfig.isUploadControl() ? 1 : 0); // 三高阻断
        mapConfigs.put(50, mConfig.getAudioCodeRate()); // audio init Bitrate
        mapConfigs.put(60, mConfig.useMultiLink() ? 1 : 0); // multi link
        mapConfigs.put(61, mConfig.isFrameSeqContinuity() ? 1 : 0); // 上行数据组包优化，返回连续的帧
        mapConfigs.put(62, mConfig.isUseWeakNet() ? 1 : 0); // 上行网络数据发送时是否使用弱网的码率进行流控
        mapConfigs.put(1213, mConfig.isEncodedCallback() ? 1 : 0); // encoded callback
        mapConfigs.put(1214, mConfig.isEncodedCallback() ? 1 : 0);

        mapConfigs.put(499, mConfig.isForwardCDN() ? 0 : 1); // not forward cdn

        boolean isUdpPublish = mConfig.getType() == HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH;
        mapConfigs.put(336, isUdpPublish ? 0 : 1); // rtmp publish

        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetPublisherConfigs(mAppId, mStreamId, mapConfigs));
    }

    /**
     * Runs on the publisher's HandlerThread for both engine messages and camera codes, so listener
     * callbacks run on that thread, not the main thread. Most engine cases act only when the
     * message's stream id equals mStreamId, and several also reject 0. Cases 212, 219 and 803 are
     * not filtered by stream.
     */
    public void handle(Message msg) {
        int type = msg.what;
        switch (type) {
            case 101: {
                final YCMessage.VideoLinkInfo videoLinkInfo = (YCMessage.VideoLinkInfo) msg.obj;
                if (mStreamId == videoLinkInfo.streamID && videoLinkInfo.streamID != 0) {
                    // State 1 marks the link as up and reports ip and port to the listener; state
                    // 2 marks it down; other states are ignored.
                    if (videoLinkInfo.state == 1) {
                        mIsLinkConnect = true;
                        if (mPublishListener != null) {
                            mPublishListener.onVideoLinkInfoNotify(videoLinkInfo.ip, videoLinkInfo.port);
                            YCLog.info(TAG, "onVideoLinkInfoNotity, state: " + videoLinkInfo.state + ", ip:" + videoLinkInfo.ip + ", port:"
                                    + (int) videoLinkInfo.port);
                        }
                    } else if (videoLinkInfo.state == 2) {
                        mIsLinkConnect = false;
                    }
                }
                break;
            }
            case 212: {
                YCMessage.AudioCaptureVolumeInfo captureVolumeInfo = (YCMessage.AudioCaptureVolumeInfo) msg.obj;
                if (mIsMicOpened && mPublishListener != null) {
                    mPublishListener.onAudioCaptureVolume(captureVolumeInfo.volume);
                }
                break;
            }

            case 201: {
                YCMessage.AudioLinkInfo audioLinkInfo = (YCMessage.AudioLinkInfo) msg.obj;

                // Uses the same flag as the video link, so whichever link changed last decides
                // isConnected().
                if (mStreamId == audioLinkInfo.streamId && audioLinkInfo.streamId != 0) {
                    if (audioLinkInfo.state == 1) {
                        mIsLinkConnect = true;
                    } else if (audioLinkInfo.state == 2) {
                        mIsLinkConnect = false;
                    }
                }

                break;
            }
            case 218: {
                YCMessage.RtmpReconnection reconMsg = (YCMessage.RtmpReconnection) msg.obj;
                // Only hands off to handleRtmpReconnection, which decides whether the listener is
                // told.
                if (mStreamId == reconMsg.streamId) {
                    handleRtmpReconnection();
                }
                break;
            }
            case 217: {
                YCMessage.RtmpPublishStatus status = (YCMessage.RtmpPublishStatus) msg.obj;
                if (mStreamId == status.streamId) {
                    YCLog.info(TAG, "onRtmpPublishStatus type: " + status.type + " status: " + status.status
                            + " streamId: " + status.streamId + " streamName: " + status.streamName);
                    if (mPublishListener != null) {
                        // status.status is used as an ordinal of PublishStatus; a value outside
                        // the enum's range throws on this thread.
                        mPublishListener.onRtmpPublishStatus(IHYLivePublishListener.PublishStatus.values()[status.status]);
                    }
                }
                break;
            }
            case 122: {
                YCMessage.DynamicBitrate bitrate = (YCMessage.DynamicBitrate) msg.obj;
                if (mStreamId == bitrate.streamId) {
                    // For sources encoded here, the bitrate is always applied and statistics are
                    // reported. With auto clarity on, a new fps is chosen first and sent to the
                    // listener with the raw bitrate. With it off, the statistic carries whatever
                    // mDstVideoFrameRate last held.
                    if ((mConfig.getVideoSource() != HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_ENCODED)) {
                        YCLog.info(TAG, "onDynamicBitrateNotify streamId:" + mStreamId + ",mAppId:"
                                + mAppId + ", bitrate:" + bitrate.bitrate);
                        if (mConfig.getAutoClarity() == true) {
                            adjustEncCfgByBitRate(bitrate.bitrate);

                            if (mPublishListener != null) {
                                mPublishListener.onClarityConfigChange(bitrate.bitrate, mDstVideoFrameRate);
                            }
                        }

                        HYMedia.getInstance().setBitrate(mStreamId, bitrate.bitrate);
                        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCGetAutoStaticsData(mAppId, mStreamId,
                                mConfig.getAutoClarity() ? 1 : 0, mautoFpsSwitchCnt, mDstVideoFrameRate));
                    } else { // encoded without localencoder
                        if (mPublishListener != null) {
                            YCLog.info(TAG, "onDynamicBitrateNotify streamId:" + mStreamId + ", bitrate:" + bitrate.bitrate);
                            mPublishListener.onVideoBitrateChange(bitrate.bitrate);
                        }
                    }
                }
                break;
            }
            case 113: {
                YCMessage.VideoPublishStatus status = (YCMessage.VideoPublishStatus) msg.obj;
                if (mStreamId == status.streamId && status.streamId != 0) {
                    YCLog.info(TAG, "onVideoPublishStatus status: " + status.status + mDescription);
                    // Type 0 is reported as video status and type 1 as audio status; other types
                    // are ignored.
                    if (status.type == 0) {
                        if (mPublishListener != null) {
                            mPublishListener.onVideoPublishStatus(status.status);
                        }
                    } else if (status.type == 1) {

                        if (mPublishListener != null) {
                            mPublishListener.onAudioPublishStatus(status.status);
                        }
                    }
                }
                break;
            }
            case 215: {
                YCMessage.PublishReady publishReady = (YCMessage.PublishReady) msg.obj;
                if (mStreamId == publishReady.streamId && publishReady.streamId != 0) {
                    YCLog.info(TAG, "onAudioPublishReady type: " + publishReady.type + " status: " + publishReady.status
                            + " streamId: " + publishReady.streamId + " streamName: " + publishReady.streamName);
                    // The same type split as case 113, applied to the ready notifications.
                    if (publishReady.type == 0) {
                        if (mPublishListener != null) {
                            mPublishListener.onVideoPublishReady(publishReady.status);
                        }
                    } else if (publishReady.type == 1) {
                        if (mPublishListener != null) {
                            mPublishListener.onAudioPublishReady(publishReady.status);
                        }
                    }
                }
                break;
            }

            case 503: {
                YCMessage.SetVpListResult result = (YCMessage.SetVpListResult) msg.obj;
                // Dropped after logout or for another stream. Returning here has the same effect
                // as break.
                if (!mIsLogin || result.streamId != mStreamId) {
                    return;
                }

                // Only status 7 triggers a re-send of the CDN-forward setting for this stream; the
                // listener is told of every status.
                if (result.status == 7) {
                    Map<Integer, Integer> mapConfigs = new HashMap<>();
                    mapConfigs.put(499, mConfig.isForwardCDN() ? 0 : 1); // not forward cdn
                    HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetPublisherConfigs(mAppId, mStreamId, mapConfigs));
                }

                YCLog.info(TAG, "onSetVpListResult type: " + result.type + " status: " + result.status
                        + " streamName: " + result.streamName
                        + " streamId: " + mStreamId + " isForwardCdn: " + mConfig.isForwardCDN() + " " + mDescription);

                if (mPublishListener != null) {
                    mPublishListener.onSetVpListResult(result.status);
                }
                break;
            }
            case 219: {
                // Not filtered by stream, because the upload test runs under its own generated
                // stream id rather than mStreamId.
                YCMessage.UploadTestReport result = (YCMessage.UploadTestReport) msg.obj;
                YCLog.info(TAG, "onUploadTestReport result: " + result.result);
                if (mPublishListener != null) {
                    mPublishListener.onUploadTestReport(result.result);
                }
                break;
            }
            case CameraOperation.CAMERA_PREVIEW_CREATED: {
                final YCVideoPreview preview = (YCVideoPreview) msg.obj;
                // Adding a view must happen on the main thread. The preview object is cast to
                // View, so any YCVideoPreview delivered here must be a View.
                mMsgMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCameraPreViewLayout != null) {
                            View view = (View) preview;
                            view.setVisibility(View.VISIBLE);
                            mCameraPreViewLayout.addView((View) preview);

                            YCLog.info(TAG, "CAMERA_PREVIEW_CREATED streamId: " + mStreamId + " streamName: " + mStreamName);
                        }
                    }
                });
                break;
            }

            case CameraOperation.CAMERA_PREVIEW_SUCCESS: {
                break;
            }
            case CameraOperation.CAMERA_PREVIEW_STOP: {
                // Removes every child of the layout, including views the app may have added
                // itself.
                mMsgMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCameraPreViewLayout != null) {
                            mCameraPreViewLayout.removeAllViews();
                        }
                    }
                });
                break;
            }
            case CameraOperation.CAMERA_OPEN_FAILED: {
                // Clearing the flag lets startCameraPreview be called again after the camera fails
                // to open.
                mIsPreviewing = false;
                break;
            }
            case 305: {
                YCMessage.AppUplinkFlowInfo uplinkFlowObj = (YCMessage.AppUplinkFlowInfo) msg.obj;
                if (mStreamId == uplinkFlowObj.streamId) {
                    YCLog.info(TAG, "onAppUplinkFlowNotify streamId:" + uplinkFlowObj.streamId + " speakerUid:" + uplinkFlowObj.uid + " flow:"
                            + uplinkFlowObj.flow + " type:" + uplinkFlowObj.type);

                    if (mPublishListener != null) {
                        mPublishListener.onUploadFlow(uplinkFlowObj.flow);
                    }
                }
                break;
            }
            case 607: {
                final YCMessage.EncodedVideoData videoData = (YCMessage.EncodedVideoData) msg.obj;
                // Each encoded frame reaches the listener on this worker thread, so slow work in
                // the callback delays every later notification.
                if (mStreamId == videoData.streamId) {
                    if (mPublishListener != null) {
                        mPublishListener.onEncodedVideoData(videoData.frameType, videoData.pts, videoData.dts, videoData.encodeType, videoData.data);
                    }
                }
                break;
            }
            case 608: {
                final YCMessage.EncodedAudioData audioData = (YCMessage.EncodedAudioData) msg.obj;
                if (mStreamId == audioData.streamId) {
                    if (mPublishListener != null) {
                        mPublishListener.onEncodedAudioData(audioData.encodeType, audioData.pts, audioData.data);
                    }
                }
                break;
            }
            case 609: {
                YCMessage.EncoderException exception = (YCMessage.EncoderException) msg.obj;
                if (mStreamId == exception.streamId) {
                    YCLog.info(TAG, "onEncoderException streamId:" + mStreamId + ", description:" + exception.description);
                    if (mPublishListener != null) {
                        mPublishListener.onEncoderException(exception.description);
                    }
                }
                break;
            }
            case 610: {
                YCMessage.VideoRequireAnIFrame iFrame = (YCMessage.VideoRequireAnIFrame) msg.obj;
                if (mStreamId == iFrame.streamId) {
                    YCLog.info(TAG, "onVideoRequireAnIFrame" + iFrame.streamId);
                    if (mPublishListener != null) {
                        mPublishListener.onVideoRequireAnIFrame();
                    }
                }
                break;
            }
            case 803:{
                YCMessage.CloudStreamTaskRes cloudStreamTaskRes = (YCMessage.CloudStreamTaskRes) msg.obj;
                // The log line calls resJson.size(), so a result with a null resJson throws here.
                YCLog.info(TAG, "onCloudStreamTaskRes streanName:" + cloudStreamTaskRes.streamName +
                        ", version:" + cloudStreamTaskRes.version + ", resCode:" + cloudStreamTaskRes.resCode +
                        ", resJson size" + cloudStreamTaskRes.resJson.size());
                if(mPublishListener != null){
                    mPublishListener.onCloudStreamTaskRes(cloudStreamTaskRes.streamName,
                            cloudStreamTaskRes.version, cloudStreamTaskRes.resCode, cloudStreamTaskRes.resJson);
                }
                break;
            }

        }
    }

    /**
     * @Description: [Optional] 主动提供原始的视频数据。用户提供的原始数据，经过SDK的处理编码后发送出去。
     * <p>
     * 注意：
     * <p>
     * 1. 先调用startPublishVideo方法。
     * 2. 仅在配置软编码时才可以使用本方法。
     *
     * @param data        原始视频数据
     * @param timestampMs 时间戳(ms)
     * @param format      图像格式
     * @return true 表示提交成功，false 表示提交失败
     */
    public boolean pushRawVideoData(byte[] data, long timestampMs, HYConstant.VIDEO_COLOR_FORMAT format) {
        // Besides the listed rules, the millisecond timestamp is cast to int, so values above
        // 2147483647 (about 24.8 days) wrap. No rendering config is sent.
        if (!isVideoPublishing() || !mConfig.isEncodeSoft()) {
            YCLog.error(TAG, "pushRawVideoData not support encodeType:" + mConfig.getEncodeType());
            return false;
        }

        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCPushRawVideoData(mStreamId, data, (int) timestampMs, format.getValue(), null));

        return true;
    }

    /**
     * @Description: [Optional] 主动提供原始的视频数据。用户提供的原始数据，经过SDK的处理编码后发送出去。
     * <p>
     * 注意：
     * <p>
     * 1. 先调用startPublishVideo方法。
     * 2. 仅在配置软编码时才可以使用本方法。
     * @param data         原始视频数据
     * @param timestampMs  时间戳(ms)
     * @param format       图像格式
     * @param renderingCfg 渲染配置
     * @return true 表示提交成功，false 表示提交失败
     */
    public boolean pushRawVideoDataEx(byte[] data, long timestampMs, HYConstant.VIDEO_COLOR_FORMAT format,byte[] renderingCfg) {
        if (!isVideoPublishing() || !mConfig.isEncodeSoft()) {
            YCLog.error(TAG, "pushRawVideoDataEx not support encodeType:" + mConfig.getEncodeType());
            return false;
        }

        // Identical to pushRawVideoData except that it forwards renderingCfg.
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCPushRawVideoData(mStreamId, data, (int) timestampMs, format.getValue(), renderingCfg));

        return true;
    }


    /**
     * @Description: [Optional] 主动提供视频纹理。经过SDK的处理编码后发送出去。
     * <p>
     * 注意：
     * <p>
     * 1. 先调用startPublishVideo方法。
     * 2. 仅在配置硬编码时才可以使用本方法。
     *
     * @param texId       纹理id
     * @param timestampMs 时间戳(ms)
     * @return true 表示提交成功，false 表示提交失败
     */
    public boolean pushVideoTexture(int texId, int width, int height, int rotate, long timestampMs, float[] matrix){
        // Unlike the raw-data path, the timestamp is passed on as a long without truncation.
        if (!isVideoPublishing() || !mConfig.isEncodeHard()) {
            YCLog.error(TAG, "pushVideoTexture not support encodeType:" + mConfig.getEncodeType());
            return false;
        }

        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCPushVideoTexture(mStreamId, texId,  width, height, rotate, timestampMs, matrix, null));

        return true;
    }

    /**
     * @Description: [Optional] 主动提供视频纹理。经过SDK的处理编码后发送出去。
     * <p>
     * 注意：
     * <p>
     * 1. 先调用startPublishVideo方法。
     * 2. 仅在配置硬编码时才可以使用本方法。
     *
     * @param texId        纹理id
     * @param timestampMs  时间戳(ms)
     * @param renderingCfg 渲染配置
     * @return true 表示提交成功，false 表示提交失败
     */
    public boolean pushVideoTextureEx(int texId, int width, int height, int rotate, long timestampMs, float[] matrix, byte[] renderingCfg){
        if (!isVideoPublishing() || !mConfig.isEncodeHard()) {
            YCLog.error(TAG, "pushVideoTexture not support encodeType:" + mConfig.getEncodeType());
            return false;
        }

        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCPushVideoTexture(mStreamId, texId,  width, height, rotate, timestampMs, matrix, renderingCfg));

        return true;
    }

    /**
     * @Description: [Optional] 主动提供原始的PCM音频数据。用户提供的PCM数据，经过SDK的处理编码后发送出去。
     * <p>
     * 注意：
     * <p>
     * 1. 先调用startPublishAudio方法。
     * 2. 仅在配置“PCM数据”时才可以使用本方法。
     *
     * @param data        音频的缓冲区
     * @param timestampMs 时间戳(ms)
     * @return true 表示提交成功，false 表示提交失败
     */
    public boolean pushRawAudioData(byte[] data, long timestampMs) {
        // Also returns false while audio is published from a source other than PCM. The timestamp
        // is truncated to int.
        if (!mIsAudioPublishing || mConfig.getAudioSource() != HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_PCM) {
            return false;
        }

        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCPushPcmAudioData(mStreamId, data, data.length, 1, (int) timestampMs, 0, 10));

        return true;
    }

    /**
     * @Description: [Optional] 主动提供20ms的原始PCM音频数据。数据前附加采样率、通道数、位深和长度头后交给SDK处理编码发送。
     * <p>
     * 注意：
     * <p>
     * 1. 先调用startPublishAudio方法。
     *
     * @param data        音频的缓冲区
     * @param timestampMs 时间戳(ms)
     * @return true 表示提交成功，false 表示提交失败
     */
    public boolean pushRawAudioData20ms(byte[] data, long timestampMs) {
        // No source check is made here, only that audio is publishing.
        if (!mIsAudioPublishing) {
            return false;
        }

        // Prepends an 8-byte header: the sample rate as four big-endian bytes, then the channel
        // count, 16 as the bit depth, and the payload length as two big-endian bytes. At 48000 Hz
        // stereo, 20 ms is 3840 bytes, giving 00 00 BB 80, 02, 10, 0F 00.
        byte[] info = new byte[data.length + 8];
        info[0] = (byte) ((mConfig.getAudioSample() >> 24) & 0xFF);
        info[1] = (byte) ((mConfig.getAudioSample() >> 16) & 0xFF);
        info[2] = (byte) ((mConfig.getAudioSample() >> 8) & 0xFF);
        info[3] = (byte) (mConfig.getAudioSample() & 0xFF);
        info[4] = (byte) mConfig.getAudioChannels();
        info[5] = 16;
        // Only 16 bits of length fit, so a payload of 65536 bytes or more has its length wrapped
        // in the header.
        info[6] = (byte) ((data.length >> 8) & 0xFF);
        info[7] = (byte) (data.length & 0xFF);
        System.arraycopy(data, 0, info, 8, data.length);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCPushPcmAudioData(mStreamId, info, info.length, 1, (int) timestampMs, 0, 20));

        return true;
    }

    /**
     * @Description: 推自己编码的视频数据
     * @param data        自己编码的数据
     * @param dataSize    数据的大小
     * @param pts         显示时间
     * @param dts         解码时间
     * @param frameType   视频帧类型
     * @param refFramePts 扩展参数
     * @return true 表示提交成功，false 表示提交失败
     */
    public boolean pushEncodedVideoData(byte[] data, int dataSize, int pts, int dts, HYConstant.VIDEO_FRAME_TYPE frameType,
                                        Map<Integer, Integer> refFramePts) {
        if (!isVideoPublishing()) {
            return false;
        }
        // Marked HEVC according to the config, not the data; refFramePts is passed through
        // unchanged.
        int hevc = mConfig.isEncodeHevc() ? 1 : 0;
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCPushEncodedVideoData(mStreamId, data, dataSize, pts, dts, frameType.getValue(), hevc, refFramePts));
        return true;
    }

    /**
     * @Description: 推自己编码的视频数据
     * @param data      自己编码视频数据
     * @param dataSize  数据的大小
     * @param pts       显示时间
     * @param dts       解码时间
     * @param frameType 视频帧类型
     * @return true 表示提交成功，false 表示提交失败
     */
    public boolean pushEncodedVideoData(byte[] data, int dataSize, int pts, int dts, HYConstant.VIDEO_FRAME_TYPE frameType) {
        if (!isVideoPublishing()) {
            return false;
        }
        int hevc = mConfig.isEncodeHevc() ? 1 : 0;
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCPushEncodedVideoData(mStreamId, data, dataSize, pts, dts, frameType.getValue(), hevc, null));
        return true;
    }

    /**
     * @Description: 推自己编码的音频数据
     * @param data
     * @param dataSize
     * @param audioEncodeType
     * @param timestampMs
     * @return true 表示提交成功，false 表示提交失败
     */
    public boolean pushEncodedAudioData(byte[] data, int dataSize, HYConstant.AUDIO_ENCODE_TYPE audioEncodeType, int timestampMs) {
        // Checks only the publishing flag; the encode type enum is sent as its int value.
        if (!mIsAudioPublishing) {
            return false;
        }

        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCPushEncodedAudioData(mStreamId, data, dataSize, audioEncodeType.getValue(), timestampMs));
        return true;
    }

    /**
     * @Description: 强制关键帧
     */
    public void forceKeyFrame() {
        // Ignored while video is not publishing.
        if (isVideoPublishing()) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCForceKeyFrame(mStreamId));
        }
    }

    /**
     * @Description: 获取运行数据
     */
    public int getRunningData(int type) {
        // Not tied to mStreamId. When video isn't publishing this returns 0, which a caller can't
        // tell apart from a real 0.
        if (isVideoPublishing()) {
            return HYMedia.getInstance().getRunningData(type);
        }
        return 0;
    }

    /**
     * @Description: 收取视频上行数据个数
     * @return 上行数据个数
     */
    public int getReceivedVideoCount() {
        // Counts for mStreamId only while video is publishing; 0 otherwise.
        if (isVideoPublishing()) {
            return HYMedia.getInstance().getReceivedVideoCount(mStreamId);
        } else {
            return 0;
        }
    }

    /**
     * @Description: 收取音频上行数据个数
     * @return 上行数据个数
     */
    public int getReceivedAudioCount() {
        if (mIsAudioPublishing) {
            return HYMedia.getInstance().getReceivedAudioCount(mStreamId);
        } else {
            return 0;
        }
    }

    /**
     * @Description: 设置MetaData扩展字段
     * @param metaData 扩展字段
     */
    public void setExtraMetaData(Map<Byte, Integer> metaData) {
        // Sent without any publishing or login check and without a stream id.
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetExtraMetaData(metaData));
    }


    /**
     * Requires both a stream management client and push parameters; otherwise the event is logged
     * and dropped. This method only calls the listener's onRtmpNeedReconnection, and synchronized
     * serializes concurrent calls.
     */
    private synchronized void handleRtmpReconnection() {
        if (mStreamManagementClient == null || publishConfigParam == null) {
            YCLog.info(TAG, "handleRtmpReconnection mStreamManagementClient or publishConfigParam is null, streamId: " + mStreamId);
            return;
        }
        YCLog.info(TAG, "handleRtmpReconnection");
        if (mPublishListener != null) {
            mPublishListener.onRtmpNeedReconnection();
        }
    }
}
