/*
 * Declares three ranking calls that use three request styles: a UdbParam-annotated body post, a
 * RequestParam-annotated body post whose result comes wrapped in TafResponse, and a form post to
 * "/consume/rank".
 */
package com.dallevex.niko.livingroom.serviceapi.api;

import com.duowan.Show.QueryRankingReq;
import com.duowan.Show.QueryRankingRsp;
import com.dallevex.niko.livingroom.bean.RankBean;
import com.dallevex.omhcg.hcg.RoomGiftRankReq;
import com.dallevex.omhcg.hcg.RoomGiftRankRsp;
import com.dallevex.omhcg.taf.RequestParam;
import com.dallevex.omhcg.taf.ResponseParam;
import com.dallevex.omhcg.taf.TafResponse;

import huya.com.libcommon.http.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RankService {

    @UdbParam(functionName = "queryRanking")
    @POST("/")
    Observable<QueryRankingRsp> queryRanking(@Body QueryRankingReq header);

    /**
     * The servant and function name come from RequestParam rather than UdbParam, and the caller
     * must unwrap the TafResponse to reach RoomGiftRankRsp.
     */
    @RequestParam(servant = "hcgui", funcName = "roomGiftRank")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<RoomGiftRankRsp>> roomGiftRank(@Body RoomGiftRankReq header);

    /**
     * Sends two form fields, a string "body" and an int "keyType", and parses the reply into a
     * RankBean.
     */
    @FormUrlEncoded
    @POST("/consume/rank")
    Observable<RankBean> rank(@Field("body") String body, @Field("keyType") int keyType);
}
