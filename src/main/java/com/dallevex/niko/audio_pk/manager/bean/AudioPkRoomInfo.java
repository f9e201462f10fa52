/*
 * Holds the state of one audio PK round, built either from the room-info response or from an apply
 * notice. The response constructor turns server durations and start times into remaining seconds.
 * Both constructors apply the same rule for short times. setScores updates the scores later.
 */
package com.dallevex.niko.audio_pk.manager.bean;

import com.duowan.Show.GetAudioPkRoomInfoRsp;
import com.duowan.Show.NoticeAudioPkApply;
import com.duowan.ark.util.KLog;

public class AudioPkRoomInfo {
    public int redTeamNum;
    public int blueTeamNum;
    public int redTeamCount;
    public int blueTeamCount;
    public long redScore;
    public long blueScore;
    public long pkTime;
    public long pkStartTime;
    public long punDurTime;
    public String comment;
    public boolean isPunish;
    public long uid;
    public boolean isPkStarted;
    /**
     * Starts true, and neither constructor changes it.
     */
    public boolean isPunishing = true;
    /**
     * Whether the count-down animation of the round's last seconds is shown; a round without a
     * punishment has no punishment stage to count down to, so it follows isPunish.
     */
    public boolean animEnabled;

    public AudioPkRoomInfo(GetAudioPkRoomInfoRsp rsp, long udbId) {
        redTeamNum = rsp.iRedTeamNum;
        blueTeamNum = rsp.iBlueTeamNum;
        redTeamCount = rsp.iRedTeamCount;
        blueTeamCount = rsp.iBlueTeamCount;
        redScore = rsp.lRedScore;
        blueScore = rsp.lBlueScore;
        pkTime = rsp.iDurTime;
        comment = rsp.sComment;
        isPunish = rsp.isPunish;
        // Follows isPunish in both constructors.
        animEnabled = rsp.isPunish;
        uid = udbId;
        // Only status value 3 marks the round as already running.
        isPkStarted = rsp.iStatus == 3;

        // Without a server time, the elapsed-time subtractions below would compare start times
        // against zero. The device clock in seconds is used instead, and it is written back into
        // the response object itself.
        if (rsp.lCurrServerTime == 0) {
            KLog.error("pk_plugin--> iCurrServerTime is 0 !!!");
            rsp.lCurrServerTime = System.currentTimeMillis() / 1000;
        }
        // A zero start time means the stage has not begun, so the full duration is kept. Otherwise
        // the elapsed time is subtracted. For example, a duration of 60 that started at 100, with
        // server time 130, leaves 30.
        punDurTime = rsp.lPunStartTime == 0 ? rsp.iPunDurTime : rsp.iPunDurTime - (rsp.lCurrServerTime - rsp.lPunStartTime);
        // This overwrites the pkTime set from iDurTime above, using the same remaining-time rule
        // as the punishment.
        pkTime = rsp.lPkStartTime == 0 ? rsp.iDurTime : rsp.iDurTime - (rsp.lCurrServerTime - rsp.lPkStartTime);
        // a remaining time under 10 is averaged with 10
        if(pkTime < 10){
            // Integer division, so 4 becomes 7 and an overrun of -20 becomes -5.
            pkTime = (pkTime + 10)/2;
        }
        KLog.info("pkTime=" + pkTime + " punDurTime=" + punDurTime);
    }

    /**
     * An apply notice describes a round that has not started, so the durations are taken whole and
     * no scores or team counts are set.
     */
    public AudioPkRoomInfo(NoticeAudioPkApply notice, long userId) {
        redTeamNum = notice.iRedTeamNum;
        blueTeamNum = notice.iBlueTeamNum;
        pkTime = notice.iDurTime;
        punDurTime = notice.iPunDurTime;
        comment = notice.sComment;
        isPunish = notice.isPunish;
        animEnabled = notice.isPunish;
        uid = userId;
        isPkStarted = false;
        if(pkTime < 10){
            pkTime = (pkTime + 10)/2;
        }
    }

    public void setScores(long redScore, long blueScore) {
        this.redScore = redScore;
        this.blueScore = blueScore;
    }

    /**
     * Takes an int, which widens into the long field.
     */
    public void setUid(int uid) {
        this.uid = uid;
    }
}
