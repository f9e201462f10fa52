/*
 * Follow-count request built directly on BaseRequest rather than BaseAccountRequest, so its map
 * holds only userID and refreshCache, without the version, session or language entries the account
 * requests add; either constructor can fill the two fields.
 */
package com.dallevex.niko.usersystem.serviceapi.request;

import huya.com.libcommon.http.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class NikoFollowCountRequest extends BaseRequest {
    public long userID;
    public int refreshCache;

    public NikoFollowCountRequest() {
    }


    public NikoFollowCountRequest(long userID, int refreshCache) {
        this.userID = userID;
        this.refreshCache = refreshCache;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> base = new HashMap<>();
        base.put("userID", userID);
        base.put("refreshCache", refreshCache);
        return base;
    }


    @Override
    public int getKeyType() {
        return 1;
    }
}
