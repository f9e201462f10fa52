/*
 * A mutable holder for the user's ids and token, filled by the constructor and setUdbId.
 */
package com.dallevex.omhcg.base.model;

/**
 * The identity of the logged-in user that the app hands to its libraries (trackers, monitors,
 * sockets): uid, device guid, biz token and the udb id.
 */
public class BaseUserInfo {
    public long uid;
    public String guid;
    public String token;
    /**
     * The constructor does not set this field, so it is null until setUdbId is called.
     */
    public String udbId;

    public BaseUserInfo(long uid, String guid, String token) {
        this.uid = uid;
        this.guid = guid;
        this.token = token;
    }

    public long getUid() {
        return uid;
    }

    /**
     * Returns the same uid as getUid.
     */
    public long getUserId() {
        return uid;
    }

    public String getGuid() {
        return guid;
    }

    public String getToken() {
        return token;
    }

    public String getUdbId() {
        return udbId;
    }

    public void setUdbId(String udbId) {
        this.udbId = udbId;
    }

    @Override
    public String toString() {
        // The token is left out of the string; uid, guid and udbId are printed as they are.
        return "BaseUserInfo{uid=" + uid + ", guid=" + guid + ", udbId=" + udbId + "}";
    }
}
