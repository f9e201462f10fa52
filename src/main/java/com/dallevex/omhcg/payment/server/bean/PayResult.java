package com.dallevex.omhcg.payment.server.bean;

/**
 * Pay outcome holder; success is never set by these constructors, so it stays false unless a
 * caller sets it.
 */
public class PayResult {

    public boolean success;
    public int resultCode;
    /** Same as resultCode (0 = paid). */
    public int code;
    public String productId;
    /** The app's own order id, given to the store as developer payload. */
    public String businessOrderId;
    /** The store's purchase data as JSON. */
    public String originalJson;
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
        this.code = resultCode;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.elapsedTime = effectiveTime;
    }

    public PayResult(int resultCode, String extraData) {
        this.resultCode = resultCode;
        this.code = resultCode;
        this.extraData = extraData;
    }

    public PayResult(int resultCode, String transactionId, String purchaseToken) {
        this.resultCode = resultCode;
        this.code = resultCode;
        this.transactionId = transactionId;
        this.purchaseToken = purchaseToken;
    }

    /**
     * A finished store purchase. The store services pass (product id, result code, the app's order
     * id, the store's order id, the purchase JSON); the older field names carry the same values
     * (transactionId = businessOrderId, purchaseToken = orderId, productType = originalJson).
     */
    public PayResult(String productId, int resultCode, String businessOrderId, String orderId, String originalJson) {
        this.productId = productId;
        this.resultCode = resultCode;
        this.code = resultCode;
        this.businessOrderId = businessOrderId;
        this.transactionId = businessOrderId;
        this.orderId = orderId;
        this.purchaseToken = orderId;
        this.originalJson = originalJson;
        this.productType = originalJson;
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
