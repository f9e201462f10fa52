/*
 * Plain data holders for the messages the media layer hands to registered handlers, one class per
 * message kind. Handlers read these objects and never call back into them, apart from the two
 * release methods. There is no shared state between classes. Every map, list and string field
 * starts empty rather than null, so a reader that only fills some fields still leaves the rest
 * safe to iterate or print. Numeric fields default to zero and booleans to false.
 */
package com.dallevex.sdk.live;

import com.dallevex.sdk.api.HYConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages the media layer sends to the handlers registered with HYMedia.addMsgHandler. The number
 * in each comment is the Message.what the object travels with.
 */
public class YCMessage {

    /**
     * Keys of VideoStreamInfo.metaDatas.
     */
    public static class VideoMetaDataKey {
        /**
         * These keys are bytes because metaDatas is keyed by Byte. Look them up with these
         * constants, not with int literals.
         */
        public static final byte MST_VIDEO_BITRATE = 1;
        public static final byte MST_VIDEO_FRAMERATE = 2;
        /** width in the high 16 bits, height in the low 16 bits */
        public static final byte MST_VIDEO_RESOLUTION = 3;
        public static final byte MST_VIDEO_CODEC = 4;
    }

    /** 101 */
    public static class VideoLinkInfo {
        public long streamID;
        public int state;
        /**
         * The byte order of this packed address is not fixed here, so read it only the way its
         * producer wrote it.
         */
        public int ip;
        /**
         * A short is signed, so a port above 32767 reads as negative here. port & 0xFFFF gives the
         * 0 to 65535 value; for example, 50000 is stored as -15536.
         */
        public short port;
    }

    /** 102; state 1 arrive, 2 start, 3 stop, 4 broken */
    public static class VideoStreamInfo {
        public long userGroupId;
        public long streamId;
        public int state;
        /**
         * A get with a plain int literal boxes to Integer and never matches a Byte key, so it
         * returns null. The resolution value packs two sizes: 1280x720 is stored as (1280 << 16) |
         * 720. Recover width with v >>> 16 and height with v & 0xFFFF.
         */
        public Map<Byte, Integer> metaDatas = new HashMap<>();
    }

    /** 103; state 1 render stopped */
    public static class VideoRenderInfo {
        public long streamId;
        public int state;
    }

    /** 108 */
    public static class VideoMetaInfo {
        public long streamId;
        public int bitRate;
        public int frameRate;
    }

    /** 109 */
    public static class NoVideoInfo {
        public long streamId;
        public int reason;
    }

    /** 110 */
    public static class VideoDecodeSlowInfo {
        public long streamId;
        public int bitRate;
        public int frameRate;
        public int decodeRate;
        public int width;
        public int height;
    }

    /** 111 */
    public static class VideoFrameLossInfo {
        public long streamId;
        public int duration;
        public int frameRate;
        public int playCnt;
        public int netLossCnt;
        public int discardCnt;
        public int rawFrameEmptyCnt;
    }

    /** 113; type 0 video, 1 audio */
    public static class VideoPublishStatus {
        public long streamId;
        public int type;
        public int status;
    }

    /** 117 */
    public static class VideoP2PStatInfo {
        public long streamId;
        public int appId;
        public int lineId;
        public int codecType;
        public long anchorId;
        public int retCode;
        public int codeRate;
        public int hardDecode;
        public Map<String, Integer> tsdbSumMap = new HashMap<>();
        public Map<String, Integer> tsdbCntMap = new HashMap<>();
        public Map<Integer, Long> statMap = new HashMap<>();
        public Map<String, String> tsdbMsgMap = new HashMap<>();
    }

    /** 119 */
    public static class EncodeSlowInfo {
        public float encodeRate;
    }

    /** 120 */
    public static class HardwareCodecConfig {
        public boolean h264DecodeOn;
        public boolean h264EncodeOn;
        public boolean h265DecodeOn;
        public boolean h265EncodeOn;
    }

    /** 122 */
    public static class DynamicBitrate {
        public long streamId;
        public int bitrate;
    }

