/*
 * Retrofit interface with one call that fetches family information for a PK.
 */
package com.dallevex.omhcg.model.server;

import com.dallevex.omhcg.hcg.GetPkFamilyInfoReq;
import com.dallevex.omhcg.hcg.GetPkFamilyInfoRsp;
import com.dallevex.omhcg.taf.RequestParam;
import com.dallevex.omhcg.taf.ResponseParam;
import com.dallevex.omhcg.taf.TafResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FamilyApi {

    /**
     * Uses the hcgliveui servant, like upGradeNoticeAck, rather than hcgui.
     */
    @RequestParam(servant = "hcgliveui", funcName = "getPkFamilyInfo")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetPkFamilyInfoRsp>> getPkFamilyInfo(@Body GetPkFamilyInfoReq req);

}
