/*
 * Connects a hosted game's named calls (function name, callback id, JSON params) to the
 * team-matching server and answers each call through appCallInterface.invokeCallback with an
 * AppToGameResponse serialized to JSON. handle picks a branch by name, builds a request stamped
 * with the user's tId, sends it through GameApi and turns the reply or error into
 * "<name>Callback". onResume must run before handle, because it creates api and subscribes the
 * websocket notices and the IM listener; onPause removes them again. currentTeam is the shared
 * state: server responses and notices reach it only through updateTeamInfo, and
 * TeamMatchStartNotice reads it.
 */
package com.dallevex.omhcg.ui.game.handler

import android.annotation.SuppressLint

import com.apkfuns.logutils.LogUtils
import com.dallevex.omhcg.hcg.CreateMatchTeamReq
import com.dallevex.omhcg.hcg.Game
import com.dallevex.omhcg.hcg.JoinMatchTeamReq
import com.dallevex.omhcg.hcg.LeaveMatchTeamReq
import com.dallevex.omhcg.hcg.PlayAgainReq
import com.dallevex.omhcg.hcg.QueryMatchTeamInfoReq
import com.dallevex.omhcg.hcg.StartTeamMatchReq
import com.dallevex.omhcg.hcg.TeamInfo
import com.dallevex.omhcg.hcg.TeamInfoUpdateNotice
import com.dallevex.omhcg.hcg.TeamMatchResultNotice
import com.dallevex.omhcg.hcg.TeamMatchStartNotice
import com.dallevex.omhcg.manager.GameServerPingManager
import com.dallevex.omhcg.manager.IMService
import com.dallevex.omhcg.model.db.table.Message
import com.dallevex.omhcg.model.entity.AppToGameResponse
import com.dallevex.omhcg.model.entity.IndieGameInvitation
import com.dallevex.omhcg.model.game.GameInfoManager
import com.dallevex.omhcg.model.retrofit.RetrofitManager
import com.dallevex.omhcg.model.server.GameApi
import com.dallevex.omhcg.taf.TafException
import com.dallevex.omhcg.ui.game.AppCallInterface
import com.dallevex.omhcg.ui.game.GameLifecycle
import com.dallevex.omhcg.ui.login.user.persistence.UserManager
import com.dallevex.omhcg.util.GsonUtil
import com.dallevex.omhcg.util.RxThreadComposeUtil
import com.dallevex.omhcg.util.RxUtils
import com.dallevex.websocket.RxWebSocket

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

/**
 * The handler is bound to one Game; its gameId goes into every create and join request and filters
 * incoming invitations.
 */
