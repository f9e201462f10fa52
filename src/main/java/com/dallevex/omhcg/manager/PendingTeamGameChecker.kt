/*
 * Asks the server, through TeamGameMatch, whether the user has an unfinished team game and settles
 * it. A group that has not started is cancelled, a team still in state 0 is left, and otherwise a
 * dialog lets the user resume or abandon the game. Resuming queries again, then either launches
 * the game with a TeamGameContext built from the team data or reopens the match screen in restore
 * mode. Server failures are only logged or toasted, and the activity's state is checked before the
 * first dialog.
 */
package com.dallevex.omhcg.manager

import android.annotation.SuppressLint
import android.app.Activity
import com.apkfuns.logutils.LogUtils
import com.dallevex.omhcg.R
import com.dallevex.omhcg.base.BaseApp
import com.dallevex.omhcg.base.LoadingDialog
import com.dallevex.omhcg.hcg.CancelGroupBattleReq
import com.dallevex.omhcg.hcg.Game
import com.dallevex.omhcg.hcg.TeamInfo
import com.dallevex.omhcg.model.retrofit.RetrofitManager
import com.dallevex.omhcg.model.server.GroupChatApi
import com.dallevex.omhcg.ui.game.GameLauncher
import com.dallevex.omhcg.ui.game.TeamGameContext
import com.dallevex.omhcg.ui.game.match.team.TeamGameMatchActivity
import com.dallevex.omhcg.ui.login.user.persistence.UserManager
import com.dallevex.omhcg.util.RxThreadComposeUtil
import com.dallevex.omhcg.util.ToastUtil
import com.dallevex.omhcg.util.report.EventEnum
import com.dallevex.omhcg.util.report.TrackerManager
import com.dallevex.omhcg.view.util.DialogUtil
import io.reactivex.functions.Consumer

class PendingTeamGameChecker {
    companion object {
        const val TAG = "PendingTeamGameChecker"
    }

    @SuppressLint("CheckResult")
    fun queryPendingTeamGame(activity: Activity) {
        TeamGameMatch.queryPendingTeam(Consumer {
            // The query answers asynchronously, so the activity may be gone by then, and in that
            // case no dialog is shown.
            if (activity.isFinishing || activity.isDestroyed) {
                return@Consumer
            }

            val teamInfo = it.first
            val game = it.second
            if (teamInfo == null) {
                // 没有
                LogUtils.tag(TAG).i("no pending team game")
                return@Consumer
            }

            // Order matters here. A non-zero groupId in any state other than 3 is cancelled before
            // the state 0 check, so that check only ever sees groupId 0. For example, groupId 42
            // with state 0 is cancelled, not left.
            if (teamInfo.groupId != 0L && teamInfo.state != 3) {
                // 取消掉, 游戏没开始
                LogUtils.tag(TAG).i("cancel pending team game groupId=%s battleId=%s", teamInfo.groupId, teamInfo.battleId)
                cancelGroupBattle(teamInfo.groupId, teamInfo.battleId)
                return@Consumer
            }

            if (teamInfo.state == 0) {
                // 组队匹配中的状态, leaveTeam
                LogUtils.tag(TAG).i("pending team state == _PREPARING, leaveTeam")
                leaveTeam()
                return@Consumer
            }

            // Reaching here means either groupId is 0 with a state other than 0, or the state is
            // 3. The dialog shows the in-game message for state 3 and the teaming message
            // otherwise.
            val app = BaseApp.getInstance()
            TrackerManager.getInstance().onEvent(EventEnum.MULTIPLAYER_RECONNECT_ALERT,
                    "gameid", game.gameId.toString())

            // 询问玩家是继续组队游戏还是放弃
            DialogUtil.showConfirmDialogCancelable(activity, false, 0, "",
                    if (teamInfo.state == 3) app.getString(R.string.msg_team_game_in_gaming)
                    else app.getString(R.string.msg_team_game_in_teaming),
                    false, Consumer BlockTag@{ which ->
                if (which != null && which == 1) {
                    // 继续组队游戏
                    LoadingDialog.show(activity)
                    // Team data is fetched again so the choice acts on the current state. A
                    // non-zero groupId launches the game, a zero groupId reopens matching, and a
                    // null team shows the expired toast.
                    TeamGameMatch.queryPendingTeam(Consumer {
                        LoadingDialog.dismissDelayed()

                        val teamInfo1 = it.first
                        val game1 = it.second
                        if (teamInfo1 != null) {
                            if (teamInfo1.groupId != 0L) {
                                // 游戏已经开始
                                launchTeamGame(activity, teamInfo1, game1)
                            } else {
                                // 还处于匹配阶段, 再次进入匹配
                                TeamGameMatchActivity.start(activity, game1, teamInfo1.teamId,
                                        TeamGameMatchActivity.LaunchType.Restore)
                            }
                        } else {
                            ToastUtil.showToast2(R.string.msg_team_expired)
                        }
                    }, Consumer {
                        LogUtils.tag(TAG).e(it)
                        LoadingDialog.dismissDelayed()
                        ToastUtil.showToast2(R.string.network_error)
                    })
                } else if (teamInfo.groupId == 0L || teamInfo.state == 3
                        || teamInfo.state == 2) {
                    // On decline, the team is left when groupId is 0 or the state is 2 or 3. Other
                    // cases cancel the battle instead.
                    leaveTeam()
                } else {
                    cancelGroupBattle(teamInfo.groupId, teamInfo.battleId)
                }
            })
        }, Consumer {
            LogUtils.tag(TAG).e("queryPendingTeamGame failed")
            LogUtils.tag(TAG).e(it)
        })
    }

