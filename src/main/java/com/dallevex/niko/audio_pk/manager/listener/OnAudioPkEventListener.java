/*
 * Callback contract for audio PK events. Each method receives one server notice or the room-info
 * response, except onRoomReset, which takes nothing. Every method has an empty default body, so
 * implementers override only what they need.
 */
package com.dallevex.niko.audio_pk.manager.listener;

import com.duowan.Show.GetAudioPkRoomInfoRsp;
import com.duowan.Show.NoticeAudioPkApply;
import com.duowan.Show.NoticeAudioPkPunOver;
import com.duowan.Show.NoticeAudioPkPunStart;
import com.duowan.Show.NoticeAudioPkResult;
import com.duowan.Show.NoticeAudioPkStart;
import com.duowan.Show.NoticeAudioPkStop;
import com.duowan.Show.NoticeAudioPkTeamEvent;
import com.duowan.Show.NoticeAutioPkScoreChange;

/**
 * The presenters register implementations of this through BaseAudioPkEventImpl subclasses, adding
 * them with AudioPkMgr.addEventListener and removing them with removeEventListener.
 */
public interface OnAudioPkEventListener {

    /**
     * 重置Pk房间信息
     */
    default  void onRoomReset(){};
    /**
     * PK房间信息
     */
    default void onAudioPkRoomInfo(GetAudioPkRoomInfoRsp rsp){};

    /**
     * PK邀请
     */
    default void onAudioPkApply(NoticeAudioPkApply notice){};

    /**
     * PK惩罚时间结束
     */
    default void onAudioPkPunishOver(NoticeAudioPkPunOver notice){};

    /**
     * PK惩罚时间开始
     */
    default void onAudioPkPunishStart(NoticeAudioPkPunStart notice){};

    /**
     * PK结果
     */
    default void onAudioPkResult(NoticeAudioPkResult notice){};

    /**
     * PK开始
     */
    default void onAudioPkStart(NoticeAudioPkStart notice){};

    /**
     * PK结束
     */
    default void onAudioPkStop(NoticeAudioPkStop notice){};


    /**
     * 加入Team
     */
    default void onAudioPkTeamEvent(NoticeAudioPkTeamEvent notice){};

    /**
     * PK分数改变
     */
    default void onAudioPkScoreChange(NoticeAutioPkScoreChange notice){};
}
