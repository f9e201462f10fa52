/*
 * Retrofit interface for generating a short URL through the hcgui servant.
 */
package com.dallevex.omhcg.model.server;

import com.dallevex.omhcg.hcg.GenShortUrlReq;
import com.dallevex.omhcg.hcg.GenShortUrlRsp;
import com.dallevex.omhcg.taf.RequestParam;
import com.dallevex.omhcg.taf.ResponseParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommonApi {

    /**
     * Unlike every other call in these interfaces, the result is GenShortUrlRsp itself, not
     * wrapped in TafResponse.
     */
    @RequestParam(servant = "hcgui", funcName = "genShortUrl")
    @ResponseParam
    @POST("/")
    Observable<GenShortUrlRsp> genShortUrl(@Body GenShortUrlReq req);

}
