/*
 * Holds the fields of a barrage report and flattens them for sending. Setters fill the fields,
 * toMap copies all six into a new map under keys that match the field names, and getKeyType
 * returns the fixed value 1.
 */
package com.dallevex.niko.livingroom.serviceapi.request;

import huya.com.libcommon.http.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class BarrageReportRequest extends BaseRequest {

    /**
     * Defaults to "01", and is sent as that unless setBusinessCode replaces it.
     */
    private String businessCode = "01";
    private String content;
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

    @Override
    public int getKeyType() {
        return 1;
    }

    @Override
    public Map<String, Object> toMap() {
        // Unset fields go in as null values, which HashMap accepts, so every key is present in
        // each map.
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
