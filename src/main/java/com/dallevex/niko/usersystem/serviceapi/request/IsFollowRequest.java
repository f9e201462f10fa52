/*
 * Account request about one fan and one anchor, adding only their two IDs to the shared fields.
 */
package com.dallevex.niko.usersystem.serviceapi.request;

import java.util.Map;

public class IsFollowRequest extends BaseAccountRequest {
    public long fanID;
    public long anchorID;

    @Override
    protected void setParams(Map<String, Object> base) {
        base.put("anchorID", anchorID);
        base.put("fanID", fanID);
    }
}
