/*
 * Gives the game the goods in the bag for this handler's game id. They are returned as a JSON
 * array of GameGoods built from the name, type and code of each entry's gameGoods. handle does
 * nothing, and any other function name returns an empty string.
 */
package com.dallevex.omhcg.ui.game.handler

import com.dallevex.omhcg.manager.GiftBagManager
import com.dallevex.omhcg.model.entity.GameGoods
import com.dallevex.omhcg.ui.game.AppCallInterface
import com.dallevex.omhcg.ui.game.GameLifecycle
import com.dallevex.omhcg.util.GsonUtil

class GameGoodsHandler(private val gameId: Int, gameLifecycle: GameLifecycle, appCallInterface: AppCallInterface) : ApiHandler(gameLifecycle, appCallInterface) {

    override fun getSupportedFuncNames(): Array<String> {
        return arrayOf("getGameUseGoods")
    }

    override fun handleAndReturn(funcName: String?, params: String?): String {
        when (funcName) {
            "getGameUseGoods" -> {
                val gameUseGoods = GiftBagManager.getInstance().getBagGoods(gameId)
                // A null bag is sent as an empty GameGoods array, so the game gets the same shape
                // as for an empty bag.
                if (gameUseGoods == null) {
                    return GsonUtil.toJson(arrayOf<GameGoods>())
                } else {
                    return GsonUtil.toJson(gameUseGoods.map {
                        GameGoods(it.gameGoods.name, it.gameGoods.type, it.gameGoods.code)
                    })
                }
            }
        }

        return ""
    }

    override fun handle(funcName: String?, callbackId: Int, params: String?) {
    }
}
