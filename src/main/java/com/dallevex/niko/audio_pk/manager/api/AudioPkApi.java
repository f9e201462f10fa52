/*
 * Builds the request object for each audio PK call and returns the matching Observable from the
 * Retrofit service. Each public method follows the same steps. It creates a request, sets sUser
 * from UdbUtil.createRequestUserId(), and copies its arguments into the same-named fields. It then
 * calls the same-named method on the LiveAudioPkService from getService() and composes the result
 * with RxThreadComposeUtil.applySchedulers(). The class keeps no state and subscribes to nothing;
 * AudioPkApiHelper does the subscribing.
 */
package com.dallevex.niko.audio_pk.manager.api;

import com.duowan.Show.AudioPkApplyReq;
import com.duowan.Show.AudioPkApplyRsp;
import com.duowan.Show.AudioPkStartReq;
import com.duowan.Show.AudioPkStartRsp;
import com.duowan.Show.AudioPkStopReq;
import com.duowan.Show.AudioPkStopRsp;
import com.duowan.Show.AudioPkTeamReq;
import com.duowan.Show.AudioPkTeamRsp;
import com.duowan.Show.GetAudioPkRoomInfoReq;
import com.duowan.Show.GetAudioPkRoomInfoRsp;
import com.duowan.Show.GetAudioPkScoresReq;
import com.duowan.Show.GetAudioPkScoresRsp;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;

import huya.com.libcommon.http.udb.util.UdbUtil;
import huya.com.libcommon.utils.RxThreadComposeUtil;

import io.reactivex.Observable;

import java.util.ArrayList;

public class AudioPkApi {

    /**
     * Looks up a LiveAudioPkService from the shared RetrofitManager instance on every call; no
     * service reference is kept in this class, so each request method goes through this lookup.
     */
    private static LiveAudioPkService getService() {
        return RetrofitManager.getInstance().create(LiveAudioPkService.class);
    }

    /**
     * Team counts and team lists are copied as given: nothing here checks that iRedTeamNum matches
     * vRedTeams.size() or that the lists are non-null, and the lists are stored by reference, not
     * copied.
     */
    public static Observable<AudioPkApplyRsp> applyPk(long lRoomId,
                                                      int iTeamType,
                                                      int iDurTime,
                                                      boolean isPunish,
                                                      String sComment,
                                                      int iRedTeamNum,
                                                      int iBlueTeamNum,
                                                      ArrayList<Long> vRedTeams,
                                                      ArrayList<Long> vBlueTeams) {
        AudioPkApplyReq req = new AudioPkApplyReq();
        // The request is built eagerly, so sUser holds the value returned when applyPk is called,
        // not when the returned Observable is later subscribed; every method in this class sets
        // sUser the same way.
        req.sUser = UdbUtil.createRequestUserId();
        req.lRoomId = lRoomId;
        req.iTeamType = iTeamType;
        req.iDurTime = iDurTime;
        req.isPunish = isPunish;
        req.sComment = sComment;
        req.iRedTeamNum = iRedTeamNum;
        req.iBlueTeamNum = iBlueTeamNum;
        req.vRedTeams = vRedTeams;
        req.vBlueTeams = vBlueTeams;
        return getService().AudioPkApply(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * isJoined is typed int here, unlike the boolean isPunish in applyPk; both isJoined and iTeam
     * reach AudioPkTeamReq unchanged.
     */
    public static Observable<AudioPkTeamRsp> joinTeam(long lRoomId,
                                                      long lPkId,
                                                      int isJoined,
                                                      int iTeam) {
        AudioPkTeamReq req = new AudioPkTeamReq();
        req.sUser = UdbUtil.createRequestUserId();
        req.lRoomId = lRoomId;
        req.lPkId = lPkId;
        req.isJoined = isJoined;
        req.iTeam = iTeam;
        return getService().AudioPkTeam(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    public static Observable<AudioPkStartRsp> startPk(long lRoomId,
                                                      long lPkId) {
        AudioPkStartReq req = new AudioPkStartReq();
        req.sUser = UdbUtil.createRequestUserId();
        req.lRoomId = lRoomId;
        req.lPkId = lPkId;
        return getService().AudioPkStart(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    public static Observable<AudioPkStopRsp> stopPk(long lRoomId,
                                                  long lPkId) {
        AudioPkStopReq req = new AudioPkStopReq();
        req.sUser = UdbUtil.createRequestUserId();
        req.lRoomId = lRoomId;
        req.lPkId = lPkId;
        return getService().AudioPkStop(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Unlike joinTeam, startPk, stopPk and getScores, this request carries no lPkId, so it needs
     * only the room id.
     */
    public static Observable<GetAudioPkRoomInfoRsp> getRoomInfo(long lRoomId) {
        GetAudioPkRoomInfoReq req = new GetAudioPkRoomInfoReq();
        req.sUser = UdbUtil.createRequestUserId();
        req.lRoomId = lRoomId;
        return getService().GetAudioPkRoomInfo(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    public static Observable<GetAudioPkScoresRsp> getScores(long lRoomId, long lPkId) {
        GetAudioPkScoresReq req = new GetAudioPkScoresReq();
        req.sUser = UdbUtil.createRequestUserId();
        req.lRoomId = lRoomId;
        req.lPkId = lPkId;
        return getService().GetAudioPkScores(req).compose(RxThreadComposeUtil.applySchedulers());
    }
}
