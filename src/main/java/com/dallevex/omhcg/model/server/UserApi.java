/*
 * Declares Retrofit calls for login and logout, profile and privacy updates, avatar audit, tasks
 * and grades, visitors, followed and subscribed rooms, and image upload. Each is returned as an
 * RxJava Observable that sends nothing until subscribed. All but uploadImage post a request object
 * to the root path and differ only in the servant and funcName of RequestParam, which are split
 * between "hcgui" and "hcgliveui". Most replies arrive inside TafResponse; getUsersByUids is the
 * one POST call without it, and calls typed with JceStruct expose only the envelope.
 */
package com.dallevex.omhcg.model.server;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.hcg.CommonPageReq;
import com.dallevex.omhcg.hcg.CommonReq;
import com.dallevex.omhcg.hcg.GetAccessRoomsReq;
import com.dallevex.omhcg.hcg.GetAccessRoomsRsp;
import com.dallevex.omhcg.hcg.GetFollowUsersRsp;
import com.dallevex.omhcg.hcg.GetLiveRoomGeneralReq;
import com.dallevex.omhcg.hcg.GetLiveRoomGeneralRsp;
import com.dallevex.omhcg.hcg.GetNewVisitorsRsp;
import com.dallevex.omhcg.hcg.GetPhoneReq;
import com.dallevex.omhcg.hcg.GetPhoneRsp;
import com.dallevex.omhcg.hcg.GetSubscribeRoomsRsp;
import com.dallevex.omhcg.hcg.GetTaskListReq;
import com.dallevex.omhcg.hcg.GetTaskListRsp;
import com.dallevex.omhcg.hcg.GetUserGradePrivilegeReq;
import com.dallevex.omhcg.hcg.GetUserGradePrivilegeRsp;
import com.dallevex.omhcg.hcg.GetUserLiveGradeReq;
import com.dallevex.omhcg.hcg.GetUserLiveGradeRsp;
import com.dallevex.omhcg.hcg.GetUserProfileGamesReq;
import com.dallevex.omhcg.hcg.GetUserProfileGamesRsp;
import com.dallevex.omhcg.hcg.GetUsersByUidsReq;
import com.dallevex.omhcg.hcg.GetUsersByUidsRsp;
import com.dallevex.omhcg.hcg.GetVisiteesReq;
import com.dallevex.omhcg.hcg.GetVisiteesRsp;
import com.dallevex.omhcg.hcg.GetVisitorsReq;
import com.dallevex.omhcg.hcg.GetVisitorsRsp;
import com.dallevex.omhcg.hcg.GiftWallReq;
import com.dallevex.omhcg.hcg.GiftWallRsp;
import com.dallevex.omhcg.hcg.GuestLoginReq;
import com.dallevex.omhcg.hcg.GuestLoginRsp;
import com.dallevex.omhcg.hcg.OperChildModeReq;
import com.dallevex.omhcg.hcg.OperLiveRoomAdminReq;
import com.dallevex.omhcg.hcg.RecommendationReq;
import com.dallevex.omhcg.hcg.ReportContentReq;
import com.dallevex.omhcg.hcg.UpdateFaceAuditQueryReq;
import com.dallevex.omhcg.hcg.UpdateFaceAuditQueryRsp;
import com.dallevex.omhcg.hcg.UpdateFaceAuditReq;
import com.dallevex.omhcg.hcg.UpdateFaceAuditRsp;
import com.dallevex.omhcg.hcg.UpdateUserCardTypeReq;
import com.dallevex.omhcg.hcg.UpdateUserPrivacyReq;
import com.dallevex.omhcg.hcg.UserCardReq;
import com.dallevex.omhcg.hcg.UserDataRsp;
import com.dallevex.omhcg.hcg.UserFastLoginReq;
import com.dallevex.omhcg.hcg.UserFastLoginRsp;
import com.dallevex.omhcg.hcg.UserInfoResetMsgRsp;
import com.dallevex.omhcg.hcg.UserLoginReq;
import com.dallevex.omhcg.hcg.UserLoginRsp;
import com.dallevex.omhcg.hcg.UserLogoutReq;
import com.dallevex.omhcg.hcg.UserPreSignedFaceUrlReq;
import com.dallevex.omhcg.hcg.UserPreSignedFaceUrlRsp;
import com.dallevex.omhcg.hcg.UserPrivacyRsp;
import com.dallevex.omhcg.hcg.UserProfileReq;
import com.dallevex.omhcg.hcg.UserProfileRsp;
import com.dallevex.omhcg.hcg.UserUpdateFaceRsp;
import com.dallevex.omhcg.hcg.UserUpdateInfoReq;
import com.dallevex.omhcg.hcg.UserUpdateInfoRsp;
import com.dallevex.omhcg.taf.RequestParam;
import com.dallevex.omhcg.taf.ResponseParam;
import com.dallevex.omhcg.taf.TafResponse;

