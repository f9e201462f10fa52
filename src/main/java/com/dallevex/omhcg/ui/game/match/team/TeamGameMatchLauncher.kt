/*
 * Works out which team the team match screen should open with, by querying, creating, joining or
 * leaving match teams on the server according to how the screen was launched. launch picks one of
 * four suspend cases and runs it on the main scope. Each case shows a loading dialog, runs
 * blocking network calls on the IO context through withContext, and dismisses the dialog in a
 * finally block. A non-zero response code becomes a TafException, which launch turns into a toast
 * before finishing the activity. A resolved TeamInfo is handed to onComplete instead. game and
 * teamId are lateinit and set only by launch, so the case methods must not run before it.
 */
package com.dallevex.omhcg.ui.game.match.team

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.dallevex.omhcg.R
import com.dallevex.omhcg.base.LoadingDialog
import com.dallevex.omhcg.hcg.CancelGroupBattleReq
import com.dallevex.omhcg.hcg.CreateMatchTeamReq
import com.dallevex.omhcg.hcg.CreateMatchTeamRsp
import com.dallevex.omhcg.hcg.Game
import com.dallevex.omhcg.hcg.JoinMatchTeamReq
import com.dallevex.omhcg.hcg.JoinMatchTeamRsp
import com.dallevex.omhcg.hcg.LeaveMatchTeamReq
import com.dallevex.omhcg.hcg.QueryMatchTeamInfoReq
import com.dallevex.omhcg.hcg.QueryMatchTeamInfoRsp
import com.dallevex.omhcg.hcg.TeamInfo
import com.dallevex.omhcg.manager.GameServerPingManager
import com.dallevex.omhcg.model.game.GameInfoManager
import com.dallevex.omhcg.model.retrofit.RetrofitManager
import com.dallevex.omhcg.model.server.GameApi
import com.dallevex.omhcg.model.server.GroupChatApi
import com.dallevex.omhcg.taf.TafException
import com.dallevex.omhcg.ui.login.user.persistence.UserManager
import com.dallevex.omhcg.util.ToastUtil
import com.dallevex.omhcg.util.report.EventEnum
import com.dallevex.omhcg.util.report.TrackerManager
import com.dallevex.omhcg.view.util.DialogUtil
import io.reactivex.functions.Consumer
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TeamGameMatchLauncher(private val teamGameMatchActivity: TeamGameMatchActivity) {
    private companion object {
        const val TAG = "TeamGameMatchLauncher"
    }

    /**
     * Dialogs, the confirm callback and onComplete all run on this main-thread scope; the shown
     * class never cancels it.
     */
    private val scope = MainScope()
    /**
     * Used only for its context in withContext, so that blockingSingle calls block an IO thread
     * instead of the main thread.
     */
    private val backgroundScope = CoroutineScope(Dispatchers.IO)
    private val api = RetrofitManager.getInstance().create(GameApi::class.java)
    /**
     * Assigned at the start of launch before any case runs; every request builder reads it, and
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var game: Game
    private lateinit var teamId: String

    fun launch(game: Game, teamId: String, launchType: TeamGameMatchActivity.LaunchType, onComplete: Consumer<TeamInfo>? = null) {
        this.game = game
        this.teamId = teamId
        scope.launch {

            try {
                // The when covers all four LaunchType values; each branch either returns a
                // TeamInfo or throws, and a throw skips onComplete.
                val teamInfo = when (launchType) {
                    TeamGameMatchActivity.LaunchType.Normal -> normalCase()
                    TeamGameMatchActivity.LaunchType.GameForceExit -> createNewTeamCase()
                    TeamGameMatchActivity.LaunchType.GameOver -> gameOverCase()
                    TeamGameMatchActivity.LaunchType.Restore -> restoreCase()
                }

                // Reached only when a case returned normally, so a failure never calls onComplete.
                onComplete?.accept(teamInfo)
            } catch (e: Exception) {
                // Server codes 503, 504, 501 and 403 each get their own toast. Any other
                // TafException code, and any other exception, shows the network error toast. That
                // includes the RuntimeException from leaveTeam or cancelGroupBattle.
                if (e is TafException) {
                    when (e.code) {
                        503 -> {
                            ToastUtil.showToast2(R.string.msg_team_not_exist)

                        }
                        504 -> {
                            ToastUtil.showToast2(R.string.msg_team_is_matching_or_gaming)
                        }
                        501 -> {
                            ToastUtil.showToast2(R.string.msg_team_full)
                        }
                        403 -> {
                            ToastUtil.showToast2(R.string.need_update)

                        }
                        else -> {
                            ToastUtil.showToast2(R.string.network_error)

                        }
                    }
                } else {
                    ToastUtil.showToast2(R.string.network_error)
                }
                // Every failure path closes the screen after its toast, whichever case threw.
                teamGameMatchActivity.finish()
            }
        }
    }

    /**
     * Always asks the server for a new team and ignores the stored teamId, unlike
     * createOrJoinTeam.
     */
    suspend fun createNewTeamCase(): TeamInfo {
        LoadingDialog.show(teamGameMatchActivity)
        try {
            val createMatchTeamRsp = withContext(backgroundScope.coroutineContext) {
                val req = CreateMatchTeamReq().apply {
                    tId = UserManager.getUserIdModel()
                    indieGame = false
                    gameId = this@TeamGameMatchLauncher.game.gameId
                    pingInfo = GameServerPingManager.getInstance().pingResults
                    clientVersion = GameInfoManager.getInstance().getLocalVerCode(this@TeamGameMatchLauncher.game.gameId)
                }
                return@withContext api.createMatchTeam(req).blockingSingle()
            }
            if (createMatchTeamRsp.code == 0) {
                // On code 0 the response data is cast to CreateMatchTeamRsp; a different payload
                // type would throw ClassCastException, which launch shows as a network error.
                val teamInfo = (createMatchTeamRsp.data as CreateMatchTeamRsp).team
                return teamInfo
            } else {
                // On 403 the response still carries game data, which is stored through
                // addNewestGame before the exception is raised and launch shows the need_update
                // toast.
                if (createMatchTeamRsp.code == 403) {
                    GameInfoManager.getInstance().addNewestGame((createMatchTeamRsp.data as CreateMatchTeamRsp).game)
                }
                throw TafException(createMatchTeamRsp.code)
            }
        } finally {
            // Runs on success and on failure, so the dialog shown at entry is always dismissed.
            LoadingDialog.dismissDelayed()
        }
    }

    /**
     * Restores whatever team the server reports for this user; a null team is turned into code 503
     * so launch shows the team-not-exist toast.
     */
    suspend fun restoreCase(): TeamInfo {
        LoadingDialog.show(teamGameMatchActivity)
        try {
            val queryTeamInfoRsp = withContext(backgroundScope.coroutineContext) {
                return@withContext queryTeamInfo()
            }

            val teamInfo = queryTeamInfoRsp.team
            if (teamInfo == null) {
                throw TafException(503)
            }
            return teamInfo
        } finally {
            LoadingDialog.dismissDelayed()
        }

    }

    /**
     * Rejoins the stored teamId with afterGame set to true; failure handling matches
     * createNewTeamCase.
     */
    suspend fun gameOverCase(): TeamInfo {
        LoadingDialog.show(teamGameMatchActivity)

        try {
            val joinMatchTeamRsp = withContext(backgroundScope.coroutineContext) {
                val req = JoinMatchTeamReq().apply {
                    tId = UserManager.getUserIdModel()
                    indieGame = false
                    gameId = this@TeamGameMatchLauncher.game.gameId
                    afterGame = true
                    teamId = this@TeamGameMatchLauncher.teamId
                    clientVersion = GameInfoManager.getInstance().getLocalVerCode(this@TeamGameMatchLauncher.game.gameId)
                }
                return@withContext api.joinMatchTeam(req).blockingSingle()
            }
            if (joinMatchTeamRsp.code == 0) {
                val teamInfo = (joinMatchTeamRsp.data as JoinMatchTeamRsp).team
                return teamInfo
            } else {
                if (joinMatchTeamRsp.code == 403) {
                    GameInfoManager.getInstance().addNewestGame((joinMatchTeamRsp.data as JoinMatchTeamRsp).game)
                }
                throw TafException(joinMatchTeamRsp.code)
            }
        } finally {
            LoadingDialog.dismissDelayed()
        }
    }

    /**
     * Resolves the user's current team before falling back to createOrJoinTeam. A group team is
     * cancelled. A team with the same id is returned as is. A team in the same game prompts the
     * user to reconnect or leave. A team in another game is cancelled.
     */
    suspend fun normalCase(): TeamInfo {
        LoadingDialog.show(teamGameMatchActivity)
        try {
            val queryTeamInfoRsp = withContext(backgroundScope.coroutineContext) {
                return@withContext queryTeamInfo()
            }

            val teamInfo = queryTeamInfoRsp.team
            if (teamInfo != null) {
                // After cancelling a group team, control drops through to createOrJoinTeam at the
                // end.
                if (teamInfo.groupId != 0L) {
                    // 属于群组的队伍，先取消
                    withContext(backgroundScope.coroutineContext) {
                        cancelTeam(teamInfo)
                    }
                } else {
                    // Example: the stored teamId "A" matches the server's teamId "A", so that team
                    // is returned with no further calls.
                    if (TextUtils.equals(teamId, teamInfo.teamId)) {
                        // 同一个房间
                        return teamInfo
                    } else {
                        // 不同的房间
                        if (game.gameId == teamInfo.gameId) {
                            // The loading dialog is dismissed here so it is not showing while the
                            // confirm dialog waits for the user.
                            LoadingDialog.dismissDelayed()

                            TrackerManager.getInstance().onEvent(EventEnum.MULTIPLAYER_RECONNECT_ALERT, "gameid", game.gameId.toString())
                            // State 3 selects the in-game message; any other state selects the
                            // teaming message.
                            val confirmString = if (teamInfo.state == 3) teamGameMatchActivity.getString(R.string.msg_team_game_in_gaming) else teamGameMatchActivity.getString(R.string.msg_team_game_in_teaming)
                            // Suspends until the dialog's Consumer runs. If it is never invoked,
                            // this coroutine and the launch that owns it stay suspended.
                            val action = suspendCoroutine<Int> { continuation ->
                                DialogUtil.showConfirmDialogCancelable(teamGameMatchActivity, false, 0, "", confirmString, false, Consumer<Int> {
                                    continuation.resume(it)
                                })
                            }

                            // Only 1 counts as accepting the reconnect. Any other value leaves the
                            // old team and falls through to createOrJoinTeam.
                            if (action != 1) {
                                TrackerManager.getInstance().onEvent(EventEnum.MULTIPLAYER_RECONNECT_ALERT_NO, "gameid", game.gameId.toString())
                                withContext(backgroundScope.coroutineContext) {
                                    leaveTeam(teamInfo.teamId)
                                }
                                // create or join
                            } else {
                                TrackerManager.getInstance().onEvent(EventEnum.MULTIPLAYER_RECONNECT_ALERT_YES, "gameid", game.gameId.toString())
                                // The dialog is shown again for the second query; the outer
                                // finally dismisses it after the return or throw.
                                LoadingDialog.show(teamGameMatchActivity)
                                val queryTeamInfoRsp2 = withContext(backgroundScope.coroutineContext) {
                                    return@withContext queryTeamInfo()
                                }

                                // The team is fetched fresh instead of reusing teamInfo, because
                                // the server state may have changed while the dialog was open.
                                val teamInfo2 = queryTeamInfoRsp2.team
                                if (teamInfo2 == null) {
                                    throw TafException(503)
                                }
                                return teamInfo2
                            }
                        } else {
                            // The current team belongs to another game, so it is cancelled or left
                            // before creating or joining one for this game.
                            withContext(backgroundScope.coroutineContext) {
                                cancelTeam(teamInfo)
                            }
                        }
                    }
                }
            }

            // Reached when the server reports no current team, or after the old team was cancelled
            // or left.
            return createOrJoinTeam()
        } finally {
            LoadingDialog.dismissDelayed()
        }

    }


    /**
     * An empty or null teamId creates a new team. Otherwise the stored teamId is joined with
     * afterGame false. This method does not show or dismiss the loading dialog itself; normalCase
     * does.
     */
    private suspend fun createOrJoinTeam(): TeamInfo {

        if (TextUtils.isEmpty(teamId)) {
            val createMatchTeamRsp = withContext(backgroundScope.coroutineContext) {
                val req = CreateMatchTeamReq().apply {
                    tId = UserManager.getUserIdModel()
                    indieGame = false
                    gameId = this@TeamGameMatchLauncher.game.gameId
                    pingInfo = GameServerPingManager.getInstance().pingResults
                    clientVersion = GameInfoManager.getInstance().getLocalVerCode(this@TeamGameMatchLauncher.game.gameId)
                }
                return@withContext api.createMatchTeam(req).blockingSingle()
            }
            if (createMatchTeamRsp.code == 0) {
                val teamInfo = (createMatchTeamRsp.data as CreateMatchTeamRsp).team
                return teamInfo
            } else {
                if (createMatchTeamRsp.code == 403) {
                    GameInfoManager.getInstance().addNewestGame((createMatchTeamRsp.data as CreateMatchTeamRsp).game)
                }
                throw TafException(createMatchTeamRsp.code)
            }
        } else {
            val joinMatchTeamRsp = withContext(backgroundScope.coroutineContext) {
                val req = JoinMatchTeamReq().apply {
                    tId = UserManager.getUserIdModel()
                    indieGame = false
                    gameId = this@TeamGameMatchLauncher.game.gameId
                    afterGame = false
                    teamId = this@TeamGameMatchLauncher.teamId
                    clientVersion = GameInfoManager.getInstance().getLocalVerCode(this@TeamGameMatchLauncher.game.gameId)
                }
                return@withContext api.joinMatchTeam(req).blockingSingle()
            }
            if (joinMatchTeamRsp.code == 0) {
                val teamInfo = (joinMatchTeamRsp.data as JoinMatchTeamRsp).team
                return teamInfo
            } else {
                if (joinMatchTeamRsp.code == 403) {
                    GameInfoManager.getInstance().addNewestGame((joinMatchTeamRsp.data as JoinMatchTeamRsp).game)
                }
                throw TafException(joinMatchTeamRsp.code)
            }
        }

    }

    /**
     * Sends an empty teamId so the server reports the user's current team, if any. Despite suspend
     * it blocks the calling thread, and every caller wraps it in the IO context.
     */
    suspend fun queryTeamInfo(): QueryMatchTeamInfoRsp {
        val queryMatchTeamInfoReq = QueryMatchTeamInfoReq().apply {
            tId = UserManager.getUserIdModel()
            indieGame = false
            teamId = ""
        }
        return api.queryMatchTeamInfo(queryMatchTeamInfoReq).blockingSingle()
    }

    /**
     * A group team whose state is neither 2 nor 3 has its group battle cancelled; any other team
     * is left. Example: groupId 7 with state 1 calls cancelGroupBattle, while groupId 7 with state
     * 3 calls leaveTeam.
     */
    suspend fun cancelTeam(teamInfo: TeamInfo) {
        if (teamInfo.groupId != 0L && teamInfo.state != 3 && teamInfo.state != 2) {
            cancelGroupBattle(teamInfo.groupId, teamInfo.battleId)
        } else {
            leaveTeam(teamInfo.teamId)
        }

    }

    /**
     * Blocking call that must run off the main thread; a non-zero code is logged and raised as
     * RuntimeException, which launch reports as a network error.
     */
    suspend fun leaveTeam(teamId: String) {
        val req = LeaveMatchTeamReq().apply {
            tId = UserManager.getUserIdModel()
            indieGame = false
            this.teamId = teamId
        }
        val leaveMatchTeamRsp = api.leaveMatchTeam(req).blockingSingle()
        if (leaveMatchTeamRsp.code != 0) {
            LogUtils.tag(TAG).e("leaveMatchTeam return ${leaveMatchTeamRsp.code}")
            throw RuntimeException("leaveMatchTeam failed")
        }
    }

    suspend fun cancelGroupBattle(groupId: Long, battleId: String) {
        val req = CancelGroupBattleReq().apply {
            tId = UserManager.getUserIdModel()
            this.groupId = groupId
            this.battleId = battleId
        }
        // Builds a GroupChatApi from RetrofitManager on each call, unlike GameApi, which is
        // created once per launcher.
        val rsp = RetrofitManager.getInstance().create(GroupChatApi::class.java).cancelGroupBattle(req).blockingSingle()
        if (rsp.code != 0) {
            LogUtils.tag(TAG).e("cancelGroupBattle return ${rsp.code}")
            throw RuntimeException("cancelGroupBattle failed")
        }
    }
}
