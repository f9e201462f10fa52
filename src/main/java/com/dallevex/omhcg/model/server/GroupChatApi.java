/*
 * Declares the Retrofit endpoints for group chat. It covers unread messages, chat-room
 * subscription, and group discovery, membership, configuration and moderation, as well as group
 * battles and game rooms. Each method POSTs its request struct to the root path, tagged with
 * servant "hcgui" and a funcName string, and returns an RxJava Observable of a TafResponse. Calls
 * that only change state are typed as TafResponse of JceStruct and carry no typed reply fields.
 * Each call is independent; the interface imposes no order between them. Any sequencing, such as
 * joining before sending messages, is left to the callers.
 */
package com.dallevex.omhcg.model.server;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.hcg.BlackListReq;
import com.dallevex.omhcg.hcg.BlackListRsp;
import com.dallevex.omhcg.hcg.BlackMemberCancelReq;
import com.dallevex.omhcg.hcg.BlackMemberReq;
import com.dallevex.omhcg.hcg.CancelGroupBattleReq;
import com.dallevex.omhcg.hcg.CreatePrivateGroupReq;
import com.dallevex.omhcg.hcg.CreatePrivateGroupRsp;
import com.dallevex.omhcg.hcg.ForbitSpeakMemberCancelReq;
import com.dallevex.omhcg.hcg.ForbitSpeakMemberReq;
import com.dallevex.omhcg.hcg.GetGroupConfigReq;
import com.dallevex.omhcg.hcg.GetGroupConfigRsp;
import com.dallevex.omhcg.hcg.GetGroupGenInfoReq;
import com.dallevex.omhcg.hcg.GetGroupGenInfoRsp;
import com.dallevex.omhcg.hcg.GetGroupMemberGenInfoReq;
import com.dallevex.omhcg.hcg.GetGroupMemberGenInfoRsp;
import com.dallevex.omhcg.hcg.GetGroupMembersReq;
import com.dallevex.omhcg.hcg.GetGroupMembersRsp;
import com.dallevex.omhcg.hcg.GetPublicGroupsReq;
import com.dallevex.omhcg.hcg.GetPublicGroupsRsp;
import com.dallevex.omhcg.hcg.GetRecomPublicGroupsReq;
import com.dallevex.omhcg.hcg.GetRecomPublicGroupsRsp;
import com.dallevex.omhcg.hcg.GetUserGroupsReq;
import com.dallevex.omhcg.hcg.GetUserGroupsRsp;
import com.dallevex.omhcg.hcg.GroupGameRoomListReq;
import com.dallevex.omhcg.hcg.GroupGameRoomListRsp;
import com.dallevex.omhcg.hcg.GroupGenInfoReq;
import com.dallevex.omhcg.hcg.GroupGenInfoRsp;
import com.dallevex.omhcg.hcg.GroupOnlineUserListReq;
import com.dallevex.omhcg.hcg.GroupOnlineUserListRsp;
import com.dallevex.omhcg.hcg.HandleEntryInviteReq;
import com.dallevex.omhcg.hcg.JoinGroupBattleReq;
import com.dallevex.omhcg.hcg.JoinGroupBattleRsp;
import com.dallevex.omhcg.hcg.JoinGroupReq;
import com.dallevex.omhcg.hcg.JoinGroupRsp;
import com.dallevex.omhcg.hcg.KickMemberReq;
import com.dallevex.omhcg.hcg.QuitGroupReq;
import com.dallevex.omhcg.hcg.SendEntryInviteReq;
import com.dallevex.omhcg.hcg.SendEntryInviteRsp;
import com.dallevex.omhcg.hcg.SendGroupBattleMsgReq;
import com.dallevex.omhcg.hcg.SendGroupBattleMsgRsp;
import com.dallevex.omhcg.hcg.SendGroupTextMsgReq;
import com.dallevex.omhcg.hcg.SendGroupTextMsgRsp;
import com.dallevex.omhcg.hcg.SetMemberTypeReq;
import com.dallevex.omhcg.hcg.SubChatRoomReq;
import com.dallevex.omhcg.hcg.SubChatRoomRsp;
import com.dallevex.omhcg.hcg.TranMasterReq;
import com.dallevex.omhcg.hcg.UpdateGroupInfoReq;
import com.dallevex.omhcg.hcg.UserHistoryMsgListReq;
import com.dallevex.omhcg.hcg.UserHistoryMsgListRsp;
import com.dallevex.omhcg.taf.RequestParam;
import com.dallevex.omhcg.taf.ResponseParam;
import com.dallevex.omhcg.taf.TafResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GroupChatApi {
    /**
     * The request and response types are named UserHistoryMsgList, but funcName selects
     * "getUserUnReadMsgList". The annotation string, not the type names, decides which remote
     * function runs.
     */
    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "getUserUnReadMsgList")
    @POST("/")
    Observable<TafResponse<UserHistoryMsgListRsp>> getUserUnReadMsgList(@Body UserHistoryMsgListReq req);

    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "subChatRoom")
    @POST("/")
    Observable<TafResponse<SubChatRoomRsp>> subChatRoom(@Body SubChatRoomReq req);

    /**
     * getPublicGroups and getRecomPublicGroups are separate functions with their own request and
     * response types, so one cannot be substituted for the other.
     */
    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "getPublicGroups")
    @POST("/")
    Observable<TafResponse<GetPublicGroupsRsp>> getPublicGroups(@Body GetPublicGroupsReq req);

    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "getRecomPublicGroups")
    @POST("/")
    Observable<TafResponse<GetRecomPublicGroupsRsp>> getRecomPublicGroups(@Body GetRecomPublicGroupsReq req);

    /**
     * Returns the groups the request's user belongs to in a typed GetUserGroupsRsp, unlike the
     * membership-changing calls further down, which return bare JceStruct.
     */
    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "getUserGroups")
    @POST("/")
    Observable<TafResponse<GetUserGroupsRsp>> getUserGroups(@Body GetUserGroupsReq req);

    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "getGroupConfig")
    @POST("/")
    Observable<TafResponse<GetGroupConfigRsp>> getGroupConfig(@Body GetGroupConfigReq req);

    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "getGroupMembers")
    @POST("/")
    Observable<TafResponse<GetGroupMembersRsp>> getGroupMembers(@Body GetGroupMembersReq req);

    /**
     * Not interchangeable with groupGenInfo further down: the two use different funcName strings
     * and different request and response types.
     */
    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "getGroupGenInfo")
    @POST("/")
    Observable<TafResponse<GetGroupGenInfoRsp>> getGroupGenInfo(@Body GetGroupGenInfoReq req);

    /**
     * Per-member counterpart of getGroupGenInfo, with its own GetGroupMemberGenInfoReq and Rsp
     * types.
     */
    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "getGroupMemberGenInfo")
    @POST("/")
    Observable<TafResponse<GetGroupMemberGenInfoRsp>> getGroupMemberGenInfo(@Body GetGroupMemberGenInfoReq req);

    /**
     * Returns a typed CreatePrivateGroupRsp, while updateGroupInfo only returns a JceStruct.
     */
    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "createPrivateGroup")
    @POST("/")
    Observable<TafResponse<CreatePrivateGroupRsp>> createPrivateGroup(@Body CreatePrivateGroupReq req);

    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "joinGroup")
    @POST("/")
    Observable<TafResponse<JoinGroupRsp>> joinGroup(@Body JoinGroupReq req);

    /**
     * sendEntryInvite returns a typed result; the matching handleEntryInvite returns only a
     * JceStruct. No link between the two calls exists at this level, so callers must carry
     * whatever the handler needs in HandleEntryInviteReq.
     */
    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "sendEntryInvite")
    @POST("/")
    Observable<TafResponse<SendEntryInviteRsp>> sendEntryInvite(@Body SendEntryInviteReq req);

    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "handleEntryInvite")
    @POST("/")
    Observable<TafResponse<JceStruct>> handleEntryInvite(@Body HandleEntryInviteReq req);

    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "updateGroupInfo")
    @POST("/")
    Observable<TafResponse<JceStruct>> updateGroupInfo(@Body UpdateGroupInfoReq req);

    /**
     * joinGroupBattle returns a typed JoinGroupBattleRsp, while cancelGroupBattle returns a bare
     * JceStruct with no fields to read.
     */
    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "joinGroupBattle")
    @POST("/")
    Observable<TafResponse<JoinGroupBattleRsp>> joinGroupBattle(@Body JoinGroupBattleReq req);

    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "cancelGroupBattle")
    @POST("/")
    Observable<TafResponse<JceStruct>> cancelGroupBattle(@Body CancelGroupBattleReq req);

    /**
     * kickMember and quitGroup both remove a membership, but they take different request types and
     * remote functions, and neither returns typed data.
     */
    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "kickMember")
    @POST("/")
    Observable<TafResponse<JceStruct>> kickMember(@Body KickMemberReq req);

    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "quitGroup")
    @POST("/")
    Observable<TafResponse<JceStruct>> quitGroup(@Body QuitGroupReq req);

    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "groupGenInfo")
    @POST("/")
    Observable<TafResponse<GroupGenInfoRsp>> groupGenInfo(@Body GroupGenInfoReq req);

    /**
     * Text and battle messages go to separate remote functions, each with its own request and
     * response structs.
     */
    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "sendGroupTextMsg")
    @POST("/")
    Observable<TafResponse<SendGroupTextMsgRsp>> sendGroupTextMsg(@Body SendGroupTextMsgReq req);

    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "sendGroupBattleMsg")
    @POST("/")
    Observable<TafResponse<SendGroupBattleMsgRsp>> sendGroupBattleMsg(@Body SendGroupBattleMsgReq req);

    /**
     * Returns a typed BlackListRsp. The blackMember and blackMemberCancel calls below change that
     * state but return only a JceStruct.
     */
    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "blackList")
    @POST("/")
    Observable<TafResponse<BlackListRsp>> blackList(@Body BlackListReq req);

    /**
     * setMemberType and tranMaster both return bare JceStruct, so any updated member state must be
     * fetched again, for example through getGroupMembers.
     */
    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "setMemberType")
    @POST("/")
    Observable<TafResponse<JceStruct>> setMemberType(@Body SetMemberTypeReq req);

    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "tranMaster")
    @POST("/")
    Observable<TafResponse<JceStruct>> tranMaster(@Body TranMasterReq req);


    /**
     * Returns a typed GroupOnlineUserListRsp built from a GroupOnlineUserListReq.
     */
    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "getGroupOnlineUserList")
    @POST("/")
    Observable<TafResponse<GroupOnlineUserListRsp>> getGroupOnlineUserList(@Body GroupOnlineUserListReq req);


    /**
     * Paired with blackMemberCancel: each takes its own request type, and both return JceStruct
     * with no typed fields.
     */
    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "blackMember")
    @POST("/")
    Observable<TafResponse<JceStruct>> blackMember(@Body BlackMemberReq req);


    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "blackMemberCancel")
    @POST("/")
    Observable<TafResponse<JceStruct>> blackMemberCancel(@Body BlackMemberCancelReq req);


    /**
     * Paired with forbitSpeakMemberCancel. The names match their funcName strings exactly, so
     * renaming the Java methods would not change the remote call.
     */
    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "forbitSpeakMember")
    @POST("/")
    Observable<TafResponse<JceStruct>> forbitSpeakMember(@Body ForbitSpeakMemberReq req);


    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "forbitSpeakMemberCancel")
    @POST("/")
    Observable<TafResponse<JceStruct>> forbitSpeakMemberCancel(@Body ForbitSpeakMemberCancelReq req);


    /**
     * Returns a typed GroupGameRoomListRsp for the group given in GroupGameRoomListReq.
     */
    @ResponseParam
    @RequestParam(servant = "hcgui", funcName = "getGroupGameRoomList")
    @POST("/")
    Observable<TafResponse<GroupGameRoomListRsp>> getGroupGameRoomList(@Body GroupGameRoomListReq req);

}
