/*
 * Reports analytics for the guest-join flow through static state. startJoinAsGuest records the
 * host, source and start time. reportJoinAsGuestResult then sends the wait time and outcome, and
 * on success stamps the seat time. reportGuestQuitLive later sends how long the guest stayed. The
 * calls are meant to come in that order: a result with no prior start, or a quit with no
 * successful join, only logs an error. Because the state is static, a new startJoinAsGuest
 * replaces any earlier attempt, and invite message-box dismissals are sent to two tracking
 * services.
 */
package com.dallevex.niko.livingroom.manager.audio_room;

import com.duowan.ark.util.KLog;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import huya.com.libcommon.datastats.NikoTrackerManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

public class AudioRoomEventHelper {
    /**
     * These are source-only marker annotations that document which constants below belong to each
     * parameter; they perform no checks themselves.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface JoinAsGuestFrom {}
    public static final int FROM_OPTION_1 = 1;
    public static final int FROM_OPTION_2 = 2;
    public static final int FROM_OPTION_3 = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface InviteMsgboxDisapperType {}
    public static final int DISAPPER_REASON_1 = 1;
    public static final int DISAPPER_REASON_2 = 2;
    public static final int DISAPPER_REASON_3 = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface GuestQuitLiveReasonType {}
    public static final int QUIT_REASON_1 = 1;
    public static final int QUIT_REASON_2 = 2;
    public static final int QUIT_REASON_3 = 3;

    /**
     * Set by startJoinAsGuest and not cleared after a result is reported, so a second result call
     * measures from the same start time.
     */
    static JoinAsAuestEventHelper joinAsGuestHelper;
    /**
     * Wall-clock time of the last successful join, or 0 after a failed result; reportGuestQuitLive
     * treats 0 as no join.
     */
    static long joinSeatTime;

    public static void startJoinAsGuest(long hostUid, @JoinAsGuestFrom int from) {
        joinAsGuestHelper = new JoinAsAuestEventHelper(hostUid, from);
    }

    public static void reportJoinAsGuestResult(boolean success, int resultCode) {
        if (success) {
            joinSeatTime = System.currentTimeMillis();
        } else {
            joinSeatTime = 0;
        }

        if (null != joinAsGuestHelper) {
            // Measured from when the helper was created. For example, a start at 10000 ms and a
            // result at 13500 ms gives waiting_time 3500.
            long waitingTime = System.currentTimeMillis() - joinAsGuestHelper.startTime;
            HashMap<String, String> map = new HashMap<>();
            map.put("host_uid", "" + joinAsGuestHelper.hostUid);
            map.put("from", "" + joinAsGuestHelper.from);
            map.put("waiting_time", "" + waitingTime);
            if (success) {
                map.put("result", "success");
            } else {
                // The failure code goes in brackets, so resultCode 7 is reported as fail[7].
                map.put("result", "fail[" + resultCode + "]");
            }
            NikoTrackerManager.getInstance().onEvent(EventEnum.JOIN_AS_GUEST, map);
        } else {
            KLog.error("onJoinAsAuestEvent: mJoinAsAuestEventHelper lost");
        }
    }

    /**
     * Sends the same reason to both NikoTrackerManager and TrackerManager, under different event
     * names.
     */
    public static void reportInviteMsgboxDisappear(@InviteMsgboxDisapperType int reason) {
        NikoTrackerManager.getInstance().onEvent(EventEnum.INVITE_MSGBOX_DISAPPER, "reason", "" + reason);
        TrackerManager.getInstance().onEvent(EventEnum.USER_DISAPPER_INVITEMSGBOX, "reason", "" + reason);
    }

    public static void reportGuestQuitLive(long hostUid, @GuestQuitLiveReasonType int reason) {
        // joinSeatTime is not reset here, so a second quit report still measures from the same
        // join.
        if (joinSeatTime != 0) {
            long stayTime = System.currentTimeMillis() - joinSeatTime;
            HashMap<String, String> map = new HashMap<>();
            map.put("host_uid", "" + hostUid);
            map.put("quit_reason", "" + reason);
            map.put("stay_time", "" + stayTime);
            NikoTrackerManager.getInstance().onEvent(EventEnum.GUEST_QUIT_LIVE, map);
        } else {
            KLog.error("onGuestQuitLiveEvent: mJoinSeatTime = 0");
        }
    }

    /**
     * Holds one join attempt. startTime is taken at construction, which is when startJoinAsGuest
     * runs.
     */
    static class JoinAsAuestEventHelper {
        long hostUid;
        @JoinAsGuestFrom int from;
        long startTime;
        public JoinAsAuestEventHelper(long hostUid, @JoinAsGuestFrom int from) {
            this.hostUid = hostUid;
            this.from = from;
            this.startTime = System.currentTimeMillis();
        }
    }
}
