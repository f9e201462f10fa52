/*
 * Keeps two LiveData values, one for each side of a family PK, both filled by publish. A one-off
 * fetch for a room sets the PK id and the first values. From then on, the websocket subscription
 * made at construction forwards only notices that carry that same PK id. Both streams are observed
 * on the main thread because publish assigns LiveData values directly.
 */
package com.dallevex.omhcg.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.apkfuns.logutils.LogUtils
import com.dallevex.omhcg.hcg.GetPkFamilyInfoReq
import com.dallevex.omhcg.hcg.LivePkFamilyInfo
import com.dallevex.omhcg.hcg.LivePkSubFamilyInfo
import com.dallevex.omhcg.hcg.PkFamilyScoreUpdateNotice
import com.dallevex.omhcg.model.retrofit.RetrofitManager
import com.dallevex.omhcg.model.server.FamilyApi
import com.dallevex.omhcg.ui.login.user.persistence.UserManager
import com.dallevex.websocket.RxWebSocket
import huya.com.libcommon.mvvmbase.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Scores of the two families in a room's family PK: fetched once for the room, then kept current
 * by the score update notices (4038) of the same PK.
 */
class FamilyScoreViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "FamilyScoreViewModel"
        private const val PK_FAMILY_SCORE_UPDATE = 4038
    }

    /** The room whose PK is shown; null when the screen was opened without one. */
    var pkRoomId: Long? = null

    val invitorFamilyLiveData = MutableLiveData<LivePkSubFamilyInfo>()
    val inviteeFamilyLiveData = MutableLiveData<LivePkSubFamilyInfo>()

    /**
     * 0 means no PK is known yet. Notices pass the filter only once this is non-zero, so in
     * practice a successful fetch must set it first.
     */
    private var pkFamilyId: Long = 0L

    init {
        addDisposable(
            RxWebSocket.observeById(PK_FAMILY_SCORE_UPDATE, PkFamilyScoreUpdateNotice::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ notice ->
                    // A notice of another PK (another family pairing) is ignored, as is any notice before ours is known.
                    val info = notice.livePkFamilyInfo
                    if (info != null && pkFamilyId != 0L && info.pkFamilyId == pkFamilyId) {
                        publish(info)
                    }
                }, { LogUtils.tag(TAG).e(it) })
        )
    }

    /** Loads the two families of the room's PK; nothing happens without a room id. */
    fun fetchPkFamilyInfo(roomId: Long?) {
        // Null, zero and negative room ids are all rejected before any request is built.
        if (roomId == null || roomId <= 0) {
            return
        }
        val req = GetPkFamilyInfoReq(UserManager.getUserIdModel(), roomId)
        addDisposable(
            RetrofitManager.getInstance().create(FamilyApi::class.java).getPkFamilyInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ rsp ->
                    val info = rsp?.data?.pkFamilyInfo
                    if (rsp != null && rsp.isSuccess && info != null) {
                        publish(info)
                    } else {
                        // An unsuccessful response, or one without data, is only logged; the
                        // LiveData values keep whatever they held.
                        LogUtils.tag(TAG).e("getPkFamilyInfo failed: %s", rsp?.code)
                    }
                }, { LogUtils.tag(TAG).e(it) })
        )
    }

    private fun publish(info: LivePkFamilyInfo) {
        // A later successful fetch replaces the PK id, and from then on notices of the old PK are
        // ignored.
        pkFamilyId = info.pkFamilyId
        // A null side leaves that LiveData at its previous value rather than clearing it.
        info.invitorFamily?.let { invitorFamilyLiveData.value = it }
        info.inviteeFamily?.let { inviteeFamilyLiveData.value = it }
    }
}
