/*
 * Builds string-valued parameter maps for gift dialog analytics and sends them to
 * NikoTrackerManager under EventEnum keys. The panel-show and send-result reports derive three
 * shared values the same way. The panel source code comes from the from argument, the room type
 * from LivingRoomManager's layoutMode, and the operator from the own-room and on-mic checks. These
 * values are read from singleton room and user state at call time, so a report reflects the room
 * as it is when the method runs.
 */
package com.dallevex.niko.livingroom.widget.giftdialog;

import android.text.TextUtils;

import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AnchorAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.base.BaseAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.report.EventEnum;

import huya.com.libcommon.datastats.NikoTrackerManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class NikoGiftDialogStatisticsUtil {

    /** 礼物面板来源 */
    public static final int FROM_PANEL_DEFAULT = 1;
    public static final int FROM_PANEL_TWO = 2;
    public static final int FROM_PANEL_THREE = 3;
    public static final int FROM_PANEL_FOUR = 4;
    public static final int FROM_PANEL_FIVE = 5;

    /** 房间类型 */
    public static final int ROOM_TYPE_MULTI = 1;//多人音频聊天房
    public static final int ROOM_TYPE_VIDEO = 2;//视频双人房


    /** 操作者 */
    public static final int OPERATOR_ANCHOR = 1;    // 主播
    public static final int OPERATOR_AUDIENCE = 2;  // 普通听众
    public static final int OPERATOR_OTHER = 3;     // 游客
    public static final int OPERATOR_GUEST = 4;     // 副播
    public static final int OPERATOR_ADMIN = 5;     // 管理员

    /** 麦位上限 */
    public static final int SEAT_MAX_LIMIT = 4;


    @Retention(RetentionPolicy.SOURCE)
    public @interface GiftPanelFrom {
    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface SendGiftType {
    }

    /**
     * 上报礼物面板展示
     */
    public static Map<String, String> trackGiftPanelShow(@GiftPanelFrom int from) {
        Map<String, String> map = new HashMap<>(3);
        // Only FROM_PANEL_FOUR and FROM_PANEL_TWO get their own codes, "3" and "2".
        // FROM_PANEL_DEFAULT, THREE, FIVE and any other int all report "1".
        String fromStr = "1";
        if (from == FROM_PANEL_FOUR) {
            fromStr = "3";
        } else if (from == FROM_PANEL_TWO) {
            fromStr = "2";
        }
        map.put("from", fromStr);

        // Room type is "1" for the landscape layout, "2" for portrait and "0" for any other
        // layoutMode value.
        String roomTypeStr = "0";
        if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutLandscape) {
            roomTypeStr = "1";
        } else if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutPortrait) {
            roomTypeStr = "2";
        }
        map.put("room_type", roomTypeStr);

        // Operator is "1" when the user owns the room, "2" when the user is logged in and
        // AudienceAudioRoomMgr reports their uid on mic, and "3" otherwise. The own-room check is
        // tested first, so an owner on mic still reports "1".
        String operator = "3";
        if (LivingRoomManager.getInstance().checkIsOwnRoom()) {
            operator = "1";
        } else if (UserManager.isLogin() && AudienceAudioRoomMgr.getInstance().isUidOnMic(UserManager.getUdbUserId())) {
            operator = "2";
        }
        map.put("operator", operator);
        map.put("roomInfo", LivingRoomManager.getInstance().getLivingModeReport());

        // The same map is sent under both EVENT_GIFT_PANEL_SHOW and EVENT_GIFT_PANEL_SHOW_OLD,
        // then returned to the caller.
        NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_GIFT_PANEL_SHOW, map);
        NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_GIFT_PANEL_SHOW_OLD, map);
        return map;
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface ClickEvent {
    }

    /**
     * 礼物面板 其他点击事件
     */
    public static void trackGiftPanelOtherClick(boolean roomType, @ClickEvent int action) {
        Map<String, String> map = new HashMap<>(2);
        // true reports "multi_voice" and false reports "video"; action is sent as its decimal
        // string, e.g. 7 becomes "7".
        map.put("room_type", roomType ? "multi_voice" : "video");
        map.put("action", String.valueOf(action));
        NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_GIFT_PANEL_OTHER_CLICK, map);
    }

    /**
     * 上报送礼结果
     * @param targets 接收者
     * @param free 是否免费
     */
    @SuppressWarnings("WeakerAccess")
    public static void trackGiftSendResult(int giftId, int giftCount, int giftType,
                                           long targets, boolean free, String Detail, @GiftPanelFrom int from) {
        // Raw map, but every value put into it is a String. Room type goes under the key "type"
        // here, not "room_type" as in the panel-show report.
        Map map = new HashMap();
        map.put("giftid", String.valueOf(giftId));
        map.put("giftcnt", String.valueOf(giftCount));


        String fromSt = "1";
        if (from == FROM_PANEL_FOUR) {
            fromSt = "3";
        } else if (from == FROM_PANEL_TWO) {
            fromSt = "2";
        }
        map.put("from", fromSt);

        String roomType = "0";
        if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutLandscape) {
            roomType = "1";
        } else if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutPortrait) {
            roomType = "2";
        }
        map.put("type", roomType);
        map.put("roomInfo", LivingRoomManager.getInstance().getLivingModeReport());
        map.put("gift_type", String.valueOf(giftType));

        String operator = "3";
        if (LivingRoomManager.getInstance().checkIsOwnRoom()) {
            operator = "1";
        } else if (UserManager.isLogin() && AudienceAudioRoomMgr.getInstance().isUidOnMic(UserManager.getUdbUserId())) {
            operator = "2";
        }

        map.put("operator", operator);

        // Receiver code: "1" when targets equals the room's anchor id, "2" when that uid is on
        // mic, "3" otherwise. The on-mic check always goes through AudienceAudioRoomMgr, even in
        // the user's own room.
        String duixiang = "3";//游客
        if (targets == LivingRoomManager.getInstance().getAnchorId()) {
            duixiang = "1";
        } else {
            if (AudienceAudioRoomMgr.getInstance().isUidOnMic(targets)) {
            duixiang = "2";
            }else {
                duixiang = "3";
            }
        }

        map.put("duixiang", duixiang);

        // Free gifts and a null or empty Detail report plain "success". Otherwise the detail is
        // appended in brackets, so Detail "abc" gives "success[abc]".
        String res = free || TextUtils.isEmpty(Detail) ? "success"
                : "success" + String.format("[%s]", Detail);
        map.put("result", res);

        NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_GIFT_SEND_RESULT, map);
    }

    /**
     * 获取连麦位置->seatIndex，若为房主则为0
     *
     * @param targetUid
     * @return
     */
    private static int getSeatIndex(long targetUid) {
        if (targetUid == LivingRoomManager.getInstance().getAnchorId()) {
            return 0;
        }
        int seatIndex = 0;
        BaseAudioRoomMgr audioRoomMgr = LivingRoomManager.getInstance().checkIsOwnRoom() ? AnchorAudioRoomMgr.getInstance() : AudienceAudioRoomMgr.getInstance();
        SeatInfo seatInfo = audioRoomMgr.findSeatByUid(targetUid);
        if (seatInfo != null) {
            seatIndex = seatInfo.index;
        }
        return seatIndex;
    }
}
