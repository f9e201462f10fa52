/*
 * Runs the audio PK flow for one room from its room id argument. It observes the view model's PK
 * room info and reacts to invite, result and rejection streams from its Rx subjects. On an update
 * it adds or removes a child plugin fragment, sets the PK flags and linked room ids on
 * LivingRoomManager, and starts or stops cross-room only when the current user is on a mic.
 * initViews subscribes everything before the first fetch. The LiveData value and the child plugin
 * fragment are the state that finishPk and handlePkResult read or clear.
 */
package com.dallevex.niko.audio_pk.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import com.apkfuns.logutils.LogUtils
import com.dallevex.niko.audio_pk.viewmodel.AudioPkEntranceViewModel
import com.dallevex.niko.audio_pk.viewmodel.AudioPkPluginViewModel
import com.dallevex.niko.livingroom.manager.LivingRoomManager
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr
import com.dallevex.niko.livingroom.manager.audio_room.PKManager
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo
import com.dallevex.niko.livingroom.widget.AudioRoomPkInviteConfirmDialog
import com.dallevex.niko.livingroom.widget.dialog.AudioRoomResultDialog
import com.dallevex.omhcg.R
import com.dallevex.omhcg.base.BaseFragment
import com.dallevex.omhcg.hcg.LivePkSubRoomInfo
import com.dallevex.omhcg.hcg.PkResultNotice
import com.dallevex.omhcg.ui.login.user.persistence.UserManager
import com.dallevex.omhcg.util.ToastUtil
import com.dallevex.omhcg.util.report.EventEnum
import com.dallevex.omhcg.util.report.TrackerManager
import io.reactivex.android.schedulers.AndroidSchedulers

class AudioPkEntranceFragment : BaseFragment() {

    companion object {
        private const val TAG = "AudioPkEntranceFragment"

        /**
         * Arguments key that carries the room id from newInstance to the lazy viewModel.
         */
        private const val ROOM_ID_KEY = "key_room_Id"

        fun newInstance(roomId: Long): AudioPkEntranceFragment {
            return AudioPkEntranceFragment().apply {
                arguments = Bundle().apply {
                    putLong(ROOM_ID_KEY, roomId)
                }
            }
        }
    }

    /**
     * roomId is copied from arguments on first access and falls back to 0 when no arguments were
     * set.
     */
    private val viewModel: AudioPkEntranceViewModel by lazy {
        ViewModelProviders.of(this).get(AudioPkEntranceViewModel::class.java).apply {
            roomId = arguments?.getLong(ROOM_ID_KEY) ?: 0L
        }
    }


    override fun getLayoutId(): Int = R.layout.fragment_layout_audio_pk_entrance


    override fun initViews() {
        observeData()
    }

