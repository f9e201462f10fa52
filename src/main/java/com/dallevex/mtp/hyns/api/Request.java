/*
 * Immutable long-link command built through a fluent Builder; HyLongLinkImpl copies each field one
 * to one into the signal layer's own request builder.
 */
package com.dallevex.mtp.hyns.api;

/**
 * A command for the long link: id, target, payload and how to send it.
 */
public class Request {

    /**
     * All fields are public and final, but data is the builder's array itself, so changing that
     * array after build also changes the request.
     */
    public final int cmdId;
    public final String host;
    public final int maxRetry;
    public final byte[] data;
    public final int channelType;
    public final boolean lbsPolling;
    public final boolean publicService;
    public final int timeoutMs;
    public final boolean doNotUpdateGroupId;

    /**
     * Private, so requests come only from Builder.build; each call of build makes a new Request
     * from the builder's current values, so one builder can produce several requests.
     */
    private Request(Builder builder) {
        cmdId = builder.cmdId;
        host = builder.host;
        maxRetry = builder.maxRetry;
        data = builder.data;
        channelType = builder.channelType;
        lbsPolling = builder.lbsPolling;
        publicService = builder.publicService;
        timeoutMs = builder.timeoutMs;
        doNotUpdateGroupId = builder.doNotUpdateGroupId;
    }

    /**
     * Nothing is required: unset fields stay 0, false or null, build performs no checks, and a
     * request without a host or data is accepted here.
     */
    public static class Builder {
        int cmdId;
        String host;
        int maxRetry;
        byte[] data;
        int channelType;
        boolean lbsPolling;
        boolean publicService;
        /**
         * Passed unchanged to setTimeoutMs of the signal request, so a value of 0 is left to the
         * signal layer to interpret.
         */
        int timeoutMs;
        boolean doNotUpdateGroupId;

        /** The command id. */
        public Builder setCmdId(int cmdId) {
            this.cmdId = cmdId;
            return this;
        }

        /** The target (cgi) name. */
        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        /** How many times to retry. */
        public Builder setMaxRetry(int maxRetry) {
            this.maxRetry = maxRetry;
            return this;
        }

        /** The payload. */
        public Builder setData(byte[] data) {
            this.data = data;
            return this;
        }

        /** The channel type (short, long or both). */
        public Builder setChannelType(int channelType) {
            this.channelType = channelType;
            return this;
        }

        /** Whether the server list is polled (LBS). */
        public Builder setLbsPolling(boolean lbsPolling) {
            this.lbsPolling = lbsPolling;
            return this;
        }

        /** Whether the command goes to a public service. */
        public Builder setPublicService(boolean publicService) {
            this.publicService = publicService;
            return this;
        }

        /** The overall timeout in milliseconds. */
        public Builder setTimeoutMs(int timeoutMs) {
            this.timeoutMs = timeoutMs;
            return this;
        }

        /** Whether the command leaves the group id unchanged. */
        public Builder setDoNotUpdateGroupId(boolean doNotUpdateGroupId) {
            this.doNotUpdateGroupId = doNotUpdateGroupId;
            return this;
        }

        /** Builds the request. */
        public Request build() {
            return new Request(this);
        }
    }
}
