/*
 * Tracks a two-room PK match in an audio room for the UI. Three websocket notices feed start
 * events, ready flags and scores into LiveData, and REST calls fetch the PK room info, set ready
 * and cancel. Ready and score notices are split into own or opponent by comparing their roomId
 * with roomId, so callers should set roomId before notices arrive or any request is sent. isMeHost
 * is seeded in init from the manager's special mic seat, then kept current by two listeners that
 * onCleared removes. cancelPk2 reads pkRoomId from pkRoomInfo, so requestPkRoomInfo should have
 * succeeded first.
 */
package com.dallevex.niko.audio_pk.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.apkfuns.logutils.LogUtils
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo
import com.dallevex.niko.livingroom.manager.audio_room.listener.SimpleAudioRoomEventListener
import com.dallevex.niko.livingroom.serviceapi.api.LivingRoomService
import com.dallevex.omhcg.hcg.CancelPkReq
import com.dallevex.omhcg.hcg.GetPkRoomInfoReq
import com.dallevex.omhcg.hcg.LivePkRoomInfo
import com.dallevex.omhcg.hcg.PkScoreUpdateNotice
import com.dallevex.omhcg.hcg.PkStartNotice
import com.dallevex.omhcg.hcg.PkSubRoomReadyNotice
import com.dallevex.omhcg.hcg.ReadyOrNotReq
import com.dallevex.omhcg.model.retrofit.RetrofitManager
import com.dallevex.omhcg.ui.login.user.persistence.UserManager
import com.dallevex.omhcg.util.RxThreadComposeUtil
import com.dallevex.websocket.RxWebSocket
import huya.com.libcommon.bind.DependencyProperty
import huya.com.libcommon.mvvmbase.BaseViewModel
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

class AudioPkPluginViewModel : BaseViewModel() {
    val ownScore = MutableLiveData<Int>()
    val opponentScore = MutableLiveData<Int>()
    val opponentReady = MutableLiveData<Boolean>()
    val ownReady = MutableLiveData<Boolean>()

    /**
     * Relays each PkStartNotice as an event rather than held state, so subscribers only see starts
     * that arrive after they subscribe.
     */
    val pkStartSubject: PublishSubject<PkStartNotice> = PublishSubject.create()

    //我是否为主播
    val isMeHost = MutableLiveData<Boolean>()
    var opponentRoomId = 0L
    /**
     * Own room id. While it is 0, every ready or score notice with a nonzero roomId is counted as
     * the opponent's.
     */
    var roomId = 0L
    /**
     * Holds the room info from the last successful requestPkRoomInfo; a failed or nonzero-code
     * response leaves it unchanged.
     */
    val pkRoomInfo = MutableLiveData<LivePkRoomInfo?>()

    var canPk = true

    val statusProperty = DependencyProperty.create<Int>()

    private fun getAudienceRoomMgr(): AudienceAudioRoomMgr{
        return AudienceAudioRoomMgr.getInstance()
    }

    /**
     * Seat changes may change who sits on the special mic seat, so both callbacks recompute
     * isMeHost from the seat instead of assuming a value.
     */
    private val micListener = object : SimpleAudioRoomEventListener() {

        override fun onSeatUpdated(info: SeatInfo?) {
            LogUtils.tag(TAG).i("onUserUpMic ")
            updateIsMeHost()
        }

        override fun onSeatLocked(info: SeatInfo?) {
            LogUtils.tag(TAG).i("onUserDownMic ")
            updateIsMeHost()

        }
    }
    private val audienceListener = object : AudienceAudioRoomMgr.OnAudienceEventListener {

        override fun onMicUpSuccess() {
            LogUtils.tag(TAG).i("onUpMicSuccess ")
            updateIsMeHost()
        }

        // Leaving the mic cannot leave this user as host, so false is posted without reading the
        // seat.
        override fun onMicDown() {
            LogUtils.tag(TAG).i("onDownMicSuccess ")
            isMeHost.postValue(false)
        }

        override fun onStopWaitSuccess() {
        }

        override fun onMicRequestError(errCode: Int, type: Int, message: String?) {
        }

        override fun onKickedFromMic() {
            LogUtils.tag(TAG).i("onKickOut ")
            isMeHost.postValue(false)
        }

        override fun onMicRequestReceived() {
        }
    }

