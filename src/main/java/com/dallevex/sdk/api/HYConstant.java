/*
 * Groups the SDK's public constants as nested enums and plain data holders. Enums that carry an
 * explicit number expose it through getValue, getType or a public value field, and that number,
 * not the ordinal, is what they hand out. Enums without a number are told apart only by name or
 * ordinal. The holder classes are mutable structs with public fields, and most have defaults that
 * keep their strings and maps non-null.
 */
package com.dallevex.sdk.api;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：SDK对外的常量、枚举与配置结构
 */
public class HYConstant {

    /**
     * 运行环境
     */
    public enum RunEnvType {
        /**
         * The numbers are fixed per constant, so getValue stays the same even if the constants are
         * reordered.
         */
        domesticOfficial(0),
        domesticDebug(1),
        overseasOfficial(2),
        overseasDebug(3);

        private final int value;

        RunEnvType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * isOverseas and isDebug are independent flags: overseasDebug is both overseas and debug,
         * and domesticOfficial is neither.
         */
        public boolean isOverseas() {
            return this == overseasOfficial || this == overseasDebug;
        }

        public boolean isDebug() {
            return this == domesticDebug || this == overseasDebug;
        }
    }

    /**
     * 信令客户端信息
     */
    public static class SignalClientInfo {
        public String appKey;
        public String appSecret;
        public RunEnvType runEnvType;
        public boolean useSignal;

        public SignalClientInfo(String appKey, String appSecret, RunEnvType runEnvType, boolean useSignal) {
            this.appKey = appKey;
            this.appSecret = appSecret;
            this.runEnvType = runEnvType;
            this.useSignal = useSignal;
        }

        @Override
        public String toString() {
            // appSecret is left out of the string, so logging the info shows only the key, the
            // environment and the signal flag.
            return "SignalClientInfo{appKey=" + appKey + ", env=" + runEnvType + ", useSignal=" + useSignal + "}";
        }
    }

    /**
     * 监控上报信息
     */
    public static class MonitorReportInfo {
        public String appId;
        public String configUrl;
        public String serviceUrl;

        public MonitorReportInfo(String appId, String configUrl, String serviceUrl) {
            this.appId = appId;
            this.configUrl = configUrl;
            this.serviceUrl = serviceUrl;
        }
    }

    /**
     * 拉流类型
     */
    public enum STREAM_MODE_TYPE {
        /**
         * The numbers are explicit, so getType for HLS_STREAM is 2 regardless of declaration
         * order.
         */
        UNKNOWN_STREAM(0),
        FLV_STREAM(1),
        HLS_STREAM(2),
        RTMP_STREAM(3),
        HY_PRIVATE(4),
        VOD_STREAM(5);

        private final int type;

