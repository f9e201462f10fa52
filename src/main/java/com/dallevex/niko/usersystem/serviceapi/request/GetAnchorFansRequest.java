/*
 * Paged account request for one user's fan list, adding userID, pageIndex and pageCount to the
 * shared fields, each as a boxed number.
 */
package com.dallevex.niko.usersystem.serviceapi.request;

import java.util.Map;

public class GetAnchorFansRequest extends BaseAccountRequest {
    public long userID;  // 主播ID
    public int pageIndex;
    public int pageCount;

    @Override
    protected void setParams(Map<String, Object> base) {
        base.put("userID", userID);
        base.put("pageIndex", pageIndex);
        base.put("pageCount", pageCount);
    }
}