    /** One stream's entry in VideoViewerStatInfo.streamMap. */
    public static class StreamStatInfo {
        public long streamId;
        public int bitRate;
        public int frameRate;
        public int lossRate;
        public int rtt;
    }

    /** 123 */
    public static class VideoViewerStatInfo {
        public long streamID;
        public long uid;
        public Map<Integer, Integer> statMap = new HashMap<>();
        /**
         * Keyed by Long stream id. A lookup with an int argument boxes to Integer and misses, so
         * pass a long.
         */
        public Map<Long, StreamStatInfo> streamMap = new HashMap<>();
        public String streamName = "";
        public String streamHost = "";
        public int mBitRate;
        public int timeInterval;
        public String streamUrl = "";
    }

    /** 126 */
    public static class FirstFrameRenderNotify {
        public long userGroupId;
        public long streamId;
        public long happenTime;
        public long firstFrameToRenderInMilliSec;
        public int eatenFrames;
    }

    /** 201; state 1 connected, 2 disconnected */
    public static class AudioLinkInfo {
        public long streamId;
        public int state;
    }

    /** 202; state 1 arrive, 2 stop */
    public static class AudioSpeakerInfo {
        public long streamId;
        public long uid;
        public int state;
    }

    /** 203; state 1 open, 2 closed */
    public static class MicStateInfo {
        public int state;

        /**
         * Declaring this constructor removes the default one, so every MicStateInfo must be built
         * with a state.
         */
        public MicStateInfo(int state) {
            this.state = state;
        }
    }

    /** 204 */
    public static class AudioVolumeInfo {
        public long streamId;
        public long uid;
        public int volume;
    }

    /** 212 */
    public static class AudioCaptureVolumeInfo {
        public int volume;
    }

    /** 215; type 0 video, 1 audio; status 0 success */
    public static class PublishReady {
        public long streamId;
        public int type;
        public int status;
        public String streamName = "";
    }

    /** 216 */
    public static class AudioRenderVolumeInfo {
        public long streamId;
        public int volume;
    }

    /** 217; status is an index of IHYLivePublishListener.PublishStatus */
    public static class RtmpPublishStatus {
        public long streamId;
        public int type;
        public int status;
        public String streamName = "";
    }

    /** 218 */
    public static class RtmpReconnection {
        public long streamId;
    }

    /** 219 */
    public static class UploadTestReport {
        public int result;
    }

    /** 305 */
    public static class AppUplinkFlowInfo {
        public long streamId;
        public long uid;
        public int flow;
        public int type;
    }

    /** 306 */
    public static class MediaSdkInitResult {
        public boolean succ;
    }

    /** 400 */
    public static class VideoNoHardDecodeInfo {
        public long streamId;
        public int codecType;
        public boolean hwDecode;
        public boolean hwHevcDecode;
    }

    /** 404 */
    public static class FlvOverHttpLinkStatus {
        public long streamId;
        public int publishId;
        public int flvId;
        public int status;
        public int httpCode;
        public byte[] addr;
        public int rtt;
    }

    /** 405 */
    public static class CodeTypeInfo {
        public long uid;
        public int codeType;
    }

    /** 503 */
    public static class SetVpListResult {
        public long streamId;
        public int type;
        public int status;
        public String streamName = "";
    }

    /** 605; the frame is valid only during the callback */
    public static class DecodedVideoData extends HYConstant.HYDecodedVideoData {
        public long streamId;

        /**
         * Only drops this object's reference to the inherited frame buffer, so holding the message
         * afterwards does not keep the frame alive. Nothing is copied, and data reads as null
         * afterwards. Copy the frame during the callback if it is needed later.
         */
        public void release() {
            data = null;
        }
    }

    /** 606; the buffer is valid only during the callback */
    public static class DecodedAudioData {
        public long streamId;
        public int sampleRate;
        public int channels;
        public int bitsPerSample;
        public byte[] data;

        public void release() {
            // Same contract as the video release: the reference is cleared, nothing is copied, and
            // later readers must expect null.
            data = null;
        }
    }

    /** 607 */
    public static class EncodedVideoData {
        public long streamId;
        public int frameType;
        public long pts;
        public long dts;
        public int encodeType;
        public byte[] data;
    }

