/*
 * Declares the friend and relationship calls of the client as a Retrofit interface, one method per
 * remote function. Every method POSTs its request struct as the body to the same path "/", so the
 * path never tells calls apart; the @RequestParam servant and funcName pair is what names the
 * remote function. Most calls go to the "hcgui" servant, and the follow calls go to "hcgliveui".
 * Each method returns an RxJava Observable, so with Retrofit's RxJava adapter no request is sent
 * until a caller subscribes, and each new subscription sends its own request. Most results come
 * wrapped in TafResponse, with JceStruct standing in where a call returns no typed payload.
 */
package com.dallevex.omhcg.model.server;

import com.duowan.Show.BatchIsFollowReq;
import com.duowan.Show.BatchIsFollowRsp;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.hcg.AckApplysReq;
import com.dallevex.omhcg.hcg.CommonPageReq;
import com.dallevex.omhcg.hcg.DiscoverUsersReq;
import com.dallevex.omhcg.hcg.DiscoverUsersRsp;
import com.dallevex.omhcg.hcg.FollowAnchorRsp;
import com.dallevex.omhcg.hcg.FollowUserReq;
import com.dallevex.omhcg.hcg.GetFollowStatusReq;
import com.dallevex.omhcg.hcg.GetFollowStatusRsp;
import com.dallevex.omhcg.hcg.GetRelaCountReq;
import com.dallevex.omhcg.hcg.GetRelaCountRsp;
import com.dallevex.omhcg.hcg.GetRelationCountRsp;
import com.dallevex.omhcg.hcg.GetRelationListReq;
import com.dallevex.omhcg.hcg.GetRelationListRsp;
import com.dallevex.omhcg.hcg.GetUserRelaByUidRsp;
import com.dallevex.omhcg.hcg.GetUserRelasReq;
import com.dallevex.omhcg.hcg.GetUserRelasRsp;
import com.dallevex.omhcg.hcg.OnlineStatusListRsp;
import com.dallevex.omhcg.hcg.UserAddresUploadReq;
import com.dallevex.omhcg.hcg.UserRecomReq;
import com.dallevex.omhcg.hcg.UserRecomRsp;
import com.dallevex.omhcg.hcg.UserRelaApplyDeleteReq;
import com.dallevex.omhcg.hcg.UserRelaApplyListReq;
import com.dallevex.omhcg.hcg.UserRelaApplyListRsp;
import com.dallevex.omhcg.hcg.UserRelaListRsp;
import com.dallevex.omhcg.hcg.UserRelaReq;
import com.dallevex.omhcg.hcg.UserSearchReq;
import com.dallevex.omhcg.hcg.UserSearchRsp;
import com.dallevex.omhcg.hcg.UsersOnlineStatusReq;
import com.dallevex.omhcg.hcg.UsersOnlineStatusRsp;
import com.dallevex.omhcg.taf.RequestParam;
import com.dallevex.omhcg.taf.ResponseParam;
import com.dallevex.omhcg.taf.TafResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Holds no state and sets no order between calls; each method is a separate request. When renaming
 * a Java method, keep funcName unchanged, since funcName rather than the method name selects the
 * remote function.
 */
public interface FriendApi {
    /**
     * 发送好友申请
     *
     * @param req
     * @return
     */
    @RequestParam(servant = "hcgui", funcName = "userRelaAdd")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> addFriend(@Body UserRelaReq req);

    /**
     * 申请成为好友(同意申请)
     *
     * @param req
     * @return
     */
    @RequestParam(servant = "hcgui", funcName = "userRelaAccept")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> applyFriend(@Body UserRelaReq req);

    /**
     * 加入黑名单
     *
     * @param req
     * @return
     */
    @RequestParam(servant = "hcgui", funcName = "userRelaBlack")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> addBlackList(@Body UserRelaReq req);

    /**
     * 批量查询所翻牌状态
     *
     * @param req
     * @return
     */
    @RequestParam(servant = "hcgui", funcName = "batchIsFollow")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<BatchIsFollowRsp>> batchIsFollow(@Body BatchIsFollowReq req);