import huya.com.libcommon.http.base.annotation.ModuleParam;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * Six POST calls name the "hcgliveui" servant: operLiveRoomAdmin, getUserLiveGrade,
 * getAccessRooms, getFollowUsersList, getSubscribeRoomsList and getUserGradePrivilege. Every other
 * POST names "hcgui", so copying an annotation from a neighbouring method can silently pick the
 * wrong servant.
 */
public interface UserApi {

    /**
     * Three login variants follow, each with its own request and response pair. userLogout further
     * down takes its own UserLogoutReq and returns only the envelope.
     */
    @RequestParam(servant = "hcgui", funcName = "guestLogin")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GuestLoginRsp>> guestLogin(@Body GuestLoginReq req);


    @RequestParam(servant = "hcgui", funcName = "userLogin")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<UserLoginRsp>> userLogin(@Body UserLoginReq req);

    @RequestParam(servant = "hcgui", funcName = "userFastLogin")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<UserFastLoginRsp>> userFastLogin(@Body UserFastLoginReq req);

    /**
     * userUpdateInfo and userUpdateLngLat take the same UserUpdateInfoReq and reply with the same
     * UserUpdateInfoRsp, so the choice of method, not the type, selects the server function.
     */
    @RequestParam(servant = "hcgui", funcName = "userUpdateInfo")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<UserUpdateInfoRsp>> userUpdateInfo(@Body UserUpdateInfoReq req);

    @RequestParam(servant = "hcgui", funcName = "userUpdateLngLat")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<UserUpdateInfoRsp>> userUpdateLngLat(@Body UserUpdateInfoReq req);

    /**
     * userUpdateFace also accepts UserUpdateInfoReq, but its reply is typed with its own
     * UserUpdateFaceRsp.
     */
    @RequestParam(servant = "hcgui", funcName = "userUpdateFace")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<UserUpdateFaceRsp>> userUpdateFace(@Body UserUpdateInfoReq req);

    /**
     * Calls typed TafResponse<JceStruct> carry no typed reply body, so callers can act only on the
     * envelope. These are this one, reportContent, operLiveRoomAdmin, recommendation, userLogout
     * and updateUserCardType.
     */
    @RequestParam(servant = "hcgui", funcName = "operChildMode")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> operChildMode(@Body OperChildModeReq req);

    /**
     * userProfile returns UserProfileRsp from a UserProfileReq, while personHomePage below returns
     * the different UserDataRsp from a UserCardReq, so the two replies cannot be swapped.
     */
    @RequestParam(servant = "hcgui", funcName = "userProfile")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<UserProfileRsp>> userProfile(@Body UserProfileReq req);

    /**
     * 举报内容
     */
    @RequestParam(servant = "hcgui", funcName = "reportContent")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> reportContent(@Body ReportContentReq req);

    /*用户数据查询，个人主页*/
    @RequestParam(servant = "hcgui", funcName = "personHomePage")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<UserDataRsp>> personHomePage(@Body UserCardReq req);


    @RequestParam(servant = "hcgliveui", funcName = "operLiveRoomAdmin")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> operLiveRoomAdmin(@Body OperLiveRoomAdminReq req);


    /**
     * userGenPreSignedFaceUrl, updateFaceAudit and updateFaceAuditQuery each use their own request
     * and response pair, so no request object is shared across the face calls.
     */
    @RequestParam(servant = "hcgui", funcName = "userGenPreSignedFaceUrl")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<UserPreSignedFaceUrlRsp>> userGenPreSignedFaceUrl(@Body UserPreSignedFaceUrlReq req);


    @RequestParam(servant = "hcgui", funcName = "updateFaceAudit")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<UpdateFaceAuditRsp>> updateFaceAudit(@Body UpdateFaceAuditReq req);

    @RequestParam(servant = "hcgui", funcName = "updateFaceAuditQuery")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<UpdateFaceAuditQueryRsp>> updateFaceAuditQuery(@Body UpdateFaceAuditQueryReq req);

    /**
     * userPrivacy, getNewVisitors and userInfoResetMsg all take the generic CommonReq.
     * userUpdatePrivacy sends UpdateUserPrivacyReq yet returns the same UserPrivacyRsp as this
     * read.
     */
    @RequestParam(servant = "hcgui", funcName = "userPrivacy")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<UserPrivacyRsp>> userPrivacy(@Body CommonReq req);

