/*
 * Wraps the report value in a constant. getValue gives the integer to send; LINKER, the only
 * constant, gives 1.
 */
package com.dallevex.niko.broadcast.report;

/**
 * The user's part in a live stream, sent as "userLinkType" in the stream and error reports: the
 * one who publishes the stream (the host or a guest on the mic).
 */
public enum UserLinkType {
    LINKER(1);

    private final int value;

    UserLinkType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
