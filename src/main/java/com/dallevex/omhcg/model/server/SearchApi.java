/*
 * Declares Retrofit search endpoints under servant "hcgui" for rooms and the home page. Each
 * returns an RxJava Observable of a TafResponse.
 */
package com.dallevex.omhcg.model.server;

import com.dallevex.omhcg.hcg.HomeSearchReq;
import com.dallevex.omhcg.hcg.HomeSearchRsp;
import com.dallevex.omhcg.hcg.SearchRoomReq;
import com.dallevex.omhcg.hcg.SearchRoomRsp;
import com.dallevex.omhcg.taf.RequestParam;
import com.dallevex.omhcg.taf.ResponseParam;
import com.dallevex.omhcg.taf.TafResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SearchApi {
    /**
     * The Java method is named searchForRoom, but funcName is "searchRoom". The annotation string
     * decides the remote function.
     */
    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "searchRoom")
    @POST("/")
    Observable<TafResponse<SearchRoomRsp>> searchForRoom(@Body SearchRoomReq req);


    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "searchForHome")
    @POST("/")
    Observable<TafResponse<HomeSearchRsp>> searchForHome(@Body HomeSearchReq req);

}
