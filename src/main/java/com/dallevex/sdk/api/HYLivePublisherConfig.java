/*
 * Collects the settings for one publish session as mutable fields with accessors. Nothing here
 * validates, clamps or links values, so ranges such as min ≤ cur ≤ max code rate hold only if the
 * caller keeps them. The encoder type is stored once and read through three derived checks, and
 * the url is the only field whose setter normalises its input. toString condenses the main video
 * and audio choices into one line for logs.
 */
package com.dallevex.sdk.api;

/**
 * 功能：推流配置。码率单位为kbps
 */
public class HYLivePublisherConfig {
    /**
     * Empty until setUrl is called.
     */
    private String url = "";
    /**
     * Defaults are UDP publishing from the camera and microphone with the hardware AVC encoder, so
     * isEncodeHard is true for an untouched config.
     */
    private HYConstant.PUBLISH_PROTOCOL type = HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH;
    private HYConstant.PUBLISH_SOURCE videoSource = HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_CAMERA;
    private HYConstant.PUBLISH_SOURCE audioSource = HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_MIC;
    private HYConstant.VIDEO_ENCODE_TYPE encodeType = HYConstant.VIDEO_ENCODE_TYPE.ENCODE_AVC_HARDWARE;
    /**
     * The default frame is 544 by 960, as videoWidth by videoHight.
     */
    private int videoWidth = 544;
    private int videoHight = 960;
    /**
     * The frame rate starts at 24 inside a 15 to 30 range; the setters do not check that videoFPS
     * stays between minVideoFPS and maxVideoFPS.
     */
    private int videoFPS = 24;
    private int maxVideoFPS = 30;
    private int minVideoFPS = 15;
    /**
     * Video code rate in kbps starts at 1200 within 600 to 1500. Setting curCodeRate to 2000 is
     * stored as is, and it sits above maxCodeRate until the max is raised too.
     */
    private int curCodeRate = 1200;
    private int maxCodeRate = 1500;
    private int minCodeRate = 600;
    private int videoRecordQualityLevel = 0;
    private int audioRecordQualityLevel = 0;
    /**
     * The audio defaults are 64 kbps, one channel and 44100 samples per second.
     */
    private int audioCodeRate = 64;
    private int audioMode = 0;
    private int audioChannels = 1;
    private int audioSample = 44100;
    private boolean enablePureAudioPublish = false;
    /**
     * This flag is independent of encodeType. Choosing ENCODE_HEVC_HARDWARE does not set it, and
     * setting it does not change the encoder type, so callers keep the two consistent themselves.
     */
    private boolean startPublishIs265 = false;
    private int clientType = 0;
    private int presetType = 0;
    private boolean frontCamera = true;
    private boolean textureExt = false;
    private boolean uploadControl = false;
    private boolean multiLink = false;
    private boolean frameSeqContinuity = false;
    private boolean useWeakNet = false;
    private boolean encodedCallback = false;
    /**
     * forwardCDN and frontCamera are the only booleans that default to true.
     */
    private boolean forwardCDN = true;
    private boolean autoClarity = false;

    public String getUrl() { return url; }
    /**
     * Null becomes the empty string, so getUrl never returns null.
     */
    public void setUrl(String url) { this.url = url == null ? "" : url; }

    public HYConstant.PUBLISH_PROTOCOL getType() { return type; }
    public void setType(HYConstant.PUBLISH_PROTOCOL type) { this.type = type; }

    public HYConstant.PUBLISH_SOURCE getVideoSource() { return videoSource; }
    public void setVideoSource(HYConstant.PUBLISH_SOURCE videoSource) { this.videoSource = videoSource; }

    public HYConstant.PUBLISH_SOURCE getAudioSource() { return audioSource; }
    public void setAudioSource(HYConstant.PUBLISH_SOURCE audioSource) { this.audioSource = audioSource; }

    public HYConstant.VIDEO_ENCODE_TYPE getEncodeType() { return encodeType; }
    public void setEncodeType(HYConstant.VIDEO_ENCODE_TYPE encodeType) { this.encodeType = encodeType; }

    /**
     * The three checks compare encodeType by identity and are mutually exclusive; if encodeType is
     * null or another enum value, all three return false.
     */
    public boolean isEncodeSoft() { return encodeType == HYConstant.VIDEO_ENCODE_TYPE.ENCODE_AVC_SOFTWARE; }
    public boolean isEncodeHard() { return encodeType == HYConstant.VIDEO_ENCODE_TYPE.ENCODE_AVC_HARDWARE; }
    public boolean isEncodeHevc() { return encodeType == HYConstant.VIDEO_ENCODE_TYPE.ENCODE_HEVC_HARDWARE; }

    public int getVideoWidth() { return videoWidth; }
    public void setVideoWidth(int videoWidth) { this.videoWidth = videoWidth; }

