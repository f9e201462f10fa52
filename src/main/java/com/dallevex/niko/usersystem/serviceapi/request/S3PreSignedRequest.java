/*
 * Account request holding a single object key, set through setObjectKey before toMap runs;
 * setParams adds it to the shared fields, as a null value if it was never set.
 */
package com.dallevex.niko.usersystem.serviceapi.request;

import java.util.Map;

public class S3PreSignedRequest extends BaseAccountRequest {

    private String objectKey;
    @Override
    protected void setParams(Map<String, Object> base) {
        base.put("objectKey", objectKey);
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }
}