    /**
     * getTaskList and getUserGradeTaskList share GetTaskListReq and GetTaskListRsp; only the
     * funcName selects which server function answers.
     */
    @RequestParam(servant = "hcgui", funcName = "getTaskList")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetTaskListRsp>> getTaskList(@Body GetTaskListReq req);

    @RequestParam(servant = "hcgui", funcName = "getUserGradeTaskList")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetTaskListRsp>> getUserGradeTaskList(@Body GetTaskListReq req);

    @RequestParam(servant = "hcgliveui", funcName = "getUserLiveGrade")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetUserLiveGradeRsp>> getUserLiveGrade(@Body GetUserLiveGradeReq req);

    /**
     * 设置用户隐私
     */
    @RequestParam(servant = "hcgui", funcName = "userUpdatePrivacy")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<UserPrivacyRsp>> userUpdatePrivacy(@Body UpdateUserPrivacyReq req);


    /**
     * 获取新游戏用户推荐列表
     */
    @RequestParam(servant = "hcgui", funcName = "getNewVisitors")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetNewVisitorsRsp>> getNewVisitors(@Body CommonReq req);


    /**
     * 推荐
     */
    @RequestParam(servant = "hcgui", funcName = "recommendation")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> recommendation(@Body RecommendationReq req);


    /*进房记录*/
    @RequestParam(servant = "hcgliveui", funcName = "getAccessRooms")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetAccessRoomsRsp>> getAccessRooms(@Body GetAccessRoomsReq req);

    /*获取关注主播列表*/
    @RequestParam(servant = "hcgliveui", funcName = "getFollowUsersList")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetFollowUsersRsp>> getFollowUsersList(@Body CommonPageReq req);

    /*获取房间分享信息*/
    @RequestParam(servant = "hcgui", funcName = "getLiveRoomGeneral")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetLiveRoomGeneralRsp>> getLiveRoomGeneral(@Body GetLiveRoomGeneralReq req);

    /*获取预订或关注的房间*/
    @RequestParam(servant = "hcgliveui", funcName = "getSubscribeRoomsList")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetSubscribeRoomsRsp>> getSubscribeRoomsList(@Body CommonPageReq req);

    @RequestParam(servant = "hcgui", funcName = "userLogout")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> userLogout(@Body UserLogoutReq req);

    /*直播间房管/观众互动功能列表*/
    @RequestParam(servant = "hcgliveui", funcName = "getUserGradePrivilege")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetUserGradePrivilegeRsp>> getUserGradePrivilege(@Body GetUserGradePrivilegeReq req);

    /**
     * getVisitees and getVisitors are distinct server functions with distinct request and response
     * types. Their names differ only in their endings, which makes them easy to swap by mistake.
     */
    @RequestParam(servant = "hcgui", funcName = "getVisitees")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetVisiteesRsp>> getVisitees(@Body GetVisiteesReq req);

    @RequestParam(servant = "hcgui", funcName = "getVisitors")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetVisitorsRsp>> getVisitors(@Body GetVisitorsReq req);


    @RequestParam(servant = "hcgui", funcName = "getUserProfileGames")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetUserProfileGamesRsp>> getUserProfileGames(@Body GetUserProfileGamesReq req);

    @RequestParam(servant = "hcgui", funcName = "userInfoResetMsg")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<UserInfoResetMsgRsp>> userInfoResetMsg(@Body CommonReq req);

    @RequestParam(servant = "hcgui", funcName = "getPhone")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GetPhoneRsp>> getPhone(@Body GetPhoneReq req);

    @RequestParam(servant = "hcgui", funcName = "getGiftWallList")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<GiftWallRsp>> getGiftWallList(@Body GiftWallReq req);


    /**
     * getUsersByUids is the only POST in this interface whose reply is not wrapped in TafResponse,
     * so code that unwraps the envelope cannot be reused for it.
     */
    @RequestParam(servant = "hcgui", funcName = "getUsersByUids")
    @ResponseParam
    @POST("/")
    Observable<GetUsersByUidsRsp> getUsersByUids(@Body GetUsersByUidsReq req);

    @RequestParam(servant = "hcgui", funcName = "updateUserCardType")
    @ResponseParam
    @POST("/")
    Observable<TafResponse<JceStruct>> updateUserCardType(@Body UpdateUserCardTypeReq req);


    @ModuleParam(moduleName = "POKO_GSON")
    @Headers("Content-Type: application/octet-stream")
    @PUT
    Observable<Response<ResponseBody>> uploadImage(@Url String url, @Body RequestBody file);
}
