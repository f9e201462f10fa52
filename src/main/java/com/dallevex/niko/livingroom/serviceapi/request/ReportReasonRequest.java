/*
 * Holds a language code and a header for a report-reason request, and toMap flattens both into a
 * map, with null values for any unset field; getKeyType returns 1.
 */
package com.dallevex.niko.livingroom.serviceapi.request;

import huya.com.libcommon.http.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class ReportReasonRequest extends BaseRequest {

    private String lang;
    private String header;

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    @Override
    public int getKeyType() {
        return 1;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("lang", lang);
        map.put("header", header);
        return map;
    }
}