    /**
     * The body is typed as Object, so any value compiles here, and the configured Retrofit
     * converter must be able to serialize whatever the caller passes. The result carries no typed
     * payload beyond JceStruct.
     */
    @RequestParam(servant = "hcgui", funcName = "bindFacebook")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> bindFacebook(@Body Object object);

    /**
     * 获取粉丝数
     *
     * @param req
     * @return
     */
    @RequestParam(servant = "hcgui", funcName = "fanCount")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetRelationCountRsp>> fanCount(@Body GetRelaCountReq req);

    /**
     * 粉丝列表
     *
     * @param req 请求参数
     * @return
     */
    @RequestParam(servant = "hcgui", funcName = "fans")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetRelationListRsp>> fans(@Body GetRelationListReq req);

    /**
     * 翻牌/取消翻牌
     *
     * @param req
     * @return
     */
    @RequestParam(servant = "hcgliveui", funcName = "followAnchor")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<FollowAnchorRsp>> followAnchor(@Body FollowUserReq req);

    /**
     * 关注数
     *
     * @param req
     * @return
     */
    @RequestParam(servant = "hcgui", funcName = "attendCount")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetRelationCountRsp>> attendCount(@Body GetRelaCountReq req);

    /**
     * 关注列表
     *
     * @param req
     * @return
     */
    @RequestParam(servant = "hcgui", funcName = "attends")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetRelationListRsp>> attends(@Body GetRelationListReq req);

    /**
     * Fetches the block list from a UserRelaReq and returns the same UserRelaListRsp type that
     * friendList uses. Callers therefore read blocked users and friends through one response
     * shape.
     */
    @RequestParam(servant = "hcgui", funcName = "userRelaBlackList")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<UserRelaListRsp>> blackList(@Body UserRelaReq req);
    /**
     * Also returns blocked users as a UserRelaListRsp, but it is driven by a generic CommonPageReq
     * rather than a UserRelaReq. This is a separate remote function, "getUserRelaBlacks", not an
     * alias of blackList.
     */
    @RequestParam(servant = "hcgui", funcName = "getUserRelaBlacks")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<UserRelaListRsp>> getUserRelaBlacks(@Body CommonPageReq req);

    /**
     * The Java name speaks of clearing the application list, but funcName "userRelaApplyDelete" is
     * what runs. Which applications are removed depends on the contents of the
     * UserRelaApplyDeleteReq. Success or failure comes back only through the TafResponse wrapper.
     */
    @RequestParam(servant = "hcgui", funcName = "userRelaApplyDelete")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> clearApplyFriendList(@Body UserRelaApplyDeleteReq req);

    /**
     * 删除好友
     *
     * @param req
     * @return
     */
    @RequestParam(servant = "hcgui", funcName = "userRelaRemove")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> deleteFriend(@Body UserRelaReq req);

    /**
     * 待确认好友列表
     *
     * @param req
     * @return
     */
    @RequestParam(servant = "hcgui", funcName = "userRelaApplyList")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<UserRelaApplyListRsp>> applyFriendList(@Body UserRelaApplyListReq req);

    /**
     * 好友列表
     *
     * @param req
     * @return
     */
    @RequestParam(servant = "hcgui", funcName = "userRelaList")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<UserRelaListRsp>> friendList(@Body UserRelaReq req);

    /**
     * Unlike most methods here, the Observable emits GetUserRelasRsp itself with no TafResponse
     * wrapper. Callers must not unwrap it, and any status they need has to come from this response
     * type.
     */
    @RequestParam(servant = "hcgui", funcName = "getUserRelas")
    @ResponseParam
    @POST("/")
    Observable<GetUserRelasRsp> getUserRelas(@Body GetUserRelasReq req);

    /**
     * Emits GetFollowStatusRsp without a TafResponse wrapper, just like getUserRelas. It targets
     * "hcgliveui", the same servant as followAnchor, rather than "hcgui".
     */
    @RequestParam(servant = "hcgliveui", funcName = "getFollowStatus")
    @ResponseParam
    @POST("/")
    Observable<GetFollowStatusRsp> getFollowStatus(@Body GetFollowStatusReq req);