    public int getVideoHight() { return videoHight; }
    public void setVideoHight(int videoHight) { this.videoHight = videoHight; }

    public int getVideoFPS() { return videoFPS; }
    public void setVideoFPS(int videoFPS) { this.videoFPS = videoFPS; }

    public int getMaxVideoFPS() { return maxVideoFPS; }
    public void setMaxVideoFPS(int maxVideoFPS) { this.maxVideoFPS = maxVideoFPS; }

    public int getMinVideoFPS() { return minVideoFPS; }
    public void setMinVideoFPS(int minVideoFPS) { this.minVideoFPS = minVideoFPS; }

    public int getCurCodeRate() { return curCodeRate; }
    public void setCurCodeRate(int curCodeRate) { this.curCodeRate = curCodeRate; }

    public int getMaxCodeRate() { return maxCodeRate; }
    public void setMaxCodeRate(int maxCodeRate) { this.maxCodeRate = maxCodeRate; }

    public int getMinCodeRate() { return minCodeRate; }
    public void setMinCodeRate(int minCodeRate) { this.minCodeRate = minCodeRate; }

    public int getVideoRecordQualityLevel() { return videoRecordQualityLevel; }
    public void setVideoRecordQualityLevel(int level) { this.videoRecordQualityLevel = level; }

    /** 8 selects the Opus high quality mode */
    public int getAudioRecordQualityLevel() { return audioRecordQualityLevel; }
    /**
     * Stores the level unchecked, so any int is kept, not only 0 or 8.
     */
    public void setAudioRecordQualityLevel(int level) { this.audioRecordQualityLevel = level; }

    public int getAudioCodeRate() { return audioCodeRate; }
    public void setAudioCodeRate(int audioCodeRate) { this.audioCodeRate = audioCodeRate; }

    public int getAudioMode() { return audioMode; }
    public void setAudioMode(int audioMode) { this.audioMode = audioMode; }

    public int getAudioChannels() { return audioChannels; }
    public void setAudioChannels(int audioChannels) { this.audioChannels = audioChannels; }

    public int getAudioSample() { return audioSample; }
    public void setAudioSample(int audioSample) { this.audioSample = audioSample; }

    public boolean isEnablePureAudioPublish() { return enablePureAudioPublish; }
    public void setEnablePureAudioPublish(boolean enable) { this.enablePureAudioPublish = enable; }

    public boolean getStartPublishIs265() { return startPublishIs265; }
    public void setStartPublishIs265(boolean is265) { this.startPublishIs265 = is265; }

    public int getClientType() { return clientType; }
    public void setClientType(int clientType) { this.clientType = clientType; }

    public int getPresetType() { return presetType; }
    public void setPresetType(int presetType) { this.presetType = presetType; }

    public boolean isFrontCamera() { return frontCamera; }
    public void setFrontCamera(boolean frontCamera) { this.frontCamera = frontCamera; }

    public boolean isTextureExt() { return textureExt; }
    public void setTextureExt(boolean textureExt) { this.textureExt = textureExt; }

    public boolean isUploadControl() { return uploadControl; }
    public void setUploadControl(boolean uploadControl) { this.uploadControl = uploadControl; }

    /**
     * This accessor pair breaks the is/set naming: read with useMultiLink and write with
     * setUseMultiLink.
     */
    public boolean useMultiLink() { return multiLink; }
    public void setUseMultiLink(boolean multiLink) { this.multiLink = multiLink; }

    public boolean isFrameSeqContinuity() { return frameSeqContinuity; }
    public void setFrameSeqContinuity(boolean continuity) { this.frameSeqContinuity = continuity; }

    public boolean isUseWeakNet() { return useWeakNet; }
    public void setUseWeakNet(boolean useWeakNet) { this.useWeakNet = useWeakNet; }

    public boolean isEncodedCallback() { return encodedCallback; }
    public void setEncodedCallback(boolean encodedCallback) { this.encodedCallback = encodedCallback; }

    public boolean isForwardCDN() { return forwardCDN; }
    public void setForwardCDN(boolean forwardCDN) { this.forwardCDN = forwardCDN; }

    public boolean getAutoClarity() { return autoClarity; }
    public void setAutoClarity(boolean autoClarity) { this.autoClarity = autoClarity; }

    @Override
    public String toString() {
        // For the defaults this prints video=544x960@24 and codeRate=1200[600,1500], the current
        // rate followed by the min and max bounds.
        return "HYLivePublisherConfig{type=" + type + ", url=" + url + ", video=" + videoWidth + "x" + videoHight
                + "@" + videoFPS + ", codeRate=" + curCodeRate + "[" + minCodeRate + "," + maxCodeRate + "]"
                + ", videoSource=" + videoSource + ", audioSource=" + audioSource + ", encodeType=" + encodeType
                + ", pureAudio=" + enablePureAudioPublish + "}";
    }
}