    /**
     * Tears PK down: removes the plugin fragment, zeroes the linked ids, clears both PK flags and
     * nulls the LiveData. The null reaches the observer, which skips the status handling and only
     * logs.
     */
    private fun finishPk() {
        childFragmentManager.findFragmentByTag(AudioPkPluginFragment::class.java.simpleName)?.let {
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        LivingRoomManager.getInstance().secondaryRoomId = 0
        LivingRoomManager.getInstance().linkedRoomId = 0

        LogUtils.tag(TAG).d("finishPk")

        // Cross-room is stopped only for a user who is currently on a mic, matching the start
        // condition in the observer.
        if (AudienceAudioRoomMgr.getInstance().isUidOnMic(UserManager.getUdbUserId())) {
            PKManager.getInstance().stopCrossRoom()
        }
        LivingRoomManager.getInstance().isPkMode = false
        LivingRoomManager.getInstance().isPkProcessing = false
        viewModel.pkRoomInfoLiveData.value = null

    }


    private fun observeData() {
        viewModel.pkRoomInfoLiveData.observe(this, Observer { pkRoomInfo ->
            pkRoomInfo?.let {
                // Statuses 1 and 2 (re)build the plugin, 3 tears down, and any other status is
                // only logged.
                when (pkRoomInfo.status) {
                    1, 2 -> {
                        // If a plugin fragment exists it is removed; only when none exists is a
                        // leftover result dialog removed. A fresh plugin is then added under the
                        // class-name tag that later lookups use.
                        childFragmentManager.findFragmentByTag(AudioPkPluginFragment::class.java.simpleName)?.let {
                            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
                        } ?: kotlin.run {
                            childFragmentManager.findFragmentByTag(AudioRoomResultDialog::class.java.simpleName)?.let {
                                childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
                            }
                        }
                        childFragmentManager.beginTransaction().add(R.id.plugin_frame_layout,
                                AudioPkPluginFragment.newInstance(viewModel.roomId, pkRoomInfo),
                                AudioPkPluginFragment::class.java.simpleName).commitAllowingStateLoss()
                        // Picks the other room. With roomId 100 and invitorRoom.roomId 100, the
                        // invitee is the opponent; otherwise the invitor is. Its anchorId becomes
                        // secondaryRoomId and its roomId becomes linkedRoomId.
                        val isOurInviter = pkRoomInfo.invitorRoom.roomId == viewModel.roomId
                        val secondaryInfo: LivePkSubRoomInfo = if (isOurInviter) {
                            pkRoomInfo.inviteeRoom
                        } else {
                            pkRoomInfo.invitorRoom
                        }
                        LivingRoomManager.getInstance().secondaryRoomId = secondaryInfo.anchorId
                        LivingRoomManager.getInstance().linkedRoomId = secondaryInfo.roomId
                        LivingRoomManager.getInstance().isPkMode = true
                        if (AudienceAudioRoomMgr.getInstance().isUidOnMic(UserManager.getUdbUserId())) {
                            LogUtils.d( "AudioPkEntranceFragment - call startCrossRoom")
                            PKManager.getInstance().startCrossRoom(null)
                        }
                        // isPkProcessing is true only for status 2; status 1 still sets isPkMode.
                        LivingRoomManager.getInstance().isPkProcessing = pkRoomInfo.status == 2
                        LogUtils.tag(TAG).i("isOurInviter = $isOurInviter,roomId = ${viewModel.roomId}")
                    }
                    3 -> finishPk()
                }
            }
            LogUtils.tag(TAG).i("pkRoomInfo = $pkRoomInfo")
        })
        // Each invite notice opens a confirm dialog on the main thread; stream errors are only
        // logged.
        addDisposable(viewModel.invitePkSubject.observeOn(AndroidSchedulers.mainThread()).subscribe({
            AudioRoomPkInviteConfirmDialog.newInstance(it).show(childFragmentManager, AudioRoomPkInviteConfirmDialog::class.java.simpleName)
            LogUtils.tag(TAG).i("invitePkNotice = $it")
        }, {
            LogUtils.tag(TAG).e(it)
        }))

        // handlePkResult runs first because finishPk would remove the plugin fragment and null the
        // room info, leaving scores 0 or skipping the report. finsihReason 0 replaces any open
        // result dialog and refetches room info; other reasons end PK.
        addDisposable(viewModel.pkResultSubject.observeOn(AndroidSchedulers.mainThread()).subscribe({
            handlePkResult(it)
            if (it.finsihReason == 0) {
                childFragmentManager.findFragmentByTag(AudioRoomResultDialog::class.java.simpleName)?.let {
                    childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
                }
                AudioRoomResultDialog.newInstance(viewModel.roomId, it).show(childFragmentManager, AudioRoomResultDialog::class.java.simpleName)
                viewModel.fetchPkRoomInfo()
            } else {
                finishPk()
            }
            LogUtils.tag(TAG).i("resultPkNotice = $it")
        }, {
            LogUtils.tag(TAG).e(it)
        }))

        addDisposable(viewModel.disagreePkSubject.observeOn(AndroidSchedulers.mainThread()).subscribe({
            ToastUtil.showToast(getString(R.string.audio_pk_reject_tips, it.roomId.toString()))
        }, {
            LogUtils.tag(TAG).e(it)
        }))

        // The fetch is issued last, once every observer and subscription is in place.
        viewModel.fetchPkRoomInfo()
    }

    /**
     * Reports end-of-PK events only when room info is known. type maps finsihReason 0 to 1, 1 to 3
     * and anything else to 2. info is 2 when the special mic seat is missing or empty and 1
     * otherwise.
     */
    private fun handlePkResult(notice: PkResultNotice) {
        val pkRoomInfo = viewModel.pkRoomInfoLiveData.value
        if (null != pkRoomInfo) {
            val type = when (notice.finsihReason) {
                0 -> 1
                1 -> 3
                else -> 2
            }
            val seat: SeatInfo? = AudienceAudioRoomMgr.getInstance().specialMicSeat
            val info = if (null == seat || seat.isEmptySeat) 2 else 1 // 1有, 2.无
            val pluginViewModel = getPluginViewModel()
            // Scores come from the plugin fragment's view model and default to 0 when that
            // fragment or value is absent.
            val ownScore = pluginViewModel?.ownScore?.value ?: 0
            val opponentScore = pluginViewModel?.opponentScore?.value ?: 0
            // Scores are ordered invitor first. If this room is the invitee with own 30 and
            // opponent 50, result is "50+30", reported as "invitorId+inviteeId+50+30".
            val result = StringBuilder().apply {
                if (viewModel.roomId == pkRoomInfo.invitorRoom.roomId) {
                    append(ownScore).append("+").append(opponentScore)
                } else {
                    append(opponentScore).append("+").append(ownScore)
                }
            }.toString()
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_END_PK, "roomid",
                    viewModel.roomId.toString(), "result",
                    "${pkRoomInfo.invitorRoom.roomId}+${pkRoomInfo.inviteeRoom.roomId}+$result",
                    "type", type.toString(), "info", info.toString())


            // The victory event fires only for finsihReason 0 when this room is the winner.
            if (notice.finsihReason == 0 && notice.winRoomId == viewModel.roomId) {
                // event: 我方胜利PK
                // result: 我的分数
                // info: 已占用麦位数量
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_VICTORY_PK, "roomid",
                        viewModel.roomId.toString(), "result", ownScore.toString(), "info",
                        AudienceAudioRoomMgr.getInstance().occupiedMicSeats.size.toString())
            }
        }

    }


    /**
     * Returns the AudioPkPluginViewModel scoped to the child fragment found by tag, or null when
     * no plugin fragment is attached.
     */
    private fun getPluginViewModel(): AudioPkPluginViewModel? {
        val fragment = childFragmentManager.findFragmentByTag(AudioPkPluginFragment::class.java.simpleName)
        return fragment?.let {
            return ViewModelProviders.of(it).get(AudioPkPluginViewModel::class.java)
        }
    }

    override fun needEventBus(): Boolean = false

    override fun onDestroyView() {

        super.onDestroyView()
    }

}
