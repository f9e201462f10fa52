/*
 * An immutable command description. Builder collects the fields and build copies them into final
 * fields. Hal's sendPush passes only cmdId, data and timeoutMs to the engine.
 */
package com.dallevex.hysignal.core;

/**
 * A request command sent over the signal long link.
 */
public class Request {

    private final int cmdId;
    private final String host;
    private final byte[] data;
    private final int retryCount;
    private final int channelType;
    private final long timeoutMs;
    private final boolean lbsPolling;
    private final boolean publicService;
    private final boolean keepGroupId;

    private Request(Builder builder) {
        cmdId = builder.cmdId;
        host = builder.host;
        // The array reference is kept without copying, so changing the array after build changes
        // the request's payload.
        data = builder.data;
        retryCount = builder.retryCount;
        channelType = builder.channelType;
        timeoutMs = builder.timeoutMs;
        lbsPolling = builder.lbsPolling;
        publicService = builder.publicService;
        keepGroupId = builder.keepGroupId;
    }

    public int getCmdId() {
        return cmdId;
    }

    public String getHost() {
        return host;
    }

    public byte[] getData() {
        return data;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getChannelType() {
        return channelType;
    }

    public long getTimeoutMs() {
        return timeoutMs;
    }

    public boolean isLbsPolling() {
        return lbsPolling;
    }

    public boolean isPublicService() {
        return publicService;
    }

    public boolean isKeepGroupId() {
        return keepGroupId;
    }

    public static class Builder {
        /**
         * Unset fields stay 0, null or false. A timeoutMs of 0 is passed to the engine unchanged.
         */
        int cmdId;
        String host;
        byte[] data;
        int retryCount;
        int channelType;
        long timeoutMs;
        boolean lbsPolling;
        boolean publicService;
        boolean keepGroupId;

        public Builder setCmdId(int cmdId) {
            this.cmdId = cmdId;
            return this;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setData(byte[] data) {
            this.data = data;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder setChannelType(int channelType) {
            this.channelType = channelType;
            return this;
        }

        public Builder setTimeoutMs(long timeoutMs) {
            this.timeoutMs = timeoutMs;
            return this;
        }

        public Builder setLbsPolling(boolean lbsPolling) {
            this.lbsPolling = lbsPolling;
            return this;
        }

        public Builder setPublicService(boolean publicService) {
            this.publicService = publicService;
            return this;
        }

        public Builder setKeepGroupId(boolean keepGroupId) {
            this.keepGroupId = keepGroupId;
            return this;
        }

        /**
         * build can be called repeatedly. Each Request is fixed except for the data array, which
         * it shares with the builder.
         */
        public Request build() {
            return new Request(this);
        }
    }
}
