/*
 * Carries ids, language, keyType and body for a batch live-room query, and toMap flattens all four
 * into a map.
 */
package com.dallevex.niko.livingroom.serviceapi.request;

import huya.com.libcommon.http.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class BatchLiveRoomInfoRequest extends BaseRequest {
    /**
     * The fields are package-private, so classes in this package can set them directly without the
     * setters.
     */
    String ids;
    String language;
    int keyType;
    String body;

    @Override
    public Map<String, Object> toMap() {
        Map<String,Object> map = new HashMap<>();
        map.put("ids",ids);
        map.put("language",language);
        // The keyType put here is the field set through setKeyType, which defaults to 0.
        // getKeyType ignores that field and returns 1.
        map.put("keyType",keyType);
        map.put("body",body);
        return map;
    }

    @Override
    public int getKeyType() {
        return 1;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

}
