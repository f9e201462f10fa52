/*
 * Account request pairing one fan with one anchor and one room, adding the three long IDs to the
 * shared fields; unset IDs go in as 0.
 */
package com.dallevex.niko.usersystem.serviceapi.request;

import java.util.Map;

public class FollowOptionRequest extends BaseAccountRequest {
    public long fanID;
    public long anchorID;
    public long roomID;

    @Override
    protected void setParams(Map<String, Object> base) {
        base.put("anchorID", anchorID);
        base.put("fanID", fanID);
        base.put("roomID", roomID);
    }
}
