/*
 * Holds the audio PK state for one room. On construction it subscribes to four websocket notice
 * streams. Invitations, refusals and results are relayed to public PublishSubjects, while
 * created-room notices replace pkRoomInfoLiveData. fetchPkRoomInfo and queryPkResult pull the same
 * data over HTTP into the same LiveData and result subject, so observers see pushed and pulled
 * updates alike. Set roomId before calling fetchPkRoomInfo, and load room info before socket
 * results are expected, because those results are checked against the stored room.
 */
package com.dallevex.niko.audio_pk.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.apkfuns.logutils.LogUtils
import com.dallevex.niko.livingroom.serviceapi.api.LivingRoomService
import com.dallevex.omhcg.hcg.DisagreePkNotice
import com.dallevex.omhcg.hcg.GetPkRoomInfoReq
import com.dallevex.omhcg.hcg.InvitePkNotice
import com.dallevex.omhcg.hcg.LivePkRoomInfo
import com.dallevex.omhcg.hcg.PkResultNotice
import com.dallevex.omhcg.hcg.PkRoomCreatedNotice
import com.dallevex.omhcg.hcg.QueryPkResultReq
import com.dallevex.omhcg.model.retrofit.RetrofitManager
import com.dallevex.omhcg.ui.login.user.persistence.UserManager
import com.dallevex.omhcg.util.RxThreadComposeUtil
import com.dallevex.omhcg.util.report.EventEnum
import com.dallevex.omhcg.util.report.TrackerManager
import com.dallevex.websocket.RxWebSocket
import huya.com.libcommon.mvvmbase.BaseViewModel
import io.reactivex.subjects.PublishSubject

class AudioPkEntranceViewModel : BaseViewModel(){

    /**
     * Stays 0 until a caller sets it, and is read only when fetchPkRoomInfo builds its request.
     */
    var roomId = 0L

    /**
     * Current PK room, written by both the created-room notice and a successful fetchPkRoomInfo;
     * the last writer wins.
     */
    val pkRoomInfoLiveData = MutableLiveData<LivePkRoomInfo>()

    /**
     * As a PublishSubject it holds no history, so a subscriber only receives results emitted after
     * it subscribes.
     */
    val pkResultSubject = PublishSubject.create<PkResultNotice>();

    val disagreePkSubject = PublishSubject.create<DisagreePkNotice>();

    val invitePkSubject = PublishSubject.create<InvitePkNotice>();

    init {
        addDisposable(RxWebSocket.observeById(4029, InvitePkNotice::class.java).subscribe{
            LogUtils.tag(TAG).i("onInvitePkNotice notice  = " + it, *emptyArray<Any>())
            invitePkSubject.onNext(it)
        })

        addDisposable(RxWebSocket.observeById(4026, PkRoomCreatedNotice::class.java).subscribe{
            LogUtils.tag(TAG).i("onPkRoomCreatedNotice notice  = " + it, *emptyArray<Any>())
            val pkRoomInfo = pkRoomInfoLiveData.value
            // A different room id is only logged; the incoming room info still replaces the stored
            // one.
            if (pkRoomInfo != null && pkRoomInfo.pkRoomId != it.pkRoomInfo.pkRoomId ) {
                LogUtils.tag(TAG).i("onPkRoomCreatedNotice pkRoomId not match notice pkRoomId = ${it.pkRoomInfo.pkRoomId},pkRoomId = ${pkRoomInfo.pkRoomId}", *emptyArray<Any>())
            }
            pkRoomInfoLiveData.value = it.pkRoomInfo

            val value = it.pkRoomInfo
            if(value != null) {
                // The tracking value joins both room ids with a plus sign, so rooms 12 and 34 give
                // "12+34".
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_BUILD_PK, "roomid", value.invitorRoom.roomId.toString() + "+" + value.inviteeRoom.roomId.toString())
            }
        })

        addDisposable(RxWebSocket.observeById(4030, PkResultNotice::class.java).subscribe{
            LogUtils.tag(TAG).i("onResultPk notice  = " + it, *emptyArray<Any>())
            val pkRoomInfo = pkRoomInfoLiveData.value
            // With no stored room info the left side is null, which is unequal to any numeric id,
            // so results are dropped until room info exists.
            if (pkRoomInfo?.pkRoomId != it.pkRoomId ) {
                LogUtils.tag(TAG).i("onResultPk notice pk room id = ${it.pkRoomId},pk room info id = ${pkRoomInfo?.pkRoomId}", *emptyArray<Any>())
                return@subscribe
            }

            pkResultSubject.onNext(it)

        })

        addDisposable(RxWebSocket.observeById(4028, DisagreePkNotice::class.java).subscribe{
            disagreePkSubject.onNext(it)
            LogUtils.tag(TAG).i("onDisagreePkNotice notice  = " + it, *emptyArray<Any>())
        })
    }

    fun fetchPkRoomInfo() {
        val req = GetPkRoomInfoReq()
        req.tId = UserManager.getUserIdModel()
        req.roomId = roomId
        addDisposable(RetrofitManager.getInstance()!!.create(LivingRoomService::class.java).getPkRoomInfo(req)
                .compose(RxThreadComposeUtil.create())
                .subscribe({
                    // Only code 0 updates the LiveData; other codes are just logged and leave the
                    // previous room info in place.
                    if (it.code == 0) {
                        pkRoomInfoLiveData.value = it.data.pkRoomInfo
                    }

                    LogUtils.tag(TAG).i("getPkRoomInfo code  = " + it.code + ",data = " + it.data, *emptyArray<Any>())
                }, {
                    LogUtils.tag(TAG).e(it)
                }
                ))
    }

    /**
     * The room id comes from the caller, and the result is emitted without the room match check
     * applied to socket results.
     */
    fun queryPkResult(pkRoomId: Long) {
        val req = QueryPkResultReq()
        req.pkRoomId = pkRoomId
        addDisposable(RetrofitManager.getInstance()!!.create(LivingRoomService::class.java).queryPkResult(req)
                .compose(RxThreadComposeUtil.create())
                .subscribe({
                    if (it.code == 0) {
                        val result = it.data.result
                        // A successful response may still carry no result; in that case nothing is
                        // emitted.
                        if (result != null) {
                            pkResultSubject.onNext(result)
                        }

                    }
                    LogUtils.tag(TAG).i("getPkResult code  = " + it.code + ",data = " + it.data, *emptyArray<Any>())
                }, {
                    LogUtils.tag(TAG).e(it)
                }
                ))
    }

    companion object{
        private val TAG = "AudioPkEntranceViewModel"

    }
}
