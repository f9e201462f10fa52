/*
 * Declares score, ranking and user-sampling calls to the game service as a Retrofit interface.
 * Every method posts its request struct to "/" with servant "hcgui" and a funcName naming the
 * server function. Every one returns an Observable of TafResponse, so callers unwrap all these
 * results the same way. The writes, which save scores and report a game, carry only a JceStruct
 * payload and so return no call-specific fields.
 */
package com.dallevex.omhcg.model.server;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.hcg.BatGetGameUserScoreReq;
import com.dallevex.omhcg.hcg.BatGetGameUserScoreRsp;
import com.dallevex.omhcg.hcg.CommonReq;
import com.dallevex.omhcg.hcg.GetCountryRankSupportCountryListRsp;
import com.dallevex.omhcg.hcg.GetGameGivenRankDataReq;
import com.dallevex.omhcg.hcg.GetGameGivenRankDataRsp;
import com.dallevex.omhcg.hcg.GetGameRankDataReq;
import com.dallevex.omhcg.hcg.GetGameRankDataRsp;
import com.dallevex.omhcg.hcg.GetGameUserScoreReq;
import com.dallevex.omhcg.hcg.GetGameUserScoreRsp;
import com.dallevex.omhcg.hcg.GetUserByGameScoreRangeReq;
import com.dallevex.omhcg.hcg.GetUserByGameScoreRangeRsp;
import com.dallevex.omhcg.hcg.GetUserGameRankAllReq;
import com.dallevex.omhcg.hcg.GetUserGameRankAllRsp;
import com.dallevex.omhcg.hcg.GetUserGameRankReq;
import com.dallevex.omhcg.hcg.GetUserGameRankRsp;
import com.dallevex.omhcg.hcg.RandomGetUserReq;
import com.dallevex.omhcg.hcg.RandomGetUserRsp;
import com.dallevex.omhcg.hcg.ReportUserGameReq;
import com.dallevex.omhcg.hcg.SaveGameUserScoreReq;
import com.dallevex.omhcg.hcg.SaveGameUserScoreWithRoundIdReq;
import com.dallevex.omhcg.taf.RequestParam;
import com.dallevex.omhcg.taf.ResponseParam;
import com.dallevex.omhcg.taf.TafResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GameDataApi {
    /**
     * Fetches a score with the single-request types, which are distinct from the Bat-prefixed pair
     * used by batGetUserScore below.
     */
    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "getUserScore")
    @ResponseParam
    Observable<TafResponse<GetGameUserScoreRsp>> getUserScore(@Body GetGameUserScoreReq req);

    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "batGetUserScore")
    @ResponseParam
    Observable<TafResponse<BatGetGameUserScoreRsp>> batGetUserScore(@Body BatGetGameUserScoreReq req);

    /**
     * saveUserScore and saveUserScoreWithRoundId go to different server functions with different
     * request types, so the choice between them is made by the method called, not by a flag.
     */
    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "saveUserScore")
    @ResponseParam
    Observable<TafResponse<JceStruct>> saveUserScore(@Body SaveGameUserScoreReq req);

    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "saveUserScoreWithRoundId")
    @ResponseParam
    Observable<TafResponse<JceStruct>> saveUserScoreWithRoundId(@Body SaveGameUserScoreWithRoundIdReq req);

    /**
     * getGameRankData and getGameGivenRankData each have their own request and response types and
     * are not interchangeable.
     */
    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "getGameRankData")
    @ResponseParam
    Observable<TafResponse<GetGameRankDataRsp>> getGameRankData(@Body GetGameRankDataReq req);

    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "getGameGivenRankData")
    @ResponseParam
    Observable<TafResponse<GetGameGivenRankDataRsp>> getGameGivenRankData(@Body GetGameGivenRankDataReq req);

    /**
     * The only call here that takes the shared CommonReq, so it needs no call-specific parameters.
     */
    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "getCountryRankSupportCountryList")
    @ResponseParam
    Observable<TafResponse<GetCountryRankSupportCountryListRsp>> getCountryRankSupportCountryList(@Body CommonReq req);

    /**
     * getUserGameRank and getUserGameRankAll are separate functions with separate result types.
     */
    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "getUserGameRank")
    @ResponseParam
    Observable<TafResponse<GetUserGameRankRsp>> getUserGameRank(@Body GetUserGameRankReq req);

    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "getUserGameRankAll")
    @ResponseParam
    Observable<TafResponse<GetUserGameRankAllRsp>> getUserGameRankAll(@Body GetUserGameRankAllReq req);

    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "getUserByGameScoreRange")
    @ResponseParam
    Observable<TafResponse<GetUserByGameScoreRangeRsp>> getUserByGameScoreRange(@Body GetUserByGameScoreRangeReq req);

    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "randomGetUser")
    @ResponseParam
    Observable<TafResponse<RandomGetUserRsp>> randomGetUser(@Body RandomGetUserReq req);

    /**
     * reportUserGame returns a bare JceStruct payload, like the two save calls.
     */
    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "reportUserGame")
    @ResponseParam
    Observable<TafResponse<JceStruct>> reportUserGame(@Body ReportUserGameReq req);
}
