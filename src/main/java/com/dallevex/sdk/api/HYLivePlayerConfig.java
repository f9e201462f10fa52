/*
 * Holds the options for pulling one live stream as plain mutable fields with getters and setters,
 * and does nothing with them itself. Setters store whatever they are given without range or null
 * checks, so the caller decides every value and any defaulting happens where the config is read.
 * The list and map are handed out and taken in by reference, so edits made through getIpList or
 * getMap after setting also change this config. toString prints only a subset of the fields for
 * logging.
 */
package com.dallevex.sdk.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：直播拉流配置。码率单位为kbps
 */
public class HYLivePlayerConfig {
    /**
     * Defaults are FLV_STREAM and CODEC_MIME_H264, which is what a config left untouched carries.
     */
    private HYConstant.STREAM_MODE_TYPE streamType = HYConstant.STREAM_MODE_TYPE.FLV_STREAM;
    private HYConstant.CODEC_MIME_TYPE codecType = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264;
    /**
     * These ids and modes start at 0, and the setters accept any value, negatives included.
     */
    private long anchorUid = 0;
    private long subSid = 0;
    /**
     * Requested bitrate in kbps, 0 until set.
     */
    private int coderate = 0;
    private int lineId = 0;
    private int loginModel = 0;
    private int clientType = 0;
    private boolean autoBitrate = false;
    /**
     * Both start as empty, non-null collections, so reading code can iterate them directly unless
     * a setter has replaced them with null.
     */
    private List<String> ipList = new ArrayList<>();
    private Map<String, String> map = new HashMap<>();
    /**
     * The default recording directory is /sdcard and maxRecordSeconds starts at 100; the setters
     * accept any string or int.
     */
    private String recorderCacheDir = "/sdcard";
    private int maxRecordSeconds = 100;
    private boolean decodedCallback = false;
    private int videoMinBuffer = 0;
    private int audioMinBuffer = 0;
    /**
     * autoSubscribe and enableVideoRender are the only flags that default to true; every other
     * boolean starts false.
     */
    private boolean autoSubscribe = true;
    private boolean enableDecoderLowDelayMode = false;
    private boolean reSetDecoderIfSizeChanged = false;
    private boolean enableVideoRender = true;

    public HYConstant.STREAM_MODE_TYPE getStreamType() { return streamType; }
    public void setStreamType(HYConstant.STREAM_MODE_TYPE streamType) { this.streamType = streamType; }

    public HYConstant.CODEC_MIME_TYPE getCodecType() { return codecType; }
    public void setCodecType(HYConstant.CODEC_MIME_TYPE codecType) { this.codecType = codecType; }

    public long getAnchorUid() { return anchorUid; }
    public void setAnchorUid(long anchorUid) { this.anchorUid = anchorUid; }

    public long getSubSid() { return subSid; }
    public void setSubSid(long subSid) { this.subSid = subSid; }

    public int getCoderate() { return coderate; }
    public void setCoderate(int coderate) { this.coderate = coderate; }

    public int getLineId() { return lineId; }
    public void setLineId(int lineId) { this.lineId = lineId; }

    public int getLoginModel() { return loginModel; }
    public void setLoginModel(int loginModel) { this.loginModel = loginModel; }

    public int getClientType() { return clientType; }
    public void setClientType(int clientType) { this.clientType = clientType; }

    public boolean getAutoBitrate() { return autoBitrate; }
    public void setAutoBitrate(boolean autoBitrate) { this.autoBitrate = autoBitrate; }

    /**
     * Returns the stored list itself, so adding to it alters this config.
     */
    public List<String> getIpList() { return ipList; }
    public void setIpList(List<String> ipList) { this.ipList = ipList; }

    public Map<String, String> getMap() { return map; }
    public void setMap(Map<String, String> map) { this.map = map; }

    public String getRecorderCacheDir() { return recorderCacheDir; }
    public void setRecorderCacheDir(String recorderCacheDir) { this.recorderCacheDir = recorderCacheDir; }

    public int getMaxRecordSeconds() { return maxRecordSeconds; }
    public void setMaxRecordSeconds(int maxRecordSeconds) { this.maxRecordSeconds = maxRecordSeconds; }

    public boolean isDecodedCallback() { return decodedCallback; }
    public void setDecodedCallback(boolean decodedCallback) { this.decodedCallback = decodedCallback; }

    public int getVideoMinBuffer() { return videoMinBuffer; }
    public void setVideoMinBuffer(int videoMinBuffer) { this.videoMinBuffer = videoMinBuffer; }

    public int getAudioMinBuffer() { return audioMinBuffer; }
    public void setAudioMinBuffer(int audioMinBuffer) { this.audioMinBuffer = audioMinBuffer; }

    public boolean isAutoSubscribe() { return autoSubscribe; }
    public void setAutoSubscribe(boolean autoSubscribe) { this.autoSubscribe = autoSubscribe; }

    public boolean isEnableDecoderLowDelayMode() { return enableDecoderLowDelayMode; }
    public void setEnableDecoderLowDelayMode(boolean enable) { this.enableDecoderLowDelayMode = enable; }

    public boolean isReSetDecoderIfSizeChanged() { return reSetDecoderIfSizeChanged; }
    public void setReSetDecoderIfSizeChanged(boolean reset) { this.reSetDecoderIfSizeChanged = reset; }

    public boolean isEnableVideoRender() { return enableVideoRender; }
    public void setEnableVideoRender(boolean enableVideoRender) { this.enableVideoRender = enableVideoRender; }

    @Override
    public String toString() {
        // Leaves out subSid, map, clientType and the recorder, buffer and decoder fields, so two
        // configs that print the same can still differ.
        return "HYLivePlayerConfig{streamType=" + streamType + ", codecType=" + codecType
                + ", anchorUid=" + anchorUid + ", coderate=" + coderate + ", lineId=" + lineId
                + ", loginModel=" + loginModel + ", autoBitrate=" + autoBitrate + ", ipList=" + ipList + "}";
    }
}
