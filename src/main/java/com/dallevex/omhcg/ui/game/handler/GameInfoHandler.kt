/*
 * Answers two synchronous queries from the game. getPingInfo returns GameServerPingManager's
 * current ping results as JSON, and getGameVersion returns the local version code for this game
 * id. handle does nothing.
 */
package com.dallevex.omhcg.ui.game.handler

import com.dallevex.omhcg.manager.GameServerPingManager
import com.dallevex.omhcg.model.game.GameInfoManager
import com.dallevex.omhcg.ui.game.AppCallInterface
import com.dallevex.omhcg.ui.game.GameLifecycle
import com.dallevex.omhcg.util.GsonUtil

class GameInfoHandler(private val gameId: Int, gameLifecycle: GameLifecycle, callInterface: AppCallInterface) : ApiHandler(gameLifecycle, callInterface) {

    /**
     * Read once when the handler is built, so getGameVersion does not see a version change made
     * afterwards.
     */
    private val gameVersion = GameInfoManager.getInstance().getLocalVerCode(gameId)

    override fun getSupportedFuncNames(): Array<String> {
        return arrayOf("getPingInfo", "getGameVersion")
    }

    override fun handleAndReturn(funcName: String?, params: String?): String {
        when (funcName) {
            "getPingInfo" -> {
                return GsonUtil.toJson(GameServerPingManager.getInstance().pingResults)
            }
            "getGameVersion" -> {
                return gameVersion.toString()
            }
        }

        return ""
    }

    override fun handle(funcName: String?, callbackId: Int, params: String?) {

    }
}
