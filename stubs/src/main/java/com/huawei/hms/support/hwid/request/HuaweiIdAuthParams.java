/*
 * Stand-in for the HMS account kit (HMS SDK, not served), a sign-in service: plain. What the sign-in asks for.
 */
package com.huawei.hms.support.hwid.request;

public class HuaweiIdAuthParams {
    public static final HuaweiIdAuthParams DEFAULT_AUTH_REQUEST_PARAM = new HuaweiIdAuthParams(false);

    private final boolean accessToken;

    HuaweiIdAuthParams(boolean accessToken) {
        this.accessToken = accessToken;
    }

    public boolean isAccessToken() {
        return accessToken;
    }
}