        STREAM_MODE_TYPE(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * 视频编码的MIME类型
     */
    public enum CODEC_MIME_TYPE {
        /**
         * H264 and H265 map to the MIME strings "video/avc" and "video/hevc" that Android's
         * MediaCodec uses; NONE's string names no codec.
         */
        CODEC_MIME_NONE("video/unknow"),
        CODEC_MIME_H264("video/avc"),
        CODEC_MIME_H265("video/hevc");

        private final String type;

        CODEC_MIME_TYPE(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * 连麦类型
     */
    public enum LINK_MIC_TYPE {
        LINK_MIC_STANDARD(0),
        LINK_MIC_PURE_AUDIO(1);

        private final int value;

        LINK_MIC_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 推流协议
     */
    public enum PUBLISH_PROTOCOL {
        /**
         * PUBLISH_PROTOCOL, PUBLISH_SOURCE and VIDEO_ENCODE_TYPE carry no numbers and are
         * identified only by name or ordinal, so inserting a constant shifts the ordinals after
         * it.
         */
        UNKNOWN_PUBLISH,
        UDP_PUBLISH,
        RTMP_PUBLISH
    }

    /**
     * 推流的音视频源
     */
    public enum PUBLISH_SOURCE {
        VIDEO_SOURCE_CAMERA,
        VIDEO_SOURCE_YUV,
        VIDEO_SOURCE_ENCODED,
        AUDIO_SOURCE_MIC,
        AUDIO_SOURCE_PCM,
        AUDIO_SOURCE_ENCODED
    }

    /**
     * 视频编码方式
     */
    public enum VIDEO_ENCODE_TYPE {
        ENCODE_AVC_SOFTWARE,
        ENCODE_AVC_HARDWARE,
        ENCODE_HEVC_HARDWARE
    }

    /**
     * 原始视频数据的图像格式
     */
    public enum VIDEO_COLOR_FORMAT {
        /**
         * I420 is fully planar. NV12 and NV21 interleave the chroma bytes in opposite order (UV
         * versus VU). RGBA packs 4 bytes per pixel.
         */
        FORMAT_I420(0),
        FORMAT_NV12(1),
        FORMAT_NV21(2),
        FORMAT_RGBA(3);

        private final int value;

        VIDEO_COLOR_FORMAT(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 编码视频帧类型
     */
    public enum VIDEO_FRAME_TYPE {
        FRAME_TYPE_I(0),
        FRAME_TYPE_P(1),
        FRAME_TYPE_B(2);

        private final int value;

        VIDEO_FRAME_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 音频编码类型
     */
    public enum AUDIO_ENCODE_TYPE {
        AUDIO_AAC(0),
        AUDIO_OPUS(1),
        AUDIO_PCM(2);

        private final int value;

        AUDIO_ENCODE_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 播放器的视图类型
     */
    public enum PlayerViewType {
        /**
         * The two standard Android surfaces for video: a SurfaceView renders in its own window
         * layer, while a TextureView renders inside the view hierarchy.
         */
        SurfaceView,
        TextureView
    }

    /**
     * 视频显示模式
     */
    public enum ScaleMode {
        AspectFit(0),
        FillParent(1),
        ClipToBounds(2),
        ClipToBounds4_4X3(3),
        ClipToBounds3_16X9(4);

        /**
         * value is a public final field here rather than a getter, as it also is in VRStyle and
         * NetWorkTestConfig.
         */
        public final int value;

        ScaleMode(int value) {
            this.value = value;
        }
    }

    /**
     * VR显示样式
     */
    public enum VRStyle {
        panoramic360(0),
        panoramic180(1),
        asteroid(2);

        public final int value;

        VRStyle(int value) {
            this.value = value;
        }
    }

    /**
     * 播放事件
     */
    public enum LivePlayerPlayEventType {
        PLAY_EVENT_UNKNOW,
        STREAM_LINK_CONNECT,
        STREAM_LINK_CONNECTED,
        STREAM_LINK_DISCONNECTED,
        STREAM_LINK_SERVER_REJECT,
        VIDEO_STREAM_ARRIVE,
        VIDEO_STREAM_START,
        VIDEO_STREAM_STOP,
        VIDEO_RENDER_START,
        VIDEO_RENDER_STOP,
        STREAM_BROKEN_NOTIFY,
        AUDIO_STREAM_ARRIVE,
        AUDIO_STREAM_STOP
    }

    /**
     * 播放错误
     */
    public enum LivePlayerError {
        CODEC_EXCEPTION,
        HARD_DECODE_ERROR,
        HARD_HEVC_DECODE_ERROR,
        HARD_HEVC_DECODE_BEFORE_ERROR,
        HARD_HEVC_DECODE_AFTER_ERROR,
        HARD_DECODE_NOSUPPORT,
        HARD_HEVC_DECODE_NOSUPPORT,
        SOFT_DECODE_NOSUPPORT,
        SOFT_HEVC_DECODE_NOSUPPORT
    }

    /**
     * 点播播放状态
     */
    public enum VodPlayState {
        Idle,
        Ready,
        Start,
        Buffering,
        Playing,
        Paused,
        Stop,
        Ended,
        Error
    }

    /**
     * 下载状态，数值由媒体层给出
     */
    public enum DownloadState {
        /**
         * The numbers are fixed so that valueOf(int) can map the media layer's codes back. They
         * must stay unique, because the search returns the first match.
         */
        Unknown(0),
        Waiting(1),
        Downloading(2),
        Finished(3),
        Paused(4),
        Failed(5);

        private final int value;

        DownloadState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * An unknown number gives Unknown.
         */
        public static DownloadState valueOf(int value) {
            // valueOf(int) is a linear search over values(). valueOf(3) returns Finished, while
            // valueOf(9) matches nothing and returns Unknown, so an unexpected number never
            // throws. It overloads the generated valueOf(String), which still throws for unknown
            // names.
            for (DownloadState state : values()) {
                if (state.value == value) {
                    return state;
                }
            }
            return Unknown;
        }
    }

    /**
     * 主动拉流请求的状态
     */
    public static class signalStreamReqStatus {
        /**
         * These are plain int constants rather than an enum, so toString(int) accepts any number.
         */
        public static final int kStarted = 0;
        public static final int kSucceeded = 1;
        public static final int kFailed = 2;
        public static final int kStopped = 3;

        public static String toString(int status) {
            // Unlisted codes stay visible in the text: 7 gives "unknown(7)".
            switch (status) {
                case kStarted:
                    return "started";
                case kSucceeded:
                    return "succeeded";
                case kFailed:
                    return "failed";
                case kStopped:
                    return "stopped";
                default:
                    return "unknown(" + status + ")";
            }
        }
    }

    /**
     * 上行测速的配置项，value是配置的键
     */
    public enum NetWorkTestConfig {
        BandWidthValue(1),
        NetWorkResInterval(2),
        NetWorkTestDuration(3),
        BandWidthMid_Rata(4),
        BandWidthHigh_Rate(5);

        public final int value;

        NetWorkTestConfig(int value) {
            this.value = value;
        }
    }

    /**
     * RTMP推流的流控策略
     */
    public enum RtmpFlowControlPolicy {
        kDropFrame(0),
        kReduceBitrate(1);

        private final int value;

        RtmpFlowControlPolicy(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 外放策略
     */
    public enum AudioLoudspeakerStatusStrategy {
        kAuto(0),
        kForceOn(1),
        kForceOff(2);

        private final int value;

        AudioLoudspeakerStatusStrategy(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 云混流类型
     */
    public enum CloudMixType {
        smooth(0),
        quality(1);

        private final int value;

        CloudMixType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 云混流资源类型
     */
    public enum ResourceType {
        image(0),
        text(1);

        private final int value;

        ResourceType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 云混流中一路输入的位置（边坐标）
     */
    public static class CloudMixPosInfo {
        /**
         * The position is given as four edge coordinates rather than an origin and a size: width
         * is right - left and height is bottom - top.
         */
        public int left;
        public int top;
        public int right;
        public int bottom;
    }

    /**
     * 云混流的一路视频输入
     */
    public static class cloudMixMediaInputInfo {
        /**
         * getValue gives the numbers 0 to 2, and a new media input starts at aspectFit.
         */
        public enum scaleType {
            aspectFit(0),
            aspectFill(1),
            scaleToFill(2);

            private final int value;

            scaleType(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }

        public long anchorUid;
        /**
         * streamName defaults to an empty string and tPutPos to an allocated position, so a fresh
         * input can be filled field by field without null checks.
         */
        public String streamName = "";
        public CloudMixPosInfo tPutPos = new CloudMixPosInfo();
        public int zOrder;
        public int model;
        public scaleType scaleModel = scaleType.aspectFit;
        public boolean isCrop;
    }

    /**
     * 云混流的一路资源输入（图片、文字）
     */
    public static class cloudMixResourceInputInfo {
        public CloudMixPosInfo tPutPos = new CloudMixPosInfo();
        /**
         * Held as a plain int; ResourceType.getValue gives 0 for image and 1 for text.
         */
        public int resourceType;
        public boolean isCrop;
        public int zOrder;
        /**
         * content and sName default to empty strings and tPutPos to an allocated position, so none
         * of them starts null.
         */
        public String content = "";
        public String sName = "";
    }

    /**
     * 云混流的输出配置
     */
    public static class CloudMixOutputInfo {
        public int width;
        public int height;
        public int bitrate;
        public int frameRate;
        public int codeType;
        public int audioSampleRate;
        public int audioChannels;
        public int audioChannelLayout;
        public int outUseModel;
    }

    /**
     * 云流任务修改请求；version由媒体层写回
     */
    public static class CloudStreamTaskModifyReq {
        private String streamName;
        private Map<String, String> taskParams;
        /**
         * Stays 0 until setVersion is called.
         */
        private int version;

        public CloudStreamTaskModifyReq(String streamName, Map<String, String> taskParams) {
            this.streamName = streamName;
            // A null map is replaced with an empty HashMap, so getTaskParams never returns null.
            this.taskParams = taskParams == null ? new HashMap<String, String>() : taskParams;
        }

        public String getStreamName() {
            return streamName;
        }

        public Map<String, String> getTaskParams() {
            // Returns the stored map itself, so changes made through it change the request.
            return taskParams;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }

    /**
     * 解码后的视频帧
     */
    public static class HYDecodedVideoData {
        public int width;
        public int height;
        public int pixelFormat;
        public long pts;
        public byte[] data;
    }

    /**
     * 语音房登录信息
     */
    public static class HYVoiceRoomLoginConfig {
        public long uid;
        public long sessionId;
        /**
         * token defaults to an empty string and configs to an empty map, so both can be used on a
         * fresh config without null checks.
         */
        public String token = "";
        public int appId;
        public Map<Integer, Integer> configs = new HashMap<>();
    }

    /**
     * 语音房上行音频通道配置
     */
    public static class HYAudioUploadChannelConfig {
        public long uid;
        /**
         * Defaults to 44100 Hz mono, with audioQuality starting at 0.
         */
        public int sampleRate = 44100;
        public int channels = 1;
        public int audioQuality;
        public Map<Integer, Integer> configs = new HashMap<>();
    }
}