class IndieGameTeamMatchHandler(
    private val game: Game,
    gameLifecycle: GameLifecycle,
    appCallInterface: AppCallInterface
) : ApiHandler(gameLifecycle, appCallInterface) {

    /**
     * Holds only the websocket notice subscriptions made in onResume; the API calls in handle are
     * bound to the lifecycle or left unbound instead.
     */
    private val disposables = CompositeDisposable()
    /**
     * Assigned in onResume; any API branch of handle that runs before the first onResume throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var api: GameApi

    /**
     * The last team known to contain the current user, or null after a leave; TeamMatchStartNotice
     * only acts when this is non-null.
     */
    private var currentTeam: TeamInfo? = null

    companion object {
        const val TAG = "IndieGameTeamMatchHandler"
    }

    /**
     * Each name here has a branch in handle except "inviteTeam", which sends an IM message and
     * never answers on a callback id.
     */
    override fun getSupportedFuncNames() = arrayOf(
        "queryTeamInfo",
        "createTeam",
        "joinTeam",
        "rejoinTeam",
        "startTeamMatch",
        "leaveTeam",
        "playAgain",
        "quickStart",
        "newTeamAndStart",
        "inviteTeam"
    )

    /**
     * A name not matched below is silently ignored. Branches that parse params with JSONObject
     * throw synchronously from handle when params is not valid JSON or lacks a field read with
     * getInt/getString.
     */
    override fun handle(funcName: String?, callbackId: Int, params: String?) {
        when (funcName) {
            "queryTeamInfo" -> {
                LogUtils.tag(TAG).i("queryTeamInfo")
                // No game id or params are needed; the server looks the team up by the user's tId
                // alone.
                val req = QueryMatchTeamInfoReq().apply {
                    indieGame = true
                    tId = UserManager.getUserIdModel()
                }
                api.queryMatchTeamInfo(req)
                    .compose(RxThreadComposeUtil.create())
                    .compose(lifecycle.bindUntilDestroy())
                    .subscribe(Consumer {
                        LogUtils.tag(TAG).i("queryTeamInfo return $it")
                        val response = AppToGameResponse<Any>()
                        // team may be null when the user has no team; the callback then carries no
                        // data and currentTeam is left as it was.
                        response.data = it.team
                        if (it.team != null) {
                            updateTeamInfo(it.team)
                        }
                        appCallInterface.invokeCallback(
                            "queryTeamInfoCallback",
                            callbackId,
                            GsonUtil.toJson(response)
                        )
                    }, Consumer {
                        LogUtils.tag(TAG).e(it)
                        val response = AppToGameResponse<Any>()
                        // A TafException passes its own code to the game, and any other failure is
                        // reported as -1, so the game can tell server codes from transport errors.
                        if (it is TafException) {
                            response.ret = it.code
                        } else {
                            response.ret = -1
                        }
                        appCallInterface.invokeCallback(
                            "queryTeamInfoCallback",
                            callbackId,
                            GsonUtil.toJson(response)
                        )
                    })
            }
            "createTeam" -> {
                LogUtils.tag(TAG).i("createTeam $params")
                // mode and level are required and throw if missing, while competitionId falls back
                // to 0.
                val jsonObject = JSONObject(params)
                val req = CreateMatchTeamReq().apply {
                    indieGame = true
                    tId = UserManager.getUserIdModel()
                    mode = jsonObject.getInt("mode")
                    level = jsonObject.getInt("level")
                    competitionId = jsonObject.optInt("competitionId", 0)
                    gameId = game.gameId
                    // The local version code lets the server check the client; together with the
                    // 403 branch below this covers version mismatches reported by the server.
                    clientVersion = GameInfoManager.getInstance().getLocalVerCode(game.gameId)
                    pingInfo = GameServerPingManager.getInstance().pingResults
                }
                api.createMatchTeam(req)
                    .compose(RxThreadComposeUtil.create())
                    .compose(lifecycle.bindUntilDestroy())
                    .subscribe(Consumer {
                        // The game gets createTeamCallback first and notifyTeamInfoChange (from
                        // updateTeamInfo) second, since the callback is invoked before the team is
                        // stored.
                        if (it.code == 0) {
                            LogUtils.tag(TAG).i("createTeam return ${it.data.team}")
                            appCallInterface.invokeCallback(
                                "createTeamCallback",
                                callbackId,
                                GsonUtil.toJson(AppToGameResponse<Any>(0, it.data.team))
                            )
                            updateTeamInfo(it.data.team)
                        } else {
                            LogUtils.tag(TAG).e("createTeam return ${it.code}")
                            // For code 403 the response's game entry is passed to
                            // GameInfoManager.addNewestGame before the code is reported; other
                            // non-zero codes are only reported.
                            if (it.code == 403) {
                                GameInfoManager.getInstance().addNewestGame(it.data.game)
                            }
                            val response = AppToGameResponse<Any>(it.code)
                            appCallInterface.invokeCallback(
                                "createTeamCallback",
                                callbackId,
                                GsonUtil.toJson(response)
                            )
                        }
                    }, Consumer {
                        // Unlike queryTeamInfo, every stream error here becomes -1, even a
                        // TafException.
                        LogUtils.tag(TAG).e(it)
                        val response = AppToGameResponse<Any>(-1)
                        appCallInterface.invokeCallback(
                            "createTeamCallback",
                            callbackId,
                            GsonUtil.toJson(response)
                        )
                    })
            }
            "rejoinTeam" -> {
                LogUtils.tag(TAG).i("rejoinTeam $params")
                // Same request as joinTeam except afterGame = true. Inside apply, gameId is set
                // before getLocalVerCode(gameId) reads it, so the version looked up is this
                // game's.
                val req = JoinMatchTeamReq().apply {
                    indieGame = true
                    gameId = game.gameId
                    tId = UserManager.getUserIdModel()
                    afterGame = true
                    clientVersion = GameInfoManager.getInstance().getLocalVerCode(gameId)
                }
                val jsonObject = JSONObject(params)
                // opt* getters make a missing teamId, mode or level become "" or 0 instead of
                // throwing, which is more lenient than joinTeam.
                req.teamId = jsonObject.optString("teamId")
                req.mode = jsonObject.optInt("mode")
                req.level = jsonObject.optInt("level")
                api.joinMatchTeam(req)
                    .compose(RxThreadComposeUtil.create())
                    .compose(lifecycle.bindUntilDestroy())
                    .subscribe(Consumer {
                        // On success the joined team is reported and then stored through
                        // updateTeamInfo, which drops it if the user is not among its players.
                        if (it.code == 0) {
                            LogUtils.tag(TAG).i("rejoinTeam return ${it.data.team}")
                            appCallInterface.invokeCallback(
                                "rejoinTeamCallback",
                                callbackId,
                                GsonUtil.toJson(AppToGameResponse<Any>(0, it.data.team))
                            )
                            updateTeamInfo(it.data.team)
                        } else {
                            LogUtils.tag(TAG).e("rejoinTeam failed return ${it.code}")
                            if (it.code == 403) {
                                GameInfoManager.getInstance().addNewestGame(it.data.game)
                            }
                            val response = AppToGameResponse<Any>(it.code)
                            appCallInterface.invokeCallback(
                                "rejoinTeamCallback",
                                callbackId,
                                GsonUtil.toJson(response)
                            )
                        }
                    }, Consumer {
                        LogUtils.tag(TAG).e(it)
                        val response = AppToGameResponse<Any>()
                        if (it is TafException) {
                            response.ret = it.code
                        } else {
                            response.ret = -1
                        }
                        appCallInterface.invokeCallback(
                            "rejoinTeamCallback",
                            callbackId,
                            GsonUtil.toJson(response)
                        )
                    })
            }
            "joinTeam" -> {
                LogUtils.tag(TAG).i("joinTeam $params")
                val req = JoinMatchTeamReq().apply {
                    indieGame = true
                    gameId = game.gameId
                    tId = UserManager.getUserIdModel()
                    afterGame = false
                    clientVersion = GameInfoManager.getInstance().getLocalVerCode(gameId)
                }
                val jsonObject = JSONObject(params)
                // get* getters make teamId, mode and level mandatory; a missing key throws
                // JSONException out of handle before any request is sent.
                req.teamId = jsonObject.getString("teamId")
                req.mode = jsonObject.getInt("mode")
                req.level = jsonObject.getInt("level")
                api.joinMatchTeam(req)
                    .compose(RxThreadComposeUtil.create())
                    .compose(lifecycle.bindUntilDestroy())
                    .subscribe(Consumer {
                        if (it.code == 0) {
                            LogUtils.tag(TAG).i("joinTeam return ${it.data.team}")
                            appCallInterface.invokeCallback(
                                "joinTeamCallback",
                                callbackId,
                                GsonUtil.toJson(AppToGameResponse<Any>(0, it.data.team))
                            )
                            updateTeamInfo(it.data.team)
                        } else {
                            LogUtils.tag(TAG).e("joinTeam failed return ${it.code}")
                            // Same 403 handling as createTeam: the newest game info from the
                            // response is registered before the code goes back.
                            if (it.code == 403) {
                                GameInfoManager.getInstance().addNewestGame(it.data.game)
                            }
                            val response = AppToGameResponse<Any>(it.code)
                            appCallInterface.invokeCallback(
                                "joinTeamCallback",
                                callbackId,
                                GsonUtil.toJson(response)
                            )
                        }
                    }, Consumer {
                        LogUtils.tag(TAG).e(it)
                        val response = AppToGameResponse<Any>()
                        if (it is TafException) {
                            response.ret = it.code
                        } else {
                            response.ret = -1
                        }
                        appCallInterface.invokeCallback(
                            "joinTeamCallback",
                            callbackId,
                            GsonUtil.toJson(response)
                        )
                    })
            }
            "leaveTeam" -> {
                LogUtils.tag(TAG).i("leaveTeam")
                val req = LeaveMatchTeamReq().apply {
                    indieGame = true
                    tId = UserManager.getUserIdModel()
                }
                // currentTeam is cleared before the request, so local state says "no team" even if
                // the server refuses or the call fails.
                currentTeam = null
                // This call is not bound to the lifecycle, so leaveTeamCallback can still be
                // invoked after the game is destroyed.
                api.leaveMatchTeam(req)
                    .compose(RxThreadComposeUtil.create())
                    .subscribe(Consumer {
                        if (it.code == 0) {
                            appCallInterface.invokeCallback(
                                "leaveTeamCallback",
                                callbackId,
                                GsonUtil.toJson(AppToGameResponse<Any>(0))
                            )
                        } else {
                            LogUtils.tag(TAG).e("leaveTeam return ${it.code}")
                            appCallInterface.invokeCallback(
                                "leaveTeamCallback",
                                callbackId,
                                GsonUtil.toJson(AppToGameResponse<Any>(it.code))
                            )
                        }
                    }, Consumer {
                        LogUtils.tag(TAG).e(it)
                        appCallInterface.invokeCallback(
                            "leaveTeamCallback",
                            callbackId,
                            GsonUtil.toJson(AppToGameResponse<Any>(-1))
                        )
                    })
            }
            "newTeamAndStart" -> {
                LogUtils.tag(TAG).i("newTeamAndStart")
                // The params are read up front, so a bad payload throws here, before any
                // background work starts.
                val jsonObject = JSONObject(params)
                newTeamAndStart(callbackId,
                    jsonObject.getInt("mode"),
                    jsonObject.getInt("level"),
                    jsonObject.optInt("competitionId", 0))
            }
            "startTeamMatch" -> {
                LogUtils.tag(TAG).i("startTeamMatch")
                val req = StartTeamMatchReq().apply {
                    indieGame = true
                    pingInfo = GameServerPingManager.getInstance().pingResults
                    tId = UserManager.getUserIdModel()
                }
                api.startTeamMatch(req)
                    .compose(RxThreadComposeUtil.create())
                    .compose(lifecycle.bindUntilDestroy())
                    .subscribe(Consumer {
                        // Every code, including 0, goes back unchanged; the team's state is not
                        // touched here, and the start is picked up later from
                        // TeamMatchStartNotice.
                        if (it.code != 0) {
                            LogUtils.tag(TAG).e("startTeamMatch return ${it.code}")
                        }
                        appCallInterface.invokeCallback(
                            "startTeamMatchCallback",
                            callbackId,
                            GsonUtil.toJson(AppToGameResponse<Any>(it.code))
                        )
                    }, Consumer {
                        LogUtils.tag(TAG).e(it)
                        appCallInterface.invokeCallback(
                            "startTeamMatchCallback",
                            callbackId,
                            GsonUtil.toJson(AppToGameResponse<Any>(-1))
                        )
                    })
            }
            "playAgain" -> {
                LogUtils.tag(TAG).i("playAgain")
                // Carries only the user's tId and ping results; the team is not given explicitly.
                val req = PlayAgainReq().apply {
                    tId = UserManager.getUserIdModel()
                    pingInfo = GameServerPingManager.getInstance().pingResults
                }
                api.playAgain(req)
                    .compose(RxThreadComposeUtil.create())
                    .compose(lifecycle.bindUntilDestroy())
                    .subscribe(Consumer {
                        if (it.code == 0) {
                            appCallInterface.invokeCallback(
                                "playAgainCallback",
                                callbackId,
                                GsonUtil.toJson(AppToGameResponse<Any>(0))
                            )
                        } else {
                            LogUtils.tag(TAG).e("playAgain return ${it.code}")
                            appCallInterface.invokeCallback(
                                "playAgainCallback",
                                callbackId,
                                GsonUtil.toJson(AppToGameResponse<Any>(it.code))
                            )
                        }
                    }, Consumer {
                        LogUtils.tag(TAG).e(it)
                        appCallInterface.invokeCallback(
                            "playAgainCallback",
                            callbackId,
                            GsonUtil.toJson(AppToGameResponse<Any>(-1))
                        )
                    })
            }
            "quickStart" -> {
                LogUtils.tag(TAG).i("quickStart")
                // Same parameter rules as newTeamAndStart: mode and level required, competitionId
                // defaulting to 0.
                val jsonObject = JSONObject(params)
                quickStart(callbackId,
                    jsonObject.getInt("mode"),
                    jsonObject.getInt("level"),
                    jsonObject.optInt("competitionId", 0))
            }
            "inviteTeam" -> {
                LogUtils.tag(TAG).i("inviteTeam")
                // Posted to the main thread, so the JSON parsing and the IM send happen there. A
                // missing uid throws at that point instead of from handle. "params" is forwarded
                // to the invitee as an opaque string.
                AndroidSchedulers.mainThread().scheduleDirect {
                    val jsonObject = JSONObject(params)
                    IMService.getInstance()
                        .sendIndieGameInvitation(game, jsonObject.getLong("uid"),
                            "", "", jsonObject.optString("params", ""))
                }
            }
        }
    }

    /**
     * Forwards incoming invitations for this same game to the game as "notifyTeamInvitation"; it
     * is only registered between onResume and onPause.
     */
    private val imMessageListener = object : IMService.ListenerAdapter() {
        override fun onMessagePulled(message: Message?, timestamp: Long, isLast: Boolean) {
            // content type 17 carries an IndieGameInvitation in ext
            if (message != null && message.msgContentType == 17) {
                // An unchecked cast: a type-17 message whose ext is not an IndieGameInvitation
                // throws ClassCastException inside the listener.
                val invitation = message.ext as IndieGameInvitation
                // Invitations for other games are dropped, so each handler only sees its own
                // game's invites.
                if (invitation.game.gameId == game.gameId) {
                    LogUtils.tag(TAG)
                        .i("receive indie game invitation from ${message.userId}, params = ${invitation.params}")
                    // The payload is built by hand as {"sender": userId, "params": invitation
                    // params}, and no callback id is involved.
                    val jsonObject = JSONObject()
                    jsonObject.put("sender", message.userId)
                    jsonObject.put("params", invitation.params)
                    appCallInterface.invokeCallback("notifyTeamInvitation", jsonObject.toString())
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // api is recreated on every resume, so a handler that is resumed again uses a fresh
        // GameApi instance.
        api = RetrofitManager.getInstance().create(GameApi::class.java)
        IMService.getInstance().addListener(imMessageListener)
        // Each notice stream is added to disposables so that onPause can drop it; without that, a
        // paused handler would keep pushing team updates to the game.
        disposables.add(RxWebSocket.observeById(3000,
            TeamInfoUpdateNotice::class.java)
            .subscribe(Consumer {
                LogUtils.tag(TAG).i("TeamInfoUpdateNotice $it")
                // Server-pushed teams pass through the same membership filter as responses, so a
                // notice about a team the user is not in leaves currentTeam unchanged.
                updateTeamInfo(it.team)
            }))
        disposables.add(RxWebSocket.observeById(3001,
            TeamMatchStartNotice::class.java)
            .subscribe(Consumer {
                LogUtils.tag(TAG).i("TeamMatchStartNotice $it")
                // State 2 is also what quickStart and newTeamAndStart set after a successful
                // start. The guard makes a repeated notice for a team already at 2 emit nothing,
                // so notifyTeamMatchStart fires once per transition.
                if (currentTeam != null && currentTeam!!.state != 2) {
                    currentTeam!!.state = 2
                    updateTeamInfo(currentTeam)
                    appCallInterface.invokeCallback("notifyTeamMatchStart", "")
                }
            }))
        disposables.add(RxWebSocket.observeById(3002,
            TeamMatchResultNotice::class.java)
            .subscribe(Consumer {
                LogUtils.tag(TAG).i("TeamMatchResultNotice $it")
                // The result is forwarded as-is and does not change currentTeam.
                appCallInterface.invokeCallback("notifyTeamMatchResult", GsonUtil.toJson(it))
            }))
    }

    override fun onPause() {
        super.onPause()
        // Removing the listener stops invitations from reaching a paused game; onResume adds it
        // back.
        IMService.getInstance().removeListener(imMessageListener)
        // clear() disposes the current subscriptions but keeps the CompositeDisposable usable, so
        // the notices subscribed in a later onResume are delivered again.
        disposables.clear()
    }

    /**
     * Creates a team and starts matching in one chain. Both follow-up requests run blocking inside
     * map, so any thrown TafException arrives in the error consumer with the server code. Example:
     * create returns 0 and start returns 7, so a leave is sent and the callback carries ret 7.
     */
    @SuppressLint("CheckResult")
    private fun quickStart(callbackId: Int, mode: Int, level: Int, competitionId: Int) {
        val req = CreateMatchTeamReq().apply {
            indieGame = true
            tId = UserManager.getUserIdModel()
            this.mode = mode
            this.level = level
            this.competitionId = competitionId
            gameId = game.gameId
            clientVersion = GameInfoManager.getInstance().getLocalVerCode(gameId)
            pingInfo = GameServerPingManager.getInstance().pingResults
        }
        api.createMatchTeam(req)
            .map {
                if (it.code == 0) {
                    val request = StartTeamMatchReq().apply {
                        indieGame = true
                        pingInfo = GameServerPingManager.getInstance().pingResults
                        tId = UserManager.getUserIdModel()
                    }
                    // blockingSingle waits for the start reply inside the operator, which keeps
                    // the create, start and leave steps strictly in order.
                    val r = api.startTeamMatch(request).blockingSingle()
                    if (r.code == 0) {
                        return@map it.data.team
                    } else {
                        val leaveMatchTeamReq = LeaveMatchTeamReq().apply {
                            indieGame = true
                            tId = UserManager.getUserIdModel()
                        }
                        // The freshly created team is left before the error is raised, so a failed
                        // start does not leave the user in a team that is not matching.
                        api.leaveMatchTeam(leaveMatchTeamReq).blockingFirst()
                        throw TafException(r.code)
                    }
                } else if (it.code == 403) {
                    // addNewestGame is posted to the main thread because this code runs inside the
                    // stream operator, not in the subscriber.
                    AndroidSchedulers.mainThread().scheduleDirect {
                        GameInfoManager.getInstance().addNewestGame(it.data.game)
                    }
                    throw TafException(it.code)
                } else {
                    throw TafException(it.code)
                }
            }
            .compose(RxThreadComposeUtil.create())
            .subscribe(Consumer {
                LogUtils.tag(TAG).i("createTeam return $it")
                // The state is set to 2 locally before reporting, because the created team object
                // still shows its state from before the start succeeded.
                it.state = 2
                appCallInterface.invokeCallback("quickStartCallback",
                    callbackId,
                    GsonUtil.toJson(AppToGameResponse<Any>(0, it)))
                updateTeamInfo(it)
            }, Consumer {
                LogUtils.tag(TAG).e(it)
                if (it is TafException) {
                    appCallInterface.invokeCallback("quickStartCallback",
                        callbackId,
                        GsonUtil.toJson(AppToGameResponse<Any>(it.code)))
                } else {
                    appCallInterface.invokeCallback("quickStartCallback",
                        callbackId,
                        GsonUtil.toJson(AppToGameResponse<Any>(-1)))
                }
            })
    }

    /**
     * Only a non-null team whose players include the current user's uid becomes currentTeam and is
     * pushed as notifyTeamInfoChange. Example: players with uids 7 and 9 and user 9 means the team
     * is stored and sent; user 4 means nothing happens. A null or foreign team never clears
     * currentTeam.
     */
    private fun updateTeamInfo(newTeam: TeamInfo?) {
        var team = newTeam
        // 组队信息错误，当做没有
        if (team != null) {
            var hitMyself = false
            for (info in team.players) {
                // Membership is checked against getUserId, while requests are stamped with
                // getUserIdModel.
                if (info.uid == UserManager.getUserId()) {
                    hitMyself = true
                    break
                }
            }
            if (!hitMyself) {
                team = null
            }
        }

        if (team != null) {
            currentTeam = team
            appCallInterface.invokeCallback("notifyTeamInfoChange", GsonUtil.toJson(currentTeam))
        }
    }

    /**
     * A fire-and-forget leave: it clears currentTeam at once and only logs a non-zero code or an
     * error, with no callback to the game.
     */
    private fun leaveTeam() {
        LogUtils.tag(TAG).i("leaveTeam")
        val req = LeaveMatchTeamReq().apply {
            indieGame = true
            tId = UserManager.getUserIdModel()
        }
        currentTeam = null
        api.leaveMatchTeam(req)
            .compose(RxThreadComposeUtil.create())
            .subscribe(Consumer {
                if (it.code != 0) {
                    LogUtils.tag(TAG).e("leaveTeam return ${it.code}")
                }
            }, Consumer {
                LogUtils.tag(TAG).e(it)
            })
    }

    /**
     * Every synchronous call gets an empty string; all the work in this handler answers
     * asynchronously through callbacks.
     */
    override fun handleAndReturn(funcName: String?, params: String?): String {
        return ""
    }

    /**
     * Runs the whole leave, create and start sequence on an IO thread with blocking calls, then
     * reports on the main thread. Example: leave returns 504, so the sequence stops and the
     * callback carries ret 504; leave returns 1, so it goes on to create.
     */
    private fun newTeamAndStart(callbackId: Int, mode: Int, level: Int, competitionId: Int) {
        Schedulers.io().scheduleDirect {
            try {
                // The leave carries an empty teamId, so any team the user is currently in is left
                // before a new one is made.
                val leaveResponse = api.leaveMatchTeam(LeaveMatchTeamReq(UserManager.getUserIdModel(),
                    "", true)).blockingSingle()
                // Only 502 and 504 abort; any other non-zero leave code is treated as good enough
                // to continue.
                if (leaveResponse.code == 502 || leaveResponse.code == 504) {
                    LogUtils.tag(TAG).e("leaveTeam failed ${leaveResponse.code}")
                    throw TafException(leaveResponse.code)
                }
                val createReq = CreateMatchTeamReq().apply {
                    indieGame = true
                    gameId = game.gameId
                    tId = UserManager.getUserIdModel()
                    this.mode = mode
                    this.level = level
                    this.competitionId = competitionId
                    clientVersion = GameInfoManager.getInstance().getLocalVerCode(gameId)
                    pingInfo = GameServerPingManager.getInstance().pingResults
                }
                val createResponse = api.createMatchTeam(createReq).blockingSingle()
                if (createResponse.code != 0) {
                    LogUtils.tag(TAG).e("createTeam failed ${createResponse.code}")
                    if (createResponse.code == 403) {
                        AndroidSchedulers.mainThread().scheduleDirect {
                            GameInfoManager.getInstance()
                                .addNewestGame(createResponse.data.game)
                        }
                    }
                    throw TafException(createResponse.code)
                }
                val team = createResponse.data.team
                // The inner try ties cleanup to the start step only: a failed start leaves the new
                // team by its teamId and then rethrows so the outer catch reports the code.
                try {
                    val startReq = StartTeamMatchReq().apply {
                        tId = UserManager.getUserIdModel()
                        indieGame = true
                        pingInfo = GameServerPingManager.getInstance().pingResults
                    }
                    val startResponse = api.startTeamMatch(startReq).blockingSingle()
                    if (startResponse.code != 0) {
                        LogUtils.tag(TAG).e("startTeamMatch failed ${startResponse.code}")
                        throw TafException(startResponse.code)
                    }
                } catch (e: Exception) {
                    // This leave is subscribed asynchronously and its outcome is ignored; the
                    // error is rethrown without waiting for it.
                    api.leaveMatchTeam(LeaveMatchTeamReq(UserManager.getUserIdModel(),
                        team.teamId, true)).subscribe(RxUtils.emptySubscriber())
                    throw e
                }
                // Marked as started before serialization, so both the callback and updateTeamInfo
                // see state 2.
                team.state = 2
                // The JSON is built on the IO thread, and only the callback and the state update
                // are posted to the main thread.
                val response = GsonUtil.toJson(AppToGameResponse<Any>(0, team))
                AndroidSchedulers.mainThread().scheduleDirect {
                    appCallInterface.invokeCallback("newTeamAndStartCallback",
                        callbackId,
                        response)
                    updateTeamInfo(team)
                }
            } catch (e: Exception) {
                LogUtils.tag(TAG).e(e)
                AndroidSchedulers.mainThread().scheduleDirect {
                    // A TafException reports the server code that aborted a step; anything else,
                    // such as a network error from a blocking call, becomes -1.
                    if (e is TafException) {
                        appCallInterface.invokeCallback("newTeamAndStartCallback",
                            callbackId,
                            GsonUtil.toJson(AppToGameResponse<Any>(e.code)))
                    } else {
                        appCallInterface.invokeCallback("newTeamAndStartCallback",
                            callbackId,
                            GsonUtil.toJson(AppToGameResponse<Any>(-1)))
                    }
                }
            }
        }
    }
}
