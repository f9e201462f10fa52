/*
 * Carries the room id, token and udbId. toMap returns them keyed by name, and getKeyType returns
 * the key type that goes with them.
 */
package com.dallevex.niko.livingroom.serviceapi.request;

import huya.com.libcommon.http.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Room info request of the anchor's own room, sent AES-encoded with the key of key type 1.
 */
public class RoomInfoRequest extends BaseRequest {

    public long roomId;

    public String token;

    public long udbId;

    @Override
    public int getKeyType() {
        return 1;
    }

    @Override
    public Map<String, Object> toMap() {
        // A new map on each call, so changing the returned map does not touch the request's
        // fields.
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("token", token);
        map.put("udbId", udbId);
        return map;
    }
}
