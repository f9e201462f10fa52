/*
 * Shared integer constants for the audio room: a timeout, mic request types and their statuses,
 * user roles and fixed audio parameters. The two annotation types have no members and only source
 * retention, so they carry nothing at runtime. Statuses 1–5 and 6–9 belong to different request
 * types.
 */
package com.dallevex.niko.livingroom.manager.audio_room.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface AudioRoomConst {

    int TIMEOUT_SECONDS = 30;

    int TYPE_1 = 1;   // 主播给观众抱坐上麦 (房主给麦上的观众抱坐上麦)
    int TYPE_2 = 2;   // 观众给自己抱坐上麦
    int TYPE_3 = 3;   // 上麦玩游戏

    // 主播给观众抱坐上麦 (房主给麦上的观众抱坐上麦)
    int STATUS_1 = 1;  // 用户同步
    int STATUS_2 = 2;  // 主播，房管邀请观众上麦，等待观众同意/拒绝
    int STATUS_3 = 3;  // 观众-》主播：同意上麦
    int STATUS_4 = 4;  // 观众-》主播：拒绝被邀请
    int STATUS_5 = 5;  //用户不在房间

    // 观众给自己抱坐上麦
    int STATUS_6 = 6;  // 观众上主播麦克风
    int STATUS_7 = 7;  // 观众取消上麦，在主播返回确认之前
    int STATUS_8 = 8;  // 观众给自己抱坐上麦给到时通知
    int STATUS_9 = 9;  // 观众给自己抱坐下麦给到时通知

    // 观众发起请求
    @Retention(RetentionPolicy.SOURCE)
    @interface UpMicErrorCode {
    }

    // fromUid 发起 toUid
    // fromUid 邀请 toUid
    @Retention(RetentionPolicy.SOURCE)
    @interface InviteUpMicErrorCode {
    }

    // 用户身份：1，观众；2，主播；3，房管；4，助手；5，机器人
    int ROLE_1 = 1;
    int ROLE_2 = 2;
    int ROLE_3 = 3;
    int ROLE_4 = 4;
    int ROLE_5 = 5;

    // 自身固定参数
    int SAMPLE_RATE = 48000; //WEBRTC_SAMPLE_RATE
    int BIT_DEPTH = 16;
    int MAX_VOLUME = 15;

}
