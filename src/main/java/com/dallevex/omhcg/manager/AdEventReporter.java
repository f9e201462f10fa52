/*
 * Counts per-user app actions and sends an ad-only tracking event when a count hits a threshold or
 * a multiple. A single lazily created instance subscribes to the default EventBus; a type-1 event
 * switches the current user id and, for a qualifying new user, records a login time. The on...
 * methods read the current user's count from an in-memory map, add one, return early past a cap or
 * outside a time window measured from that login time, store the count back, and persist the whole
 * map as JSON on the RxJava single scheduler. All maps are loaded from key-value storage once,
 * when the instance is built.
 */
package com.dallevex.omhcg.manager;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.model.entity.LoginSuccessExt;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.KVUtils;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdEventReporter {

    private static final String LOG_TAG = "EventReport";

    /**
     * Storage key for the map from user id to login time in epoch milliseconds.
     */
    private static final String LOGIN_TIMESTAMP_KEY = "KEY_LOGIN_TIMESTAMP";

    /**
     * Each counter map is read and written under one of these keys, so changing a key's text makes
     * its stored counts unreachable and the counter restarts from zero.
     */
    private static final String TEAM_GAME_FINISH_TIMES_KEY = "KEY_TEAM_GAME_FINISH_TIMES";
    private static final String INVITE_ACCEPT_TIMES_KEY = "KEY_INVITE_ACCEPT_TIMES";
    private static final String SEND_APPLY_TIMES_KEY = "KEY_SEND_APPLY_TIMES";
    private static final String ACCEPT_APPLY_TIMES_KEY = "KEY_ACCEPT_APPLY_TIMES";
    private static final String PK_GAME_TIMES_KEY = "KEY_PK_GAME_TIMES";
    private static final String SEND_LIKE_TIMES_KEY = "KEY_SEND_LIKE_TIMES";
    private static final String TEAM_GAME_NO_AI_TIMES_KEY = "KEY_TEAM_GAME_NO_AI_TIMES";
    private static final String GAME_NO_AI_TIMES_KEY = "KEY_GAME_NO_AI_TIMES";
    private static final String SEND_INVITE_TIMES_KEY = "KEY_SEND_INVITE_TIMES";
    private static final String SEND_IM_SUCCESS_TIMES_KEY = "KEY_SEND_IM_SUCCESS_TIMES";
    private static final String GAME_DURATION_LG_20_TIMES_KEY = "KEY_GAME_DURATION_LG_20_TIMES";
    private static final String GAME_OPEN_SUCCESS_TIMES_KEY = "KEY_GAME_OPEN_SUCCESS_TIMES";
    private static final String GAME_RESULT_ONCE_AGAIN_KEY = "KEY_GAME_RESULT_ONCE_AGAIN";
    private static final String GAME_INVITE_GO_KEY = "KEY_GAME_INVITE_GO";
    private static final String COMBO_WIN_KEY = "KEY_COMBO_WIN";
    private static final String WATCH_ROOM_KEY = "KEY_WATCH_ROOM";


    private static AdEventReporter instance;

    /**
     * Taken from UserManager once, when the instance is built. It changes only in onEvent, when a
     * login reports a different id, and every counter below is keyed by it.
     */
    private long currentUid = UserManager.getUserId();

    /**
     * Holds an entry only for users recorded in onEvent. Most window-gated methods return at once
     * when the current user has no entry, so those users never reach the events.
     */
    private Map<Long, Long> loginTimestamps = loadMap(LOGIN_TIMESTAMP_KEY);

    /**
     * Maps from user id to count. In the capped counters the stored value stops at the cap,
     * because the call that would pass it returns before the put.
     */
    private Map<Long, Long> acceptApplyCounts = loadMap(ACCEPT_APPLY_TIMES_KEY);
    private Map<Long, Long> inviteAcceptCounts = loadMap(INVITE_ACCEPT_TIMES_KEY);
    private Map<Long, Long> sendApplyCounts = loadMap(SEND_APPLY_TIMES_KEY);
    private Map<Long, Long> pkGameCounts = loadMap(PK_GAME_TIMES_KEY);
    private Map<Long, Long> sendLikeCounts = loadMap(SEND_LIKE_TIMES_KEY);
    private Map<Long, Long> teamGameNoAiCounts = loadMap(TEAM_GAME_NO_AI_TIMES_KEY);
    private Map<Long, Long> gameNoAiCounts = loadMap(GAME_NO_AI_TIMES_KEY);
    private Map<Long, Long> teamGameFinishCounts = loadMap(TEAM_GAME_FINISH_TIMES_KEY);

    private Map<Long, Long> sendInviteCounts = loadMap(SEND_INVITE_TIMES_KEY);
    private Map<Long, Long> sendImSuccessCounts = loadMap(SEND_IM_SUCCESS_TIMES_KEY);
    private Map<Long, Long> gameDurationLg20Counts = loadMap(GAME_DURATION_LG_20_TIMES_KEY);

    private Map<Long, Long> gameOpenSuccessCounts = loadMap(GAME_OPEN_SUCCESS_TIMES_KEY);
    private Map<Long, Long> gameResultOnceAgainCounts = loadMap(GAME_RESULT_ONCE_AGAIN_KEY);
    private Map<Long, Long> gameInviteGoCounts = loadMap(GAME_INVITE_GO_KEY);

    private Map<Long, Long> comboWinCounts = loadMap(COMBO_WIN_KEY);

    private Map<Long, Long> watchRoomCounts = loadMap(WATCH_ROOM_KEY);


    /**
     * Double-checked locking. The first call runs the constructor, which registers the instance
     * with EventBus for as long as the process lives.
     */
    public static AdEventReporter getInstance() {

        if (instance == null) {
            synchronized (AdEventReporter.class) {
                if (instance == null) {
                    instance = new AdEventReporter();
                }
            }
        }
        return instance;
    }

    private AdEventReporter() {
        // Events posted before the first getInstance call are not received.
        EventBus.getDefault().register(this);
    }


    /**
     * Runs from the field initializers, before the constructor body, once per key. An empty or
     * unparsable value yields a new empty HashMap, so corrupt stored data silently resets that
     * counter. The TypeToken lets Gson turn the JSON object's string keys back into Long ids.
     */
    private Map<Long, Long> loadMap(String key) {

        String json = KVUtils.getString(key, "");

        if (!TextUtils.isEmpty(json)) {

            try {
                Map<Long, Long> sendImSuccessCounts = (Map<Long, Long>) GsonUtil.fromJson(json, new TypeToken<Map<Long, Long>>(
                ) {
                }.getType());

                return sendImSuccessCounts;
            } catch (Exception e) {
            }
        }

        return new HashMap<>();
    }

    /**
     * Delivered on the main thread. Type 1 is handled as a login success; every other type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonEvent event) {

        if (event.type == 1) {

            LogUtils.tag(LOG_TAG).i("login success");

            long uid = UserManager.getUserId();

            // Logging in again as the same user changes nothing. When the id does change,
            // currentUid is updated before the new-user check, so all counters switch to the new
            // user either way.
            if (uid != currentUid) {

                currentUid = uid;

                // The cast assumes that a type-1 event always carries a LoginSuccessExt.
                LoginSuccessExt ext = (LoginSuccessExt) event.data;
                if (ext.isNewUser && !ext.isFromGuestImprove) {

                    // put replaces any earlier time recorded for this id, which restarts its
                    // windows.
                    loginTimestamps.put(uid, System.currentTimeMillis());
                    saveMap(LOGIN_TIMESTAMP_KEY, loginTimestamps);
                }
            }
        }
    }

    /**
     * Fires on the second accepted invite within 72 hours of the recorded login. Later calls
     * return before the put, so the stored count stays at 2.
     */
    public void onGameInviteAccepted() {

        if (!loginTimestamps.containsKey(currentUid)) {

            return;
        }

        long loginTimestamp = loginTimestamps.get(currentUid);
        long now = System.currentTimeMillis();
        long duration = now - loginTimestamp;

        // 72 * 60 * 60 * 1000 = 259,200,000 ms. It is computed in int arithmetic but fits below
        // Integer.MAX_VALUE. A login 73 hours ago gives 262,800,000 and returns.
        if (duration >= 72 * 60 * 60 * 1000) {
            return;
        }

        long count = inviteAcceptCounts.containsKey(currentUid) ? inviteAcceptCounts.get(currentUid) : 0;

        ++count;

        LogUtils.tag("EventReport").i("onGameInviteAccepted %s", count);

        if (count > 2) {
            return;
        }

        inviteAcceptCounts.put(currentUid, count);

        saveMap(INVITE_ACCEPT_TIMES_KEY, inviteAcceptCounts);

        if (count == 2) {
            TrackerManager.getInstance().onEventAdOnly(EventEnum.chatbox_gameinvite_accept_cnt_2a);
        }
    }

    /**
     * Writes run one at a time in the order they were scheduled. The map is captured by reference,
     * so the JSON reflects its contents when the task runs, not when saveMap was called.
     */
    private void saveMap(final String key, final Map<Long, Long> map) {

        Schedulers.single().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                String json = GsonUtil.toJson(map);
                KVUtils.putString(key, json);
            }
        });
    }

    /**
     * Window of 5 days, 432,000,000 ms. The event fires on the first accepted friend request;
     * after that the count stays at 1.
     */
    public void onAcceptFriendApply() {

        if (!loginTimestamps.containsKey(currentUid)) {

            return;
        }

        long loginTimestamp = loginTimestamps.get(currentUid);
        long now = System.currentTimeMillis();
        long duration = now - loginTimestamp;

        if (duration >= 5 * 24 * 60 * 60 * 1000) {
            return;
        }

        long count = acceptApplyCounts.containsKey(currentUid) ? acceptApplyCounts.get(currentUid) : 0;

        ++count;

        LogUtils.tag("EventReport").i("onAcceptFriendApply %s", count);

        if (count > 1) {
            return;
        }

        acceptApplyCounts.put(currentUid, count);

        saveMap(ACCEPT_APPLY_TIMES_KEY, acceptApplyCounts);

        if (count == 1) {
            TrackerManager.getInstance().onEventAdOnly(EventEnum.frend_accept_4a);
        }

    }

    /**
     * Needs only a positive user id, with no login window. The event fires on the 10th successful
     * open; the count then stays at 10.
     */
    public void onGameOpenSuccess() {

        if (currentUid <= 0) {
            return;
        }

        long count = gameOpenSuccessCounts.containsKey(currentUid) ? gameOpenSuccessCounts.get(currentUid) : 0;

        ++count;

        LogUtils.tag("EventReport").i("onGameOpenSuccess %s", count);

        if (count > 10) {
            return;
        }

        gameOpenSuccessCounts.put(currentUid, count);

        saveMap(GAME_OPEN_SUCCESS_TIMES_KEY, gameOpenSuccessCounts);

        if (count == 10) {
            TrackerManager.getInstance().onEventAdOnly(EventEnum.EVENT_GAME_OPEN_SUCCESS_LG_10);
        }
    }

    /**
     * A missing login time is read as 0, so duration equals the current epoch time, far past 72
     * hours, and the call returns. In effect a recorded login is still required. This method uses
     * > where the others use >=. The event fires on the 37th start.
     */
    public void onPkGameStartSuccess() {

        if (currentUid <= 0) {
            return;
        }

        long now = System.currentTimeMillis();
        long loginTimestamp = loginTimestamps.containsKey(currentUid) ? loginTimestamps.get(currentUid) : 0;
        long duration = now - loginTimestamp;

        if (duration > 72 * 60 * 60 * 1000) {
            return;
        }

        long count = pkGameCounts.containsKey(currentUid) ? pkGameCounts.get(currentUid) : 0;

        ++count;

        LogUtils.tag("EventReport").i("onPkGameStartSuccess %s", count);

        if (count > 37) {
            return;
        }

        pkGameCounts.put(currentUid, count);

        saveMap(PK_GAME_TIMES_KEY, pkGameCounts);

        if (count == 37) {
            TrackerManager.getInstance().onEventAdOnly(EventEnum.pk_game_start_success_2a);
        }

    }


    /**
     * Fires on the second like within 72 hours of the recorded login; the count stays at 2 after
     * that.
     */
    public void onSendLike() {

        if (!loginTimestamps.containsKey(currentUid)) {

            return;
        }

        long loginTimestamp = loginTimestamps.get(currentUid);
        long now = System.currentTimeMillis();
        long duration = now - loginTimestamp;

        if (duration >= 72 * 60 * 60 * 1000) {
            return;
        }

        long count = sendLikeCounts.containsKey(currentUid) ? sendLikeCounts.get(
                currentUid) : 0;

        ++count;

        LogUtils.tag("EventReport").i("onSendLike %s", count);

        if (count > 2) {
            return;
        }

        sendLikeCounts.put(currentUid, count);

        saveMap(SEND_LIKE_TIMES_KEY, sendLikeCounts);

        if (count == 2) {
            TrackerManager.getInstance().onEventAdOnly(EventEnum.gamefinish_nice_2a);
        }

    }


    /**
     * Window of 4 days, 345,600,000 ms. The event fires on the second finished game.
     */
    public void onGameFinishNormal() {

        if (!loginTimestamps.containsKey(currentUid)) {

            return;
        }

        long loginTimestamp = loginTimestamps.get(currentUid);
        long now = System.currentTimeMillis();
        long duration = now - loginTimestamp;

        if (duration >= 4 * 24 * 60 * 60 * 1000) {
            return;
        }

        long count = teamGameFinishCounts.containsKey(currentUid) ? teamGameFinishCounts.get(currentUid) : 0;

        ++count;

        LogUtils.tag("EventReport").i("onGameFinishNormal %s", count);

        if (count > 2) {
            return;
        }

        teamGameFinishCounts.put(currentUid, count);

        saveMap(TEAM_GAME_FINISH_TIMES_KEY, teamGameFinishCounts);

        if (count == 2) {
            TrackerManager.getInstance().onEventAdOnly(EventEnum.multiplayer_game_afterstart_gameover_3a);
        }

    }


    /**
     * Counting needs no login time. Only the first call reaches the tracker, and the window
     * decides which event it sends.
     */
    public void onSendFriendApply() {

        long count = (sendApplyCounts.containsKey(currentUid) ? sendApplyCounts.get(currentUid) : 0) + 1;

        LogUtils.tag("EventReport").i("onSendFriendApply %s", count);

        if (count > 1) {
            return;
        }

        sendApplyCounts.put(currentUid, count);

        saveMap(SEND_APPLY_TIMES_KEY, sendApplyCounts);

        if (count == 1) {

            long now = System.currentTimeMillis();
            // With no recorded login, the time is read as 0. The duration is then the full epoch
            // time, so the else branch sends FRIENDREQUEST_SEND.
            long loginTimestamp = loginTimestamps.containsKey(currentUid) ? loginTimestamps.get(currentUid) : 0;

            long duration = now - loginTimestamp;

            if (duration < 72 * 60 * 60 * 1000) {
                TrackerManager.getInstance().onEventAdOnly(EventEnum.frend_send_2a);
            } else {
                TrackerManager.getInstance().onEventAdOnly(EventEnum.FRIENDREQUEST_SEND);
            }
        }

    }

    /**
     * Within 72 hours of the recorded login, fires on the second call; the count then stays at 2.
     */
    public void onPlayTeamGameNoAI() {

        if (!loginTimestamps.containsKey(currentUid)) {

            return;
        }

        long loginTimestamp = loginTimestamps.get(currentUid);
        long now = System.currentTimeMillis();
        long duration = now - loginTimestamp;

        if (duration >= 72 * 60 * 60 * 1000) {
            return;
        }

        long count = teamGameNoAiCounts.containsKey(currentUid) ? teamGameNoAiCounts.get(
                currentUid) : 0;

        ++count;

        LogUtils.tag("EventReport").i("onPlayTeamGameNoAI %s", count);

        if (count > 2) {
            return;
        }

        teamGameNoAiCounts.put(currentUid, count);

        saveMap(TEAM_GAME_NO_AI_TIMES_KEY, teamGameNoAiCounts);

        if (count == 2) {
            TrackerManager.getInstance().onEventAdOnly(EventEnum.game_open_success_duorennoai_2a);
        }

    }


    /**
     * Same 72-hour gate, with a cap of 40. The event fires only on the 40th call.
     */
    public void onPlayGameNoAI() {

        if (!loginTimestamps.containsKey(currentUid)) {

            return;
        }

        long loginTimestamp = loginTimestamps.get(currentUid);
        long now = System.currentTimeMillis();
        long duration = now - loginTimestamp;

        if (duration >= 72 * 60 * 60 * 1000) {
            return;
        }

        long count = gameNoAiCounts.containsKey(currentUid) ? gameNoAiCounts.get(currentUid) : 0;

        ++count;

        LogUtils.tag("EventReport").i("onPlayGameNoAI %s", count);

        if (count > 40) {
            return;
        }

        gameNoAiCounts.put(currentUid, count);

        saveMap(GAME_NO_AI_TIMES_KEY, gameNoAiCounts);

        if (count == 40) {
            TrackerManager.getInstance().onEventAdOnly(EventEnum.game_open_success_noai_2a);
        }

    }


    /**
     * No user or window gate. Fires once per user id, on the first call; every later call returns
     * before the put.
     */
    public void onSendGameInvite() {

        long count = sendInviteCounts.containsKey(currentUid) ? sendInviteCounts.get(currentUid) : 0;

        ++count;

        LogUtils.tag("EventReport").i("onSendGameInvite %s", count);

        if (count > 1) {
            return;
        }

        sendInviteCounts.put(currentUid, count);

        saveMap(SEND_INVITE_TIMES_KEY, sendInviteCounts);

        if (count == 1) {
            TrackerManager.getInstance().onEventAdOnly(EventEnum.EVENT_GAMEINVITE_GO);
        }

    }

    /**
     * One-shot per user id, like onSendGameInvite, with no gate.
     */
    public void onSendIMSuccess() {

        long count = sendImSuccessCounts.containsKey(currentUid) ? sendImSuccessCounts.get(currentUid) : 0;

        ++count;

        LogUtils.tag("EventReport").i("onSendIMSuccess %s", count);

        if (count > 1) {
            return;
        }

        sendImSuccessCounts.put(currentUid, count);

        saveMap(SEND_IM_SUCCESS_TIMES_KEY, sendImSuccessCounts);

        if (count == 1) {
            TrackerManager.getInstance().onEventAdOnly(EventEnum.EVENT_IM_SEND_MSG_RESULT);
        }
    }


    /**
     * One-shot per user id with no gate. The caller decides when a game counts as longer than 20
     * minutes.
     */
    public void onGameDurationLg20Min() {

        long count = gameDurationLg20Counts.containsKey(currentUid) ? gameDurationLg20Counts.get(currentUid) : 0;

        ++count;

        LogUtils.tag("EventReport").i("onGameDurationLg20Min %s", count);

        if (count > 1) {
            return;
        }

        gameDurationLg20Counts.put(currentUid, count);

        saveMap(GAME_DURATION_LG_20_TIMES_KEY, gameDurationLg20Counts);

        if (count == 1) {
            TrackerManager.getInstance().onEventAdOnly(EventEnum.EVENT_GAME_TIME_LG_20_MIN);
        }

    }


    /**
     * No cap, so the count keeps growing and is saved on every call. The 7 check runs first, so a
     * count that is a multiple of both 7 and 8 sends only the 7 event. For example, 7 and 14 send
     * 7cnt, 8 and 16 send 8cnt, and 56 sends only 7cnt.
     */
    public void onGameResultOnceAgain() {

        long count = gameResultOnceAgainCounts.containsKey(currentUid) ? gameResultOnceAgainCounts.get(currentUid) : 0L;

        ++count;

        LogUtils.tag("EventReport").i("mUid2GameResultOnceAgain7Times %s", count);

        gameResultOnceAgainCounts.put(currentUid, count);

        saveMap(GAME_RESULT_ONCE_AGAIN_KEY, gameResultOnceAgainCounts);

        if (count % 7 == 0) {
            TrackerManager.getInstance().onEventAdOnly(EventEnum.gamefinish_onceagain_click_7cnt);
        } else if (count % 8 == 0) {
            TrackerManager.getInstance().onEventAdOnly(EventEnum.gamefinish_onceagain_click_8cnt);
        }
    }


    /**
     * Same counting as onGameResultOnceAgain: uncapped, with multiples of 7 taking precedence over
     * multiples of 8.
     */
    public void onGameInviteGo() {

        long count = gameInviteGoCounts.containsKey(currentUid) ? gameInviteGoCounts.get(currentUid) : 0L;

        ++count;

        LogUtils.tag("EventReport").i("mUid2GameInviteGoTimes %s", count);

        gameInviteGoCounts.put(currentUid, count);

        saveMap(GAME_INVITE_GO_KEY, gameInviteGoCounts);

        if (count % 7 == 0) {
            TrackerManager.getInstance().onEventAdOnly(EventEnum.gameinvite_go_7cnt);
        } else if (count % 8 == 0) {
            TrackerManager.getInstance().onEventAdOnly(EventEnum.gameinvite_go_8cnt);
        }
    }

    /**
     * Counts cycle through 1 to 6. At 2 and 4 the 2cnt event fires, at 3 the 3cnt event fires, and
     * at 6 both fire and the count resets. The stored value therefore stays between 0 and 5, and
     * this method writes no log line.
     */
    public void onWatchRoom() {

        long count = watchRoomCounts.containsKey(currentUid) ? watchRoomCounts.get(currentUid) : 0L;

        ++count;

        if (count % 2 == 0) {
            TrackerManager.getInstance().onEventAdOnly(EventEnum.EVENT_WATCH_LIVEROOM_2CNT);
        }

        if (count % 3 == 0) {
            TrackerManager.getInstance().onEventAdOnly(EventEnum.EVENT_WATCH_LIVEROOM_3CNT);
        }

        // restart the counter once it is a multiple of both 2 and 3
        if (count % 2 == 0 && count % 3 == 0) {
            count = 0;
        }

        watchRoomCounts.put(currentUid, count);

        saveMap(WATCH_ROOM_KEY, watchRoomCounts);
    }

    /**
     * Every call sends combowin_show_1cnt. Even counts also send combowin_show_2cnt, so the
     * second, fourth and later even wins each produce two events. The count is uncapped.
     */
    public void onComboWin() {

        long count = comboWinCounts.containsKey(currentUid) ? comboWinCounts.get(currentUid) : 0L;

        ++count;

        LogUtils.tag("EventReport").i("mUid2ComboWinTimes %s", count);

        comboWinCounts.put(currentUid, count);

        saveMap(COMBO_WIN_KEY, comboWinCounts);

        TrackerManager.getInstance().onEventAdOnly(EventEnum.combowin_show_1cnt);

        if (count % 2 == 0) {
            TrackerManager.getInstance().onEventAdOnly(EventEnum.combowin_show_2cnt);
        }
    }


}
