/*
 * Loads the user's quick-reply strings from the settings API once and shares the result.
 * getQuickInputList starts a load only when none has run or the last one failed. It returns a
 * replaying observable, so later callers get the cached list without a new request. An internal
 * subscriber logs the list or the error, and an error re-arms loading.
 */
package com.dallevex.omhcg.manager

import com.apkfuns.logutils.LogUtils
import com.dallevex.omhcg.hcg.GetQuickRepliesReq
import com.dallevex.omhcg.model.retrofit.RetrofitManager
import com.dallevex.omhcg.model.server.SettingsApi
import com.dallevex.omhcg.ui.login.user.persistence.UserManager
import com.dallevex.omhcg.util.RxThreadComposeUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.observables.ConnectableObservable

class QuickInputListManager {

    private var quickReplies: ConnectableObservable<ArrayList<String>>? = null
    private var connection: Disposable? = null
    private var shouldLoad = true

    companion object Factory {
        private val instance = QuickInputListManager()
        fun getInstance() = instance
    }

    fun getQuickInputList(): Observable<ArrayList<String>> {
        getQuickInputListImpl()
        // Never null here, because the call above assigns it whenever loading is armed.
        return quickReplies!!
    }

    private fun getQuickInputListImpl() {
        if (shouldLoad) {
            shouldLoad = false
            // A null list from the server becomes an empty list, and replay(1) keeps the latest
            // value for late subscribers.
            quickReplies = RetrofitManager.getInstance().create(SettingsApi::class.java)
                    .getQuickReplies(GetQuickRepliesReq(UserManager.getUserIdModel()))
                    .map { it.list ?: arrayListOf() }
                    .compose(RxThreadComposeUtil.create())
                    .replay(1)
            // Connecting here starts the request at once, even before any caller subscribes.
            connection = quickReplies!!.connect()
            quickReplies!!.subscribe({
                LogUtils.i(it)
            }, fun(e: Throwable) {
                // allow a reload on the next request after a failure
                LogUtils.e(e)
                shouldLoad = true
                connection?.dispose()
            })
        }
    }


}
