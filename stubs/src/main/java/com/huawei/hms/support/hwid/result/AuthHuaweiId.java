/*
 * Stand-in for the HMS account kit (HMS SDK, not served), a sign-in service: plain. A signed-in HUAWEI ID.
 */
package com.huawei.hms.support.hwid.result;

public class AuthHuaweiId {
    private final String openId;
    private final String accessToken;
    private final String displayName;
    private final String avatarUriString;

    public AuthHuaweiId(String openId, String accessToken, String displayName, String avatarUriString) {
        this.openId = openId;
        this.accessToken = accessToken;
        this.displayName = displayName;
        this.avatarUriString = avatarUriString;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarUriString() {
        return avatarUriString;
    }
}
