/*
 * Lets the game follow the app's web socket while the screen is resumed. onResume reads the
 * current connection state and subscribes to two streams. Connection changes become reconnect or
 * disconnect callbacks, and incoming events are forwarded only when their id was registered
 * through handle. onPause disposes both subscriptions, so nothing reaches the game while paused.
 */
package com.dallevex.omhcg.ui.game.handler

import android.util.Pair

import com.dallevex.omhcg.ui.game.AppCallInterface
import com.dallevex.omhcg.ui.game.GameLifecycle
import com.dallevex.websocket.RxWebSocket

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import org.json.JSONObject

class AppSocketHandler(gameLifecycle: GameLifecycle, appCallInterface: AppCallInterface) : ApiHandler(gameLifecycle, appCallInterface) {

    private var connectionDisposable: Disposable? = null
    private var messageDisposable: Disposable? = null
    /**
     * Cached state returned by isAppSocketConnected; it is set on each onResume and by the
     * connection stream.
     */
    private var connected = false
    /**
     * Being a set, duplicates collapse: registering id 5 twice and unregistering once leaves 5
     * unregistered. Ids survive pause and apply again after the next onResume.
     */
    private val registeredMessageIds = HashSet<Int>()

    override fun onResume() {
        super.onResume()

        connected = RxWebSocket.isConnected()

        // The current state has just been read, so only later changes are observed
        connectionDisposable = RxWebSocket.observeConnected()
                .skip(1)
                .subscribe {
                    val oldValue = connected
                    connected = it

                    // Repeated values are ignored, so starting from true, the emissions true,
                    // true, false give only one disconnect callback.
                    if (connected != oldValue) {
                        if (connected) {
                            appCallInterface.invokeCallback("notifyAppSocketReconnected", "")
                        } else {
                            appCallInterface.invokeCallback("notifyAppSocketDisconnected", "")
                        }
                    }
                }

        messageDisposable = RxWebSocket.observeEvents()
                .subscribe {
                    if (registeredMessageIds.contains(it.first)) {
                        val json = JSONObject()
                        json.put("id", it.first)
                        json.put("data", it.second)
                        appCallInterface.invokeCallback("notifyAppSocketMessage", json.toString())
                    }
                }
    }

    override fun onPause() {
        super.onPause()

        connectionDisposable?.dispose()
        connectionDisposable = null
        messageDisposable?.dispose()
        messageDisposable = null
    }

    override fun getSupportedFuncNames(): Array<String> = arrayOf(
            "isAppSocketConnected",
            "registerAppSocketMessage",
            "unregisterAppSocketMessage"
    )

    override fun handleAndReturn(funcName: String?, params: String?): String {
        return when (funcName) {
            "isAppSocketConnected" -> if (connected) "1" else "0"
            else -> ""
        }
    }

    override fun handle(funcName: String?, callbackId: Int, params: String?) {
        // Both changes are posted to the main thread, so the set is only modified there; params
        // must be a decimal integer string, or toInt throws inside the posted task.
        when (funcName) {
            "registerAppSocketMessage" -> AndroidSchedulers.mainThread().scheduleDirect {
                registeredMessageIds.add(params!!.toInt())
            }
            "unregisterAppSocketMessage" -> AndroidSchedulers.mainThread().scheduleDirect {
                registeredMessageIds.remove(params!!.toInt())
            }
        }
    }
}
