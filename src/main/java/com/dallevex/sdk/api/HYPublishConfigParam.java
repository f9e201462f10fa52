/*
 * Immutable value object. Every field is final and set once by the constructor, with no setters,
 * so an instance never changes after it is built.
 */
package com.dallevex.sdk.api;

/**
 * 功能：获取推流配置所需的参数，RTMP断线重连时使用
 */
public class HYPublishConfigParam {
    public final int appId;
    public final String streamName;
    public final String appSysName;
    public final long seqId;
    public final String extParam;
    public final int bitrate;
    public final int width;
    public final int height;
    public final int fps;
    public final String pushConfUrl;

    public HYPublishConfigParam(int appId, String streamName, String appSysName, long seqId, String extParam,
                                int bitrate, int width, int height, int fps, String pushConfUrl) {
        // Arguments are stored as given; the string fields may be null because nothing checks
        // them.
        this.appId = appId;
        this.streamName = streamName;
        this.appSysName = appSysName;
        this.seqId = seqId;
        this.extParam = extParam;
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.pushConfUrl = pushConfUrl;
    }
}
