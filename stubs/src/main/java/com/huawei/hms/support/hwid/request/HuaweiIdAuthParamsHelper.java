/*
 * Stand-in for the HMS account kit (HMS SDK, not served), a sign-in service: plain. Builds the sign-in parameters.
 */
package com.huawei.hms.support.hwid.request;

public class HuaweiIdAuthParamsHelper {
    private boolean accessToken;

    public HuaweiIdAuthParamsHelper(HuaweiIdAuthParams params) {
        this.accessToken = params.isAccessToken();
    }

    public HuaweiIdAuthParamsHelper setAccessToken() {
        this.accessToken = true;
        return this;
    }

    public HuaweiIdAuthParams createParams() {
        return new HuaweiIdAuthParams(accessToken);
    }
}
