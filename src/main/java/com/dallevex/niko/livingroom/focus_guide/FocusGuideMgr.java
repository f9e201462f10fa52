/*
 * Records when the viewer started watching one anchor, so the room can decide when to show a
 * follow prompt and, for logged-out users, when to keep a pending follow. startFollow stores the
 * anchor with the current time and clears the show flag, and canShow forces the prompt on.
 * shouldShowFocusGuide and updateLocalFollowList both take the stored entry out through traceTime,
 * so only the first of them after a startFollow sees a start time. The singleton's fields are not
 * locked.
 */
package com.dallevex.niko.livingroom.focus_guide;

import android.util.Pair;

import com.dallevex.niko.usersystem.manager.FollowMgr;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.env.NikoEnv;
import huya.com.libcommon.log.LogManager;

import java.util.ArrayList;
import java.util.List;

public class FocusGuideMgr {

    private static final String logTag = "FocusGuideMgr";
    /**
     * Official builds wait 2 minutes to guide and 5 to save; other environments use 10 and 20
     * seconds.
     */
    private static final long OFFICIAL_GUIDE_INTERVAL_MS = 2 * 60 * 1000;
    private static final long OFFICIAL_SAVE_INTERVAL_MS = 5 * 60 * 1000;
    private static final long DEV_GUIDE_INTERVAL_MS = 10 * 1000;
    private static final long DEV_SAVE_INTERVAL_MS = 20 * 1000;
    private boolean showAllowed;
    /**
     * startFollow clears the list before adding, so it holds at most one entry.
     */
    private List<Pair<Long, Long>> anchorIdList = new ArrayList<>(2);

    private static volatile FocusGuideMgr instance;

    private FocusGuideMgr() {
    }

    public static FocusGuideMgr getInstance() {
        if (instance == null) {
            synchronized (FocusGuideMgr.class) {
                if (instance == null) {
                    instance = new FocusGuideMgr();
                }
            }
        }
        return instance;
    }

    public void startFollow(long anchorId) {
        showAllowed = false;
        anchorIdList.clear();
        anchorIdList.add(new Pair<>(anchorId, System.currentTimeMillis()));
    }

    public void canShow() {
        showAllowed = true;
    }

    public boolean shouldShowFocusGuide(long userId, long roomId) {
        // Example: startFollow(42) at t=0, then this call for 42 at t=130000 on an official build
        // returns true, because 130000 > 120000. Nothing is saved, because 130000 is not above
        // 300000.
        long startTime = traceTime(userId);
        if (startTime > 0) {
            saveFollow(userId,startTime,roomId);

            boolean shouldShowGuide = showAllowed || System.currentTimeMillis() - startTime > getGuideIntervalMs();
            return shouldShowGuide;
        }
        return false;
    }

    public void updateLocalFollowList(long userId, long roomId) {
        long startTime = traceTime(userId);
        saveFollow(userId,startTime,roomId);
    }

    private void saveFollow(long userId, long startTime, long roomId) {
        // A pending follow is saved only for logged-out users with a positive start time and user
        // id, after the save interval has passed.
        if (UserManager.isLogin()) {
            return;
        }
        if (startTime <= 0) {
            return;
        }
        if (userId <= 0) {
            return;
        }
        LogManager.i(logTag, "updateLocalFollowList time is " + (System.currentTimeMillis() - startTime));
        if (System.currentTimeMillis() - startTime > getSaveIntervalMs()) {
            FollowMgr.savePendingFollow(userId, roomId);
            LogManager.i(logTag, "save anchorId is " + userId + ",roomId is " + roomId);
        }
    }

    /**
     * Removes entries from the front until one matches userId or the list empties, and returns the
     * time of the last entry removed; an already empty list gives 0.
     */
    private long traceTime(long userId) {
        Pair<Long, Long> pair = null;
        while (anchorIdList.size() > 0) {
            pair = anchorIdList.remove(0);
            if (pair.first == userId) {
                break;
            }
        }
        long startTime = 0;
        if (pair != null) {
            startTime = pair.second;
            LogManager.i(logTag, "startTime is " + startTime);
        } else {
            LogManager.i(logTag, "pair is null");
        }
        return startTime;
    }

    private long getGuideIntervalMs(){
        return !NikoEnv.isOfficial()?DEV_GUIDE_INTERVAL_MS:OFFICIAL_GUIDE_INTERVAL_MS;
    }

    private long getSaveIntervalMs(){
        return !NikoEnv.isOfficial()?DEV_SAVE_INTERVAL_MS:OFFICIAL_SAVE_INTERVAL_MS;
    }
}
