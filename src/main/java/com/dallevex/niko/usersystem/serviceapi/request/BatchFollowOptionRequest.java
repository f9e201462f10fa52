/*
 * Account request carrying one fan ID with lists of anchor and room IDs; the lists are put into
 * the map as given, so an unset list is stored as a null value.
 */
package com.dallevex.niko.usersystem.serviceapi.request;

import java.util.ArrayList;
import java.util.Map;

public class BatchFollowOptionRequest extends BaseAccountRequest {
    public long fanID;
    public ArrayList<Long> anchorIDs;
    public ArrayList<Long> roomIDs;

    @Override
    protected void setParams(Map<String, Object> base) {
        base.put("anchorIDs", anchorIDs);
        base.put("fanID", fanID);
        base.put("roomIDs", roomIDs);
    }
}
