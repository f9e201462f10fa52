/*
 * Forwards coin store order status notices from the web socket to the game while the screen is
 * resumed. onResume subscribes to messages decoded as CoinStoreOrderStatusNotice, and each one is
 * sent as JSON through the notifyCoinStoreOrderStatus callback. onPause disposes the subscription.
 * The handler exposes no function names, and its call methods do nothing.
 */
package com.dallevex.omhcg.ui.game.handler

import com.dallevex.omhcg.hcg.CoinStoreOrderStatusNotice
import com.dallevex.omhcg.ui.game.AppCallInterface
import com.dallevex.omhcg.ui.game.GameLifecycle
import com.dallevex.omhcg.util.GsonUtil
import com.dallevex.websocket.RxWebSocket

import io.reactivex.disposables.Disposable

class CoinStoreHandler(gameLifecycle: GameLifecycle, appCallInterface: AppCallInterface) : ApiHandler(gameLifecycle, appCallInterface) {

    private var orderStatusDisposable: Disposable? = null

    override fun onResume() {
        super.onResume()

        // 4000: socket message id of the coin store order status notice
        orderStatusDisposable = RxWebSocket.observeById(4000, CoinStoreOrderStatusNotice::class.java)
                .subscribe {
                    appCallInterface.invokeCallback("notifyCoinStoreOrderStatus", GsonUtil.toJson(it))
                }
    }

    override fun onPause() {
        super.onPause()

        orderStatusDisposable?.dispose()
    }

    override fun getSupportedFuncNames(): Array<String> = arrayOf()

    override fun handleAndReturn(funcName: String?, params: String?): String = ""

    override fun handle(funcName: String?, callbackId: Int, params: String?) {

    }
}
