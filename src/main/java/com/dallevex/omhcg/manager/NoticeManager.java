/*
 * Keeps the last core-gift notice and filters repeated gift notices by id, for one app-wide
 * instance created by the holder class on first use. cacheNotice keeps a notice only while a game
 * is running or the living room status equals 4. isNewGift remembers every giftGivenId it has
 * seen.
 */
package com.dallevex.omhcg.manager;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.hcg.SendCoreGiftNotice;
import com.dallevex.omhcg.ui.game.GameLauncher;

import java.util.HashMap;
import java.util.HashSet;

public class NoticeManager {
    private static final String TAG = "NoticeManager";
    private static final String SEND_CORE_GIFT_KEY = "SendCoreGiftNotice";

    private NoticeManager() {
    }

    private static class SingletonHolder {
        private static final NoticeManager INSTANCE = new NoticeManager();
    }

    public static NoticeManager getInstance() {
        return NoticeManager.SingletonHolder.INSTANCE;
    }

    private SendCoreGiftNotice lastGiftNotice;

    /**
     * 礼物缓存
     */
    public void setGiftNotice(SendCoreGiftNotice notice) {
        lastGiftNotice = notice;
    }

    public SendCoreGiftNotice getGiftNotice() {
        return lastGiftNotice;
    }

    private HashMap<String, HashSet<Long>> seenGiftIds = new HashMap<>();

    // 过滤礼物重复
    public boolean isNewGift(Object notice) {
        // Trace: a SendCoreGiftNotice with giftGivenId 42 returns true and records 42, and the
        // next one with 42 returns false. Any other notice type, a null notice, or an id of 0 or
        // below returns true and records nothing.
        if (notice != null) {
            long id = 0;
            String key = null;
            if (notice instanceof SendCoreGiftNotice) {
                key = SEND_CORE_GIFT_KEY;
                id = ((SendCoreGiftNotice) notice).getGiftGivenId();
            }
            if (key != null && id > 0) {
                HashSet<Long> values = seenGiftIds.get(key);
                if (values == null) {
                    // Ids are never removed, so a repeat is rejected however late it arrives.
                    values = new HashSet<>();
                }
                if (values.contains(id)) {
                    return false;
                } else {
                    values.add(id);
                    seenGiftIds.put(key, values);
                }
            }
        }
        return true;
    }

    public boolean cacheNotice(SendCoreGiftNotice notice) {
        // Outside those two conditions it returns false and leaves the cached notice as it was.
        if (!(GameLauncher.getInstance().isRunning() || (int) LivingRoomManager.getInstance().getRoomStatusProperty().getPropertiesValue() == 4)) {
            return false;
        }
        setGiftNotice(notice);
        LogUtils.tag(TAG).d("================cache notice : " + notice);
        return true;
    }
}
