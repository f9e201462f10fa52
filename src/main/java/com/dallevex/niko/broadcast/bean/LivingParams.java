/*
 * Holds the mutable video encoding settings for a live stream: frame size, target and bounding
 * bitrates, frame rate, orientation, camera and encoder flags. Instances are made only through
 * Builder, whose defaults turn hardware encoding on and SDK use and landscape off, and
 * LivingOptions keeps shared presets that it hands out through clone. Since every field is a
 * primitive or an enum, a clone shares no mutable state with its source.
 */
package com.dallevex.niko.broadcast.bean;

import android.support.annotation.Keep;

@Keep
public class LivingParams implements Cloneable {
    private boolean enableSDK;
    private int videoWidth;
    private int videoHeight;
    /**
     * The three bitrates are in bits per second, as LivingOptions fills them with kilobit values
     * times 1000; no ordering between min, target and max is enforced here.
     */
    private int videoBitrate;
    private int maxVideoBitrate;
    private int minVideoBitrate;
    private int videoFrameRate;
    private boolean isLandscape;
    // 清晰度
    private int definition;
    /**
     * Resolution tier, one of the *_RESOLUTION values 1, 2 or 4 in LivingOptions when taken from a
     * preset, or any parsed number when set by resolutionValue.
     */
    private int resolution;
    private CameraType cameraType;

    //是否硬编
    private boolean enableHardware;

    /**
     * Copies every Builder field, so a Builder can be reused after build without affecting the
     * built object.
     */
    private LivingParams(Builder builder) {
        definition = builder.definition;
        enableSDK = builder.enableSDK;
        videoWidth = builder.videoWidth;
        videoHeight = builder.videoHeight;
        videoBitrate = builder.videoBitrate;
        maxVideoBitrate = builder.maxVideoBitrate;
        minVideoBitrate = builder.minVideoBitrate;
        videoFrameRate = builder.videoFrameRate;
        resolution = builder.resolution;
        isLandscape = builder.isLandscape;
        cameraType = builder.cameraType;
        enableHardware = builder.enableHardware;
    }

    public void setEnableSDK(boolean enableSDK) {
        this.enableSDK = enableSDK;
    }

    /**
     * setLandscape and setIsLandscape both write isLandscape; getLandscape reads it.
     */
    public void setLandscape(boolean landscape) {
        isLandscape = landscape;
    }

    public boolean getLandscape() {
        return isLandscape;
    }

    public boolean isEnableSDK() {
        return enableSDK;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoBitrate(int videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    public int getMaxVideoBitrate() {
        return maxVideoBitrate;
    }

    public void setMaxVideoBitrate(int maxVideoBitrate) {
        this.maxVideoBitrate = maxVideoBitrate;
    }

    public int getMinVideoBitrate() {
        return minVideoBitrate;
    }

    public void setMinVideoBitrate(int minVideoBitrate) {
        this.minVideoBitrate = minVideoBitrate;
    }

    public void setVideoFrameRate(int videoFrameRate) {
        this.videoFrameRate = videoFrameRate;
    }

    public void setIsLandscape(boolean isLandscape) {
        this.isLandscape = isLandscape;
    }

    public int getVideoFrameRate() {
        return videoFrameRate;
    }

    public int getDefinition() {
        return definition;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public void setCameraType(CameraType cameraType) {
        this.cameraType = cameraType;
    }

    public CameraType getCameraType() {
        return cameraType;
    }

    public void setEnableHardware(boolean b){
        enableHardware = b;
    }

    public boolean isEnableHardware(){
        return enableHardware;
    }

    /**
     * Object.clone copies every field; the catch never fires because the class implements
     * Cloneable, so callers get a non-null copy.
     */
    @Override
    public LivingParams clone() {
        LivingParams params = null;
        try {
            params = (LivingParams) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Only definition, enableSDK, size, target bitrate, frame rate and the hardware flag are
     * printed; resolution, bitrate bounds, orientation and camera are left out.
     */
    @Override
    public String toString() {
        return String.format("definition:%d,enableSDK:%b,w-h:%d-%d,bitrate:%d," +
                "fps:%d,hardware:%b", definition,enableSDK,videoWidth,videoHeight,
                videoBitrate,videoFrameRate,enableHardware);
    }

    @Keep
    public enum CameraType {
        FACING_FRONT,
        FACING_BACK
    }

    /**
     * Unset int fields stay 0 and cameraType stays null; build performs no validation, so a
     * Builder with nothing set yields a 0x0 stream at 0 bps.
     */
    @Keep
    public static class Builder {
        private int videoWidth;
        private int videoHeight;
        private int videoBitrate;
        private int maxVideoBitrate;
        private int minVideoBitrate;
        private int videoFrameRate;
        private boolean enableSDK = false;
        private boolean enableHardware = true;

        private int definition;
        private boolean isLandscape = false;
        private int resolution;
        private CameraType cameraType;

        public Builder() {
        }

        public Builder enableSDK(boolean enable) {
            this.enableSDK = enable;
            return this;
        }

        public Builder enableHardware(boolean b){
            this.enableHardware = b;
            return this;
        }

        public Builder definition(int definition) {
            this.definition = definition;
            return this;
        }

        public Builder videoWidth(int videoWidth) {
            this.videoWidth = videoWidth;
            return this;
        }

        public Builder videoHeight(int videoHeight) {
            this.videoHeight = videoHeight;
            return this;
        }

        public Builder videoBitrate(int videoBitrate) {
            this.videoBitrate = videoBitrate;
            return this;
        }

        public Builder maxVideoBitrate(int maxVideoBitrate) {
            this.maxVideoBitrate = maxVideoBitrate;
            return this;
        }

        public Builder minVideoBitrate(int minVideoBitrate) {
            this.minVideoBitrate = minVideoBitrate;
            return this;
        }

        public Builder videoFrameRate(int videoFrameRate) {
            this.videoFrameRate = videoFrameRate;
            return this;
        }

        public Builder resolution(int resolution) {
            this.resolution = resolution;
            return this;
        }

        /**
         * Capitalized setter for the camera facing; the built object's camera type is null when it
         * is not called.
         */
        public Builder CameraType(CameraType cameraType) {
            this.cameraType = cameraType;
            return this;
        }


        public LivingParams build() {
            return new LivingParams(this);
        }
    }
}
