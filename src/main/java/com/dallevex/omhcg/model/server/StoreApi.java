/*
 * Declares the store's Retrofit calls for listing and detailing SKUs, purchasing, querying an
 * order, and listing, using, deleting and syncing a user's packages. Every method posts its
 * request body to the root path under the "hcgui" servant, with only the funcName in RequestParam
 * telling them apart. Each returns an RxJava Observable that sends nothing until subscribed, and
 * whose TafResponse carries the typed reply.
 */
package com.dallevex.omhcg.model.server;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.hcg.GetUserPackageByTypeReq;
import com.dallevex.omhcg.hcg.GetUserPackageByTypeRsp;
import com.dallevex.omhcg.hcg.PurchaseReq;
import com.dallevex.omhcg.hcg.PurchaseRsp;
import com.dallevex.omhcg.hcg.QueryPurchaseOrderReq;
import com.dallevex.omhcg.hcg.QueryPurchaseOrderRsp;
import com.dallevex.omhcg.hcg.RsyncUserPackageStatusReq;
import com.dallevex.omhcg.hcg.SkuDetailReq;
import com.dallevex.omhcg.hcg.SkuDetailRsp;
import com.dallevex.omhcg.hcg.SkuListReq;
import com.dallevex.omhcg.hcg.SkuListRsp;
import com.dallevex.omhcg.hcg.UserPackageReq;
import com.dallevex.omhcg.hcg.UserPackageRsp;
import com.dallevex.omhcg.taf.RequestParam;
import com.dallevex.omhcg.taf.ResponseParam;
import com.dallevex.omhcg.taf.TafResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * useUserPackage and delUserPackage take the same UserPackageReq, so one request object can drive
 * either call. delUserPackage and rsyncUserPackageStatus are typed with the base JceStruct, so
 * callers can rely only on the TafResponse envelope, not on a typed reply body.
 */
public interface StoreApi {

    /**
     * 获取皮肤套装等的列表
     */
    @RequestParam(servant = "hcgui", funcName = "getSkuListByPage")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<SkuListRsp>> getSkuListByPage(@Body SkuListReq req);


    /**
     * 获取皮肤套装等的详情
     */
    @RequestParam(servant = "hcgui", funcName = "getSkuDetail")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<SkuDetailRsp>> getSkuDetail(@Body SkuDetailReq req);

    /**
     * 购买
     */
    @RequestParam(servant = "hcgui", funcName = "purchase")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<PurchaseRsp>> purchase(@Body PurchaseReq req);

    /**
     * 查询订单状态
     */
    @RequestParam(servant = "hcgui", funcName = "queryOrder")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<QueryPurchaseOrderRsp>> queryOrder(@Body QueryPurchaseOrderReq req);


    /**
     * 获取已经购买的列表
     */
    @RequestParam(servant = "hcgui", funcName = "getUserPackageByType")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetUserPackageByTypeRsp>> getUserPackageByType(@Body GetUserPackageByTypeReq req);


    /**
     * 使用资源package
     */
    @RequestParam(servant = "hcgui", funcName = "useUserPackage")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<UserPackageRsp>> useUserPackage(@Body UserPackageReq req);


    /**
     * 删除资源package
     */
    @RequestParam(servant = "hcgui", funcName = "delUserPackage")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> delUserPackage(@Body UserPackageReq req);

    /**
     * 同步已购买资源用户信息
     */
    @RequestParam(servant = "hcgui", funcName = "rsyncUserPackageStatus")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> rsyncUserPackageStatus(@Body RsyncUserPackageStatusReq req);

}
