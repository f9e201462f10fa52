/*
 * Stand-in for HUAWEI IAP of the HMS SDK (not served by the registry): the return code, message and status every IAP result has.
 */
package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Status;

public class IapResult {
    private int returnCode;
    private String errMsg;
    private Status status;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
