/*
 * Declares Retrofit calls for voice channels. Joining, leaving, heartbeats and user notices return
 * TafResponse<JceStruct>, while the media-token, Agora-token and Agora user-list calls return
 * their reply types unwrapped. Every call posts its request body to the root path under the
 * "hcgui" servant and runs only when its RxJava Observable is subscribed.
 */
package com.dallevex.omhcg.model.server;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.hcg.ChannelReq;
import com.dallevex.omhcg.hcg.GetAgoraChannelTokenReq;
import com.dallevex.omhcg.hcg.GetAgoraChannelTokenRsp;
import com.dallevex.omhcg.hcg.GetAgoraChannelUsersReq;
import com.dallevex.omhcg.hcg.GetAgoraChannelUsersRsp;
import com.dallevex.omhcg.hcg.GetMediaTokenReq;
import com.dallevex.omhcg.hcg.GetMediaTokenRsp;
import com.dallevex.omhcg.hcg.RoomUserNoticeReq;
import com.dallevex.omhcg.taf.RequestParam;
import com.dallevex.omhcg.taf.ResponseParam;
import com.dallevex.omhcg.taf.TafResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * joinChannel, leaveChannel and channelHeartbeat share ChannelReq, so one request object built for
 * a channel can serve its join, heartbeats and leave. Their replies, like sendRoomUserNotice's,
 * carry only the TafResponse envelope.
 */
public interface VoiceApi {


    /** 加入语音房间 **/
    @RequestParam(servant = "hcgui", funcName = "joinChannel")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> joinChannel(@Body ChannelReq req);

    /** 离开语音房间 **/
    @RequestParam(servant = "hcgui", funcName = "leaveChannel")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> leaveChannel(@Body ChannelReq req);



    /** 语音房间心跳 **/
    @RequestParam(servant = "hcgui", funcName = "channelHeartbeat")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> channelHeartbeat(@Body ChannelReq req);


    /** 语音房间用户通知 **/
    @RequestParam(servant = "hcgui", funcName = "sendRoomUserNotice")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> sendRoomUserNotice(@Body RoomUserNoticeReq req);


    /**
     * The three calls from here on skip TafResponse, so code that unwraps the envelope for the
     * calls above cannot be reused for them.
     */
    @RequestParam(servant = "hcgui", funcName = "getMediaToken")
    @ResponseParam
    @POST("/")
    Observable<GetMediaTokenRsp> getMediaToken(@Body GetMediaTokenReq req);

    @RequestParam(servant = "hcgui", funcName = "getAgoraChannelToken")
    @ResponseParam
    @POST("/")
    Observable<GetAgoraChannelTokenRsp> getAgoraChannelToken(@Body GetAgoraChannelTokenReq req);

    @RequestParam(servant = "hcgui", funcName = "getAgoraChannelUsers")
    @ResponseParam
    @POST("/")
    Observable<GetAgoraChannelUsersRsp> getAgoraChannelUsers(@Body GetAgoraChannelUsersReq req);
}
