/*
 * Declares Retrofit calls to absolute live-room URLs, so any configured base URL does not apply to
 * them. Each call sends a form-encoded "body" string and keyType, and returns a BaseBean-wrapped
 * RoomListBean as an Observable. batchRoomInfo looks rooms up by an ids path segment. The two list
 * calls page by number and size, and filter by online status, game type, country, language and
 * lcId, all written into the path.
 */
package com.dallevex.niko.homepage.data.server;

import com.dallevex.niko.bean.BaseBean;
import com.dallevex.niko.homepage.data.bean.RoomListBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RoomListService {

    /**
     * The ids value fills one path segment. Retrofit percent-encodes path values by default, so a
     * slash inside ids stays in that segment and does not start a new one.
     */
    @FormUrlEncoded
    @POST("https://live.example/oversea/nimo/api/v1/liveRoom/batchLiveRoomInfo/{ids}/{language}")
    Observable<BaseBean<RoomListBean>> batchRoomInfo(@Field("body") String body,
                                                     @Field("keyType") int keyType,
                                                     @Path("ids") String ids,
                                                     @Path("language") String language);


    /**
     * The paging and filter values are joined by hyphens in one segment. For example, pageNum 1,
     * pageSize 20, onlineStatus "1" and gameType "0" produce liveRoomList-1-20-1-0, followed by
     * the country, language and lcId segments.
     */
    @FormUrlEncoded
    @POST("https://live.example/oversea/nimo/api/v2/liveRoom/liveRoomList-{pageNum}-{pageSize}-{onlineStatus}-{gameType}/{countryCode}/{language}/{lcId}")
    Observable<BaseBean<RoomListBean>> loadRoomList(@Field("body") String body,
                                                    @Field("keyType") int keyType,
                                                    @Path("pageNum") int pageNumber,
                                                    @Path("pageSize") int pageSize,
                                                    @Path("onlineStatus") String onlineStatus,
                                                    @Path("gameType") String gameType,
                                                    @Path("countryCode") String countryCode, // countryCode
                                                    @Path("language") String language,
                                                    @Path("lcId") String lcId);

    /**
     * Takes the same parameters in the same path layout as loadRoomList; only the endpoint name
     * liveRoomListForHome differs.
     */
    @FormUrlEncoded
    @POST("https://live.example/oversea/nimo/api/v2/liveRoom/liveRoomListForHome-{pageNum}-{pageSize}-{onlineStatus}-{gameType}/{countryCode}/{language}/{lcId}")
    Observable<BaseBean<RoomListBean>> loadRoomListForHome(@Field("body") String body,
                                                       @Field("keyType") int keyType,
                                                       @Path("pageNum") int pageNumber,
                                                       @Path("pageSize") int pageSize,
                                                       @Path("onlineStatus") String onlineStatus,
                                                       @Path("gameType") String gameType,
                                                       @Path("countryCode") String countryCode, // countryCode
                                                       @Path("language") String language,
                                                       @Path("lcId") String lcId);
}
