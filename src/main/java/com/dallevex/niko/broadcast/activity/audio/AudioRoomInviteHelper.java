/*
 * Remembers, per user id, when that user was last invited and answers whether that invite is still
 * inside a 10-second window. One lazily created instance holds the map, so records are shared by
 * all callers until clearInvites empties it.
 */
package com.dallevex.niko.broadcast.activity.audio;

import com.dallevex.omhcg.hcg.RoomListUserInfo;

import java.util.HashMap;

public class AudioRoomInviteHelper {

    private static AudioRoomInviteHelper instance;

    private HashMap<Long, Long> inviteTimes = new HashMap<>();
    private static final int INVITE_TIMEOUT_MILLIS = 10000;

    private AudioRoomInviteHelper() {
    }

    public static AudioRoomInviteHelper getInstance() {
        if (instance == null) {
            instance = new AudioRoomInviteHelper();
        }
        return instance;
    }

    public void recordInvite(RoomListUserInfo user) {
        if (user == null) {
            return;
        }
        // A repeat invite for the same user overwrites the earlier time and restarts the window.
        inviteTimes.put(user.lUserId, System.currentTimeMillis());
    }

    public boolean isRecentlyInvited(RoomListUserInfo user) {
        if (user == null || inviteTimes.isEmpty()) {
            return false;
        }
        if (!inviteTimes.containsKey(user.lUserId)) {
            return false;
        }
        long inviteTime = inviteTimes.get(user.lUserId);
        long now = System.currentTimeMillis();
        // Example: an invite recorded at 1000 ms counts as recent through 10999 ms; at 11000 ms
        // the difference equals INVITE_TIMEOUT_MILLIS and the result is false.
        return now - inviteTime < INVITE_TIMEOUT_MILLIS;
    }

    public void clearInvites() {
        inviteTimes.clear();
    }

}
