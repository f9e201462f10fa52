/*
 * Passes analytics events from the game to TrackerManager. The single call takes a JSON object
 * with a required event name, an optional desc that defaults to empty, and a required params
 * object whose values are copied into a string map. handleAndReturn returns an empty string.
 */
package com.dallevex.omhcg.ui.game.handler

import com.dallevex.omhcg.ui.game.AppCallInterface
import com.dallevex.omhcg.ui.game.GameLifecycle
import com.dallevex.omhcg.util.report.TrackerManager

import org.json.JSONObject

class GameEventReportHandler(gameLifecycle: GameLifecycle, appCallInterface: AppCallInterface) : ApiHandler(gameLifecycle, appCallInterface) {
    override fun getSupportedFuncNames(): Array<String> = arrayOf("gameEventReport")

    override fun handle(funcName: String?, callbackId: Int, params: String?) {
        when (funcName) {
            "gameEventReport" -> {
                val json = JSONObject(params)

                // getString and getJSONObject throw when event or params is missing, so such an
                // event is never reported.
                val apiName = json.getString("event")
                val desc = json.optString("desc", "")
                val jsonParams = json.getJSONObject("params")

                val map = HashMap<String, String>()
                val keys = jsonParams.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    map.put(key, jsonParams.getString(key))
                }

                TrackerManager.getInstance().onEvent(apiName, desc, map)
            }
        }
    }

    override fun handleAndReturn(funcName: String?, params: String?): String = ""

}
