/*
 * A game activity built on DefaultGameActivity. The static launch picks the activity class and
 * engine extra. onGameContextReady must run before registerApiHandlers and before any
 * getLaunchParams call, because both non-null assert the stored IndieGameContext. The voice
 * handler is kept in a field so onStart can stop voice and permission results can reach it. Back
 * presses go to the game through invokeCallback, and the open result is sent to the tracker with
 * the context's source.
 */
package com.dallevex.omhcg.ui.game

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.apkfuns.logutils.LogUtils
import com.dallevex.omhcg.manager.GuestLoginManager
import com.dallevex.omhcg.ui.game.handler.AppSocketHandler
import com.dallevex.omhcg.ui.game.handler.CoinStoreHandler
import com.dallevex.omhcg.ui.game.handler.IndieGameCommonNoticeHandler
import com.dallevex.omhcg.ui.game.handler.IndieGameTeamMatchHandler
import com.dallevex.omhcg.ui.game.handler.IndieGameVoiceApiHandler
import com.dallevex.omhcg.util.report.EventEnum
import com.dallevex.omhcg.util.report.TrackerManager

/**
 * 游戏Activity基类
 */
open class IndieGameActivity : DefaultGameActivity() {
    /**
     * Null until onGameContextReady, and also when that context isn't an IndieGameContext.
     */
    private var mIndieGameContext: IndieGameContext? = null
    private var voiceApiHandler: IndieGameVoiceApiHandler? = null

    companion object {
        /**
         * gameId 1 selects IndieGameActivityLand, and gameEngine 1 selects the LUA engine string.
         * For example, launch(ctx, 1, 2) opens IndieGameActivityLand with the JS value.
         */
        fun launch(context: Context, gameId: Int, gameEngine: Int) {
            var className: Class<*> = IndieGameActivity::class.java
            if (gameId == 1) className = IndieGameActivityLand::class.java
            val intent = Intent(context, className)
            if (gameEngine != 1) {
                intent.putExtra("EXTRA_GAME_ENGINEMODEL", "EXTRA_GAME_ENGINEMODEL_JS")
            } else {
                intent.putExtra("EXTRA_GAME_ENGINEMODEL", "EXTRA_GAME_ENGINEMODEL_LUA")
            }
            context.startActivity(intent)
        }
    }

    override fun onStart() {
        super.onStart()
        // A no-op before registerApiHandlers has created the handler.
        voiceApiHandler?.stopVoice()
    }

    override fun onGameContextReady(context: GameContext?) {
        super.onGameContextReady(context)
        // A safe cast: any other GameContext type leaves the field null.
        mIndieGameContext = context as? IndieGameContext
    }

    /**
     * Requires onGameContextReady to have run with an IndieGameContext first.
     */
    override fun registerApiHandlers() {
        super.registerApiHandlers()
        // Throws NullPointerException if no IndieGameContext was stored first.
        this.registerHandler(IndieGameTeamMatchHandler(mIndieGameContext!!.game, lifecycle, this))
        voiceApiHandler = IndieGameVoiceApiHandler(lifecycle, this, this)
        this.registerHandler(voiceApiHandler!!)
        this.registerHandler(CoinStoreHandler(this.lifecycle, this))
        this.registerHandler(AppSocketHandler(this.lifecycle, this))
        this.registerHandler(IndieGameCommonNoticeHandler(this.lifecycle, this))
    }

    /**
     * Only "getLaunchParams" is answered here; null and every other name fall through to the
     * parent.
     */
    override fun handleEventAndReturn(funcName: String?, jsonStr: String?): String {
        if (funcName != null) when (funcName) {
            "getLaunchParams" -> return mIndieGameContext!!.launchParams
        }
        return super.handleEventAndReturn(funcName, jsonStr)
    }

    override fun onBackPressed() {
        LogUtils.tag("DefaultGameActivity").i("onBackPressed")
        // super is not called, so the activity doesn't finish by itself; the game receives
        // notifyAppBackPressed instead.
        invokeCallback("notifyAppBackPressed", "")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only requestCode is forwarded; the grant results are not passed on.
        voiceApiHandler?.onPermissionResult(requestCode)
    }

    override fun reportOpenResult(resultCode: Int) {
        // 0 counts as success. "music" is "0" when muted and "1" otherwise, and "type" is null
        // without an IndieGameContext.
        if (resultCode == 0) {
            TrackerManager.getInstance().onEvent(
                    EventEnum.EVENT_GAME_OPEN_SUCCESS,
                    "gameId", gameIdString,
                    "gamever", gameVersion.toString(),
                    "music", if (musicMuted) "0" else "1",
                    "type", mIndieGameContext?.source)
        } else {
            TrackerManager.getInstance().onEvent(
                    EventEnum.EVENT_GAME_OPEN_FAILED,
                    "gameId", gameIdString,
                    "code", "$resultCode",
                    "gamever", gameVersion.toString(),
                    "type", mIndieGameContext?.source)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results reach GuestLoginManager; cancelled ones stop here.
        if (resultCode == Activity.RESULT_OK) {
            GuestLoginManager.getInstance().onActivityResult(requestCode, resultCode, data)
        }
    }
}
