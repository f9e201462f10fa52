/*
 * Retrofit interface for reporting a live room, a user name, an image or a chat message, and for
 * uploading image bytes. Most calls are form-encoded POSTs to absolute URLs that send a JSON
 * string together with a keyType int, and each returns an RxJava Observable.
 */
package com.dallevex.niko.livingroom.serviceapi.api;

import com.dallevex.niko.livingroom.serviceapi.response.ReasonResponse;
import com.dallevex.niko.livingroom.serviceapi.response.ReportResponse;

import huya.com.libcommon.http.base.annotation.ModuleParam;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface LivingRoomReportService {

    /**
     * Fetches the selectable report reasons; the request JSON travels in the body form field.
     */
    @FormUrlEncoded
    @POST("https://reports.example/oversea/nimo/api/v1/broadcastRoomReport/getBroadcastRoomReportReason")
    Observable<ReasonResponse> getReportReason(@Field("body") String reportReasonRequestJsonString, @Field("keyType") int keyType);

    @FormUrlEncoded
    @POST("https://reports.example/oversea/nimo/api/v1/broadcastRoomReport/broadcastRoomReport")
    Observable<ReportResponse> reportLivingRoom(@Field("body") String reportRoomRequestJsonString, @Field("keyType") int keyType);

    /**
     * The NIKO_REPORT module tag goes to the http library; the text report JSON is sent alongside
     * the reported content, message time, uid, a unique id and return data fields.
     */
    @ModuleParam(moduleName = "NIKO_REPORT")
    @FormUrlEncoded
    @POST("https://reports.example/oversea/nimo/api/v1/textReport/textReport")
    Observable<ReportResponse> reportNikoName(@Field("textReportModel") String textReportRequestJsonString, @Field("keyType") int keyType, @Field("businessCode") String businessCode,
                                              @Field("content") String content, @Field("absMessageTime") long absMessageTime, @Field("uid") long uid, @Field("uniqueId") String uniqueId, @Field("returnData") String returnData);

    /**
     * PUT to a URL the caller supplies, with a raw octet-stream body; the response body is
     * returned unparsed.
     */
    @Headers("Content-Type: application/octet-stream")
    @PUT
    Observable<ResponseBody> uploadImage(@Url String url, @Body RequestBody body);

    /**
     * The referTimestamp argument is sent in the reportTime form field, and isReport is sent as an
     * int form field.
     */
    @ModuleParam(moduleName = "NIKO_REPORT")
    @FormUrlEncoded
    @POST("https://reports.example/oversea/nimo/api/v1/mmsReport/mmsReport")
    Observable<ReportResponse> reportImage(@Field("mmsReportRequest") String mmsReportRequest, @Field("keyType") int keyType, @Field("serial") String serial,
                                           @Field("uid") long uid, @Field("reportTime") String referTimestamp, @Field("attcType") String attcType, @Field("attcUrl") String attcUrl, @Field("isReport") int isReport);

    /**
     * Reports a chat message in the room, using the same body and keyType fields as
     * reportLivingRoom.
     */
    @FormUrlEncoded
    @POST("https://reports.example/oversea/nimo/api/v1/textReport/roomChatReport")
    Observable<ReportResponse> reportBarrage(@Field("body") String reportRoomRequestJsonString, @Field("keyType") int keyType);

}