    /** 608 */
    public static class EncodedAudioData {
        public long streamId;
        public int encodeType;
        public long pts;
        public byte[] data;
    }

    /** 609 */
    public static class EncoderException {
        public long streamId;
        public String description = "";
    }

    /** 610 */
    public static class VideoRequireAnIFrame {
        public long streamId;
    }

    /** 801 */
    public static class VideoStageTime {
        public long streamId;
        public int videoStage;
        public long timestamp;
    }

    /** 803 */
    public static class CloudStreamTaskRes {
        public String streamName = "";
        public int version;
        public int resCode;
        public Map<String, String> resJson = new HashMap<>();
    }

    /** 804 */
    public static class HYStreamDelay {
        public long streamId;
        /**
         * Starts as an empty list, so a message with no delay entries iterates zero times rather
         * than failing.
         */
        public List<MediaEvent.HYStreamDelayStatics> notifys = new ArrayList<>();
    }

    /** 806 */
    public static class MixAudioVolume {
        public long streamId;
        public Map<Long, Integer> mpUidsVolume = new HashMap<>();
    }

    /** 807 */
    public static class TransTimeInfo {
        public int frameId;
        public Map<Integer, Integer> timeInfos = new HashMap<>();
    }

    /** 820 */
    public static class SwitchStreamResult {
        /**
         * Maps the raw errCode of this message to names; the int field itself is kept so unknown
         * codes survive.
         */
        public enum ErrorCode {
            SUCCESS(0),
            TIMEOUT(1),
            NO_STREAM(2),
            CANCELED(3),
            UNKNOWN(-1);

            private final int value;

            ErrorCode(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }

            /**
             * A code the SDK does not know gives UNKNOWN.
             */
            public static ErrorCode valueOf(int value) {
                // A linear scan over the five constants; values() returns a fresh array on each
                // call. For example, 2 returns NO_STREAM, -1 matches UNKNOWN in the loop, and 42
                // falls through to UNKNOWN. This overload takes an int, so it does not clash with
                // the generated valueOf(String).
                for (ErrorCode code : values()) {
                    if (code.value == value) {
                        return code;
                    }
                }
                return UNKNOWN;
            }
        }

        public long targetStreamId;
        public long backupStreamId;
        public boolean result;
        /**
         * Raw code as received. ErrorCode.valueOf(errCode) gives the enum, with any unrecognised
         * value becoming UNKNOWN.
         */
        public int errCode;
        public int autoBitrate;
        public int currentBitrate;
        public int lineId;
        public int codecType;
        public String flvIpList = "";
        public Map<String, String> p2pMap = new HashMap<>();
    }

    /** 821 */
    public static class OnStartAutoBitrateSwitch {
        public long targetStreamId;
        public long backupStreamId;
        public int formerBitrate;
        public int currentBitrate;
    }

    /** 825 */
    public static class OnAudioFirstRender {
        public long streamId;
        public int stamp;
    }

    /** 1000 */
    public static class DownloadState {
        public String url = "";
        public int state;
    }

    /** 1001 */
    public static class DownloadProgress {
        public String url = "";
        public int persent;
        public String path = "";
    }

    /** 1002 */
    public static class CanDownloadTypes {
        public String url = "";
        public List<Integer> types = new ArrayList<>();
    }

    /** 1103 */
    public static class RecorderStatus {
        public long streamId;
        public int level;
        public int status;
        public int param1;
        public String param2 = "";
    }

    /** 1104 */
    public static class RecorderRecord {
        public long streamId;
        public int status;
        public String path = "";
        public int duration;
    }

    /** 1200; the VOD player state, a value of HYConstant.VodPlayState */
    public static class VodPlayStateInfo {
        public long streamId;
        /**
         * Defaults to Idle, so the field is non-null unless code assigns null to it.
         */
        public HYConstant.VodPlayState state = HYConstant.VodPlayState.Idle;
    }

    /** 1201 */
    public static class VodBufferingInfo {
        public long streamId;
        public int percent;
    }

    /** 1202 */
    public static class VodVideoSizeInfo {
        public long streamId;
        public int width;
        public int height;
    }
}
