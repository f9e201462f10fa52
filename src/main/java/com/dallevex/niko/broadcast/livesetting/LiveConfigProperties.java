/*
 * Reads and writes per-account live settings in the app's default SharedConfig file. Most keys are
 * PreferenceKey templates with a %d slot that formatUserKey fills with the current user id, so
 * each account gets its own entry. Room id, announcement and agreement accessors check login
 * first: setters silently drop the write and getters return "" or false when nobody is logged in.
 * The lcid pair and the live definition skip that check.
 */
package com.dallevex.niko.broadcast.livesetting;

import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

public class LiveConfigProperties {
    private static final String HASH_SEPARATOR = "##";
    private static final String DASH_SEPARATOR = "--";

    public static final int DEFAULT_SIZE = 4;

    // The key is always formatted with the current user id; the id argument is not used.
    private static String formatUserKey(String key, long id){
        return String.format(key, UserManager.getUserId());
    }

    public static SharedConfig getSharedConfig() {
        return SharedConfig.getDefaultInstance(BaseApp.getInstance());
    }

    public static void setLiveDefinition(int liveDefinition) {
        // LIVE_DEFINITION has no %d slot, so this value is shared by every account on the device.
        getSharedConfig().applyInt(PreferenceKey.LIVE_DEFINITION, liveDefinition);
    }

    /**
     * An lcid and its display text as read back together; lcid is -1 when nothing has been stored
     * yet.
     */
    public static class RoomLcidData {
        public long lcid;
        public String lcidText;

        public RoomLcidData(String text, long lcid) {
            this.lcid = lcid;
            lcidText = text;
        }
    }

    public static void setRoomId(String roomId) {
        if (!UserManager.isLogin()) {
            return;
        }
        getSharedConfig().applyString(formatUserKey(PreferenceKey.ROOM_ID, UserManager.getUserId()), roomId);
    }

    public static String getRoomId() {
        if (!UserManager.isLogin()) {
            return "";
        }
        return getSharedConfig().getString(formatUserKey(PreferenceKey.ROOM_ID, UserManager.getUserId()) , "");
    }

    public static void setAnnouncementCenter(String announcementCenter) {
        if (!UserManager.isLogin()) {
            return;
        }
        getSharedConfig().applyString(formatUserKey(PreferenceKey.ANNOUNCEMENT_CENTER, UserManager.getUserId()), announcementCenter);
    }

    public static String getAnnouncementCenter() {
        if (!UserManager.isLogin()) {
            return "";
        }
        return getSharedConfig().getString(formatUserKey(PreferenceKey.ANNOUNCEMENT_CENTER, UserManager.getUserId()) , "");
    }

    public static void setBroadcastAgreement(boolean isAgree) {
        if (!UserManager.isLogin()) {
            return;
        }
        getSharedConfig().applyBoolean(formatUserKey(PreferenceKey.BROADCAST_AGREEMENT, UserManager.getUserId()), isAgree);
    }

    public static boolean isBroadcastAgreed() {
        if (!UserManager.isLogin()) {
            return false;
        }
        return getSharedConfig().getBoolean(formatUserKey(PreferenceKey.BROADCAST_AGREEMENT, UserManager.getUserId()) , false);
    }

    public static RoomLcidData getRoomLcidData() {
        // The 0 passed here has no effect; the key still carries the current user's id, and no
        // login check is done.
        String lcidText = getSharedConfig().getString(formatUserKey(PreferenceKey.ROOM_INFO_LCID_TEXT, 0), "");
        long lcid = getSharedConfig().getLong(formatUserKey(PreferenceKey.ROOM_INFO_LCID, 0), -1L);
        return new RoomLcidData(lcidText, lcid);
    }

    public static void setRoomLcid(String lcidText, long lcid) {
        // Text and id go to two separate keys through two separate apply calls.
        getSharedConfig().applyString(formatUserKey(PreferenceKey.ROOM_INFO_LCID_TEXT, 0), lcidText);
        getSharedConfig().applyLong(formatUserKey(PreferenceKey.ROOM_INFO_LCID, 0), lcid);
    }
}
