/*
 * Singleton that holds whether a PK is active and the ids of reduce gifts, which are read from the
 * server global setting "live_room_pk_setting". findReduceGiftIndex reloads the ids before
 * searching. isReduceGift uses whatever was last loaded, so it returns false until some load has
 * found ids.
 */
package com.dallevex.omhcg.manager;

import com.alibaba.fastjson.JSON;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.PropsItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * pk 送礼管理者
 */
public class PkGiftManager {

    private static PkGiftManager instance;

    /**
     * Holds the last successfully parsed list; a missing setting, missing key or parse error
     * leaves the previous value in place.
     */
    List<Integer> reduceGiftIds = new ArrayList<>();

    public static PkGiftManager getInstance() {
        if (instance == null) {
            synchronized (PkGiftManager.class) {
                if (instance == null) {
                    instance = new PkGiftManager();
                }
            }
        }
        return instance;
    }

    /**
     * A setting of {"reduceGiftIds":[7,9]} makes the list [7, 9]; the field itself is returned,
     * not a copy.
     */
    public List<Integer> loadReduceGiftIds() {
        String value = ServerGlobalSettingManager.getInstance().getSetting("live_room_pk_setting");
        if (!StringUtil.isEmpty(value)) {
            try {
                JSONObject jsonObject = new JSONObject(value);
                if (jsonObject.has("reduceGiftIds")) {
                    JSONArray array = jsonObject.getJSONArray("reduceGiftIds");
                    reduceGiftIds = JSON.parseArray(array.toString(), Integer.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return reduceGiftIds;
    }

    /**
     * 判断pk是否处于激活状态
     */
    boolean pkActive = false;

    public void setPkActive(boolean active) {
        pkActive = active;
    }

    public boolean isPkActive() {
        return pkActive;
    }

    /**
     * A seat that takes PK gifts: a PK is running and someone sits there (null or empty seats do
     * not).
     */
    public boolean isPkGiftSeat(SeatInfo seatInfo) {
        return pkActive && seatInfo != null && !seatInfo.isEmptySeat && seatInfo.mcUser != null;
    }

    /** 释放座位上的用户 */
    public boolean releaseSeatUser(SeatInfo seatInfo) {
        // For an occupied seat, asks the audio-room manager to kick the seated user by lUid, with
        // null callbacks, and returns true; otherwise returns false without calling it.
        if (seatInfo != null && !seatInfo.isEmptySeat && seatInfo.mcUser != null) {
            AudienceAudioRoomMgr.getInstance().kickOutUser(seatInfo.mcUser.lUid, null, null);
            if (seatInfo != null) {
                return true;
            }
        }
        return false;
    }


    /**
     * 返回第一个减分礼物在列表中的位置，没有则返回 -1
     *
     */
    public int findReduceGiftIndex(List<PropsItem> props) {
        // Only the first reduce-gift id is searched for: with ids [7, 9] and props ids 3, 9, 7 the
        // result is 2, not 1.
        loadReduceGiftIds();
        if (reduceGiftIds.size() == 0) {
            return -1;
        }
        int firstId = reduceGiftIds.get(0);
        for (int i = 0; i < props.size(); i++) {
            if (firstId == props.get(i).iPropsId) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Matches the argument against every loaded id, without reloading the setting.
     */
    public boolean isReduceGift(int downstreamAttackType){
        if (reduceGiftIds.size() == 0) {
            return false;
        }
        if (reduceGiftIds.contains(downstreamAttackType)) {
            return true;
        }
        return false;
    }

}
