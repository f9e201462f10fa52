package com.dallevex.omhcg.payment.server.bean;

/**
 * Pay outcome holder; success is never set by these constructors, so it stays false unless a
 * caller sets it.
 */
public class PayResult {

    public boolean success;
    public int resultCode;
    public String orderId;
    public String transactionId;
    public String purchaseToken;
    public String productType;
    public String extraData;

    public long startTime;
    public long endTime;
    public long duration;
    public long elapsedTime;

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }
    private String message;
    private String detail;

    /**
     * Leaves the transaction id and purchase token empty rather than null.
     */
    public PayResult(int resultCode) {
        this(resultCode, "", "");
    }

    /**
     * The last argument is stored as elapsedTime, not under its own name.
     */
    public PayResult(int resultCode, long startTime, long endTime, long duration, long effectiveTime) {
        this.resultCode = resultCode;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.elapsedTime = effectiveTime;
    }

    public PayResult(int resultCode, String extraData) {
        this.resultCode = resultCode;
        this.extraData = extraData;
    }

    public PayResult(int resultCode, String transactionId, String purchaseToken) {
        this.resultCode = resultCode;
        this.transactionId = transactionId;
        this.purchaseToken = purchaseToken;
    }

    public PayResult(String orderId, int resultCode, String transactionId, String purchaseToken, String productType) {
        this.orderId = orderId;
        this.resultCode = resultCode;
        this.transactionId = transactionId;
        this.purchaseToken = purchaseToken;
        this.productType = productType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
