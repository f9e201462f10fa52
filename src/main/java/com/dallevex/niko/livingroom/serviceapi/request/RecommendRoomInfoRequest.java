/*
 * Holds a room id and a language for a recommended-room request; getKeyType returns 1.
 */
package com.dallevex.niko.livingroom.serviceapi.request;

import com.dallevex.niko.usersystem.UserRegionLanguageMgr;

import huya.com.libcommon.http.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class RecommendRoomInfoRequest extends BaseRequest {

    private String language;

    public String getLanguage() {
        return language;
    }

    public long getRoomId() {
        return roomId;
    }

    private long roomId;

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public Map<String, Object> toMap() {
        HashMap<String,Object> map = new HashMap<>();
        // The returned map stays empty. The only effect is to fill language from
        // UserRegionLanguageMgr, so getLanguage returns null until toMap has run.
        language = UserRegionLanguageMgr.getAppLanguageId();
        return map;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
