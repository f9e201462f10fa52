/*
 * Holds the fields of a nickname report, with a getter and setter for each, and toMap flattens
 * them into a new map keyed by field name; getKeyType returns the fixed value 1.
 */
package com.dallevex.niko.livingroom.serviceapi.request;

import huya.com.libcommon.http.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class NickNameReportRequest extends BaseRequest {

    /**
     * Defaults to "01", so a report sent without setBusinessCode carries that code.
     */
    private String businessCode = "01";
    private String content;
    /**
     * The boxed Long fields stay null until set, and toMap then stores null under their keys
     * rather than leaving the keys out.
     */
    private Long absMessageTime;
    private Long uid;
    private String uniqueId;
    private String returnData;

    public void setReturnData(String returnData) {
        this.returnData = returnData;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAbsMessageTime(Long absMessageTime) {
        this.absMessageTime = absMessageTime;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public String getContent() {
        return content;
    }

    public Long getAbsMessageTime() {
        return absMessageTime;
    }

    public Long getUid() {
        return uid;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getReturnData() {
        return returnData;
    }

    @Override
    public int getKeyType() {
        return 1;
    }

    @Override
    public Map<String, Object> toMap() {
        // A fresh map per call means later setter calls do not change a map that was already
        // returned.
        Map<String, Object> map = new HashMap<>();
        map.put("businessCode", businessCode);
        map.put("content", content);
        map.put("absMessageTime", absMessageTime);
        map.put("uid", uid);
        map.put("uniqueId", uniqueId);
        map.put("returnData", returnData);
        return map;
    }
}
