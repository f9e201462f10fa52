/*
 * Builds and sends the tracking events for joining and leaving a guest seat, keeping timing and
 * context in fields of a single shared object. setEventParams starts a wait by recording
 * waitStartTime and clearing eventIdle. reportJoinGuest then reports the wait time and result, and
 * on success records joinSeatTime. reportQuitGuest later uses joinSeatTime to compute the stay
 * time. reset returns the helper to idle, so reportJoinGuest sends nothing until setEventParams is
 * called again.
 */
package com.dallevex.niko.livingroom.utils

import com.apkfuns.logutils.LogUtils
import com.duowan.ark.util.KLog
import com.dallevex.niko.livingroom.manager.LivingRoomManager
import com.dallevex.omhcg.ui.login.user.persistence.UserManager
import com.dallevex.omhcg.util.report.EventEnum
import com.dallevex.omhcg.util.report.TrackerManager

/**
 * 上下麦埋点统计类
 */
object OnMicEventHelper {

    const val ROOM_TYPE_1 = 1
    const val ROOM_TYPE_2 = 2
    const val ROOM_TYPE_3 = 3

    const val EVENT_SOURCE_1 = 1
    const val EVENT_SOURCE_2 = 2
    const val EVENT_SOURCE_3 = 3

    var roomType: Int = 0
    var eventFrom: Int = 0
    var waitStartTime: Long = 0
    var joinSeatTime: Long = 0
    var eventIdle = true
    var isEventReported = false

    /**
     * Call this before the join attempt, because reportJoinGuest measures waiting_time from the
     * timestamp taken here.
     */
    fun setEventParams(from: Int) {
        LogUtils.d("OnMicEventHelper  setEventParams from %s = ", from)
        eventFrom = from
        waitStartTime = System.currentTimeMillis()
        eventIdle = false
        isEventReported = false
    }

    /**
     * joinSeatTime is left unchanged, so a later reportQuitGuest still reports against the last
     * successful join.
     */
    fun reset() {
        eventIdle = true
        waitStartTime = 0
    }

    fun reportJoinGuest(success: Boolean, code: Int) {
        // Returns at once when no wait was started, or after reset, so no join event goes out
        // without a matching setEventParams.
        if (eventIdle) return
        val dataMap = HashMap<String, String>()
        val anchorId = LivingRoomManager.getInstance().anchorId
        // A failed join stores 0, so a following reportQuitGuest logs an error instead of sending
        // a quit event.
        joinSeatTime = if (success) System.currentTimeMillis() else 0
        if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutLandscape) {//横屏
            roomType = ROOM_TYPE_2
            dataMap["type"] = "" + LivingRoomManager.getInstance().linkStatus
        } else if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutPortrait) {//竖屏
            roomType = ROOM_TYPE_1
            val roomInfo = LivingRoomManager.getInstance().roomInfoProperty.propertiesValue
            if (roomInfo != null && roomInfo.game != null) {
                dataMap["gameid"] = "" + roomInfo.game.gameId
            }
        }
        // Broadcasting overrides the layout-based value: room is 3 even in landscape or portrait.
        if (LivingRoomManager.getInstance().isBroadcasting) {
            roomType = ROOM_TYPE_3
        }
        // Identity is "1" for the room owner, "2" for an admin, and otherwise stays "3".
        var identity = "3"//其他
        if (LivingRoomManager.getInstance().checkIsOwnRoom()) {//房主
            identity = "1"
        } else {//管理员
            val userId = UserManager.getUdbUserId()!!
            if (LivingRoomManager.getInstance().isAdminUser(userId)) {
                identity = "2"
            }
        }
        // For example, setEventParams at 1000 ms and this report at 4500 ms give waiting_time
        // "3500".
        val waitDuration = System.currentTimeMillis() - waitStartTime
        dataMap["host_uid"] = "" + anchorId
        dataMap["from"] = "" + eventFrom
        dataMap["waiting_time"] = "" + waitDuration
        dataMap["room"] = "" + roomType
        dataMap["roominfo"] = LivingRoomManager.getInstance().livingModeReport
        dataMap["identity"] = identity
        if (success) {
            dataMap["result"] = "success"
        } else {
            // A failure with code 403 is reported as "fail[403]".
            dataMap["result"] = "fail[$code]"
        }
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_JOIN_GUEST, dataMap)
    }

    fun reportQuitGuest(quitReason: Int) {
        // Only reports after a recorded successful join. The room value is recomputed here the
        // same way as in reportJoinGuest.
        if (joinSeatTime != 0L) {
            if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutLandscape) {//横屏
                roomType = ROOM_TYPE_2
            } else if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutPortrait) {//竖屏
                roomType = ROOM_TYPE_1
            }
            if (LivingRoomManager.getInstance().isBroadcasting) {
                roomType = ROOM_TYPE_3
            }
            val stayDuration = System.currentTimeMillis() - joinSeatTime
            val dataMap = HashMap<String, String>()
            dataMap["host_uid"] = "" + LivingRoomManager.getInstance().anchorId
            dataMap["quit_reason"] = "" + quitReason
            dataMap["stay_time"] = "" + stayDuration
            val liveModeStr = LivingRoomManager.getInstance().livingModeReport
            dataMap["roominfo"] = liveModeStr
            dataMap["room"] = "" + roomType
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_QUIT_GUEST, dataMap)
        } else {
            KLog.error("onGuestQuitLiveEvent: mJoinSeatTime = 0")
        }
    }

    fun isLiveRoomMode(): Boolean {
        return LivingRoomManager.getInstance().isBroadcasting
    }
}
