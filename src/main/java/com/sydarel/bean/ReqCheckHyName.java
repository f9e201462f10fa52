/*
 * Holds a name-check request: an app id plus a nested data object that the caller fills in.
 */
package com.sydarel.bean;

public class ReqCheckHyName {
    String appId;
    /**
     * This field starts as a new object, so getData() can be filled in at once; setData may
     * replace it, even with null.
     */
    ReqCheckHyNameData data = new ReqCheckHyNameData();

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public ReqCheckHyNameData getData() {
        return data;
    }

    public void setData(ReqCheckHyNameData data) {
        this.data = data;
    }
}
