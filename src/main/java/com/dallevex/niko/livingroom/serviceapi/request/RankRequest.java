/*
 * Builds ranking request parameters from a room id and an anchor id set by the caller, plus the
 * user id and UDB user id read from UserManager.
 */
package com.dallevex.niko.livingroom.serviceapi.request;

import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.http.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class RankRequest extends BaseRequest {
    protected Map<String, Object> params;
    long roomId;
    long anchorId;

    @Override
    public Map<String, Object> toMap() {
        // toMap replaces params on every call and reads the user ids at that moment, so a map
        // built after login or logout reflects the new ids.
        params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("userId", UserManager.getUserId());
        params.put("udbUserId", UserManager.getUdbUserId());
        params.put("anchorId", anchorId);
        return params;
    }

    @Override
    public int getKeyType() {
        return 1;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }
}
