/*
 * Retrofit interface for competition features on the hcgui servant: detail, list, results,
 * rankings, recommendations, awards and sign-up. Each method POSTs its typed request to the root
 * path and returns an Observable of TafResponse.
 */
package com.dallevex.omhcg.model.server;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.hcg.CompetitionDetailReq;
import com.dallevex.omhcg.hcg.CompetitionDetailRsp;
import com.dallevex.omhcg.hcg.CompetitionListReq;
import com.dallevex.omhcg.hcg.CompetitionListRsp;
import com.dallevex.omhcg.hcg.CompetitionResultReq;
import com.dallevex.omhcg.hcg.CompetitionResultRsp;
import com.dallevex.omhcg.hcg.GetAllAwardReq;
import com.dallevex.omhcg.hcg.GetAllAwardRsp;
import com.dallevex.omhcg.hcg.GetSingleAwardReq;
import com.dallevex.omhcg.hcg.RankListReq;
import com.dallevex.omhcg.hcg.RankListRsp;
import com.dallevex.omhcg.hcg.RecommendListReq;
import com.dallevex.omhcg.hcg.RecommendListRsp;
import com.dallevex.omhcg.hcg.SignUpReq;
import com.dallevex.omhcg.taf.RequestParam;
import com.dallevex.omhcg.taf.ResponseParam;
import com.dallevex.omhcg.taf.TafResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CompetitionApi {

    /**
     * Each method pairs its own request class with its own response class, apart from
     * getSingleAward and signUp.
     */
    @RequestParam(servant = "hcgui", funcName = "competitionDetail")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<CompetitionDetailRsp>> competitionDetail(@Body CompetitionDetailReq req);

    @RequestParam(servant = "hcgui", funcName = "competitionList")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<CompetitionListRsp>> competitionList(@Body CompetitionListReq req);

    /**
     * getAllAward returns a typed GetAllAwardRsp, while getSingleAward below is typed only as
     * JceStruct.
     */
    @RequestParam(servant = "hcgui", funcName = "getAllAward")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetAllAwardRsp>> getAllAward(@Body GetAllAwardReq req);

    @RequestParam(servant = "hcgui", funcName = "getCompetitionResult")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<CompetitionResultRsp>> getCompetitionResult(@Body CompetitionResultReq req);

    /**
     * Claiming one award yields only the base JceStruct, so callers cannot read award details from
     * this response.
     */
    @RequestParam(servant = "hcgui", funcName = "getSingleAward")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> getSingleAward(@Body GetSingleAwardReq req);

    /**
     * The two list queries that follow, rankings and recommendations, each have dedicated request
     * and response types.
     */
    @RequestParam(servant = "hcgui", funcName = "rankList")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<RankListRsp>> rankList(@Body RankListReq req);

    @RequestParam(servant = "hcgui", funcName = "recommendList")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<RecommendListRsp>> recommendList(@Body RecommendListReq req);

    /**
     * Sign-up returns the base JceStruct, with no typed payload.
     */
    @RequestParam(servant = "hcgui", funcName = "signUp")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> signUp(@Body SignUpReq req);

}
