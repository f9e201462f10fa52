/*
 * Declares a Retrofit service with one call: it POSTs a JsonReq body to the root path and emits
 * the JsonRsp as an RxJava Observable, with a RequestParam annotation carrying servant and
 * function names.
 */
package com.dallevex.omhcg.model.server

import com.dallevex.omhcg.hcg.JsonReq
import com.dallevex.omhcg.hcg.JsonRsp
import com.dallevex.omhcg.taf.RequestParam
import com.dallevex.omhcg.taf.ResponseParam

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface JsonApi {
    @RequestParam(servant = "hcgui", funcName = "wupFunctionInvokeByJson")
    @ResponseParam
    @POST("/")
    fun wupFunctionInvokeByJson(@Body req: JsonReq): Observable<JsonRsp>
}