    /**
     * The remote function "getUserRelaType" answers with a GetUserRelaByUidRsp, so the response
     * type name does not match the function name. The UserRelaReq supplies whichever user the
     * relation is checked against.
     */
    @RequestParam(servant = "hcgui", funcName = "getUserRelaType")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetUserRelaByUidRsp>> getUserRelaType(@Body UserRelaReq req);

    /**
     * 同意他人好友申请
     *
     * @param req
     * @return
     */
    @RequestParam(servant = "hcgui", funcName = "ackApplys")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> ackApplys(@Body AckApplysReq req);

    /**
     * 备注好友
     *
     * @param req
     * @return
     */
    @RequestParam(servant = "hcgui", funcName = "userRelaInfoUpdate")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> remarkFriend(@Body UserRelaReq req);

    /**
     * 拒绝他人好友申请
     *
     * @param req
     * @return
     */
    @RequestParam(servant = "hcgui", funcName = "userRelaReject")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> refuseFriend(@Body UserRelaReq req);

    /**
     * 移除黑名单
     *
     * @param req
     * @return
     */
    @RequestParam(servant = "hcgui", funcName = "userRelaUnBlack")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> removeBlackList(@Body UserRelaReq req);

    /**
     * 关系数(和我有直接关系的用户个数)
     *
     * @param req
     * @return
     */
    @RequestParam(servant = "hcgui", funcName = "relaCount")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetRelaCountRsp>> relaCount(@Body GetRelaCountReq req);

    /**
     * This method, userRelaOnlineList and userRelaOnlineStatus all take a UserRelaReq and return
     * an OnlineStatusListRsp. They differ only in funcName, so choosing the right method is the
     * only thing that selects the server behaviour.
     */
    @RequestParam(servant = "hcgui", funcName = "indexUserRelaOnlineList")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<OnlineStatusListRsp>> indexUserRelaOnlineList(@Body UserRelaReq req);

    /**
     * The Java name is searchUser, but the call goes out as funcName "userSearch". A UserSearchReq
     * goes in, and a UserSearchRsp wrapped in TafResponse comes back.
     */
    @RequestParam(servant = "hcgui", funcName = "userSearch")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<UserSearchRsp>> searchUser(@Body UserSearchReq req);
    /**
     * 用户上传通讯录信息
     *
     * @param req
     * @return
     */
    @RequestParam(servant = "hcgui", funcName = "userAddresUpload")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> userAddresUpload(@Body UserAddresUploadReq req);
    /**
     * Requests user recommendations from a UserRecomReq. The results arrive as a UserRecomRsp
     * inside a TafResponse.
     */
    @RequestParam(servant = "hcgui", funcName = "userRecom")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<UserRecomRsp>> userRecom(@Body UserRecomReq req);

    /**
     * Same request and response types as indexUserRelaOnlineList, but it goes to the
     * "userRelaOnlineList" function.
     */
    @RequestParam(servant = "hcgui", funcName = "userRelaOnlineList")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<OnlineStatusListRsp>> userRelaOnlineList(@Body UserRelaReq req);

    /**
     * Shares its request and response types with the two online-list calls above. Only the
     * funcName "userRelaOnlineStatus" separates it from them.
     */
    @RequestParam(servant = "hcgui", funcName = "userRelaOnlineStatus")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<OnlineStatusListRsp>> userRelaOnlineStatus(@Body UserRelaReq req);
    /**
     * 批量获取用户在线状态
     *
     * @param req
     * @return
     */
    @RequestParam(servant = "hcgui", funcName = "usersOnlineStatus")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<UsersOnlineStatusRsp>> usersOnlineStatus(@Body UsersOnlineStatusReq req);
    /**
     * Sends a DiscoverUsersReq and emits a DiscoverUsersRsp inside a TafResponse, on the same
     * "hcgui" servant as the other user lookups.
     */
    @RequestParam(servant = "hcgui", funcName = "discoverUsers")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<DiscoverUsersRsp>> discoverUsers(@Body DiscoverUsersReq req);
    /**
     * 举报用户
     *
     * @param req 请求参数
     * @return
     */
    @RequestParam(servant = "hcgui", funcName = "reportUser")
    @POST("/")
    Observable<TafResponse<JceStruct>> reportUser(@Body JceStruct req);

}
