/*
 * Caches the users of the current room by user id, filled from online-user-change notices that
 * arrive on the event bus on the main thread. register starts listening, each notice replaces the
 * whole cache, and getUser reads from it. release unregisters, empties the cache and drops the
 * single instance, so the next getInstance makes a new one.
 */
package com.dallevex.niko.livingroom.utils;

import android.util.LongSparseArray;

import com.dallevex.omhcg.hcg.RoomListUserInfo;
import com.dallevex.omhcg.hcg.RoomOnlineUsersChgNotice;

import huya.com.libcommon.eventbus.EventBusManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc: 房间内的用户信息缓存
 */
public class LivingRoomAttendeeCache {

    private static LivingRoomAttendeeCache instance;
    private LongSparseArray<RoomListUserInfo> userCache = new LongSparseArray<>();
    private long roomId;

    private LivingRoomAttendeeCache() {

    }

    public static LivingRoomAttendeeCache getInstance() {
        if (instance == null) {
            synchronized (LivingRoomAttendeeCache.class) {
                if (instance == null) {
                    instance = new LivingRoomAttendeeCache();
                }
            }
        }

        return instance;
    }

    public void register() {
        EventBusManager.register(this);
    }

    public void release() {
        EventBusManager.unregister(this);
        clearCache();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomOnlineUserChanged(RoomOnlineUsersChgNotice notice) {
        // A notice with a room id of zero or below leaves the cache untouched.
        if (notice.lRoomId <= 0)
            return;

        synchronized (this) {

            // 清空上一房间的房间人数缓存
            roomId = notice.lRoomId;
            // Cleared first, so users from an earlier notice or room never survive; a null or
            // empty list leaves the cache empty.
            userCache.clear();
            if (notice.getVUserList() != null && notice.getVUserList().size() > 0) {
                for (RoomListUserInfo userInfo : notice.getVUserList()) {
                    // If a user id appears twice, the later entry is kept.
                    userCache.put(userInfo.lUserId, userInfo);
                }
            }
        }
    }

    public RoomListUserInfo getUser(long userId) {
        RoomListUserInfo userInfo;

        synchronized (this) {
            // Returns null when the id is not cached.
            userInfo = userCache.get(userId);
        }

        return userInfo;
    }

    public void clearCache() {
        synchronized (LivingRoomAttendeeCache.class) {
            userCache.clear();
            instance = null;
        }
    }
}
