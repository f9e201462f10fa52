/*
 * Declares the Retrofit interface whose six methods AudioPkApi calls; each sends its request
 * object as the POST body and returns an Observable of the matching response type. All six share
 * the same ModuleParam module name, POST path and UdbParam serverName. Only the functionName,
 * which repeats the method name, and the request and response types differ from method to method.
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

import huya.com.libcommon.http.base.annotation.ModuleParam;
import huya.com.libcommon.http.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LiveAudioPkService {

    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("/")
    @UdbParam(serverName = "liveui", functionName = "AudioPkApply")
    Observable<AudioPkApplyRsp> AudioPkApply(@Body AudioPkApplyReq request);

    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("/")
    @UdbParam(serverName = "liveui", functionName = "AudioPkTeam")
    Observable<AudioPkTeamRsp> AudioPkTeam(@Body AudioPkTeamReq request);

    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("/")
    @UdbParam(serverName = "liveui", functionName = "AudioPkStart")
    Observable<AudioPkStartRsp> AudioPkStart(@Body AudioPkStartReq request);

    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("/")
    @UdbParam(serverName = "liveui", functionName = "AudioPkStop")
    Observable<AudioPkStopRsp> AudioPkStop(@Body AudioPkStopReq request);

    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("/")
    @UdbParam(serverName = "liveui", functionName = "GetAudioPkRoomInfo")
    Observable<GetAudioPkRoomInfoRsp> GetAudioPkRoomInfo(@Body GetAudioPkRoomInfoReq request);

    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("/")
    @UdbParam(serverName = "liveui", functionName = "GetAudioPkScores")
    Observable<GetAudioPkScoresRsp> GetAudioPkScores(@Body GetAudioPkScoresReq request);
}
