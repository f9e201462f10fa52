/*
 * Holds user state in static fields shared by the whole process. It keeps four uid sets (pending
 * friends, blacklist, special, visited), the logged-in and "other" uids, and one cached user. The
 * cached user is dropped once FriendPresenter reports it as a friend. It also tracks greet text so
 * a matching sent greet is reported once, plus greet settings and game counters. The set accessors
 * are synchronized on the class. requestUserRelaType fills the special set from a server relation
 * query.
 */
package com.dallevex.omhcg.model.cache;

import android.annotation.SuppressLint;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.hcg.GetUserRelaByUidRsp;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.hcg.UserRelaReq;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.presenter.FriendPresenter;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import java.util.HashSet;
import java.util.Set;

public class CacheManager {
    /**
     * The sets hold boxed uids, so adding a uid twice has no effect and removing an absent uid
     * does nothing.
     */
    private static Set<Long> pendingFriendUids = new HashSet<>();
    private static Set<Long> blacklistUids = new HashSet<>();
    private static Set<Long> specialUids = new HashSet<>();
    private static Set<Long> visitedUids = new HashSet<>();

    public synchronized static void addPendingFriend(long uid) {
        pendingFriendUids.add(uid);
    }

    public synchronized static void addBlacklistUid(long uid) {
        blacklistUids.add(uid);
    }

    public synchronized static void removePendingFriend(long uid) {
        pendingFriendUids.remove(uid);
    }

    public synchronized static void removeBlacklistUid(long uid) {
        blacklistUids.remove(uid);
    }

    public synchronized static void addVisitedUid(long uid) {
        visitedUids.add(uid);
    }

    public synchronized static void removeVisitedUid(long uid) {
        visitedUids.remove(uid);
    }

    public synchronized static boolean isVisitedUid(long uid) {
        return visitedUids.contains(uid);
    }

    public synchronized static boolean isPendingFriend(long uid) {
        return pendingFriendUids.contains(uid);
    }

    public synchronized static boolean isBlacklisted(long uid) {
        return blacklistUids.contains(uid);
    }

    public synchronized static void addSpecialUid(long uid) {
        specialUids.add(uid);
    }

    public synchronized static void removeSpecialUid(long uid) {
        specialUids.remove(uid);
    }

    public synchronized static boolean isSpecialUid(long uid) {
        return specialUids.contains(uid);
    }

    /**
     * Empties only the four uid sets; loginUid, otherUid, cachedUser and the greet fields keep
     * their values.
     */
    public static void clearUidSets() {
        pendingFriendUids.clear();
        blacklistUids.clear();
        specialUids.clear();
        visitedUids.clear();
    }

    public static void setLoginUid(long uid) {
        loginUid = uid;
    }

    /**
     * A uid counts as set only when positive; the default 0 means none has been stored.
     */
    public static boolean hasLoginUid() {
        return loginUid > 0L;
    }

    public static long getLoginUid() {
        return loginUid;
    }

    public static void setOtherUid(long uid) {
        otherUid = uid;
    }

    public static long getOtherUid() {
        return otherUid;
    }

    private static long loginUid;
    private static long otherUid;

    /**
     * Clears the slot and returns null if the cached user has become a friend, so a friend is
     * never returned.
     */
    public static UserMini getCachedUser() {
        if (cachedUser == null) {
            return null;
        }
        if (FriendPresenter.isFriend(cachedUser.uid)) {
            CacheManager.cachedUser = null;
            return null;
        }
        return cachedUser;
    }

    /**
     * A null argument clears the slot. If the current cached user has become a friend, the slot is
     * cleared and the new user is not stored. For example, with cached A now a friend,
     * setCachedUser(B) leaves the slot null, and only a second call stores B.
     */
    public static void setCachedUser(UserMini user) {
        if (user == null) {
            cachedUser = null;
            return;
        }
        if (cachedUser == null) {
            cachedUser = user;
        } else {
            if (FriendPresenter.isFriend(cachedUser.uid)) {
                cachedUser = null;
                return;
            }
            cachedUser = user;
        }
    }

    private static String greetContent;
    private static String greetRes;

    public static void setGreetInfo(String content, String res) {
        CacheManager.greetContent = content;
        CacheManager.greetRes = res;
    }

    /**
     * Reports the event only when both greet fields are non-empty and the sent text equals
     * greetContent exactly. Both fields are then reset to empty strings, so the same greet is
     * reported once.
     */
    public static void onGreetSent(String sentContent) {
        if (StringUtil.isEmpty(greetContent) || StringUtil.isEmpty(greetRes)) {
            return;
        }
        if (sentContent.equals(CacheManager.greetContent)) {
            TrackerManager.getInstance().onEvent(EventEnum.CHATBOX_GREET_SEND,
                    "lang", LanguageUtil.getSystemLanguageCode(),
                    "res", greetRes);
            greetContent = "";
            greetRes = "";
        }
    }

    /**
     * Greet settings read and written directly by callers; defaults are off, auto on, a limit of 6
     * and an interval of 2.
     */
    public static boolean greetEnabled = false;
    public static boolean autoGreet = true;
    public static int greetSendCount;
    public static int maxGreetCount = 6;
    public static int greetDailyCount;
    public static int greetInterval = 2;

    /** The user's current one-to-one win streak: +1 on a victory, back to 0 on a defeat. */
    public static int winStreak;
    /** The streak the last defeat ended, shown as "streak broken" on the result. */
    public static int brokenWinStreak;
    /** The stage of the game flow the user is at (3 = on the result screen). */
    public static int gameStage;
    public static UserMini cachedUser = null;

    /**
     * Asks the server for the relation with fuid. A successful reply with relation data of
     * relaType 3 adds that uid to the special set. Any other type, a missing payload or an error
     * leaves the sets unchanged, and errors go to the base handler.
     */
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    public static void requestUserRelaType(BaseActivity activity, long fuid) {
        LogUtils.d("requestGetUserRelaType==========");
        UserRelaReq userRelaReq = new UserRelaReq();
        userRelaReq.fuid = fuid;
        FriendPresenter.getFriendRelation(activity, userRelaReq,
                new CustomObserver<TafResponse<GetUserRelaByUidRsp>>() {
                    @Override
                    public void handleResult(TafResponse<GetUserRelaByUidRsp> response) {
                        if (response.isSuccess()
                                && response.getData() != null
                                && response.getData().userRelaMini != null) {
                            if (response.getData().userRelaMini.relaType == 3) {
                                CacheManager.addSpecialUid(response.getData().userRelaMini.uid);
                            }
                        }

                    }

                    @Override
                    public void showError(Throwable e) {
                        super.showError(e);
                    }
                });
    }

}
