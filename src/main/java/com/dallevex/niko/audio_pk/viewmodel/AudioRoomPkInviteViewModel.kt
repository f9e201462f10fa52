/*
 * Keeps inviteEnabled for a PK invite control. It starts true; AudienceAudioRoomMgr callbacks turn
 * it off when this user leaves or is kicked from the mic, and back on when they go up as the
 * special-mic-seat user. The listener is added in init and removed in onCleared.
 */
package com.dallevex.niko.audio_pk.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.apkfuns.logutils.LogUtils
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr
import com.dallevex.omhcg.ui.login.user.persistence.UserManager
import huya.com.libcommon.mvvmbase.BaseViewModel

class AudioRoomPkInviteViewModel : BaseViewModel() {

    val inviteEnabled = MutableLiveData<Boolean>()

    private val audienceListener = object : AudienceAudioRoomMgr.OnAudienceEventListener{
        override fun onMicUpSuccess() {
            val info = AudienceAudioRoomMgr.getInstance().specialMicSeat
            LogUtils.tag(TAG).i("onUpMicSuccess anchorSeatInfo  = $info")
            // Re-enables only when the logged-in user's udb id matches the special seat's lUid.
            // Going up when someone else holds that seat leaves the value as it was.
            if (info != null && info.mcUser != null && UserManager.isLogin()) {
                val lUdbId = info.mcUser.lUid
                val udbUserId = UserManager.getUdbUserId()
                if (udbUserId != null && lUdbId == udbUserId) {
                    inviteEnabled.postValue(true)
                }
            }
        }

        override fun onStopWaitSuccess() {

        }

        override fun onMicRequestError(errCode: Int, type: Int, message: String?) {

        }

        override fun onMicDown() {
            LogUtils.tag(TAG).i("onDownMicSuccess ")
            inviteEnabled.postValue(false)
        }

        override fun onKickedFromMic() {
            LogUtils.tag(TAG).i("onKickOut ")
            inviteEnabled.postValue(false)
        }

        override fun onMicRequestReceived() {

        }
    }

    init {
        inviteEnabled.value = true
        AudienceAudioRoomMgr.getInstance().addListener(audienceListener)
    }

    override fun onCleared() {
        super.onCleared()
        // Removal keeps the manager from posting into this view model after it is cleared.
        AudienceAudioRoomMgr.getInstance().removeListener(audienceListener)
    }

    companion object {
        private const val TAG = "AudioRoomPkInviteViewModel"
    }

}
