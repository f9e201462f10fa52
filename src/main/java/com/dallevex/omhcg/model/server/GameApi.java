/*
 * Declares the game-service calls the app makes as a Retrofit interface. They cover the game
 * catalogue and home listings, recommendations, per-user game lists, single-player matching with
 * heartbeats, team matching, live-room matching and settlement notices. Every method posts its JCE
 * request struct as the body to the same root path and returns an RxJava Observable. Because the
 * path never changes, the servant and funcName pair in @RequestParam is the only thing that tells
 * calls apart. Most calls wrap their result in TafResponse, but a few return the response struct
 * directly, so callers must go by the declared return type rather than by the method name.
 */
package com.dallevex.omhcg.model.server;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.hcg.ActivityEntryRsp;
import com.dallevex.omhcg.hcg.CancelMatchReq;
import com.dallevex.omhcg.hcg.CancelTeamMatchPreparingReq;
import com.dallevex.omhcg.hcg.CommonReq;
import com.dallevex.omhcg.hcg.CreateMatchTeamReq;
import com.dallevex.omhcg.hcg.CreateMatchTeamRsp;
import com.dallevex.omhcg.hcg.GetAllGamesRsp;
import com.dallevex.omhcg.hcg.GetCommonRecomReq;
import com.dallevex.omhcg.hcg.GetCommonRecomRsp;
import com.dallevex.omhcg.hcg.GetGameExplainReq;
import com.dallevex.omhcg.hcg.GetGameExplainRsp;
import com.dallevex.omhcg.hcg.GetGameGradeConfigReq;
import com.dallevex.omhcg.hcg.GetGameGradeConfigRsp;
import com.dallevex.omhcg.hcg.GetGameTipsReq;
import com.dallevex.omhcg.hcg.GetGameTipsRsp;
import com.dallevex.omhcg.hcg.GetLiveRoomBannerListReq;
import com.dallevex.omhcg.hcg.GetLiveRoomBannerListRsp;
import com.dallevex.omhcg.hcg.GetPopupRecomReq;
import com.dallevex.omhcg.hcg.GetPopupRecomRsp;
import com.dallevex.omhcg.hcg.GetPopupRecomsReq;
import com.dallevex.omhcg.hcg.GetPopupRecomsRsp;
import com.dallevex.omhcg.hcg.GetRecomLiveRoomListReq;
import com.dallevex.omhcg.hcg.GetRecomLiveRoomListRsp;
import com.dallevex.omhcg.hcg.GetRoomTitlesReq;
import com.dallevex.omhcg.hcg.GetRoomTitlesRsp;
import com.dallevex.omhcg.hcg.GetUserCommonGamesReq;
import com.dallevex.omhcg.hcg.GetUserCommonGamesRsp;
import com.dallevex.omhcg.hcg.GetUserGameDataReq;
import com.dallevex.omhcg.hcg.GetUserGameDataRsp;
import com.dallevex.omhcg.hcg.IndexDiscoverUsersReq;
import com.dallevex.omhcg.hcg.IndexDiscoverUsersRsp;
import com.dallevex.omhcg.hcg.IndexGamePlayersReq;
import com.dallevex.omhcg.hcg.IndexGamePlayersRsp;
import com.dallevex.omhcg.hcg.IndexGameReq;
import com.dallevex.omhcg.hcg.IndexGameRsp;
import com.dallevex.omhcg.hcg.IndexRecomUsersReq;
import com.dallevex.omhcg.hcg.IndexRecomUsersRsp;
import com.dallevex.omhcg.hcg.IndexWidthGamesReq;
import com.dallevex.omhcg.hcg.IndexWidthGamesRsp;
import com.dallevex.omhcg.hcg.JoinMatchTeamReq;
import com.dallevex.omhcg.hcg.JoinMatchTeamRsp;
import com.dallevex.omhcg.hcg.LeaveMatchTeamReq;
import com.dallevex.omhcg.hcg.LiveRoomMatchReq;
import com.dallevex.omhcg.hcg.LiveRoomMatchRsp;
import com.dallevex.omhcg.hcg.LiveRoomStartGameReq;
import com.dallevex.omhcg.hcg.LiveRoomStartGameRsp;
import com.dallevex.omhcg.hcg.MatchHeartbeatReq;
import com.dallevex.omhcg.hcg.MatchHeartbeatRsp;
import com.dallevex.omhcg.hcg.MatchReq;
import com.dallevex.omhcg.hcg.MatchRsp;
import com.dallevex.omhcg.hcg.MatchTeamHeartbeatReq;
import com.dallevex.omhcg.hcg.MatchTeamHeartbeatRsp;
import com.dallevex.omhcg.hcg.PlayAgainReq;
import com.dallevex.omhcg.hcg.PreMatchReq;
import com.dallevex.omhcg.hcg.PreMatchRsp;
import com.dallevex.omhcg.hcg.PrepareTeamMatchReq;
import com.dallevex.omhcg.hcg.QueryMatchTeamInfoReq;
import com.dallevex.omhcg.hcg.QueryMatchTeamInfoRsp;
import com.dallevex.omhcg.hcg.SettlementReq;
import com.dallevex.omhcg.hcg.StartTeamMatchReq;
import com.dallevex.omhcg.hcg.StartTeamWithAiRsp;
import com.dallevex.omhcg.hcg.TastGameReq;
import com.dallevex.omhcg.hcg.TmpGroupChatReq;
import com.dallevex.omhcg.hcg.UserFavoriteGamesReq;
import com.dallevex.omhcg.hcg.UserFavoriteGamesRsp;
import com.dallevex.omhcg.hcg.UserLastPlayGamesRsp;
import com.dallevex.omhcg.hcg.UserOftenPlayGamesRsp;
import com.dallevex.omhcg.hcg.UserPackUpdatedReq;
import com.dallevex.omhcg.hcg.UserPackUpdatedRsp;
import com.dallevex.omhcg.hcg.UserTabUpdatedReq;
import com.dallevex.omhcg.hcg.UserTabUpdatedRsp;
import com.dallevex.omhcg.taf.RequestParam;
import com.dallevex.omhcg.taf.ResponseParam;
import com.dallevex.omhcg.taf.TafResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GameApi {

    /**
     * Takes the shared CommonReq and returns GetAllGamesRsp bare, without the TafResponse envelope
     * that most calls here use.
     */
    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "getAllGames")
    @ResponseParam
    Observable<GetAllGamesRsp> getAllGames(@Body CommonReq req);

    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "indexGameReq")
    @ResponseParam
    Observable<TafResponse<IndexGameRsp>> indexGameReq(@Body IndexGameReq rsp);

    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "indexGamePlayers")
    @ResponseParam
    Observable<TafResponse<IndexGamePlayersRsp>> indexGamePlayers(@Body IndexGamePlayersReq rsp);

    /**
     * indexDiscoverUsers and the next call, indexRecomUsers, are separate server functions, each
     * with its own request and response types, so a request built for one cannot be passed to the
     * other.
     */
    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "indexDiscoverUsers")
    @ResponseParam
    Observable<TafResponse<IndexDiscoverUsersRsp>> indexDiscoverUsers(@Body IndexDiscoverUsersReq req);

    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "indexRecomUsers")
    @ResponseParam
    Observable<TafResponse<IndexRecomUsersRsp>> indexRecomUsers(@Body IndexRecomUsersReq req);

    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "indexWidthGames")
    @ResponseParam
    Observable<TafResponse<IndexWidthGamesRsp>> indexWidthGames(@Body IndexWidthGamesReq req);

    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "getGameExplain")
    @ResponseParam
    Observable<TafResponse<GetGameExplainRsp>> getGameExplain(@Body GetGameExplainReq req);

    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "getGameGradeConfig")
    @ResponseParam
    Observable<TafResponse<GetGameGradeConfigRsp>> getGameGradeConfig(@Body GetGameGradeConfigReq req);

    /**
     * Returns GetGameTipsRsp bare, unlike its neighbours, which are wrapped in TafResponse.
     */
    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "getGameTips")
    @ResponseParam
    Observable<GetGameTipsRsp> getGameTips(@Body GetGameTipsReq req);

    /**
     * The name and funcName say getLiveRoomListHome, but the body and result are the
     * GetRecomLiveRoomList pair, so the types cannot be found from the method name.
     */
    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "getLiveRoomListHome")
    @ResponseParam
    Observable<TafResponse<GetRecomLiveRoomListRsp>> getLiveRoomListHome(@Body GetRecomLiveRoomListReq req);

    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "getUserGameData")
    @ResponseParam
    Observable<TafResponse<GetUserGameDataRsp>> getUserGameData(@Body GetUserGameDataReq req);

    /**
     * Another unwrapped result, so subscribers receive GetUserCommonGamesRsp itself.
     */
    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "getUserCommonGames")
    @ResponseParam
    Observable<GetUserCommonGamesRsp> getUserCommonGames(@Body GetUserCommonGamesReq req);

    /**
     * The request type is spelled TastGameReq while the funcName is "tasteGame". The payload is
     * typed only as the JceStruct base class, so callers get no call-specific fields from it.
     */
    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "tasteGame")
    @ResponseParam
    Observable<TafResponse<JceStruct>> tasteGame(@Body TastGameReq req);

    /**
     * userLastPlayGames and userOftenPlayGames both need only the shared CommonReq but return
     * different response types.
     */
    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "userLastPlayGames")
    @ResponseParam
    Observable<TafResponse<UserLastPlayGamesRsp>> userLastPlayGames(@Body CommonReq req);

    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "userOftenPlayGames")
    @ResponseParam
    Observable<TafResponse<UserOftenPlayGamesRsp>> userOftenPlayGames(@Body CommonReq req);

    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "userFavoriteGames")
    @ResponseParam
    Observable<TafResponse<UserFavoriteGamesRsp>> userFavoriteGames(@Body UserFavoriteGamesReq req);

    /**
     * Takes only CommonReq yet returns the same UserFavoriteGamesRsp as userFavoriteGames above,
     * so code that reads that response can serve both calls.
     */
    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "userOftenFavoriteGames")
    @ResponseParam
    Observable<TafResponse<UserFavoriteGamesRsp>> userOftenFavoriteGames(@Body CommonReq req);

    /**
     * getPopupRecom and the plural getPopupRecoms below are distinct server functions with
     * separate request and response types, so the trailing "s" selects a different call.
     */
    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "getPopupRecom")
    @ResponseParam
    Observable<TafResponse<GetPopupRecomRsp>> getPopupRecom(@Body GetPopupRecomReq req);

    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "getPopupRecoms")
    @ResponseParam
    Observable<TafResponse<GetPopupRecomsRsp>> getPopupRecoms(@Body GetPopupRecomsReq req);

    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "getCommonRecom")
    @ResponseParam
    Observable<TafResponse<GetCommonRecomRsp>> getCommonRecom(@Body GetCommonRecomReq req);

    /**
     * The server function is "match" while the Java method is gameMatch. Only the funcName string
     * identifies the call, so renaming the method leaves the request unchanged.
     */
    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "match")
    @ResponseParam
    Observable<TafResponse<MatchRsp>> gameMatch(@Body MatchReq req);

    /**
     * Returns PreMatchRsp unwrapped, whereas gameMatch and cancelMatch come wrapped in
     * TafResponse.
     */
    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "preMatch")
    @ResponseParam
    Observable<PreMatchRsp> preMatch(@Body PreMatchReq req);

    /**
     * Settlement notice with a bare JceStruct payload, so there is nothing typed to read back.
     */
    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "settlementNotice")
    @ResponseParam
    Observable<TafResponse<JceStruct>> settlementNotice(@Body SettlementReq req);

    /**
     * Returns the same MatchRsp type as gameMatch, so one handler can parse the result of either
     * the match or the cancel call.
     */
    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "cancelMatch")
    @ResponseParam
    Observable<TafResponse<MatchRsp>> cancelMatch(@Body CancelMatchReq req);

    /**
     * The Java name matchHeartbeat maps to the server function "matchHeartbeatV2". Dropping the
     * suffix would target a different function while compiling just the same.
     */
    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "matchHeartbeatV2")
    @ResponseParam
    Observable<TafResponse<MatchHeartbeatRsp>> matchHeartbeat(@Body MatchHeartbeatReq req);

    /**
     * startTeamMatch, prepareTeamMatch and cancelTeamMatchPreparing all return only a JceStruct
     * payload, each with its own request type.
     */
    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "startTeamMatch")
    @ResponseParam
    Observable<TafResponse<JceStruct>> startTeamMatch(@Body StartTeamMatchReq req);

    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "prepareTeamMatch")
    @ResponseParam
    Observable<TafResponse<JceStruct>> prepareTeamMatch(@Body PrepareTeamMatchReq req);

    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "cancelTeamMatchPreparing")
    @ResponseParam
    Observable<TafResponse<JceStruct>> cancelTeamMatchPreparing(@Body CancelTeamMatchPreparingReq req);

    /**
     * Unlike matchHeartbeat, the team heartbeat returns MatchTeamHeartbeatRsp bare, without the
     * envelope.
     */
    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "matchTeamHeartbeat")
    @ResponseParam
    Observable<MatchTeamHeartbeatRsp> matchTeamHeartbeat(@Body MatchTeamHeartbeatReq req);

    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "playAgain")
    @ResponseParam
    Observable<TafResponse<JceStruct>> playAgain(@Body PlayAgainReq req);

    /**
     * CreateMatchTeamReq is also the body of startTeamWithAi below, so one built request can feed
     * either call, though their results differ.
     */
    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "createMatchTeam")
    @ResponseParam
    Observable<TafResponse<CreateMatchTeamRsp>> createMatchTeam(@Body CreateMatchTeamReq req);

    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "joinMatchTeam")
    @ResponseParam
    Observable<TafResponse<JoinMatchTeamRsp>> joinMatchTeam(@Body JoinMatchTeamReq req);

    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "leaveMatchTeam")
    @ResponseParam
    Observable<TafResponse<JceStruct>> leaveMatchTeam(@Body LeaveMatchTeamReq req);

    /**
     * queryMatchTeamInfo returns its response bare, while createMatchTeam and joinMatchTeam are
     * wrapped.
     */
    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "queryMatchTeamInfo")
    @ResponseParam
    Observable<QueryMatchTeamInfoRsp> queryMatchTeamInfo(@Body QueryMatchTeamInfoReq req);

    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "startTeamWithAi")
    @ResponseParam
    Observable<TafResponse<StartTeamWithAiRsp>> startTeamWithAi(@Body CreateMatchTeamReq req);

    /**
     * userPackUpdated is wrapped in TafResponse, but the similarly named userTabUpdated below
     * returns UserTabUpdatedRsp bare.
     */
    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "userPackUpdated")
    @ResponseParam
    Observable<TafResponse<UserPackUpdatedRsp>> userPackUpdated(@Body UserPackUpdatedReq req);

    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "userTabUpdated")
    @ResponseParam
    Observable<UserTabUpdatedRsp> userTabUpdated(@Body UserTabUpdatedReq req);

    /**
     * Uses servant "hcgliveui" instead of "hcgui". Only this call, getLiveRoomBannerList and
     * getRoomTitles use that servant.
     */
    @POST("/")
    @RequestParam(servant = "hcgliveui", funcName = "liveRoomMatch")
    @ResponseParam
    Observable<TafResponse<LiveRoomMatchRsp>> liveRoomMatch(@Body LiveRoomMatchReq req);

    /**
     * Stays on servant "hcgui" even though liveRoomMatch above uses "hcgliveui", so each live-room
     * call keeps its own servant value.
     */
    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "liveRoomStartGame")
    @ResponseParam
    Observable<TafResponse<LiveRoomStartGameRsp>> liveRoomStartGame(@Body LiveRoomStartGameReq req);

    /**
     * tmpGroupChat yields only a JceStruct payload.
     */
    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "tmpGroupChat")
    @ResponseParam
    Observable<TafResponse<JceStruct>> tmpGroupChat(@Body TmpGroupChatReq req);

    @POST("/")
    @RequestParam(servant = "hcgliveui", funcName = "getLiveRoomBannerList")
    @ResponseParam
    Observable<TafResponse<GetLiveRoomBannerListRsp>> getLiveRoomBannerList(@Body GetLiveRoomBannerListReq req);

    /**
     * Takes the shared CommonReq and returns ActivityEntryRsp unwrapped.
     */
    @POST("/")
    @RequestParam(servant = "hcgui", funcName = "activityEntry")
    @ResponseParam
    Observable<ActivityEntryRsp> activityEntry(@Body CommonReq req);

    /**
     * The last of the three "hcgliveui" calls; it is wrapped in TafResponse, like
     * getLiveRoomBannerList.
     */
    @POST("/")
    @RequestParam(servant = "hcgliveui", funcName = "getRoomTitles")
    @ResponseParam
    Observable<TafResponse<GetRoomTitlesRsp>> getRoomTitles(@Body GetRoomTitlesReq req);
}
