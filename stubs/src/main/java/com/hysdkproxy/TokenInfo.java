/*
 * Stand-in for the maker's login SDK (private, can't be had; see LoginProxy): the token of a
 * signed-in user ("" when the user has none).
 */
package com.hysdkproxy;

public class TokenInfo {
    private final long uid;
    private final String token;

    TokenInfo(long uid, String token) {
        this.uid = uid;
        this.token = token == null ? "" : token;
    }

    public long getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