    private fun launchTeamGame(activity: Activity, teamInfo: TeamInfo, game: Game) {
        // Flattens the per-team uid lists into one list, so teams [[1,2],[3]] gives uids [1,2,3].
        val uids = ArrayList<Long>()
        for (teamUids in teamInfo.teams) {
            uids.addAll(teamUids)
        }

        val gameCtx = TeamGameContext()
        // The context's teamId takes the groupId, while roomId below takes the teamId.
        gameCtx.teamId = teamInfo.groupId
        gameCtx.matchToken = teamInfo.battleId
        gameCtx.game = game
        // Only the current user's entry supplies the connection string, and if no player matches,
        // url is left unset.
        for (player in teamInfo.players) {
            if (player.uid == UserManager.getUserId()) {
                gameCtx.url = player.wsConnStr
                break
            }
        }
        gameCtx.roomId = teamInfo.teamId
        gameCtx.players = teamInfo.players
        gameCtx.uids = uids
        gameCtx.enableExit = true
        gameCtx.guideMode = false

        GameLauncher.getInstance().launch(activity, gameCtx)
    }

    @SuppressLint("CheckResult")
    private fun cancelGroupBattle(groupId: Long, battleId: String) {
        val req = CancelGroupBattleReq()
        req.tId = UserManager.getUserIdModel()
        req.groupId = groupId
        req.battleId = battleId
        LogUtils.tag(TAG).i("cancelGroupBattle groupId=%s battleId=%s", groupId, battleId)
        // The result code is only logged, so callers are not told whether the cancel worked.
        RetrofitManager.getInstance().create(GroupChatApi::class.java)
                .cancelGroupBattle(req)
                .compose(RxThreadComposeUtil.create())
                .subscribe(Consumer {
                    LogUtils.tag(TAG).i("cancelGroupBattle return " + it.code)
                }, Consumer {
                    LogUtils.tag(TAG).e("cancelGroupBattle failed")
                    LogUtils.tag(TAG).e(it)
                })
    }

    /**
     * As with cancelGroupBattle, the outcome is only logged.
     */
    private fun leaveTeam() {
        TeamGameMatch.leaveTeam("", Runnable {
            LogUtils.tag(TAG).i("leaveTeam success")
        }, Consumer {
            LogUtils.tag(TAG).e("leaveTeam failed")
            LogUtils.tag(TAG).e(it)
        })
    }
}
