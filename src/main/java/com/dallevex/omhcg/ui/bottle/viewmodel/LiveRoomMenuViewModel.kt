/*
 * Exposes whether the current user passes the room-lock check for one room as LiveData. roomId is
 * taken once from LivingRoomManager when the view model is built. checkRoomLockAuthority then
 * sends it with the user id and posts the response's isSuccess into lockStatus.
 */
package com.dallevex.omhcg.ui.bottle.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.apkfuns.logutils.LogUtils
import com.dallevex.niko.livingroom.manager.LivingRoomManager
import com.dallevex.omhcg.hcg.RoomLockPwdReq
import com.dallevex.omhcg.model.retrofit.RetrofitManager
import com.dallevex.omhcg.model.server.RoomLockApi
import com.dallevex.omhcg.ui.login.user.persistence.UserManager
import com.dallevex.omhcg.util.RxThreadComposeUtil

import huya.com.libcommon.mvvmbase.BaseViewModel

class LiveRoomMenuViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "LiveRoomMenuViewModel"
    }

    /**
     * Read only in init, so later room changes in LivingRoomManager need this var to be set again.
     */
    var roomId: Long
    /**
     * Stays null until the first response arrives; errors never change it.
     */
    val lockStatus = MutableLiveData<Boolean>()

    init {
        val manager = LivingRoomManager.getInstance()
        roomId = manager.roomId
    }

    /**
     * 查询对房间锁定状态
     * */
    fun checkRoomLockAuthority() {
        val req = RoomLockPwdReq()
        req.tId = UserManager.getUserIdModel()
        req.roomId = roomId
        addDisposable(RetrofitManager.getInstance().create(RoomLockApi::class.java)
                .gotoRoomLock(req)
                .compose(RxThreadComposeUtil.create())
                .subscribe({ rsp ->
                    LogUtils.tag(TAG).i("rsp code = ${rsp.code}")
                    // setValue must run on the main thread, so this depends on the composed stream
                    // delivering there.
                    lockStatus.value = rsp.isSuccess
                }, {
                    // Failures are only logged, so observers receive nothing.
                    LogUtils.tag(TAG).e(it)
                }))
    }
}
