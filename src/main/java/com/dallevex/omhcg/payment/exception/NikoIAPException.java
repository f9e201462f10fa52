/*
 * Unchecked exception carrying a payment type, an error code and an optional message. The
 * two-argument constructor leaves the message null, and toString prints all three fields.
 */
package com.dallevex.omhcg.payment.exception;

public class NikoIAPException extends RuntimeException {
    private int mType;
    private int mErrorCode;
    private String mMsg;

    public NikoIAPException(int type, int errorCode) {
        this(type, errorCode, null);
    }

    /**
     * The message is kept only in mMsg and never passed to the superclass, so getMessage() returns
     * null; read it with getMsg() or toString().
     */
    public NikoIAPException(int type, int errorCode, String msg) {
        mType = type;
        mErrorCode = errorCode;
        mMsg = msg;
    }

    @Override
    public String toString() {
        return "NikoIAPException{" +
                "mType=" + mType +
                ", mErrorCode=" + mErrorCode +
                ", mMsg='" + mMsg + '\'' +
                '}';
    }

    public int getType() {
        return mType;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getMsg() {
        return mMsg;
    }
}