    init {
        addDisposable(
                RxWebSocket.observeById(4032, PkStartNotice::class.java).subscribe(Consumer {
                    pkStartSubject.onNext(it)
                    LogUtils.tag(TAG).i("PkStartNotice notice  = $it")
                })
        )
        addDisposable(
                RxWebSocket.observeById(4027, PkSubRoomReadyNotice::class.java).subscribe(Consumer {
                    // Routing example: with roomId 100, a notice for room 100 with ready true sets
                    // ownReady, while one for room 200 sets opponentReady. opponentRoomId is not
                    // consulted, and scores below route the same way.
                    if (it.roomId == roomId) {
                        ownReady.value = it.ready
                    } else {
                        opponentReady.value = it.ready
                    }
                    LogUtils.tag(TAG).i("PkSubRoomReadyNotice notice  = $it")
                })
        )
        addDisposable(
                RxWebSocket.observeById(4031, PkScoreUpdateNotice::class.java).subscribe(Consumer {
                    if (it.roomId == roomId) {
                        ownScore.value = it.score
                    } else {
                        opponentScore.value = it.score
                    }
                    LogUtils.tag(TAG).i("PkScoreUpdateNotice notice  = $it")

                })
        )

        // Seeds isMeHost synchronously so observers have a value before the first listener
        // callback. A missing seat or seated user yields false.
        val info: SeatInfo? = getAudienceRoomMgr().specialMicSeat
        val micUdbId = info?.mcUser?.lUid
        if (micUdbId != null) {
            LogUtils.tag(TAG).i("micUdbId = $micUdbId")
            isMeHost.setValue(UserManager.isLogin() && micUdbId == UserManager.getUdbUserId())
        } else {
            isMeHost.setValue(false)
        }

        getAudienceRoomMgr().addListener(audienceListener)
        getAudienceRoomMgr().addEventListener(micListener)
    }

    private fun updateIsMeHost() {
        val micSeatInfo = getAudienceRoomMgr().specialMicSeat


        LogUtils.tag(TAG).i("updateIsMeHost anchorSeatInfo  = $micSeatInfo")
        var isMeHost = false
        // A logged-out user or an empty seat leaves the result false. postValue lets the seat and
        // mic callbacks update it from any thread.
        if (UserManager.isLogin() && micSeatInfo?.mcUser != null) {
            val lUdbId = micSeatInfo.mcUser.lUid
            val uid = UserManager.getUdbUserId()
            isMeHost = uid != null && lUdbId == uid
        }
        this.isMeHost.postValue(isMeHost)
    }

    override fun onCleared() {
        super.onCleared()
        // The listeners reference this view model, so they are removed here to stop the manager
        // posting into it after it is cleared.
        getAudienceRoomMgr().removeListener(audienceListener)
        getAudienceRoomMgr().removeEventListener(micListener)
    }

    fun requestPkRoomInfo() {
        val req = GetPkRoomInfoReq()
        req.tId = UserManager.getUserIdModel()
        req.roomId = roomId
        val disposable = RetrofitManager.getInstance().create(LivingRoomService::class.java)
                .getPkRoomInfo(req)
                .compose(RxThreadComposeUtil.create())
                .subscribe(Consumer {
                    // Only code 0 counts as success. Other codes are logged and leave pkRoomInfo
                    // as it was.
                    if (it.code == 0) {
                        pkRoomInfo.value = it.data.pkRoomInfo
                    }
                    LogUtils.tag(TAG).i("getPkRoomInfo code  = ${it.code},data = ${it.data}")
                }, Consumer {
                    LogUtils.tag(TAG).e(it)
                })
        addDisposable(disposable)
    }

    fun setReady(ready: Boolean, callback: Consumer<Int>) {
        val req = ReadyOrNotReq()
        req.tId = UserManager.getUserIdModel()
        req.roomId = roomId
        req.ready = ready

        val disposable = RetrofitManager.getInstance().create(LivingRoomService::class.java)
                .readyOrNot(req)
                .compose(RxThreadComposeUtil.create())
                .subscribe(Consumer {
                    LogUtils.tag(TAG).i("ready result code = ${it.code}")
                    // The callback gets the server's code on a response and -1 when the request
                    // errors, so callers branch on the int alone.
                    callback.accept(it.code)
                }, Consumer {
                    callback.accept(-1)
                    LogUtils.tag(TAG).e(it)
                })
        addDisposable(disposable)
    }


    fun cancelPk2(callback: Consumer<Int>) {
        val req = CancelPkReq()
        req.tId = UserManager.getUserIdModel()
        // Falls back to 0 when pkRoomInfo has not been loaded or holds null.
        req.pkRoomId = pkRoomInfo.value?.pkRoomId ?: 0
        val tag = "AudioPkPluginViewModel"
        LogUtils.tag(tag).i("cancelPk req pkRoomId = ${req.pkRoomId}")

        val disposable = RetrofitManager.getInstance().create(LivingRoomService::class.java)
                .cancelPk(req)
                .compose(RxThreadComposeUtil.create())
                .subscribe(Consumer {
                    LogUtils.tag(tag).i("cancelPk result code = ${it.code}")

                    callback.accept(it.code)
                }, Consumer {
                    callback.accept(-1)
                    LogUtils.tag(tag).e(it)
                })
        addDisposable(disposable)
    }

    companion object {
        private const val TAG = "AudioPkPluginViewModel"
    }
}
