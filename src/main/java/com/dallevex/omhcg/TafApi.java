package com.dallevex.omhcg;

import com.dallevex.omhcg.hcg.TarsTestReq;
import com.dallevex.omhcg.hcg.TarsTestRsp;
import com.dallevex.omhcg.taf.RequestParam;
import com.dallevex.omhcg.taf.ResponseParam;
import com.dallevex.omhcg.taf.TafResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Both methods call the same servant and function. No url is given, so the calls go to the WUP
 * base url.
 */
@ApiUrl
public interface TafApi {

    /**
     * 测试代码
     */
    @RequestParam(servant = "TestUI", funcName = "test")
    @ResponseParam
    @POST("/")
    Observable<TarsTestRsp> test(@Body TarsTestReq tarsTestReq);

    /**
     * Unlike test, the response is wrapped in TafResponse, which exposes the result code alongside
     * the body.
     */
    @RequestParam(servant = "TestUI", funcName = "test")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<TarsTestRsp>> testWithCode(@Body TarsTestReq tarsTestReq);

}
